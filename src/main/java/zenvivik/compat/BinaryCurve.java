/*
 * Models an elliptic curve and turns outside input into its points. decodePoint picks between
 * compressed and full encodings and hands compressed ones to the subclass's decompressPoint.
 * Explicit coordinates pass through createPoint, which rejects any point that fails isOnCurve. The
 * nested Config (prime field) and AbstractCurve (GF(2^m)) supply field size, element range and the
 * root-finding step. getMultiplier builds a multiplier on first use and reuses it, and precomputed
 * values are kept per point in a table that precompute fills under locks on the point and then the
 * table.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Random;

import org.bouncycastle.util.BigIntegers;

/**
 * An elliptic curve y^2 + xy = x^3 + ax^2 + b over GF(2^m) (AbstractCurve) or
 * y^2 = x^3 + ax + b over a prime field (Config), with its group order, cofactor and the
 * coordinate system its points use.
 */
public abstract class BinaryCurve {
    /**
     * Coordinate-system codes; the base class supports only COORD_AFFINE, which is also where
     * coord starts.
     */
    public static final int COORD_AFFINE = 0;
    public static final int COORD_HOMOGENEOUS = 1;
    public static final int COORD_JACOBIAN = 2;
    public static final int COORD_JACOBIAN_CHUDNOVSKY = 3;
    public static final int COORD_JACOBIAN_MODIFIED = 4;
    public static final int COORD_LAMBDA_AFFINE = 5;
    public static final int COORD_LAMBDA_PROJECTIVE = 6;
    public static final int COORD_SKEWED = 7;

    public FieldElement a;
    public FieldElement b;
    public BigInteger order;
    public BigInteger cofactor;
    public int coord = COORD_AFFINE;
    /**
     * Built on first request by getMultiplier and then reused.
     */
    public PointMultiplier multiplier = null;

    public abstract int getFieldSize();

    public abstract FieldElement fromBigInteger(BigInteger x);

    public abstract boolean isValidFieldElement(BigInteger x);

    public abstract BinaryCurve cloneCurve();

    public abstract CurvePoint2 createRawPoint(FieldElement x, FieldElement y);

