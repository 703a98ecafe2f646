/*
 * Defines a binary-field curve over 571-bit elements, fixing its coefficients, order and cofactor
 * in the constructor and making points in its own Jacobian point type. Field elements and points
 * come from fromBigInteger and createRawPoint, which the lookup table also uses to rebuild points.
 * createCacheSafeLookupTable copies each point's x and y limbs into one flat long array. It
 * returns a table that reads an entry either directly or by scanning every entry under a mask, so
 * the memory read does not depend on the index.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Sect571R1Curve extends BinaryCurve.AbstractCurve {
    /**
     * This single array, which holds one element built from LimitValues.ONE, is passed as the z
     * coordinates of every point the lookup table rebuilds.
     */
    public static final FieldElement[] PRESETS = {
        new Sect571R1FieldElement(LimitValues.ONE),
    };

    public static FieldElement[] getPresets() {
        return PRESETS;
    }

    /**
     * The point at infinity is built once per curve instance with null x and y, and getInfinity
     * returns it.
     */
    public ECPointJacobian infinity;

    public Sect571R1Curve() {
        super(571, 2, 5, 10);
        this.infinity = new ECPointJacobian(this, null, null);

        // Curve coefficients a and b are set to the field elements for 0 and 1 through
        // fromBigInteger.
        this.a = fromBigInteger(BigInteger.valueOf(0));
        this.b = fromBigInteger(BigInteger.valueOf(1));
        this.order = new BigInteger(1, Base64Decoder.decode("020000000000000000000000000000000000000000000000000000000000000000000000131850E1F19A63E4B391A8DB917F4138B630D84BE5D639381E91DEB45CFE778F637C1001"));
        this.cofactor = BigInteger.valueOf(4);
        // This value matches the only one that supportsCoordinateSystem accepts.
        this.coord = 6;
    }

    @Override
    public CurvePoint2 getInfinity() {
        return this.infinity;
    }

    @Override
    public int getFieldSize() {
        return 571;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x) {
        return new Sect571R1FieldElement(x);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new ECPointJacobian(this, x, y, zs);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y) {
        return new ECPointJacobian(this, x, y);
    }

    /**
     * Returns a newly constructed curve rather than copying fields, so the copy carries its own
     * infinity point.
     */
    @Override
    public BinaryCurve cloneCurve() {
        return new Sect571R1Curve();
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        return coord == 6;
    }

    @Override
    public PointMultiplier createDefaultMultiplier() {
        return new WTauNafMultiplier();
    }

    @Override
    public boolean isKoblitz() {
        return true;
    }

    /**
     * Entry i starts at i * 18, with its x limbs at offsets 0 to 8 and its y limbs at 9 to 17. For
     * len 4 the table needs 72 longs, and entry 2 starts at 36. Points are read from points[off]
     * through points[off + len - 1], and each must carry Sect571R1FieldElement coordinates, or the
     * casts fail.
     */
    @Override
    public EcMultiplier createCacheSafeLookupTable(final CurvePoint2[] points, final int off, final int len) {
        // Each entry holds the x and y limbs (9 longs each) of one point
        final long[] table = new long[len * 9 * 2];
        {
            int pos = 0;
            for (int i = 0; i < len; ++i) {
                final CurvePoint2 p = points[off + i];
                LimbArrays.copyLimbsAt(((Sect571R1FieldElement) p.getXCoord()).limbs, 0,
                        table, pos);
                pos += 9;
                LimbArrays.copyLimbsAt(((Sect571R1FieldElement) p.getYCoord()).limbs, 0,
                        table, pos);
                pos += 9;
            }
        }

        return new AbstractLookupTable() {

            @Override
            public int getSize() {
                return len;
            }

            @Override
            public CurvePoint2 lookupConstantTime(int index) {
                // Every entry is mixed in under a zero or all-ones mask, so the XOR result equals
                // the chosen entry only if both arrays start out zeroed.
                long[] x = LimbArrays.createLimbs(), y = LimbArrays.createLimbs();
                for (int i = 0, pos = 0; i < len; ++i) {
                    // All ones only for the requested entry, so every entry is read
                    long MASK = (((i ^ index) - 1) >> 31);
                    for (int j = 0; j < 9; ++j) {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + 9 + j] & MASK;
                    }
                    pos += (9 * 2);
                }
                return toPoint(x, y);
            }

            @Override
            public CurvePoint2 lookup(int index) {
                long[] x = LimbArrays.createLimbs(), y = LimbArrays.createLimbs();
                // Reads only the requested entry, so memory access follows the index. An index
                // outside 0 to len - 1 makes the table access throw
                // ArrayIndexOutOfBoundsException.
                int pos = (index * 9 * 2);
                for (int j = 0; j < 9; ++j) {
                    x[j] = table[pos + j];
                    y[j] = table[pos + 9 + j];
                }
                return toPoint(x, y);
            }

            // Wraps the limbs in new field elements and passes the shared preset array as z
            // coordinates through the enclosing curve's createRawPoint.
            public final CurvePoint2 toPoint(long[] x, long[] y) {
                return Sect571R1Curve.this.createRawPoint(
                        new Sect571R1FieldElement(x),
                        new Sect571R1FieldElement(y),
                        Sect571R1Curve.getPresets());
            }
        };
    }
}
