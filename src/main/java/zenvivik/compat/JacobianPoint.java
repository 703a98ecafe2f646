/*
 * Implements point doubling, tripling and addition in Jacobian coordinates (X, Y, Z), where every
 * coordinate must be a JacP256Element and the single Z lives in zs[0]. add and twice do their
 * field work with P256FieldMath on raw limb arrays and reuse scratch buffers as result
 * coordinates. threeTimes and twicePlus are built from twice and add after screening out infinity
 * and zero-y points. detach and negate return new points and leave this one unchanged.
 */
package zenvivik.compat;

public class JacobianPoint extends CurvePoint2.AbstractPoint {
    public JacobianPoint(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public JacobianPoint(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint2 threeTimes() {
        // A point with y zero doubles to infinity, so 3P equals P and is returned as is.
        return (isInfinity() || y.isZero()) ? this : twice().add(this);
    }

    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        JacP256Element y1 = (JacP256Element) y;
        // Zero y means a vertical tangent, so the double is the point at infinity.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        JacP256Element x1 = (JacP256Element) x;
        JacP256Element z1 = (JacP256Element) zs[0];
        int[] s = Nat256Ops.create();
        P256FieldMath.square(y1.limbs, s);
        int[] t = Nat256Ops.create();
        P256FieldMath.square(s, t);
        int[] m = Nat256Ops.create();
        P256FieldMath.square(x1.limbs, m);
        // addBothTo adds m twice onto m, giving 3·x²; reduce32 folds the returned carry back into
        // the field.
        P256FieldMath.reduce32(Nat256Ops.addBothTo(m, m, m), m);
        P256FieldMath.multiply(s, x1.limbs, s);
        P256FieldMath.reduce32(Gf2ElementFactory.shiftAddTo(6, s, 2, 0), s);
        int[] eightT = Nat256Ops.create();
        P256FieldMath.reduce32(Gf2ElementFactory.shiftLeftAdd(6, t, 3, 0, eightT), eightT);
        // X3 = m² − s − s, written into t's buffer, which is free once eightT holds its scaled
        // copy.
        JacP256Element x3 = new JacP256Element(t);
        P256FieldMath.square(m, x3.limbs);
        P256FieldMath.subtract(x3.limbs, s, x3.limbs);
        P256FieldMath.subtract(x3.limbs, s, x3.limbs);
        // Y3 = (s − X3)·m − eightT, computed in s's buffer; s is read by the first subtraction
        // before being overwritten.
        JacP256Element y3 = new JacP256Element(s);
        P256FieldMath.subtract(s, x3.limbs, y3.limbs);
        P256FieldMath.multiply(y3.limbs, m, y3.limbs);
        P256FieldMath.subtract(y3.limbs, eightT, y3.limbs);
        // Z3 = 2·y1, multiplied by z1 only when z1 is not one; it reuses m's buffer after m's last
        // read.
        JacP256Element z3 = new JacP256Element(m);
        P256FieldMath.twice(y1.limbs, z3.limbs);
        if (!z1.isOne()) {
            P256FieldMath.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        return new JacobianPoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint2 twicePlus(CurvePoint2 point) {
        // Reference equality only; an equal but distinct point falls through to
        // twice().add(point), which add handles.
        if (this == point) {
            return threeTimes();
        }
        if (isInfinity()) {
            return point;
        }
        // If this has y zero, doubling it gives infinity, so the result is just point.
        return point.isInfinity() ? twice() : y.isZero() ? point : twice().add(point);
    }

    @Override
    public CurvePoint2 add(CurvePoint2 point) {
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return this;
        }
        // An equal but distinct point is caught later, when both h and r come out zero.
        if (this == point) {
            return twice();
        }
        BinaryCurve curve = getCurve();
        JacP256Element x1 = (JacP256Element) x;
        JacP256Element y1 = (JacP256Element) y;
        JacP256Element x2 = (JacP256Element) point.getRawXCoord();
        JacP256Element y2 = (JacP256Element) point.getRawYCoord();
        JacP256Element z1 = (JacP256Element) zs[0];
        JacP256Element z2 = (JacP256Element) point.getZCoord(0);
        int[] wide = Nat256Ops.createWide();
        int[] t2 = Nat256Ops.create();
        int[] t3 = Nat256Ops.create();
        int[] t4 = Nat256Ops.create();
        boolean z1IsOne = z1.isOne();
        int[] u2;
        int[] s2;
        // When z1 is one, U2 and S2 are x2 and y2 themselves; otherwise U2 = x2·z1² and S2 =
        // y2·z1³, held in t2 and t3.
        if (z1IsOne) {
            u2 = x2.limbs;
            s2 = y2.limbs;
        } else {
            P256FieldMath.square(z1.limbs, t3);
            P256FieldMath.multiply(t3, x2.limbs, t2);
            P256FieldMath.multiply(t3, z1.limbs, t3);
            P256FieldMath.multiply(t3, y2.limbs, t3);
            u2 = t2;
            s2 = t3;
        }
        boolean z2IsOne = z2.isOne();
        int[] u1;
        int[] s1;
        // Symmetrically, U1 = x1·z2² goes into wide and S1 = y1·z2³ into t4, unless z2 is one.
        if (z2IsOne) {
            u1 = x1.limbs;
            s1 = y1.limbs;
        } else {
            P256FieldMath.square(z2.limbs, t4);
            P256FieldMath.multiply(t4, x1.limbs, wide);
            P256FieldMath.multiply(t4, z2.limbs, t4);
            P256FieldMath.multiply(t4, y1.limbs, t4);
            u1 = wide;
            s1 = t4;
        }
        int[] h = Nat256Ops.create();
        P256FieldMath.subtract(u1, u2, h);
        // r = S1 − S2 goes into t2, which may hold U2, but U2 was already consumed by the
        // subtraction for h.
        P256FieldMath.subtract(s1, s2, t2);
        // Zero h means equal scaled x: if r is also zero the points are the same and are doubled,
        // otherwise they are negatives and the sum is infinity.
        if (Nat256Ops.isZero(h)) {
            return Nat256Ops.isZero(t2) ? twice() : curve.getInfinity();
        }
        P256FieldMath.square(h, t3);
        int[] g = Nat256Ops.create();
        P256FieldMath.multiply(t3, h, g);
        // t3 becomes V = h²·U1; this read of U1 must come before wide is overwritten just below,
        // since U1 may live in wide.
        P256FieldMath.multiply(t3, u1, t3);
        P256FieldMath.negate(g, g);
        // wide receives the unreduced double-length product S1·(−h³), which multiplyAddToExt adds
        // to later.
        Nat256Ops.multiply(s1, g, wide);
        // g = 2V − h³.
        P256FieldMath.reduce32(Nat256Ops.addBothTo(t3, t3, g), g);
        JacP256Element x3 = new JacP256Element(t4);
        // X3 = r² − (2V − h³), in t4's buffer, free now that S1 has been consumed into wide.
        P256FieldMath.square(t2, x3.limbs);
        P256FieldMath.subtract(x3.limbs, g, x3.limbs);
        JacP256Element y3 = new JacP256Element(g);
        P256FieldMath.subtract(t3, x3.limbs, y3.limbs);
        // Adds (V − X3)·r to wide and reduces, giving Y3 = r·(V − X3) − S1·h³.
        P256FieldMath.multiplyAddToExt(y3.limbs, t2, wide);
        P256FieldMath.reduce(wide, y3.limbs);
        // Z3 = h·z1·z2, skipping each factor that is one.
        JacP256Element z3 = new JacP256Element(h);
        if (!z1IsOne) {
            P256FieldMath.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        if (!z2IsOne) {
            P256FieldMath.multiply(z3.limbs, z2.limbs, z3.limbs);
        }
        return new JacobianPoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint2 detach() {
        // The result holds affine coordinates and a null curve, so it keeps no reference to this
        // point's curve.
        return new JacobianPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        // The new point shares this point's zs array; only y is replaced by its negation.
        return new JacobianPoint(curve, x, y.negate(), zs);
    }
}
