/*
 * Implements doubling, addition, the fused 2P+Q step, negation and y recovery for binary-field
 * curve points whose y slot holds the lambda coordinate and whose single z sits in zs[0]. The
 * arithmetic methods first peel off the point at infinity and points with x zero; at x zero the y
 * slot holds the ordinate itself, which getYCoord and negate leave untouched, and results landing
 * there are built as (0, sqrt(b)) with no z. Wherever a z equals one, the multiplications by it
 * are skipped. add routes the x-zero operand through an affine path, and twicePlus falls back to
 * twice then add unless the other point has z one.
 */
package zenvivik.compat;

// Point over a binary field in lambda-projective coordinates: y holds the lambda coordinate.
public class CurvePoint3 extends CurvePoint2.ProjectivePointBase {
    public CurvePoint3(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint3(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = x;
        // A point with x zero doubles to infinity, since negate shows it is its own negative.
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement l1 = this.y;
        FieldElement z1 = zs[0];
        // Caching whether z is one lets the steps below reuse λ and z directly and skip
        // multiplications by one.
        boolean z1IsOne = z1.isOne();
        FieldElement l1z1;
        if (z1IsOne) {
            l1z1 = l1;
        } else {
            l1z1 = l1.multiply(z1);
        }
        FieldElement z1Sq;
        if (z1IsOne) {
            z1Sq = z1;
        } else {
            z1Sq = z1.square();
        }
        FieldElement a = curve.getA();
        FieldElement aZ1Sq = !z1IsOne ? a.multiply(z1Sq) : a;
        // t is λ² + λ·Z + a·Z², with the Z factors dropped when Z is one; when t vanishes the
        // doubled point has x zero and is returned as (0, sqrt(b)).
        FieldElement t = l1.square().add(l1z1).add(aZ1Sq);
        if (t.isZero()) {
            return new CurvePoint3(curve, t, curve.getB().sqrt());
        }
        // The new x is t², the new z is t·Z², and the new λ slot comes from X·Z and t·λZ through
        // squarePlusProduct, with x3 and z3 then added.
        FieldElement x3 = t.square();
        FieldElement z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.multiply(z1Sq);
        }
        FieldElement l3 = (!z1IsOne ? x1.multiply(z1) : x1).squarePlusProduct(t, l1z1).add(x3).add(z3);
        return new CurvePoint3(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 other) {
        // With this at infinity, 2·this + other is just other; with other at infinity, it reduces
        // to doubling.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = x;
        // With x zero, 2·this is infinity, so the sum is other.
        if (x1.isZero()) {
            return other;
        }
        FieldElement x2 = other.getRawXCoord();
        FieldElement z2 = other.getZCoord(0);
        // The closed-form path needs the other point to have nonzero x and z equal to one;
        // anything else falls back to twice() followed by add().
        if (!x2.isZero() && z2.isOne()) {
            FieldElement l1 = this.y;
            FieldElement z1 = zs[0];
            FieldElement l2 = other.getRawYCoord();
            FieldElement x1Sq = x1.square();
            FieldElement l1Sq = l1.square();
            FieldElement z1Sq = z1.square();
            FieldElement l1z1 = l1.multiply(z1);
            FieldElement t = curve.getA().multiply(z1Sq).add(l1Sq).add(l1z1);
            FieldElement l2PlusOne = l2.addOne();
            FieldElement a = curve.getA().add(l2PlusOne).multiply(z1Sq).add(l1Sq).multiplyPlusProduct(t, x1Sq, z1Sq);
            FieldElement x2z1Sq = x2.multiply(z1Sq);
            FieldElement b = x2z1Sq.add(t).square();
            // b zero with a zero returns other doubled, and b zero alone gives infinity; a zero
            // alone gives the x-zero point (0, sqrt(b)), mirroring the equal/opposite split in
            // add.
            if (b.isZero()) {
                if (a.isZero()) {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            if (a.isZero()) {
                return new CurvePoint3(curve, a, curve.getB().sqrt());
            }
            FieldElement x3 = a.square().multiply(x2z1Sq);
            FieldElement z3 = a.multiply(b).multiply(z1Sq);
            FieldElement l3 = a.add(b).square().multiplyPlusProduct(t, l2PlusOne, z3);
            return new CurvePoint3(curve, x3, l3, new FieldElement[]{z3});
        }
        return twice().add(other);
    }

    @Override
    public CurvePoint2 add(CurvePoint2 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = x;
        FieldElement x2 = other.getRawXCoord();
        // The x-zero point is its own negative, so two of them sum to infinity; if only this one
        // has x zero, the operands are swapped so the x2-zero branch below handles it.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement l1 = this.y;
        FieldElement z1 = zs[0];
        FieldElement l2 = other.getRawYCoord();
        FieldElement z2 = other.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        FieldElement u2;
        FieldElement s2;
        // Cross-scaling multiplies x2 and λ2 by Z1 and x1 and λ1 by Z2, so both points sit over
        // the same denominator; x1 is overwritten with X1·Z2 and used in that scaled form
        // afterwards.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }
        FieldElement a = s1.add(s2);
        FieldElement b = x1.add(u2);
        // Equal scaled x values mean the points are equal (a zero, so double) or negatives of each
        // other (infinity).
        if (b.isZero()) {
            if (a.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        // When other has x zero, its y slot holds the plain ordinate, so this point is normalized
        // to affine and the slope (py + y2)/px is computed directly; the result carries z one.
        if (x2.isZero()) {
            CurvePoint2 normalized = normalize();
            FieldElement px = normalized.getAffineXCoord();
            FieldElement py = normalized.getAffineYCoord();
            FieldElement lambda = py.add(l2).divide(px);
            x3 = lambda.square().add(lambda).add(px).add(curve.getA());
            if (x3.isZero()) {
                return new CurvePoint3(curve, x3, curve.getB().sqrt());
            }
            l3 = lambda.multiply(px.add(x3)).add(x3).add(py).divide(x3).add(x3);
            z3 = curve.fromBigInteger(LimitValues.ONE);
        } else {
            // In the general case x3 = (a·X1Z2)(a·X2Z1) and z3 = a·b²·Z2·Z1, skipping the Z
            // multiplications that equal one.
            FieldElement bSq = b.square();
            FieldElement au1 = a.multiply(x1);
            FieldElement au2 = a.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new CurvePoint3(curve, x3, curve.getB().sqrt());
            }
            FieldElement abz2 = a.multiply(bSq);
            if (!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }
            l3 = au2.add(bSq).squarePlusProduct(abz2, l1.add(z1));
            z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
        }
        return new CurvePoint3(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint2 detach() {
        // Builds an affine copy from the normalized coordinates, with no curve attached and no z
        // array passed in.
        return new CurvePoint3(null, getNormalizedXCoord(), getNormalizedYCoord());
    }

    @Override
    public boolean getCompressionYTilde() {
        // Compares bit zero of the raw λ slot with bit zero of x; points with x zero always report
        // false.
        FieldElement x1 = getRawXCoord();
        if (x1.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != x1.testBitZero();
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement x1 = this.x;
        FieldElement l1 = this.y;
        if (isInfinity() || x1.isZero()) {
            return l1;
        }
        // Recovers y as (λ + x)·x, dividing by z only when it is not one; infinity and x-zero
        // points return the y slot as stored.
        FieldElement y1 = l1.add(x1).multiply(x1);
        FieldElement z1 = this.zs[0];
        return !z1.isOne() ? y1.divide(z1) : y1;
    }

    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x1 = this.x;
        // An x-zero point is its own negative and is returned as is; otherwise x and z are kept
        // and z is added to the λ slot, the projective form of λ → λ + 1.
        if (x1.isZero()) {
            return this;
        }
        FieldElement l1 = this.y;
        FieldElement z1 = this.zs[0];
        return new CurvePoint3(this.curve, x1, l1.add(z1), new FieldElement[]{z1});
    }
}
