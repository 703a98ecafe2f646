/*
 * A point on a 239-bit binary curve with one projective coordinate, where the stored y is not the
 * affine y. getYCoord recovers it as (y + x) · x, divided by z unless z is one, and negate adds z
 * to the stored y. twice, twicePlus and add share one pattern: they return early for infinity and
 * for points whose x is zero, multiply by the other z when a z is not one, and return infinity or
 * an x-zero point with y = sqrt(b) when an intermediate value vanishes.
 */
package zenvivik.compat;

public class Sect239Point
        extends CurvePoint2.ProjectivePointBase {
    /**
     * Creates a point from its x and y coordinates.
     *
     * @param curve Curve to which point belongs.
     * @param x     Point x coordinate.
     * @param y     Point y coordinate.
     */
    public Sect239Point(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    /**
     * Creates a point from its x and y coordinates and its projective coordinates.
     *
     * @param curve Curve to which point belongs.
     * @param x     Point x coordinate.
     * @param y     Point y coordinate.
     * @param zs    Projective coordinates.
     */
    public Sect239Point(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * With z1 equal to one every multiplication by z is skipped: T is L1 and a is used as is, so
     * L2 = L1² + L1 + a. The new x is L2², the new z is L2 times the z square term, and the new y
     * combines x1·z1, L2 and T through squarePlusProduct before adding the new x and new z.
     */
    @Override
    public CurvePoint2 twice() {
        if (super.isInfinity()) {
            return this;
        }

        BinaryCurve iCurve = super.getCurve();
        FieldElement iX1 = super.x, iL1 = super.y;

        if (iX1.isZero()) {
            // A point with X == 0 is its own additive inverse
            return iCurve.getInfinity();
        }

        FieldElement iZ1 = super.zs[0];
        boolean iZOne = iZ1.isOne();

        FieldElement iT = iZOne ? iL1 : iL1.multiply(iZ1);
        FieldElement iL1Squared = iZOne ? iZ1 : iZ1.square();
        FieldElement iA = iCurve.getA();
        FieldElement iAZ1Squared = iZOne ? iA : iA.multiply(iL1Squared);

        FieldElement iL2 = iL1.square().add(iT).add(iAZ1Squared);
        // A zero here makes the new x (its square) zero, so the point is built directly with y set
        // to one, the same fixed form used in twicePlus and add.
        if (iL2.isZero()) {
            // The result has x zero and takes the curve's sqrt(b) as y.
            return new Sect239Point(iCurve, iL2, iCurve.getB().sqrt());
        }

        FieldElement iZ2 = iL2.square();
        FieldElement iZ1Squared = iZOne ? iL2 : iL2.multiply(iL1Squared);
        FieldElement iX1Z1 = iZOne ? iX1 : iX1.multiply(iZ1);

        FieldElement iB = iX1Z1.squarePlusProduct(iL2, iT);
        iB = iB.add(iZ2).add(iZ1Squared);

        return new Sect239Point(iCurve, iZ2, iB, new FieldElement[]{iZ1Squared});
    }

    /**
     * Computes twice this point plus Q in one pass, but only when Q has z one and a nonzero x; any
     * other Q goes through twice().add(iQ). Infinity on either side reduces the work to returning
     * Q or doubling.
     */
    @Override
    public CurvePoint2 twicePlus(CurvePoint2 iQ) {
        if (super.isInfinity()) {
            return iQ;
        }
        if (iQ.isInfinity()) {
            return twice();
        }

        BinaryCurve iCurve = super.getCurve();
        FieldElement iX1 = super.x;

        if (iX1.isZero()) {
            // doubling this point gives the point at infinity
            return iQ;
        }

        FieldElement iX2 = iQ.getXCoord();
        FieldElement iZ2 = iQ.getZCoord(0);
        if (iX2.isZero() || !iZ2.isOne()) {
            return twice().add(iQ);
        }

        FieldElement iL1 = super.y, iZ1 = super.zs[0];
        FieldElement iL2 = iQ.getRawYCoord();

        FieldElement iX1Sq = iX1.square();
        FieldElement iL1Sq = iL1.square();
        FieldElement iZ1Sq = iZ1.square();
        FieldElement iL1Z1 = iL1.multiply(iZ1);

        FieldElement iT = iCurve.getA().multiply(iZ1Sq).add(iL1Sq).add(iL1Z1);
        FieldElement iL2Plus1 = iL2.addOne();
        FieldElement iA = iCurve.getA().add(iL2Plus1).multiply(iZ1Sq).add(iL1Sq)
                .multiplyPlusProduct(iT, iX1Sq, iZ1Sq);
        FieldElement iX2Z1Sq = iX2.multiply(iZ1Sq);
        FieldElement iB = iX2Z1Sq.add(iT).square();

        // As in add, B zero with A zero resolves by doubling (here of Q), and B zero alone gives
        // infinity.
        if (iB.isZero()) {
            if (iA.isZero()) {
                return iQ.twice();
            }
            return iCurve.getInfinity();
        }

        if (iA.isZero()) {
            return new Sect239Point(iCurve, iA, iCurve.getB().sqrt());
        }

        // The new x is A² · X2·Z1² and the new z is A·B·Z1². The new y squares A + B and combines
        // it with T, L2 + 1 and the new z.
        FieldElement iX3 = iA.square().multiply(iX2Z1Sq);
        FieldElement iZ3 = iA.multiply(iB).multiply(iZ1Sq);
        FieldElement iL3 = iA.add(iB).square().multiplyPlusProduct(iT, iL2Plus1, iZ3);

        return new Sect239Point(iCurve, iX3, iL3, new FieldElement[]{iZ3});
    }

    /**
     * When a point's z is not one, the other point's x and y are multiplied by it, so that A
     * compares the y values and B the x values on a common scale.
     */
    @Override
    public CurvePoint2 add(CurvePoint2 iQ) {
        if (super.isInfinity()) {
            return iQ;
        }
        if (iQ.isInfinity()) {
            return this;
        }

        BinaryCurve iCurve = super.getCurve();
        FieldElement iX1 = super.x;
        FieldElement iX2 = iQ.getXCoord();

        if (iX1.isZero()) {
            if (iX2.isZero()) {
                // point is its own additive inverse
                return iCurve.getInfinity();
            }
            // Swapping the operands moves the x-zero case to Q's side, where the iX2-zero branch
            // below handles it.
            return iQ.add(this);
        }

        FieldElement iL1 = y, iZ1 = zs[0];
        FieldElement iL2 = iQ.getRawYCoord(), iZ22 = iQ.getZCoord(0);

        FieldElement iU2 = iX2, iT2 = iL2;
        boolean iZ1One = iZ1.isOne();

        if (!iZ1One) {
            iU2 = iU2.multiply(iZ1);
            iT2 = iT2.multiply(iZ1);
        }

        FieldElement iT1 = iL1;
        boolean iZ2One = iZ22.isOne();
        if (!iZ2One) {
            iX1 = iX1.multiply(iZ22);
            iT1 = iT1.multiply(iZ22);
        }

        FieldElement iA = iT1.add(iT2);
        FieldElement iB = iX1.add(iU2);

        // B zero means equal x. With equal y as well the points are the same and the sum is a
        // doubling; otherwise they are opposite and sum to infinity.
        if (iB.isZero()) {
            if (iA.isZero()) {
                return twice();
            }

            return iCurve.getInfinity();
        }

        FieldElement iX3, iL3, iZ3;
        // Q's x is zero, so this point is normalized to affine. The slope is then (L1 + L2) / x1,
        // and the result carries z one.
        if (iX2.isZero()) {
            CurvePoint2 iP = normalize();
            iX1 = iP.getAffineXCoord();
            iL1 = iP.getAffineYCoord();

            FieldElement iL = iL1.add(iL2).divide(iX1);

            iX3 = iL.square().add(iL).add(iX1);
            iX3 = iX3.add(iCurve.getA());

            if (iX3.isZero()) {
                return new Sect239Point(iCurve, iX3, iCurve.getB().sqrt());
            }

            iL3 = iL.multiply(iX1.add(iX3)).add(iX3).add(iL1);
            iL3 = iL3.divide(iX3).add(iX3);

            iZ3 = iCurve.fromBigInteger(LimitValues.ONE);
        } else {
            // In the projective branch B is squared and the new x is (A·X1)·(A·U2). Z3 is
            // multiplied by z1 only after L3 is formed, so L3 sees A·B and, when it is not one, z2
            // only.
            iB = iB.square();

            iT1 = iA.multiply(iX1);
            iT2 = iA.multiply(iU2);

            iX3 = iT1.multiply(iT2);
            if (iX3.isZero()) {
                return new Sect239Point(iCurve, iX3, iCurve.getB().sqrt());
            }

            iZ3 = iA.multiply(iB);
            if (!iZ2One) {
                iZ3 = iZ3.multiply(iZ22);
            }

            iL3 = iT2.add(iB).squarePlusProduct(iZ3, iL1.add(iZ1));

            if (!iZ1One) {
                iZ3 = iZ3.multiply(iZ1);
            }
        }

        return new Sect239Point(iCurve, iX3, iL3, new FieldElement[]{iZ3});
    }

    @Override
    public CurvePoint2 detach() {
        // Keeps only the raw x and y and no curve; no projective z is passed to the constructor.
        return new Sect239Point(null, getRawXCoord(), getRawYCoord());
    }

    @Override
    public boolean getCompressionYTilde() {
        // Compares bit zero of the raw y with bit zero of x; an x of zero gives false.
        FieldElement iX = getXCoord();
        if (iX.isZero()) {
            return false;
        }

        FieldElement iY = getRawYCoord();

        return (iY.testBitZero() != iX.testBitZero());
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement iX = super.x, iY = super.y;
        // Infinity and x-zero points return the stored y unchanged instead of applying the (y + x)
        // · x formula.
        if (super.isInfinity() || iX.isZero()) {
            return iY;
        }

        FieldElement iT = iY.add(iX).multiply(iX);

        FieldElement iZ = super.zs[0];
        return iZ.isOne() ? iT : iT.divide(iZ);
    }

    @Override
    public CurvePoint2 negate() {
        // Adding z to the stored y negates the point, keeping x and z. Points at infinity or with
        // x zero are their own negatives and return this.
        if (super.isInfinity()) {
            return this;
        }

        FieldElement iX = super.x;
        if (iX.isZero()) {
            return this;
        }

        FieldElement iY = super.y, iZ = super.zs[0];
        return new Sect239Point(curve, iX, iY.add(iZ), new FieldElement[]{iZ});
    }
}
