/*
 * Arithmetic for a point on a binary elliptic curve kept as x, y and one z. The y field holds a
 * derived value, from which getYCoord rebuilds the curve's y. twice, twicePlus and add first
 * handle infinity and the point with x = 0. They then compute through FieldElement or raw limb
 * arithmetic and return new points in the general case. add works only with Sect571R1FieldElement
 * coordinates.
 */
package zenvivik.compat;

public class ECPointJacobian extends CurvePoint2.ProjectivePointBase {
    public ECPointJacobian(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public ECPointJacobian(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 twice() {
        // Infinity doubles to itself, and a point with x = 0 doubles to infinity. When z1 = 1 the
        // shortcuts give t1 = 1, t2 = y1² + y1, t5 = t2 and t7 = 1, which saves squarings.
        if (isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement y1 = this.y;
        FieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement t1 = z1IsOne ? z1 : z1.square();
        FieldElement t2 = z1IsOne ? y1.square().add(y1) : y1.add(z1).multiply(y1);
        // A zero t2 means the doubled x is zero. The result is then the point with x 0 and y √b,
        // built without z.
        if (t2.isZero()) {
            return new ECPointJacobian(curve, t2, curve.getB().sqrt());
        }
        FieldElement t3 = t2.square();
        FieldElement t5 = z1IsOne ? t2 : t2.multiply(t1);
        FieldElement t6 = y1.add(x1).square();
        FieldElement t7 = z1IsOne ? z1 : t1.square();
        FieldElement t8 = t6.add(t2).add(t1).multiply(t6).add(t7).add(t3).add(t5);
        return new ECPointJacobian(curve, t3, t8, new FieldElement[]{t5});
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 point) {
        // Returns 2·this + point. Because a point with x = 0 doubles to infinity, that case
        // returns point. If point has x = 0 or is not normalized (z ≠ 1), the general
        // twice().add(point) is used.
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return twice();
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return point;
        }
        FieldElement x2 = point.getXCoord();
        FieldElement z2 = point.getZCoord(0);
        if (x2.isZero() || !z2.isOne()) {
            return twice().add(point);
        }
        FieldElement y1 = this.y;
        FieldElement z1 = this.zs[0];
        FieldElement y2 = point.getRawYCoord();
        FieldElement X1 = x1.square();
        FieldElement Y1 = y1.square();
        FieldElement Z1 = z1.square();
        FieldElement t7 = Y1.add(y1.multiply(z1));
        FieldElement t9 = y2.addOne();
        FieldElement t10 = t9.multiply(Z1).add(Y1).multiplyPlusProduct(t7, X1, Z1);
        FieldElement t11 = x2.multiply(Z1);
        FieldElement t12 = t11.add(t7).square();
        // If t12 and t10 are both zero, the result is point.twice(). If only t12 is zero, it is
        // infinity. If only t10 is zero, it is the point with x 0 and y √b.
        if (t12.isZero()) {
            if (t10.isZero()) {
                return point.twice();
            }
            return curve.getInfinity();
        } else if (t10.isZero()) {
            return new ECPointJacobian(curve, t10, curve.getB().sqrt());
        } else {
            FieldElement t3 = t10.square().multiply(t11);
            FieldElement t13 = t10.multiply(t12).multiply(Z1);
            FieldElement t14 = t10.add(t12).square().multiplyPlusProduct(t7, t9, t13);
            return new ECPointJacobian(curve, t3, t14, new FieldElement[]{t13});
        }
    }

    @Override
    public CurvePoint2 add(CurvePoint2 point) {
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return this;
        }
        BinaryCurve eCCurve = getCurve();
        // Every coordinate is cast to Sect571R1FieldElement, so both points must use that element
        // type; any other type throws ClassCastException.
        Sect571R1FieldElement x1 = (Sect571R1FieldElement) this.x;
        Sect571R1FieldElement x2 = (Sect571R1FieldElement) point.getXCoord();
        // Two points with x = 0 sum to infinity. When only this point has x = 0, the operands are
        // swapped so that the x2 = 0 branch below handles it.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return eCCurve.getInfinity();
            }
            return point.add(this);
        }
        Sect571R1FieldElement y1 = (Sect571R1FieldElement) this.y;
        Sect571R1FieldElement z1 = (Sect571R1FieldElement) this.zs[0];
        Sect571R1FieldElement y2 = (Sect571R1FieldElement) point.getRawYCoord();
        Sect571R1FieldElement z2 = (Sect571R1FieldElement) point.getZCoord(0);
        long[] t0 = LimbArrays.createLimbs();
        long[] t1 = LimbArrays.createLimbs();
        long[] t2 = LimbArrays.createLimbs();
        long[] t3 = LimbArrays.createLimbs();
        // Each side's x and y are multiplied by the inverse of the other side's z. When that z is
        // one, the original limbs are used and the scratch arrays stay untouched.
        long[] z1Inv = z1.isOne() ? null : Sect571R1Arithmetic.invert(z1.limbs);
        long[] X2 = z1Inv == null ? x2.limbs : t1;
        long[] Y2 = z1Inv == null ? y2.limbs : t3;
        if (z1Inv != null) {
            Sect571R1Arithmetic.multiply(x2.limbs, z1Inv, t1);
            Sect571R1Arithmetic.multiply(y2.limbs, z1Inv, t3);
        }
        long[] z2Inv = z2.isOne() ? null : Sect571R1Arithmetic.invert(z2.limbs);
        long[] X1 = z2Inv == null ? x1.limbs : t0;
        long[] Y1 = z2Inv == null ? y1.limbs : t2;
        if (z2Inv != null) {
            Sect571R1Arithmetic.multiply(x1.limbs, z2Inv, t0);
            Sect571R1Arithmetic.multiply(y1.limbs, z2Inv, t2);
        }
        // t2 and t3 are reused here: they now hold y1+y2 and x1+x2 of the scaled values. Binary
        // field addition is XOR, so equal inputs give zero.
        Sect571R1Arithmetic.add(Y1, Y2, t2);
        Sect571R1Arithmetic.add(X1, X2, t3);
        // Equal x and equal y mean the same point, which is doubled. Equal x with different y
        // means the two points cancel to infinity.
        if (LimbArrays.isZero(t3)) {
            if (LimbArrays.isZero(t2)) {
                return twice();
            }
            return eCCurve.getInfinity();
        }
        Sect571R1FieldElement x3;
        Sect571R1FieldElement y3;
        Sect571R1FieldElement z3;
        // When point has x = 0, the sum is built from normalize() of this with field divisions,
        // and z is set to one.
        if (x2.isZero()) {
            CurvePoint2 sqrtBPoint = normalize();
            Sect571R1FieldElement sqrtBX = (Sect571R1FieldElement) sqrtBPoint.getXCoord();
            FieldElement affineX = sqrtBPoint.getYCoord();
            FieldElement affineY = affineX.add(y2).divide(sqrtBX);
            x3 = (Sect571R1FieldElement) affineY.square().add(affineY).add(sqrtBX);
            if (x3.isZero()) {
                return new ECPointJacobian(eCCurve, x3, eCCurve.getB().sqrt());
            }
            y3 = (Sect571R1FieldElement) affineY.multiply(sqrtBX.add(x3)).add(x3).add(affineX).divide(x3).add(x3);
            z3 = (Sect571R1FieldElement) eCCurve.fromBigInteger(LimitValues.ONE);
        } else {
            // t3 becomes (x1+x2)², and t6 the inverse of y1+y2. The scaled x values times t6 go
            // into t0 and t1, and their product gives x3. z3 is t3·t6, scaled by z2Inv.
            Sect571R1Arithmetic.square(t3, t3);
            long[] t6 = Sect571R1Arithmetic.invert(t2);
            Sect571R1Arithmetic.multiply(X1, t6, t0);
            Sect571R1Arithmetic.multiply(X2, t6, t1);
            x3 = new Sect571R1FieldElement(t0);
            Sect571R1Arithmetic.multiplyPlain(t0, t1, x3.limbs);
            if (x3.isZero()) {
                return new ECPointJacobian(eCCurve, x3, eCCurve.getB().sqrt());
            }
            z3 = new Sect571R1FieldElement(t2);
            Sect571R1Arithmetic.multiply(t3, t6, z3.limbs);
            if (z2Inv != null) {
                Sect571R1Arithmetic.multiply(z3.limbs, z2Inv, z3.limbs);
            }
            // (t1+t3)² plus (y1+z1)·z3 is gathered in a double-width buffer and reduced once into
            // y3. z3 then takes the z1Inv factor.
            long[] t72 = LimbArrays.createWideLimbs();
            Sect571R1Arithmetic.add(t1, t3, t3);
            Sect571R1Arithmetic.squareAddTo(t3, t72);
            Sect571R1Arithmetic.add(y1.limbs, z1.limbs, t3);
            Sect571R1Arithmetic.multiplyAddTo(t3, z3.limbs, t72);
            y3 = new Sect571R1FieldElement(t3);
            Sect571R1Arithmetic.reduce(t72, y3.limbs);
            if (z1Inv != null) {
                Sect571R1Arithmetic.multiply(z3.limbs, z1Inv, z3.limbs);
            }
        }
        return new ECPointJacobian(eCCurve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint2 detach() {
        // Builds a copy with a null curve from the raw x and y only, so no z is passed.
        return new ECPointJacobian(null, getRawXCoord(), getRawYCoord());
    }

    @Override
    public boolean getCompressionYTilde() {
        // Compression bit: false when x is zero; otherwise, whether the lowest bit of the raw y
        // differs from the lowest bit of x.
        FieldElement x = getXCoord();
        if (x.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != x.testBitZero();
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement x = this.x;
        FieldElement y = this.y;
        // Rebuilds y as (y + x)·x, divided by z when z is not one. At infinity or at x = 0 the
        // stored y is returned as is.
        if (isInfinity() || x.isZero()) {
            return y;
        }
        FieldElement result = y.add(x).multiply(x);
        FieldElement z1 = zs[0];
        if (!z1.isOne()) {
            result = result.divide(z1);
        }
        return result;
    }

    @Override
    public CurvePoint2 negate() {
        // Negation adds z to y and keeps x and z. Infinity and the x = 0 point are their own
        // negatives.
        if (isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return this;
        }
        FieldElement y1 = this.y;
        FieldElement z1 = this.zs[0];
        return new ECPointJacobian(curve, x1, y1.add(z1), new FieldElement[]{z1});
    }
}
