/*
 * Defines a 409-bit binary-field curve with a = 0, b = 1 and cofactor 4, whose points are
 * CurvePoint3 objects over GF2m409FieldElement and which accepts only coordinate system 6. Besides
 * point and element factories, it builds lookup tables that pack point coordinates into one long
 * array, with both a direct read and a scan over every entry. Scalar multiplication goes to a
 * WTauNafMultiplier.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Sect409R1Curve extends BinaryCurve.AbstractCurve {
    /**
     * Single-element array passed as the z coordinates of each point rebuilt from a lookup table;
     * the same array instance is passed each time.
     */
    public static final FieldElement[] basePoints = new FieldElement[] { new GF2m409FieldElement(
            LimitValues.ONE) };

    public static FieldElement[] getBasePoints() {
        return basePoints;
    }

    /**
     * Created once per curve instance with null coordinates, and getInfinity returns this same
     * object every time.
     */
    public CurvePoint3 infinity = new CurvePoint3(this, null, null);


    public Sect409R1Curve() {
        super(409, 87, 0, 0);
    
        this.a = fromBigInteger(BigInteger.valueOf(0));
        this.b = fromBigInteger(BigInteger.valueOf(1));
        this.order = new BigInteger(1, Base64Decoder.decode("7FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE5F83B2D4EA20400EC4557D5ED3E3E7CA5B4B5C83B8E01E5FCF"));
        this.cofactor = BigInteger.valueOf(4);

        // Matches supportsCoordinateSystem, which accepts only 6.
        this.coord = 6;
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        return coord == 6;
    }

    @Override
    public boolean isKoblitz() {
        return true;
    }

    @Override
    public BinaryCurve cloneCurve() {
        return new Sect409R1Curve();
    }

    @Override
    public EcMultiplier createCacheSafeLookupTable(CurvePoint2[] points, int off, int len) {

        // Each point takes seven longs of x followed by seven of y, so 14 per entry. For len = 3
        // the table holds 42 longs, and point 1 occupies positions 14 to 27.
        final long[] table = new long[len * 7 * 2];
        int pos = 0;
        for (int i = 0; i < len; ++i) {
            CurvePoint2 p = points[off + i];
            Nat448.copyRange(((GF2m409FieldElement)p.getRawXCoord()).x, 0, table, pos);
            pos += 7;
            Nat448.copyRange(((GF2m409FieldElement)p.getRawYCoord()).x, 0, table, pos);
            pos += 7;
        }

        return new AbstractLookupTable() {
            @Override
            public int getSize() {
                return len;
            }

            @Override
            public CurvePoint2 lookup(int index) {
                long[] x = Nat448.create(), y = Nat448.create();

                // Direct indexed read; this method does no range check on index.
                int pos = (index * 7 * 2);
                for (int i = 0; i < 7; ++i) {
                    x[i] = table[pos + i];
                    y[i] = table[pos + 7 + i];
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint2 lookupConstantTime(int index) {
                long[] x = Nat448.create(), y = Nat448.create();

                int pos = 0;
                for (int i = 0; i < len; ++i) {
                    // MASK is all ones only when i equals index. For i = index, (0 - 1) >> 31 =
                    // -1; for i = 2 and index = 5, (7 - 1) >> 31 = 0. So only the matching entry
                    // is XORed into x and y.
                    long MASK = (((i ^ index) - 1) >> 31);
                    for (int j = 0; j < 7; ++j) {
                        x[j] ^= (table[pos + j] & MASK);
                        y[j] ^= (table[pos + 7 + j] & MASK);
                    }
                    // Every entry is read whatever the index, so the memory access pattern does
                    // not depend on it.
                    pos += 14;
                }

                return createPoint(x, y);
            }

            public final CurvePoint2 createPoint(long[] x, long[] y) {
                return createRawPoint(new GF2m409FieldElement(x),
                    new GF2m409FieldElement(y), getBasePoints());
            }
        };
    }

    @Override
    public PointMultiplier createDefaultMultiplier() {
        return new WTauNafMultiplier();
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y) {
        return new CurvePoint3(this, x, y);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new CurvePoint3(this, x, y, zs);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x) {
        return new GF2m409FieldElement(x);
    }

    @Override
    public int getFieldSize() {
        return 409;
    }

    @Override
    public CurvePoint2 getInfinity() {
        return infinity;
    }
}
