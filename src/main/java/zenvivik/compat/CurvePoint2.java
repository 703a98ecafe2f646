/*
 * Holds the coordinate data and the shared logic for elliptic-curve points, with subclasses
 * supplying add, twice, negate, detach and the compression bit. Coordinates stay in the curve's
 * system until normalize divides Z out. Affine accessors, hashing and SEC 1 encoding all go
 * through that step, and equalTo brings both sides to affine form, so these see the same values
 * whatever Z a point carries. Scalar multiplication is handed to the curve's multiplier.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.util.Hashtable;

/**
 * A point on an elliptic curve, in the coordinate system of its curve: affine (0), homogeneous
 * projective (1), Jacobian (2), Jacobian-Chudnovsky (3), Jacobian-modified (4), lambda-affine
 * (5), lambda-projective (6) or skewed (7). x and y hold the raw X and Y (or L) coordinates and
 * zs the Z coordinates the system needs. The point at infinity has null x and y.
 */
public abstract class CurvePoint2 {
    /**
     * One empty array serves every affine and lambda-affine point; having no slots, it holds
     * nothing that could differ between points.
     */
    public static final FieldElement[] EMPTY_ZS = new FieldElement[0];

    /**
     * Gives the Z values of a freshly made point: none for systems 0 and 5, a single one for 1, 2
     * and 6, three ones for 3, and {1, a} for 4, so a Jacobian-modified point starts with a·Z^4 =
     * a. A null curve counts as affine and so never reaches fromBigInteger.
     */
    public static FieldElement[] getInitialZCoords(BinaryCurve curve) {
        int coord = null == curve ? 0 : curve.getCoordinateSystem();
        switch (coord) {
            case 0:
            case 5:
                return EMPTY_ZS;
            default:
                break;
        }
        FieldElement one = curve.fromBigInteger(BigInteger.ONE);
        switch (coord) {
            case 1:
            case 2:
            case 6:
                return new FieldElement[]{one};
            case 3:
                return new FieldElement[]{one, one, one};
            case 4:
                return new FieldElement[]{one, curve.getA()};
            default:
                throw new IllegalArgumentException("unknown coordinate system");
        }
    }

    public BinaryCurve curve;
    public FieldElement x;
    public FieldElement y;
    /**
     * zs[0] is the Z that normalize inverts and isInfinity tests; further entries appear only in
     * systems 3 and 4.
     */
    public FieldElement[] zs;

    // Precomputed values for multipliers, keyed by name; created on first use.
    public Hashtable preCompTable = null;

