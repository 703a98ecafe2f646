/*
 * Implements point doubling, addition and tripling over the SecP192R1 prime field in Jacobian
 * coordinates, with Z kept in zs[0]. Each operation casts coordinates to SecP192R1FieldElement and
 * works on their int word arrays with SecP192R1Field and Nat256Ops in reused scratch arrays. It
 * then wraps those arrays as the result's coordinates. threeTimes and twicePlus are composed from
 * twice and add.
 */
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
        if (isInfinity()) {
            return this;
        }

        // A point with Y = 0 has order two, so 3P equals P, and this return skips the doubling.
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
        SecP192R1FieldElement cc = (SecP192R1FieldElement) y;
        // Y = 0 means a vertical tangent, so the double is the point at infinity.
        if (cc.isZero()) {
            return curve.getInfinity();
        }

        SecP192R1FieldElement bb = (SecP192R1FieldElement) x;

        SecP192R1FieldElement z1 = (SecP192R1FieldElement) zs[0];

        int[] t1 = Nat256Ops.create();
        int[] t2 = Nat256Ops.create();
        int[] t3 = Nat256Ops.create();

        SecP192R1Field.square(cc.words, t3);

        int[] t4 = Nat256Ops.create();
        SecP192R1Field.square(t3, t4);
        // When Z is one, Z² is one too, so z1.words is read directly as Z² and the final multiply
        // by Z is skipped.
        boolean aIsOne = z1.isOne();

        int[] t5 = z1.words;
        if (!aIsOne) {
            t5 = t2;
            SecP192R1Field.square(z1.words, t5);
        }

        // Subtract before add: when Z is not one, t5 is the same array as t2, which the add
        // overwrites. The product is then tripled into M = 3(X − Z²)(X + Z²), the a = −3 doubling
        // form.
        SecP192R1Field.subtract(bb.words, t5, t1);
        SecP192R1Field.add(bb.words, t5, t2);
        SecP192R1Field.multiply(t2, t1, t2);
        SecP192R1Field.reduce32(Nat256Ops.addBothTo(t2, t2, t2), t2);

        // S = 4XY² is formed in t3 by a two-bit shift across six words. T = 8Y⁴ then goes into t1,
        // which frees t4.
        SecP192R1Field.multiply(t3, bb.words, t3);
        SecP192R1Field.reduce32(Gf2ElementFactory.shiftUpBits(6, t3, 2, 0), t3);

        SecP192R1Field.reduce32(Gf2ElementFactory.shiftUpBitsTo(6, t4, 3, 0, t1), t1);

        // X3 = M² − 2S and Y3 = M(S − X3) − T. Z3 = 2YZ is built last because it overwrites M in
        // t2, which the Y3 step still reads.
        SecP192R1FieldElement X3 = new SecP192R1FieldElement(t4);
        SecP192R1Field.square(t2, X3.words);
        SecP192R1Field.subtract(X3.words, t3, X3.words);
        SecP192R1Field.subtract(X3.words, t3, X3.words);

        SecP192R1FieldElement Y3 = new SecP192R1FieldElement(t3);
        SecP192R1Field.subtract(t3, X3.words, Y3.words);
        SecP192R1Field.multiply(Y3.words, t2, Y3.words);
        SecP192R1Field.subtract(Y3.words, t1, Y3.words);

        SecP192R1FieldElement Z3 = new SecP192R1FieldElement(t2);
        SecP192R1Field.twice(cc.words, Z3.words);
        if (!aIsOne) {
            SecP192R1Field.multiply(Z3.words, z1.words, Z3.words);
        }

        return new JacobianPoint2(curve, X3, Y3, new FieldElement[]{Z3});
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 other) {
        if (this == other) {
            return threeTimes();
        }
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }

        // Here 2P is infinity, so twice-plus-other reduces to other.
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

        if (this == other) {
            return twice();
        }

        BinaryCurve curve = getCurve();

        SecP192R1FieldElement X1 = (SecP192R1FieldElement) x;
        SecP192R1FieldElement Y1 = (SecP192R1FieldElement) y;
        SecP192R1FieldElement X2 = (SecP192R1FieldElement) other.getRawXCoord();
        SecP192R1FieldElement Y2 = (SecP192R1FieldElement) other.getRawYCoord();

        SecP192R1FieldElement Z1 = (SecP192R1FieldElement) zs[0];
        SecP192R1FieldElement Z2 = (SecP192R1FieldElement) other.getZCoord(0);

        int[] t1 = Nat256Ops.createExt();
        int[] t2 = Nat256Ops.create();
        int[] t3 = Nat256Ops.create();
        int[] t4 = Nat256Ops.create();

        // U2 = X2·Z1² and S2 = Y2·Z1³. When Z1 is one, they are X2 and Y2 as they stand.
        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        if (Z1IsOne) {
            U2 = X2.words;
            S2 = Y2.words;
        } else {
            SecP192R1Field.square(Z1.words, t3);
            U2 = t2;
            SecP192R1Field.multiply(t3, X2.words, U2);
            SecP192R1Field.multiply(t3, Z1.words, t3);
            S2 = t3;

            SecP192R1Field.multiply(t3, Y2.words, S2);
        }

        // Symmetrically, U1 = X1·Z2² and S1 = Y1·Z2³. U1 may live in t1, so it must be read before
        // the wide product later overwrites t1.
        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        if (Z2IsOne) {
            U1 = X1.words;
            S1 = Y1.words;
        } else {
            SecP192R1Field.square(Z2.words, t4);
            U1 = t1;
            SecP192R1Field.multiply(t4, X1.words, U1);
            SecP192R1Field.multiply(t4, Z2.words, t4);
            S1 = t4;

            SecP192R1Field.multiply(t4, Y1.words, S1);
        }

        // A = U1 − U2 and B = S1 − S2. B reuses t2 only after U2, held in t2, has been read.
        int[] A = Nat256Ops.create();
        SecP192R1Field.subtract(U1, U2, A);
        int[] B = t2;
        SecP192R1Field.subtract(S1, S2, B);

        if (Nat256Ops.isZero(A)) {
            // Equal U and S mean the same point given with different Z, so it doubles instead.
            if (Nat256Ops.isZero(B)) {
                return twice();
            }

            // the two points are inverses of each other
            return curve.getInfinity();
        }

        // With G = A³ and V = A²·U1: X3 = B² + G − 2V, Y3 = B(V − X3) − S1·G and Z3 = A·Z1·Z2. The
        // S1·G term stays unreduced in the double-width t1, and one reduce finishes Y3.
        SecP192R1Field.square(A, t3);

        int[] t5 = Nat256Ops.create();
        SecP192R1Field.multiply(t3, A, t5);

        SecP192R1Field.multiply(t3, U1, t3);

        SecP192R1Field.negate(t5, t5);
        Nat256Ops.mul(S1, t5, t1);
        SecP192R1Field.reduce32(Nat256Ops.addBothTo(t3, t3, t5), t5);

        SecP192R1FieldElement X3 = new SecP192R1FieldElement(t4);
        SecP192R1Field.square(B, X3.words);
        SecP192R1Field.subtract(X3.words, t5, X3.words);

        SecP192R1FieldElement Y3 = new SecP192R1FieldElement(t5);
        SecP192R1Field.subtract(t3, X3.words, Y3.words);
        SecP192R1Field.multiplyAddToExt(Y3.words, B, t1);
        SecP192R1Field.reduce(t1, Y3.words);

        SecP192R1FieldElement Z3 = new SecP192R1FieldElement(A);
        if (!Z1IsOne) {
            SecP192R1Field.multiply(Z3.words, Z1.words, Z3.words);
        }
        if (!Z2IsOne) {
            SecP192R1Field.multiply(Z3.words, Z2.words, Z3.words);
        }

        FieldElement[] zs = new FieldElement[]{Z3};

        return new JacobianPoint2(curve, X3, Y3, zs);
    }

    @Override
    public CurvePoint2 detach() {
        // Converts to affine coordinates and builds a point with no curve attached.
        return new JacobianPoint2(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        // Negating Y alone negates a Jacobian point.
        return new JacobianPoint2(curve, x, y.negate(), zs);
    }
}
