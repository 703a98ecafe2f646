/*
 * Implements group arithmetic for points on a binary-field curve stored as X, L and a single Z in
 * zs[0], where L is the lambda coordinate and not y. twice, twicePlus and add each screen out
 * infinity and points whose X is zero before they run the projective formulas. Each result is a
 * new point on the same curve. A point with X zero keeps its y directly in L, which is why
 * getYCoord, negate and the X-zero branch of add treat it specially. twicePlus and add send inputs
 * they do not handle through doublePoint and add instead of repeating those cases.
 */
package zenvivik.compat;

/**
 * Point on a binary curve in lambda-projective coordinates (X, L, Z).
 */
public class BinaryCurvePoint2 extends CurvePoint2.ProjectivePointBase {
    public BinaryCurvePoint2(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public BinaryCurvePoint2(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) {
            return this;
        }

        BinaryCurve curve = getCurve();

        FieldElement X1 = x;
        // Doubling any point whose X is zero returns infinity, so the formulas below only ever see
        // a nonzero X1.
        if (X1.isZero()) {
            return curve.getInfinity();
        }

        FieldElement L1 = y, Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        // When Z1 is one, the squares collapse: Z1Sq and t2 reuse Z1 and Z3 is just T. For
        // example, Z1 = 1 gives T = L1^2 + L1 and Z3 = T, which saves several multiplications.
        FieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();

        FieldElement T = Z1IsOne ? L1.square().add(L1) : L1.add(Z1).multiply(L1);
        // A zero T would make X3 = T^2 zero, so the X-zero point is returned at once, with X set
        // to T and the second coordinate set to the curve's b.
        if (T.isZero()) {
            return new BinaryCurvePoint2(curve, T, curve.getB());
        }

        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);

        FieldElement t1 = L1.add(X1).square();
        FieldElement t2 = Z1IsOne ? Z1 : Z1Sq.square();
        // L3 = (t1 + T + Z1Sq)*t1 + t2 + X3 + Z3, where t1 = (L1 + X1)^2 and t2 = Z1^4. Addition
        // in a binary field is XOR, so the order of the additions does not matter.
        FieldElement L3 = t1.add(T).add(Z1Sq).multiply(t1).add(t2).add(X3).add(Z3);