    protected CurvePoint2(BinaryCurve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, getInitialZCoords(curve));
    }

    protected CurvePoint2(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    /**
     * This point on no curve, in affine coordinates.
     */
    protected abstract CurvePoint2 detach();

    /**
     * Decides between 02 and 03 as the first byte of the compressed encoding; each subclass
     * derives it in the way its field type defines.
     */
    protected abstract boolean getCompressionYTilde();

    public abstract CurvePoint2 add(CurvePoint2 b);

    public abstract CurvePoint2 negate();

    public abstract CurvePoint2 twice();

    public BinaryCurve getCurve() {
        return curve;
    }

    public int getCurveCoordinateSystem() {
        return null == curve ? 0 : curve.getCoordinateSystem();
    }

    /**
     * The affine x-coordinate; the point must be normalized.
     */
    public FieldElement getAffineXCoord() {
        checkNormalized();
        return getXCoord();
    }

    /**
     * The affine y-coordinate; the point must be normalized.
     */
    public FieldElement getAffineYCoord() {
        checkNormalized();
        return getYCoord();
    }

    public FieldElement getXCoord() {
        return x;
    }

    public FieldElement getYCoord() {
        return y;
    }

    /**
     * Out-of-range indexes give null instead of throwing, so an affine point answers null for
     * index 0.
     */
    public FieldElement getZCoord(int index) {
        return (index < 0 || index >= zs.length) ? null : zs[index];
    }

    public final FieldElement getRawXCoord() {
        return x;
    }

    public final FieldElement getRawYCoord() {
        return y;
    }

    protected final FieldElement[] getRawZCoords() {
        return zs;
    }

    /**
     * The accessors from here down to getY are alternate names: the raw ones return the stored
     * fields, the affine and normalized ones require a normalized point, and getX and getY go
     * through the overridable getXCoord and getYCoord.
     */
    public final FieldElement getRawX() {
        return x;
    }

    public final FieldElement getRawY() {
        return y;
    }

    public final FieldElement getYRaw() {
        return y;
    }

    public FieldElement getZ(int index) {
        return getZCoord(index);
    }

    public FieldElement getRawZCoord(int index) {
        return getZCoord(index);
    }

    public FieldElement getAffineX() {
        return getAffineXCoord();
    }

    public FieldElement getAffineY() {
        return getAffineYCoord();
    }

    public FieldElement getNormalizedXCoord() {
        return getAffineXCoord();
    }

    public FieldElement getNormalizedYCoord() {
        return getAffineYCoord();
    }

    public FieldElement getNormalizedX() {
        return getAffineXCoord();
    }

    public FieldElement getNormalizedY() {
        return getAffineYCoord();
    }

    public FieldElement getX() {
        return getXCoord();
    }

    public FieldElement getY() {
        return getYCoord();
    }

    protected void checkNormalized() {
        if (!isNormalized()) {
            throw new IllegalStateException("point not in normal form");
        }
    }

    /**
     * Affine and lambda-affine points, and infinity, always count as normalized; in other systems
     * Z must be exactly one.
     */
    public boolean isNormalized() {
        int coord = getCurveCoordinateSystem();
        return coord == 0 || coord == 5 || isInfinity() || zs[0].isOne();
    }

    /**
     * The same point with affine coordinates (Z = 1).
     */
    public CurvePoint2 normalize() {
        if (isInfinity()) {
            return this;
        }
        switch (getCurveCoordinateSystem()) {
            case 0:
            case 5:
                return this;
            default: {
                FieldElement z = getZCoord(0);
                if (z.isOne()) {
                    return this;
                }
                // A single inversion of Z serves the scaling of both coordinates.
                return normalize(z.invert());
            }
        }
    }

    /**
     * Projective systems divide X and Y by Z, and Jacobian ones divide X by Z^2 and Y by Z^3; for
     * a Jacobian point (8, 16, 2), zInv is 1/2, so X becomes 8/4 = 2 and Y becomes 16/8 = 2.
     */
    CurvePoint2 normalize(FieldElement zInv) {
        switch (getCurveCoordinateSystem()) {
            case 1:
            case 6:
                return createScaledPoint(zInv, zInv);
            case 2:
            case 3:
            case 4: {
                FieldElement zInv2 = zInv.square(), zInv3 = zInv2.multiply(zInv);
                return createScaledPoint(zInv2, zInv3);
            }
            default:
                throw new IllegalStateException("not a projective coordinate system");
        }
    }

    protected CurvePoint2 createScaledPoint(FieldElement sx, FieldElement sy) {
        // Only the scaled X and Y are passed, so the new point is built without this point's Z
        // values.
        return getCurve().createRawPoint(getRawXCoord().multiply(sx), getRawYCoord().multiply(sy));
    }

    public boolean isInfinity() {
        // A missing x or y, or a zero first Z, marks infinity; an affine point has no Z, so only
        // the null checks apply to it.
        return x == null || y == null || (zs.length > 0 && zs[0].isZero());
    }

    /**
     * Infinity equals only infinity, on curves that match or where either side has no curve.
     * Otherwise both points are brought to affine form before their coordinates are compared: a
     * point on no curve is already affine, so only its partner is normalized, and two points on
     * equal curves are imported onto one curve and normalized together.
     */
    public boolean equalTo(CurvePoint2 other) {
        if (null == other) {
            return false;
        }
        BinaryCurve c1 = this.getCurve(), c2 = other.getCurve();
        boolean n1 = (null == c1), n2 = (null == c2);
        boolean i1 = isInfinity(), i2 = other.isInfinity();
        if (i1 || i2) {
            return (i1 && i2) && (n1 || n2 || c1.equalTo(c2));
        }
        CurvePoint2 p1 = this, p2 = other;
        if (n1 && n2) {
            // Points on no curve compare raw coordinates.
        } else if (n1) {
            p2 = p2.normalize();
        } else if (n2) {
            p1 = p1.normalize();
        } else if (!c1.equalTo(c2)) {
            return false;
        } else {
            // importPoint puts other onto this curve so that normalizeAll can treat both in one
            // pass; points[0] and points[1] are read back because the array slots hold the
            // normalized results.
            CurvePoint2[] points = new CurvePoint2[]{this, c1.importPoint(p2)};
            c1.normalizeAll(points);
            p1 = points[0];
            p2 = points[1];
        }
        return p1.getXCoord().equals(p2.getXCoord()) && p1.getYCoord().equals(p2.getYCoord());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof CurvePoint2 && equalTo((CurvePoint2) other);
    }

    @Override
    public int hashCode() {
        BinaryCurve c = getCurve();
        // Curve-less points start from 0 and others from the complement of the curve's hash; X and
        // Y are taken after normalizing, so equal points held with different Z values hash alike.
        int hc = (null == c) ? 0 : ~c.hashCode();
        if (!isInfinity()) {
            CurvePoint2 p = normalize();
            hc ^= p.getXCoord().hashCode() * 17;
            hc ^= p.getYCoord().hashCode() * 257;
        }
        return hc;
    }

    @Override
    public String toString() {
        if (isInfinity()) {
            return "INF";
        }
        StringBuilder sb = new StringBuilder("(").append(getRawXCoord()).append(',').append(getRawYCoord());
        for (FieldElement z : zs) {
            sb.append(',').append(z);
        }
        return sb.append(')').toString();
    }

    /**
     * SEC 1 encoding: 00 for infinity; otherwise 02 or 03 and X (compressed), or 04, X and Y.
     */
    public byte[] getEncoded(boolean compressed) {
        if (isInfinity()) {
            // A one-byte array is the single zero byte that encodes infinity.
            return new byte[1];
        }
        // Encoding always uses affine values, so a point gives the same bytes whatever its Z; an
        // uncompressed point with 32-byte X and Y gives 65 bytes starting with 04.
        CurvePoint2 normed = normalize();
        byte[] xb = normed.getXCoord().getEncoded();
        if (compressed) {
            byte[] pe = new byte[xb.length + 1];
            pe[0] = (byte) (normed.getCompressionYTilde() ? 0x03 : 0x02);
            System.arraycopy(xb, 0, pe, 1, xb.length);
            return pe;
        }
        byte[] yb = normed.getYCoord().getEncoded();
        byte[] pe = new byte[xb.length + yb.length + 1];
        pe[0] = 0x04;
        System.arraycopy(xb, 0, pe, 1, xb.length);
        System.arraycopy(yb, 0, pe, xb.length + 1, yb.length);
        return pe;
    }

    public CurvePoint2 doublePoint() {
        return twice();
    }

    public CurvePoint2 subtract(CurvePoint2 b) {
        if (b.isInfinity()) {
            return this;
        }
        return this.add(b.negate());
    }

    /**
     * 2 * this + b
     */
    public CurvePoint2 twicePlus(CurvePoint2 b) {
        // Doubles first and then adds, so threeTimes costs one doubling and one addition.
        return twice().add(b);
    }

    /**
     * 3 * this
     */
    public CurvePoint2 threeTimes() {
        return twicePlus(this);
    }

    /**
     * This point with its x-coordinate multiplied by scale.
     */
    public CurvePoint2 multiply(FieldElement scale) {
        return isInfinity() ? this : getCurve().createRawPoint(getRawXCoord().multiply(scale), getRawYCoord(), getRawZCoords());
    }

    public CurvePoint2 multiply(BigInteger k) {
        // Scalar multiplication is left entirely to the object that getMultiplier returns.
        return getCurve().getMultiplier().multiply(this, k);
    }

    /**
     * A point over a prime field.
     */
    public abstract static class AbstractPoint extends CurvePoint2 {
        protected AbstractPoint(BinaryCurve curve, FieldElement x, FieldElement y) {
            super(curve, x, y);
        }

        protected AbstractPoint(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
            super(curve, x, y, zs);
        }

        @Override
        protected boolean getCompressionYTilde() {
            // Over a prime field the compression bit is the lowest bit of affine y, so the point
            // must be normalized first; getEncoded meets this by calling it on the normalized
            // copy.
            return this.getAffineYCoord().testBitZero();
        }

        @Override
        public CurvePoint2 subtract(CurvePoint2 b) {
            if (b.isInfinity()) {
                return this;
            }
            return this.add(b.negate());
        }
    }

    /**
     * A point over a binary field GF(2^m).
     */
    public abstract static class ProjectivePointBase extends CurvePoint2 {
        protected ProjectivePointBase(BinaryCurve curve, FieldElement x, FieldElement y) {
            super(curve, x, y);
        }

        protected ProjectivePointBase(BinaryCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
            super(curve, x, y, zs);
        }

        /**
         * In the lambda coordinate systems the raw y holds L = X + Y/X, so Y is computed from it
         * (and divided by Z when projective).
         */
        @Override
        public FieldElement getYCoord() {
            int coord = getCurveCoordinateSystem();
            if (coord != BinaryCurve.COORD_LAMBDA_AFFINE && coord != BinaryCurve.COORD_LAMBDA_PROJECTIVE) {
                return y;
            }
            FieldElement X = x, L = y;
            // At infinity, or where X is zero, L cannot be turned back into Y, so the raw value is
            // returned.
            if (isInfinity() || X.isZero()) {
                return L;
            }
            // Over GF(2^m), adding X cancels X, so L + X = Y/X and multiplying by X gives Y; X = 1
            // and L = 0 give Y = 1.
            FieldElement Y = L.add(X).multiply(X);
            if (coord == BinaryCurve.COORD_LAMBDA_PROJECTIVE && !zs[0].isOne()) {
                Y = Y.divide(zs[0]);
            }
            return Y;
        }

        @Override
        protected boolean getCompressionYTilde() {
            FieldElement X = getRawXCoord();
            // An X of zero gives the bit false, since Y/X has no value there.
            if (X.isZero()) {
                return false;
            }
            FieldElement Y = getRawYCoord();
            int coord = getCurveCoordinateSystem();
            // Here raw Y already holds L = X + Y/X, and bit zero of a sum is the exclusive-or of
            // the summands' bit zero, so comparing the bits of L and X gives bit zero of Y/X
            // without a division.
            if (coord == BinaryCurve.COORD_LAMBDA_AFFINE || coord == BinaryCurve.COORD_LAMBDA_PROJECTIVE) {
                return Y.testBitZero() != X.testBitZero();
            }
            return Y.divide(X).testBitZero();
        }

        @Override
        public CurvePoint2 subtract(CurvePoint2 b) {
            if (b.isInfinity()) {
                return this;
            }
            // Negation costs no more than the addition that follows.
            return add(b.negate());
        }

        /**
         * The Frobenius map applied pow times.
         */
        public ProjectivePointBase tauPow(int pow) {
            // Squaring a coordinate pow times raises it to the power 2^pow, so pow = 3 turns X, Y
            // and (in systems 1 and 6) Z into their eighth powers. Every other coordinate system
            // is refused.
            if (this.isInfinity()) {
                return this;
            }
            BinaryCurve curve = this.getCurve();
            int coord = curve.getCoordinateSystem();
            FieldElement x1 = this.x;
            switch (coord) {
                case 0:
                case 5: {
                    FieldElement y1 = this.y;
                    return (ProjectivePointBase) curve.createRawPoint(x1.squarePow(pow), y1.squarePow(pow));
                }
                case 1:
                case 6: {
                    FieldElement y1 = this.y, z1 = this.zs[0];
                    return (ProjectivePointBase) curve.createRawPoint(x1.squarePow(pow), y1.squarePow(pow),
                            new FieldElement[]{z1.squarePow(pow)});
                }
                default:
                    throw new IllegalStateException("unsupported coordinate system");
            }
        }
    }
}
