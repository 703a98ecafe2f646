/*
 * Represents a point on a binary curve in coordinates (X, L, Z): the y field holds L rather than
 * the affine y, and zs[0] holds Z. Doubling, doubling-plus-add and addition work on these raw
 * values and take cheaper paths when Z is 1. A result whose x is zero is built through the
 * two-argument constructor as the point (0, sqrt(b)). getYCoord turns L back into an affine y,
 * while negate and getCompressionYTilde read the raw L.
 */
package zenvivik.compat;

public class ProjectivePoint3 extends CurvePoint2.ProjectivePointBase {
    public ProjectivePoint3(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint3(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * A point with zero x doubles to infinity. Otherwise T = L² + L·Z + a·Z² decides the result: a
     * zero T gives the x = 0 point, and any other T gives X3 = T² and Z3 = T·Z². With Z = 1, Z3 is
     * just T and a·Z² is just a, which skips three multiplications.
     */
    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement l1 = this.y;
        FieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement l1z1 = z1IsOne ? l1 : l1.multiply(z1);
        FieldElement z1Sq = z1IsOne ? z1 : z1.square();
        FieldElement curveA = curve.getA();
        FieldElement aZ1Sq = z1IsOne ? curveA : curveA.multiply(z1Sq);
        FieldElement t = l1.square().add(l1z1).add(aZ1Sq);
        if (t.isZero()) {
            return new ProjectivePoint3(curve, t, curve.getB().sqrt());
        }
        FieldElement x3 = t.square();
        FieldElement z3 = z1IsOne ? t : t.multiply(z1Sq);
        return new ProjectivePoint3(curve, x3, (z1IsOne ? x1 : x1.multiply(z1)).squarePlusProduct(t, l1z1).add(x3).add(z3), new FieldElement[]{z3});
    }

    /**
     * Computes 2·this + other in one pass, but only when other has Z equal to 1 and a non-zero x;
     * otherwise it falls back to twice().add(other).
     */
    @Override
    public CurvePoint2 twicePlus(CurvePoint2 ecPoint) {
        if (isInfinity()) {
            return ecPoint;
        }
        if (ecPoint.isInfinity()) {
            return twice();
        }
        BinaryCurve ecCurve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return ecPoint;
        }
        FieldElement x2 = ecPoint.getRawXCoord();
        FieldElement z2 = ecPoint.getZCoord(0);
        if (x2.isZero() || !z2.isOne()) {
            return twice().add(ecPoint);
        }
        FieldElement l1 = this.y;
        FieldElement z1 = this.zs[0];
        FieldElement l2 = ecPoint.getRawYCoord();
        FieldElement x1Sq = x1.square();
        FieldElement l1Sq = l1.square();
        FieldElement z1Sq = z1.square();
        FieldElement l1z1 = l1.multiply(z1);
        FieldElement t = ecCurve.getA().multiply(z1Sq).add(l1Sq).add(l1z1);
        FieldElement l2Plus1 = l2.addOne();
        FieldElement a = ecCurve.getA().add(l2Plus1).multiply(z1Sq).add(l1Sq).multiplyPlusProduct(t, x1Sq, z1Sq);
        FieldElement x2z1Sq = x2.multiply(z1Sq);
        FieldElement b = x2z1Sq.add(t).square();
        // B and A both zero give other.twice(), B zero alone gives infinity, and A zero alone
        // gives the x = 0 point.
        if (b.isZero()) {
            return a.isZero() ? ecPoint.twice() : ecCurve.getInfinity();
        } else if (a.isZero()) {
            return new ProjectivePoint3(ecCurve, a, ecCurve.getB().sqrt());
        } else {
            FieldElement x3 = a.square().multiply(x2z1Sq);
            FieldElement z3 = a.multiply(b).multiply(z1Sq);
            return new ProjectivePoint3(ecCurve, x3, a.add(b).square().multiplyPlusProduct(t, l2Plus1, z3), new FieldElement[]{z3});
        }
    }