        return new BinaryCurvePoint2(curve, X3, L3, new FieldElement[]{Z3});
    }

    /**
     * Computes 2*this + b in one pass only when b is normalized (its Z is one) and has a nonzero
     * X. Any other b falls back to doublePoint().add(b), and infinity operands short-circuit
     * first.
     */
    @Override
    public CurvePoint2 twicePlus(CurvePoint2 b) {
        if (isInfinity()) {
            return b;
        }

        if (b.isInfinity()) {
            return doublePoint();
        }

        BinaryCurve curve = getCurve();

        FieldElement X1 = this.x;
        // With X1 zero, this point doubles to infinity, so 2*this + b is just b.
        if (X1.isZero()) {
            return b;
        }

        FieldElement X2 = b.getRawXCoord();
        FieldElement Z2 = b.getZCoord(0);

        if (X2.isZero() || !Z2.isOne()) {
            return doublePoint().add(b);
        }

        FieldElement L1 = y, Z1 = zs[0];
        FieldElement L2 = b.getRawYCoord();

        FieldElement X1Sq = X1.square();
        FieldElement L1Sq = L1.square();
        FieldElement Z1Sq = Z1.square();
        FieldElement T = L1Sq.add(L1.multiply(Z1));
        FieldElement L2plus1 = L2.addOne();
        FieldElement A = L2plus1.multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);

        FieldElement X2Z1Sq = X2.multiply(Z1Sq);
        FieldElement B = X2Z1Sq.add(T).square();
        // A zero B means b's X matches that of 2*this once scaled. If A is also zero, b equals
        // 2*this and the sum is b doubled; otherwise b is its negative and the sum is infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return b.doublePoint();
            }
            return curve.getInfinity();
        }

        // A zero A with a nonzero B makes X3 = A^2*X2Z1Sq zero, so the X-zero point is returned
        // directly.
        if (A.isZero()) {
            return new BinaryCurvePoint2(curve, A, curve.getB());
        }

        FieldElement X3 = A.square().multiply(X2Z1Sq);
        FieldElement Z3 = A.multiply(B).multiply(Z1Sq);
        FieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

        return new BinaryCurvePoint2(curve, X3, L3, new FieldElement[]{Z3});
    }

    /**
     * General addition of two projective points. Scaling each side by the other point's Z (U1 =
     * X1*Z2, U2 = X2*Z1, and S1, S2 the same way from L) lets the X values be compared without any
     * division.
     */
    @Override
    public CurvePoint2 add(CurvePoint2 b) {
        if (isInfinity()) {
            return b;
        }

        if (b.isInfinity()) {
            return this;
        }

        BinaryCurve curve = getCurve();
        FieldElement X1 = this.x;
        FieldElement X2 = b.getRawXCoord();

        // Two X-zero points sum to infinity. If only this point has X zero, the operands are
        // swapped so that the X-zero point reaches the X2-zero branch below as b.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        FieldElement L1 = this.y;
        FieldElement Z1 = this.zs[0];
        FieldElement L2 = b.getRawYCoord();
        FieldElement Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        FieldElement U2 = X2, S2 = L2;
        if (!Z1IsOne) {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        FieldElement U1 = X1, S1 = L1;
        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        FieldElement A = S1.add(S2);
        FieldElement B = U1.add(U2);

        // Equal scaled X values: a zero A means S1 equals S2, so both are the same point and it is
        // doubled. Otherwise b is this point's negative and the sum is infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return doublePoint();
            }
            return curve.getInfinity();
        }

        FieldElement X3;
        FieldElement L3;
        FieldElement Z3;

        if (X2.isZero()) {
            // The other point has X = 0: compute in affine form from the normalized point
            CurvePoint2 p = normalize();
            FieldElement AX = p.getXCoord();
            FieldElement AY = p.getYCoord();

            // The affine slope uses b's raw L as its y, which holds because an X-zero point stores
            // y directly in L.
            FieldElement L = AY.add(L2).divide(AX);
            X3 = L.square().add(L).add(AX);
            if (X3.isZero()) {
                return new BinaryCurvePoint2(curve, X3, curve.getB());
            }
            L3 = L.multiply(AX.add(X3)).add(X3).add(AY).divide(X3).add(X3);
            // AX and AY were affine, so the result takes its Z from LimitValues.ONE and not from a
            // computed product.
            Z3 = curve.fromBigInteger(LimitValues.ONE);
        } else {
            FieldElement BSq = B.square();
            FieldElement AU1 = A.multiply(U1);
            FieldElement AU2 = A.multiply(U2);
            X3 = AU1.multiply(AU2);

            // A zero X3 yields the X-zero point with the curve's b, the same shortcut twice uses.
            if (X3.isZero()) {
                return new BinaryCurvePoint2(curve, X3, curve.getB());
            }

            FieldElement ABZ2 = A.multiply(BSq);
            if (!Z2IsOne) {
                ABZ2 = ABZ2.multiply(Z2);
            }

            L3 = AU2.add(BSq).squarePlusProduct(ABZ2, L1.add(Z1));
            // Z3 = A*B^2, times Z2 and Z1 when they are not one. For example, with both Z equal to
            // one, Z3 = A*B^2 and X3 = A^2*X1*X2.
            Z3 = !Z1IsOne ? ABZ2.multiply(Z1) : ABZ2;
        }

        return new BinaryCurvePoint2(curve, X3, L3, new FieldElement[]{Z3});
    }

    /**
     * Returns an affine copy whose curve is null, so the copy is detached from any curve.
     */
    @Override
    public CurvePoint2 detach() {
        return new BinaryCurvePoint2(null, getAffineXCoord(), getAffineYCoord());
    }

    /**
     * The compression bit is true when bit zero of raw L differs from bit zero of raw X. It is
     * false whenever X is zero.
     */
    @Override
    public boolean getCompressionYTilde() {
        FieldElement X = getRawXCoord();
        if (X.isZero()) {
            return false;
        }

        FieldElement Y = getRawYCoord();

        return Y.testBitZero() != X.testBitZero();
    }

    @Override
    public FieldElement getYCoord() {
        FieldElement X = x;
        FieldElement L = y;

        // Infinity and X-zero points keep their value in L, so L is returned unchanged.
        if (isInfinity() || X.isZero()) {
            return L;
        }

        // y = (L + X) * X / Z
        FieldElement Y = L.add(X).multiply(X);

        FieldElement Z = zs[0];
        if (!Z.isOne()) {
            Y = Y.divide(Z);
        }

        return Y;
    }

    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) {
            return this;
        }

        FieldElement X = x;
        // An X-zero point is its own negative.
        if (X.isZero()) {
            return this;
        }

        FieldElement L = y;
        FieldElement Z = zs[0];

        // Negation keeps X and Z and adds Z to L. With Z equal to one, L becomes L + 1.
        return new BinaryCurvePoint2(curve, X, L.add(Z), new FieldElement[]{Z});
    }
}
