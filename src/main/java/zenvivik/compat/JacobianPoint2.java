package zenvivik.compat;

// Curve point held in Jacobian coordinates over a prime field.
public class JacobianPoint2
        extends CurvePoint2.AbstractPoint {

    public JacobianPoint2(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    public JacobianPoint2(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    @Override
    public CurvePoint2 threeTimes() {
        // If Y is zero the point has order two, so 2P is infinity and 3P equals P.
        if (isInfinity()) {
            return this;
        }

        if (y.isZero()) {
            return this;
        }

        return twice().add(this);
    }

    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) {
            return this;
        }

        BinaryCurve curve = getCurve();
        PrimeFieldElement cc = (PrimeFieldElement) y;
        if (cc.isZero()) {
            return curve.getInfinity();
        }

        PrimeFieldElement bb = (PrimeFieldElement) x;

        PrimeFieldElement z1 = (PrimeFieldElement) zs[0];

        int[] t1 = FixedWidthNat.create();
        int[] t2 = FixedWidthNat.create();
        int[] t3 = FixedWidthNat.create();

        FieldArithmetic.square(cc.words, t3);

        int[] t4 = FixedWidthNat.create();
        FieldArithmetic.square(t3, t4);
        // When Z is one, Z² equals Z, so the squaring is skipped.
        boolean aIsOne = z1.isOne();

        int[] t5 = z1.words;
        if (!aIsOne) {
            t5 = t2;
            FieldArithmetic.square(z1.words, t5);
        }

        // M = 3(X−Z²)(X+Z²) = 3X² − 3Z⁴, the tangent term only for curve coefficient a = −3. The
        // carry returned by addBothTo is folded back by reduce32.
        FieldArithmetic.subtract(bb.words, t5, t1);
        FieldArithmetic.add(bb.words, t5, t2);
        FieldArithmetic.multiply(t2, t1, t2);
        FieldArithmetic.reduce32(FixedWidthNat.addBothTo(t2, t2, t2), t2);

        // S = 4·X·Y², done as a 2-bit left shift over 6 words (192 bits).
        FieldArithmetic.multiply(t3, bb.words, t3);
        FieldArithmetic.reduce32(NatUtil.shiftUpBits(6, t3, 2, 0), t3);

        // Puts 8·Y⁴ into t1. It must be read from t4 before t4 is reused for X3.
        FieldArithmetic.reduce32(NatUtil.shiftUpBitsTo(6, t4, 3, 0, t1), t1);

        // X3 = M² − 2S.
        PrimeFieldElement X3 = new PrimeFieldElement(t4);
        FieldArithmetic.square(t2, X3.words);
        FieldArithmetic.subtract(X3.words, t3, X3.words);
        FieldArithmetic.subtract(X3.words, t3, X3.words);

        // Y3 = M(S − X3) − 8Y⁴.
        PrimeFieldElement Y3 = new PrimeFieldElement(t3);
        FieldArithmetic.subtract(t3, X3.words, Y3.words);
        FieldArithmetic.multiply(Y3.words, t2, Y3.words);
        FieldArithmetic.subtract(Y3.words, t1, Y3.words);

        PrimeFieldElement Z3 = new PrimeFieldElement(t2);
        // Z3 = 2·Y·Z.
        FieldArithmetic.twice(cc.words, Z3.words);
        if (!aIsOne) {
            FieldArithmetic.multiply(Z3.words, z1.words, Z3.words);
        }

        return new JacobianPoint2(curve, X3, Y3, new FieldElement[]{Z3});
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 other) {
        if (this == other) {
            // The same object twice means 2P + P.
            return threeTimes();
        }
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }

        // Y zero makes 2P infinity, so the sum is just other.
        if (y.isZero()) {
            return other;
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

        // Only catches the identical reference. Equal points in different objects are caught by A
        // and B below.
        if (this == other) {
            return twice();
        }

        BinaryCurve curve = getCurve();

        PrimeFieldElement X1 = (PrimeFieldElement) x;
        PrimeFieldElement Y1 = (PrimeFieldElement) y;
        PrimeFieldElement X2 = (PrimeFieldElement) other.getRawXCoord();
        PrimeFieldElement Y2 = (PrimeFieldElement) other.getRawYCoord();

        PrimeFieldElement Z1 = (PrimeFieldElement) zs[0];
        PrimeFieldElement Z2 = (PrimeFieldElement) other.getZCoord(0);

        int[] t1 = FixedWidthNat.createExt();
        int[] t2 = FixedWidthNat.create();
        int[] t3 = FixedWidthNat.create();
        int[] t4 = FixedWidthNat.create();

        // U2 = X2·Z1² and S2 = Y2·Z1³. Both are skipped when Z1 is one. U1 and S1 are built the
        // same way from Z2.
        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        if (Z1IsOne) {
            U2 = X2.words;
            S2 = Y2.words;
        } else {
            FieldArithmetic.square(Z1.words, t3);
            U2 = t2;
            FieldArithmetic.multiply(t3, X2.words, U2);
            FieldArithmetic.multiply(t3, Z1.words, t3);
            S2 = t3;

            FieldArithmetic.multiply(t3, Y2.words, S2);
        }

        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        if (Z2IsOne) {
            U1 = X1.words;
            S1 = Y1.words;
        } else {
            FieldArithmetic.square(Z2.words, t4);
            U1 = t1;
            FieldArithmetic.multiply(t4, X1.words, U1);
            FieldArithmetic.multiply(t4, Z2.words, t4);
            S1 = t4;

            FieldArithmetic.multiply(t4, Y1.words, S1);
        }

        // A = U1 − U2 and B = S1 − S2. B reuses t2, which is free once U2 has been read here.
        int[] A = FixedWidthNat.create();
        FieldArithmetic.subtract(U1, U2, A);
        int[] B = t2;
        FieldArithmetic.subtract(S1, S2, B);

        // A and B both zero means the same point, so the sum is a doubling.
        if (FixedWidthNat.isZero(A)) {
            if (FixedWidthNat.isZero(B)) {
                return twice();
            }

            // the two points are inverses of each other
            return curve.getInfinity();
        }

        // Leaves t3 = U1·A², t1 = −S1·A³ at double width, and t5 = 2·U1·A² − A³. U1 must be read
        // before t1 is overwritten.
        FieldArithmetic.square(A, t3);

        int[] t5 = FixedWidthNat.create();
        FieldArithmetic.multiply(t3, A, t5);

        FieldArithmetic.multiply(t3, U1, t3);

        FieldArithmetic.negate(t5, t5);
        FixedWidthNat.mul(S1, t5, t1);
        FieldArithmetic.reduce32(FixedWidthNat.addBothTo(t3, t3, t5), t5);

        PrimeFieldElement X3 = new PrimeFieldElement(t4);
        // X3 = B² − 2·U1·A² + A³.
        FieldArithmetic.square(B, X3.words);
        FieldArithmetic.subtract(X3.words, t5, X3.words);

        PrimeFieldElement Y3 = new PrimeFieldElement(t5);
        // Y3 = B(U1·A² − X3) − S1·A³. It is summed at double width and reduced once.
        FieldArithmetic.subtract(t3, X3.words, Y3.words);
        FieldArithmetic.multiplyAddToExt(Y3.words, B, t1);
        FieldArithmetic.reduce(t1, Y3.words);

        // Z3 = A·Z1·Z2.
        PrimeFieldElement Z3 = new PrimeFieldElement(A);
        if (!Z1IsOne) {
            FieldArithmetic.multiply(Z3.words, Z1.words, Z3.words);
        }
        if (!Z2IsOne) {
            FieldArithmetic.multiply(Z3.words, Z2.words, Z3.words);
        }

        FieldElement[] zs = new FieldElement[]{Z3};

        return new JacobianPoint2(curve, X3, Y3, zs);
    }

    @Override
    public CurvePoint2 detach() {
        // The copy holds affine coordinates and no curve.
        return new JacobianPoint2(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        // Negating Y alone negates a Jacobian point. The zs array is shared with this point, not
        // copied.
        return new JacobianPoint2(curve, x, y.negate(), zs);
    }
}