    @Override
    public CurvePoint2 add(CurvePoint2 fe) {
        if (isInfinity()) {
            return fe;
        }
        if (fe.isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = this.x;
        FieldElement x2 = fe.getRawXCoord();
        if (x1.isZero()) {
            // When this point's x is zero, the operands are swapped so the x = 0 case is handled
            // as the second operand below; if both x values are zero the sum is infinity.
            return x2.isZero() ? curve.getInfinity() : fe.add(this);
        }
        FieldElement l1 = this.y;
        FieldElement z1 = this.zs[0];
        FieldElement l2 = fe.getRawYCoord();
        FieldElement z2 = fe.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        FieldElement u2 = z1IsOne ? x2 : x2.multiply(z1);
        FieldElement s2 = z1IsOne ? l2 : l2.multiply(z1);
        boolean z2IsOne = z2.isOne();
        FieldElement u1 = z2IsOne ? x1 : x1.multiply(z2);
        FieldElement s1 = z2IsOne ? l1 : l1.multiply(z2);
        FieldElement a = s1.add(s2);
        // Cross-multiplying by the other point's Z compares the points without dividing. B zero
        // means equal x; then A zero means the same point, so it doubles, and otherwise the sum is
        // infinity.
        FieldElement b = u1.add(u2);
        if (b.isZero()) {
            return a.isZero() ? twice() : curve.getInfinity();
        }
        if (x2.isZero()) {
            // An x = 0 operand is added in affine form. This point is normalized, and the slope (y
            // + L2) / x gives X3 and an L3 that is returned with Z set to one.
            CurvePoint2 normalized = normalize();
            FieldElement normX = normalized.getXCoord();
            FieldElement normY = normalized.getYCoord();
            FieldElement lambda = normY.add(l2).divide(normX);
            FieldElement x3 = lambda.square().add(lambda).add(normX).add(curve.getA());
            if (x3.isZero()) {
                return new ProjectivePoint3(curve, x3, curve.getB().sqrt());
            }
            FieldElement l3 = lambda.multiply(normX.add(x3)).add(x3).add(normY).divide(x3).add(x3);
            FieldElement[] unitZ = {curve.fromBigInteger(LimitValues.ONE)};
            return new ProjectivePoint3(curve, x3, l3, unitZ);
        }
        FieldElement bSq = b.square();
        FieldElement au1 = a.multiply(u1);
        FieldElement au2 = a.multiply(u2);
        // The general result has X3 = A·U1·A·U2, and Z3 = A·B² multiplied by each input Z that is
        // not one.
        FieldElement x3 = au1.multiply(au2);
        if (x3.isZero()) {
            return new ProjectivePoint3(curve, x3, curve.getB().sqrt());
        }
        FieldElement abz2 = a.multiply(bSq);
        if (!z2IsOne) {
            abz2 = abz2.multiply(z2);
        }
        FieldElement l3 = au2.add(bSq).squarePlusProduct(abz2, l1.add(z1));
        if (!z1IsOne) {
            abz2 = abz2.multiply(z1);
        }
        return new ProjectivePoint3(curve, x3, l3, new FieldElement[]{abz2});
    }

    @Override
    public CurvePoint2 detach() {
        return new ProjectivePoint3(null, getAffineX(), getAffineY());
    }

    @Override
    public boolean getCompressionYTilde() {
        FieldElement rawX = getRawXCoord();
        if (rawX.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != rawX.testBitZero();
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement x1 = this.x;
        FieldElement l1 = this.y;
        if (isInfinity() || x1.isZero()) {
            return l1;
        }
        // For Z = 1 this is (L + X)·X, so L holds X + y/X in this binary field; otherwise the
        // product is divided by Z.
        FieldElement result = l1.add(x1).multiply(x1);
        FieldElement z1 = this.zs[0];
        if (!z1.isOne()) {
            return result.divide(z1);
        }
        return result;
    }

    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return this;
        }
        FieldElement l1 = this.y;
        FieldElement z1 = this.zs[0];
        // Negation keeps X and Z and replaces L by L + Z; infinity and x = 0 points are their own
        // negation.
        return new ProjectivePoint3(this.curve, x1, l1.add(z1), new FieldElement[]{z1});
    }

}
