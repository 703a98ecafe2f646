package zenvivik.compat;

/**
 * Curve point in Jacobian projective coordinates; field elements are 384-bit
 * values held in 12-int arrays.
 */
public class JacobianCurvePoint2 extends CurvePoint2.AbstractPoint {
    public JacobianCurvePoint2(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public JacobianCurvePoint2(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Computes 3P as 2P + P.
     */
    @Override
    public CurvePoint2 threeTimes() {
        if (isInfinity() || y.isZero())
            return this;
        return twice().add(this);
    }

    /**
     * Point doubling.
     */
    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) return this;
        BinaryCurve curve = getCurve();
        // Each coordinate is cast to SecP384R1FieldElement, so a point built from any other
        // FieldElement type fails here with ClassCastException.
        SecP384R1FieldElement y1 = (SecP384R1FieldElement) y;
        if (y1.isZero()) return curve.getInfinity();

        SecP384R1FieldElement x1 = (SecP384R1FieldElement) x;
        SecP384R1FieldElement z1 = (SecP384R1FieldElement) zs[0];
        // Scratch buffers are 12 ints because 12 × 32 bits = 384, one field element.
        int[] t1 = Gf2ElementFactory.createLimbs(12);
        int[] t2 = Gf2ElementFactory.createLimbs(12);
        int[] t3 = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.square(y1.limbs, t3);
        int[] t4 = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.square(t3, t4);
        boolean z1IsOne = z1.isOne();
        // z1Sqr starts as z1.limbs itself and is replaced by t2 only when z1IsOne is false, so that
        // case skips one step.
        int[] z1Sqr = z1.limbs;
        if (!z1IsOne) {
            SecP384R1Field.square(z1Sqr, t2);
            z1Sqr = t2;
        }
        SecP384R1Field.subtract(x1.limbs, z1Sqr, t1);
        SecP384R1Field.add(x1.limbs, z1Sqr, t2);
        SecP384R1Field.multiply(t2, t1, t2);
        SecP384R1Field.reduceCarry(Gf2ElementFactory.addBothTo(12, t2, t2, t2), t2);
        SecP384R1Field.multiply(t3, x1.limbs, t3);
        SecP384R1Field.reduceCarry(Gf2ElementFactory.shiftUpBits(12, t3, 2, 0), t3);
        SecP384R1Field.reduceCarry(Gf2ElementFactory.shiftUpBitsTo(12, t4, 3, 0, t1), t1);

        // t4 is handed to x3 here and is not read again as scratch.
        SecP384R1FieldElement x3 = new SecP384R1FieldElement(t4);
        SecP384R1Field.square(t2, x3.limbs);
        SecP384R1Field.subtract(x3.limbs, t3, x3.limbs);
        SecP384R1Field.subtract(x3.limbs, t3, x3.limbs);

        SecP384R1FieldElement y3 = new SecP384R1FieldElement(t3);
        SecP384R1Field.subtract(t3, x3.limbs, y3.limbs);
        SecP384R1Field.multiply(y3.limbs, t2, y3.limbs);
        SecP384R1Field.subtract(y3.limbs, t1, y3.limbs);

        SecP384R1FieldElement z3 = new SecP384R1FieldElement(t2);
        SecP384R1Field.twice(y1.limbs, z3.limbs);
        if (!z1IsOne) {
            SecP384R1Field.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        return new JacobianCurvePoint2(curve, x3, y3, new FieldElement[]{z3});
    }

    /**
     * Computes 2P + other.
     */
    @Override
    public CurvePoint2 twicePlus(CurvePoint2 other) {
        // Only the same object reference takes the threeTimes() path; an equal but separate point goes
        // through twice().add(other).
        if (this == other) return threeTimes();
        if (isInfinity()) return other;
        if (other.isInfinity()) return twice();
        if (y.isZero()) return other;
        return twice().add(other);
    }

    /**
     * Point addition.
     */
    @Override
    public CurvePoint2 add(CurvePoint2 other) {
        if (isInfinity())
            return other;
        if (other.isInfinity())
            return this;
        // This is a reference test; equal points held in separate objects reach the h and r checks
        // below instead.
        if (this == other)
            return twice();
        BinaryCurve curve = getCurve();
        SecP384R1FieldElement x1 = (SecP384R1FieldElement) x;
        SecP384R1FieldElement y1 = (SecP384R1FieldElement) y;
        SecP384R1FieldElement x2 = (SecP384R1FieldElement) other.getRawXCoord();
        SecP384R1FieldElement y2 = (SecP384R1FieldElement) other.getRawYCoord();

        SecP384R1FieldElement z1 = (SecP384R1FieldElement) zs[0];
        SecP384R1FieldElement z2 = (SecP384R1FieldElement) other.getZCoord(0);

        // t1 and t2 are 24 ints (768 bits), twice a field element, because Ed448FieldMath.multiply writes into them.
        int[] t1 = Gf2ElementFactory.createLimbs(24);
        int[] t2 = Gf2ElementFactory.createLimbs(24);
        int[] t3 = Gf2ElementFactory.createLimbs(12);
        int[] t4 = Gf2ElementFactory.createLimbs(12);

        boolean z1IsOne = z1.isOne();
        int[] u1;
        int[] s1;
        // u1 and s1 come from other's coordinates and z1, while u2 and s2 come from this point's
        // and z2. When a z passes its z1IsOne or z2IsOne check, the coordinate arrays are used
        // directly.
        if (z1IsOne) {
            u1 = x2.limbs;
            s1 = y2.limbs;
        } else {
            SecP384R1Field.square(z1.limbs, t3);
            SecP384R1Field.multiply(t3, x2.limbs, t2);
            SecP384R1Field.multiply(t3, z1.limbs, t3);
            SecP384R1Field.multiply(t3, y2.limbs, t3);
            u1 = t2;
            s1 = t3;
        }

        boolean z2IsOne = z2.isOne();
        int[] u2;
        int[] s2;
        if (z2IsOne) {
            u2 = x1.limbs;
            s2 = y1.limbs;
        } else {
            SecP384R1Field.square(z2.limbs, t4);
            SecP384R1Field.multiply(t4, x1.limbs, t1);
            SecP384R1Field.multiply(t4, z2.limbs, t4);
            SecP384R1Field.multiply(t4, y1.limbs, t4);
            u2 = t1;
            s2 = t4;
        }

        int[] h = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.subtract(u2, u1, h);
        int[] r = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.subtract(s2, s1, r);

        // This check must stay ahead of the z3 step: when h passes it, twice() or curve.getInfinity() is
        // returned instead of the general result.
        if (Gf2ElementFactory.isZero(12, h)) {
            if (Gf2ElementFactory.isZero(12, r)) {
                return twice();
            }
            return curve.getInfinity();
        }

        SecP384R1Field.square(h, t3);
        int[] g = Gf2ElementFactory.createLimbs(12);
        SecP384R1Field.multiply(t3, h, g);
        SecP384R1Field.multiply(t3, u2, t3);

        SecP384R1Field.negate(g, g);
        Ed448FieldMath.multiply(s2, g, t1);

        SecP384R1Field.reduceCarry(Gf2ElementFactory.addBothTo(12, t3, t3, g), g);
        SecP384R1FieldElement x3 = new SecP384R1FieldElement(t4);
        SecP384R1Field.square(r, x3.limbs);
        SecP384R1Field.subtract(x3.limbs, g, x3.limbs);

        SecP384R1FieldElement y3 = new SecP384R1FieldElement(g);
        SecP384R1Field.subtract(t3, x3.limbs, y3.limbs);

        Ed448FieldMath.multiply(y3.limbs, r, t2);
        SecP384R1Field.addWide(t1, t2, t1);
        SecP384R1Field.reduceWide(t1, y3.limbs);

        SecP384R1FieldElement z3 = new SecP384R1FieldElement(h);
        if (!z1IsOne) {
            SecP384R1Field.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        if (!z2IsOne) {
            SecP384R1Field.multiply(z3.limbs, z2.limbs, z3.limbs);
        }

        // The result always carries a single-element z array.
        FieldElement[] zs = new FieldElement[]{z3};
        return new JacobianCurvePoint2(curve, x3, y3, zs);
    }

    /**
     * Copy of this point without a curve.
     */
    @Override
    public CurvePoint2 detach() {
        return new JacobianCurvePoint2(null, getAffineXCoord(), getAffineYCoord());
    }

    /**
     * Negates this point.
     */
    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) return this;
        // Only y changes; the curve, x and this point's own z array zs are passed through.
        return new JacobianCurvePoint2(curve, x, y.negate(), zs);
    }
}
