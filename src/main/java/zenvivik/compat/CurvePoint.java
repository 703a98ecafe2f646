/*
 * Supplies the group law for prime-field points kept in Jacobian form. add and twice work on the
 * raw X, Y and single Z coordinate and return new points, so nothing is inverted until a caller
 * normalizes. negate flips Y, and detach copies a normalized point off its curve.
 */
package zenvivik.compat;

/**
 * A point on a curve y^2 = x^3 + ax + b over a prime field, in Jacobian coordinates
 * (X, Y, Z) standing for (X / Z^2, Y / Z^3), using only the field element operations, so it serves
 * any prime field.
 */
public class CurvePoint extends CurvePoint2.AbstractPoint {
    public CurvePoint(BinaryCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    protected CurvePoint2 detach() {
        // Reads affine coordinates, so the point must already be normalized or getAffineXCoord
        // throws IllegalStateException.
        return new CurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePoint2 add(CurvePoint2 b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Checks identity only; an equal point held in another object reaches the h-is-zero branch
        // below, which doubles it as well.
        if (this == b) {
            return twice();
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = x, y1 = y, z1 = zs[0];
        FieldElement x2 = b.getRawXCoord(), y2 = b.getRawYCoord(), z2 = b.getZCoord(0);
        FieldElement z1Sq = z1.square(), z2Sq = z2.square();
        FieldElement u1 = x1.multiply(z2Sq);
        FieldElement u2 = x2.multiply(z1Sq);
        FieldElement s1 = y1.multiply(z2Sq.multiply(z2));
        FieldElement s2 = y2.multiply(z1Sq.multiply(z1));
        // u1, u2 and s1, s2 put both points over a common denominator, so h is zero exactly when
        // the affine x values match, and r then compares the affine y values.
        FieldElement h = u2.subtract(u1);
        FieldElement r = s2.subtract(s1);
        if (h.isZero()) {
            // Same x: the same point doubles, opposite points sum to infinity.
            return r.isZero() ? twice() : curve.getInfinity();
        }
        FieldElement hSq = h.square();
        FieldElement g = hSq.multiply(h);
        FieldElement v = hSq.multiply(u1);
        FieldElement x3 = r.square().subtract(g).subtract(v.add(v));
        FieldElement y3 = v.subtract(x3).multiply(r).subtract(g.multiply(s1));
        FieldElement z3 = h.multiply(z1).multiply(z2);
        return new CurvePoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        BinaryCurve curve = getCurve();
        FieldElement x1 = x, y1 = y, z1 = zs[0];
        // A point with y of zero is its own negative, so doubling it gives infinity.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement y1Sq = y1.square();
        FieldElement s = x1.multiply(y1Sq);
        s = s.add(s);
        s = s.add(s);
        FieldElement x1Sq = x1.square();
        FieldElement m = x1Sq.add(x1Sq).add(x1Sq);
        FieldElement a = curve.getA();
        // The a·Z^4 term of the slope is added only for nonzero a, so curves with a = 0 skip two
        // squarings and a multiplication.
        if (!a.isZero()) {
            FieldElement z1Sq = z1.square();
            m = m.add(a.multiply(z1Sq.square()));
        }
        FieldElement x3 = m.square().subtract(s.add(s));
        FieldElement y1Four = y1Sq.square();
        FieldElement t = y1Four.add(y1Four);
        t = t.add(t);
        t = t.add(t);
        FieldElement y3 = s.subtract(x3).multiply(m).subtract(t);
        FieldElement z3 = y1.multiply(z1);
        z3 = z3.add(z3);
        return new CurvePoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        // The result keeps this point's own Z array rather than a copy.
        return new CurvePoint(curve, x, y.negate(), zs);
    }
}