    public abstract CurvePoint2 createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs);

    public abstract CurvePoint2 getInfinity();

    protected abstract CurvePoint2 decompressPoint(int yTilde, BigInteger x1);

    /**
     * A uniformly random field element.
     */
    public FieldElement randomFieldElement(SecureRandom random) {
        // Rejection sampling: over a prime field with q = 11, bits is 4, so draws cover 0 to 15
        // and any of 11 to 15 is drawn again, leaving the result uniform over 0 to 10.
        int bits = getFieldSize();
        BigInteger x;
        do {
            x = new BigInteger(bits, random);
        } while (!isValidFieldElement(x));
        return fromBigInteger(x);
    }

    public boolean supportsCoordinateSystem(int coord) {
        return coord == COORD_AFFINE;
    }

    public PointMultiplier createDefaultMultiplier() {
        return new DoubleAndAddMultiplier();
    }

    public synchronized PointMultiplier getMultiplier() {
        // The lock keeps two threads from each creating a multiplier.
        if (this.multiplier == null) {
            this.multiplier = createDefaultMultiplier();
        }
        return this.multiplier;
    }

    public FieldElement getA() {
        return a;
    }

    public FieldElement getB() {
        return b;
    }

    public BigInteger getOrder() {
        return order;
    }

    public BigInteger getCofactor() {
        return cofactor;
    }

    public int getCoordinateSystem() {
        return coord;
    }

    /**
     * The point with these affine coordinates; it must lie on the curve.
     */
    public CurvePoint2 createPoint(BigInteger x, BigInteger y) {
        // This check covers every caller that builds a point from raw numbers, including
        // decodePoint and importPoint.
        CurvePoint2 p = createRawPoint(fromBigInteger(x), fromBigInteger(y));
        if (!isOnCurve(p)) {
            throw new IllegalArgumentException("Invalid point coordinates");
        }
        return p;
    }

    /**
     * Whether the affine point satisfies the curve equation.
     */
    public boolean isOnCurve(CurvePoint2 p) {
        if (p.isInfinity()) {
            return true;
        }
        CurvePoint2 n = p.normalize();
        FieldElement x = n.getAffineXCoord(), y = n.getAffineYCoord();
        FieldElement lhs, rhs;
        // The branch follows the field kind: AbstractCurve means GF(2^m), and anything else is
        // treated as a prime-field curve.
        if (this instanceof AbstractCurve) {
            // y^2 + xy = x^3 + ax^2 + b
            lhs = y.square().add(x.multiply(y));
            // x^2(x + a) + b expands to x^3 + ax^2 + b.
            rhs = x.square().multiply(x.add(a)).add(b);
        } else {
            // y^2 = x^3 + ax + b
            lhs = y.square();
            // Horner form (x^2 + a)x + b. For example, over q = 17 with a = 2 and b = 2, the point
            // (5, 1) gives 1 on the left and 137 mod 17 = 1 on the right.
            rhs = x.square().add(a).multiply(x).add(b);
        }
        return lhs.equals(rhs);
    }

    /**
     * Reads a SEC 1 encoding: 00 (infinity), 02 or 03 with X (compressed), or 04, 06 or 07 with X
     * and Y.
     */
    public CurvePoint2 decodePoint(byte[] encoded) {
        CurvePoint2 p;
        // Bytes per coordinate, rounded up: 256 bits give 32, so a compressed point is 33 bytes
        // and an uncompressed one 65; 163 bits give 21.
        int expectedLength = (getFieldSize() + 7) / 8;
        byte type = encoded[0];
        switch (type) {
            case 0x00:
                if (encoded.length != 1) {
                    throw new IllegalArgumentException("Incorrect length for infinity encoding");
                }
                p = getInfinity();
                break;
            case 0x02:
            case 0x03: {
                if (encoded.length != (expectedLength + 1)) {
                    throw new IllegalArgumentException("Incorrect length for compressed encoding");
                }
                // Type 02 asks for the root with low bit 0, and type 03 for low bit 1.
                int yTilde = type & 1;
                BigInteger x = BigIntegers.fromUnsignedByteArray(encoded, 1, expectedLength);
                p = decompressPoint(yTilde, x);
                if (!isOnCurve(p)) {
                    throw new IllegalArgumentException("Invalid point");
                }
                break;
            }
            case 0x04:
            case 0x06:
            case 0x07: {
                if (encoded.length != (2 * expectedLength + 1)) {
                    throw new IllegalArgumentException("Incorrect length for uncompressed/hybrid encoding");
                }
                BigInteger x = BigIntegers.fromUnsignedByteArray(encoded, 1, expectedLength);
                BigInteger y = BigIntegers.fromUnsignedByteArray(encoded, 1 + expectedLength, expectedLength);
                // Hybrid types 06 and 07 are read like 04; the y parity carried in the type is not
                // compared with y, and only the curve check in createPoint applies.
                p = createPoint(x, y);
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid point encoding 0x" + Integer.toString(type, 16));
        }
        // Only type 00 may stand for infinity; a nonzero type that decodes to infinity is refused.
        if (type != 0x00 && p.isInfinity()) {
            throw new IllegalArgumentException("Invalid infinity encoding");
        }
        return p;
    }

    /**
     * A point of another instance of this same curve, rebuilt on this one.
     */
    public CurvePoint2 importPoint(CurvePoint2 p) {
        // The same instance needs no conversion; otherwise the coordinates are copied over and
        // rechecked on this curve by createPoint.
        if (this == p.getCurve()) {
            return p;
        }
        if (p.isInfinity()) {
            return getInfinity();
        }
        p = p.normalize();
        return createPoint(p.getXCoord().toBigInteger(), p.getYCoord().toBigInteger());
    }

    /**
     * Normalizes every point of the array in place.
     */
    public void normalizeAll(CurvePoint2[] points) {
        for (int i = 0; i < points.length; i++) {
            if (points[i] != null) {
                points[i] = points[i].normalize();
            }
        }
    }

    /**
     * A table of the points points[off] to points[off + len - 1], read without revealing the index
     * through memory access when lookupConstantTime is used.
     */
    public EcMultiplier createCacheSafeLookupTable(CurvePoint2[] points, int off, final int len) {
        final CurvePoint2[] table = new CurvePoint2[len];
        for (int i = 0; i < len; i++) {
            table[i] = points[off + i].normalize();
        }
        return new AbstractLookupTable() {
            @Override
            public int getSize() {
                return len;
            }

            @Override
            public CurvePoint2 lookupConstantTime(int index) {
                CurvePoint2 result = null;
                // Every lookup walks all len entries and selects by comparison, so the work does
                // not depend on index; an index outside 0 to len - 1 returns null.
                for (int i = 0; i < len; i++) {
                    CurvePoint2 p = table[i];
                    result = (i == index) ? p : result;
                }
                return result;
            }
        };
    }

    /**
     * The values stored for point under name, after callback has had the chance to build or
     * replace them.
     */
    public DataSource2 precompute(CurvePoint2 point, String name, DataTransform callback) {
        Hashtable table;
        // The table is created lazily under the point's lock so that concurrent callers share one
        // table per point.
        synchronized (point) {
            table = point.preCompTable;
            if (null == table) {
                point.preCompTable = table = new Hashtable(4);
            }
        }
        synchronized (table) {
            DataSource2 existing = (DataSource2) table.get(name);
            // The callback gets null when nothing is stored under name yet. It runs under the
            // table's lock, so updates for one point happen one at a time. A result that is the
            // same object as before is not stored again.
            DataSource2 result = callback.transform(existing);
            if (result != existing) {
                table.put(name, result);
            }
            return result;
        }
    }

    public DataSource2 getOrCreate(CurvePoint2 point, String name, DataTransform callback) {
        return precompute(point, name, callback);
    }

    public boolean equalTo(BinaryCurve other) {
        // Order and cofactor are not compared, so two curves with the same class, field size, a
        // and b are equal. hashCode uses the same field size, a and b, so equal curves hash alike.
        return this == other
                || (null != other
                && getFieldSize() == other.getFieldSize()
                && getClass() == other.getClass()
                && getA().toBigInteger().equals(other.getA().toBigInteger())
                && getB().toBigInteger().equals(other.getB().toBigInteger()));
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof BinaryCurve && equalTo((BinaryCurve) obj));
    }

    @Override
    public int hashCode() {
        return getFieldSize() ^ Integer.rotateLeft(getA().toBigInteger().hashCode(), 8)
                ^ Integer.rotateLeft(getB().toBigInteger().hashCode(), 16);
    }

    /**
     * A curve over a prime field q.
     */
    public abstract static class Config extends BinaryCurve {
        public final BigInteger q;

        protected Config(BigInteger q) {
            this.q = q;
        }

        @Override
        public int getFieldSize() {
            // For q = 17 the field size is 5 bits.
            return q.bitLength();
        }

        @Override
        public boolean isValidFieldElement(BigInteger x) {
            // Valid elements are exactly 0 to q - 1.
            return x != null && x.signum() >= 0 && x.compareTo(q) < 0;
        }

        /**
         * y = sqrt(x^3 + ax + b), the root whose low bit is yTilde.
         */
        @Override
        protected CurvePoint2 decompressPoint(int yTilde, BigInteger x1) {
            FieldElement x = fromBigInteger(x1);
            FieldElement rhs = x.square().add(a).multiply(x).add(b);
            // A null root means x^3 + ax + b is not a square, so no point has this x.
            FieldElement y = rhs.sqrt();
            if (y == null) {
                throw new IllegalArgumentException("Invalid point compression");
            }
            if (y.testBitZero() != (yTilde == 1)) {
                // Negating picks the other root q - y, whose low bit differs for odd q: over q =
                // 17 the roots of 1 are 1 and 16, so yTilde 0 gets 16.
                y = y.negate();
            }
            return createRawPoint(x, y);
        }
    }

    /**
     * A curve over GF(2^m) with reduction polynomial x^m + x^k3 + x^k2 + x^k1 + 1 (k2 = k3 = 0 for
     * a trinomial).
     */
    public abstract static class AbstractCurve extends BinaryCurve {
        public final int m;
        public final int k1;
        public final int k2;
        public final int k3;
        // Lucas-sequence values s0, s1 of a Koblitz curve, computed on first use.
        private BigInteger[] si = null;

        protected AbstractCurve(int m, int k1, int k2, int k3) {
            this.m = m;
            this.k1 = k1;
            this.k2 = k2;
            this.k3 = k3;
        }

        @Override
        public int getFieldSize() {
            return m;
        }

        @Override
        public boolean isValidFieldElement(BigInteger x) {
            return x != null && x.signum() >= 0 && x.bitLength() <= m;
        }

        /**
         * Whether this is a Koblitz curve: a is 0 or 1 and b is 1.
         */
        public boolean isKoblitz() {
            // Order and cofactor must also be set; without them a curve is never reported as
            // Koblitz.
            return order != null && cofactor != null && b.isOne() && (a.isZero() || a.isOne());
        }

        /**
         * In the lambda coordinate systems the point is stored with L = X + Y/X in place of Y;
         * with X zero, Y must be the square root of b.
         */
        @Override
        public CurvePoint2 createPoint(BigInteger x, BigInteger y) {
            FieldElement X = fromBigInteger(x), Y = fromBigInteger(y);
            int coord = getCoordinateSystem();
            if (coord == COORD_LAMBDA_AFFINE || coord == COORD_LAMBDA_PROJECTIVE) {
                if (X.isZero()) {
                    // With X zero, L = X + Y/X is undefined, so Y is kept and must satisfy Y^2 = b
                    // instead.
                    if (!Y.square().equals(b)) {
                        throw new IllegalArgumentException("Invalid point coordinates");
                    }
                } else {
                    Y = Y.divide(X).add(X);
                }
            }
            CurvePoint2 p = createRawPoint(X, Y);
            if (!isOnCurve(p)) {
                throw new IllegalArgumentException("Invalid point coordinates");
            }
            return p;
        }

        public synchronized BigInteger[] getSi() {
            if (si == null) {
                // Computed once under the curve's lock and cached for later calls.
                si = TauNafUtils.getSi(this);
            }
            return si;
        }

        @Override
        protected CurvePoint2 decompressPoint(int yTilde, BigInteger x1) {
            FieldElement x = fromBigInteger(x1), y = null;
            if (x.isZero()) {
                // For x = 0 the curve equation reduces to y^2 = b.
                y = b.sqrt();
            } else {
                // Substituting y = zx and dividing by x^2 turns y^2 + xy = x^3 + ax^2 + b into z^2
                // + z = x + a + b/x^2, which is the beta computed here.
                FieldElement beta = x.square().invert().multiply(b).add(a).add(x);
                FieldElement z = solveQuadraticEquation(beta);
                if (z != null) {
                    if (z.testBitZero() != (yTilde == 1)) {
                        // Both z and z + 1 solve the equation; adding one flips bit 0 to match
                        // yTilde.
                        z = z.addOne();
                    }
                    switch (getCoordinateSystem()) {
                        case COORD_LAMBDA_AFFINE:
                        case COORD_LAMBDA_PROJECTIVE:
                            // In lambda coordinates the stored value is L = x + y/x = x + z, so no
                            // multiplication is needed.
                            y = z.add(x);
                            break;
                        default:
                            y = z.multiply(x);
                            break;
                    }
                }
            }
            if (y == null) {
                throw new IllegalArgumentException("Invalid point compression");
            }
            return createRawPoint(x, y);
        }

        /**
         * A solution z of z^2 + z = beta, or null when there is none.
         */
        public FieldElement solveQuadraticEquation(FieldElement beta) {
            FieldElement.AbstractFieldElement betaF2m = (FieldElement.AbstractFieldElement) beta;
            boolean fastTrace = betaF2m.hasFastTrace();
            // z^2 + z = beta has a solution only when the trace of beta is 0, so a cheaply
            // computed trace of 1 ends the search early.
            if (fastTrace && 0 != betaF2m.trace()) {
                return null;
            }
            int m = getFieldSize();
            if (0 != (m & 1)) {
                FieldElement r = betaF2m.halfTrace();
                // For odd m the half-trace is a solution whenever one exists; without a fast
                // trace, it is checked by substitution instead.
                if (fastTrace || r.square().add(r).add(beta).isZero()) {
                    return r;
                }
                return null;
            }
            if (beta.isZero()) {
                return beta;
            }
            FieldElement gamma, z, zeroElement = fromBigInteger(BigInteger.ZERO);
            Random rand = new Random();
            do {
                FieldElement t = fromBigInteger(new BigInteger(m, rand));
                z = zeroElement;
                FieldElement w = beta;
                for (int i = 1; i < m; i++) {
                    FieldElement w2 = w.square();
                    z = z.square().add(w2.multiply(t));
                    // After the loop, w = beta + beta^2 + ... + beta^(2^(m-1)), the trace of beta;
                    // a nonzero trace means there is no solution.
                    w = w2.add(beta);
                }
                if (!w.isZero()) {
                    return null;
                }
                gamma = z.square().add(z);
            } while (gamma.isZero());
            return z;
        }
    }
}
