/*
 * Defines a Koblitz binary curve over a 233-bit field, whose elements are Gf2Element233 values and
 * whose points are JacobianPoint3 objects. The constructor passes the field parameters up to
 * BinaryCurve.AbstractCurve, then sets a, b, the order, the cofactor and the coordinate system.
 * createCacheSafeLookupTable packs precomputed points into one long array and returns a table that
 * rebuilds points on demand. Each rebuilt point receives the static presets array as its third
 * argument.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Sect233Curve
        extends BinaryCurve.AbstractCurve
{
    /**
     * getPresets returns this one shared array itself, not a copy, and every point built by the
     * lookup table receives it.
     */
    public static final FieldElement[] presets = { new Gf2Element233(LimitValues.ONE) };

    public JacobianPoint3 infinityPoint;

    public Sect233Curve()
    {
        super(233, 74, 0, 0);

        // Built with null coordinates and stored once, so getInfinity returns this same object on
        // every call.
        this.infinityPoint = new JacobianPoint3(this, null, null);

        this.a = fromBigInteger(BigInteger.valueOf(0));
        this.b = fromBigInteger(BigInteger.valueOf(1));
        this.order = new BigInteger(1,
                                    Base64Decoder.decode("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF"));
        this.cofactor = BigInteger.valueOf(4);
        // supportsCoordinateSystem accepts only this same value.
        this.coord = 6;
    }

    public static FieldElement[] getPresets()
    {
        return presets;
    }

    @Override
    public boolean supportsCoordinateSystem(int coord)
    {
        return coord == 6;
    }

    @Override
    public boolean isKoblitz()
    {
        return true;
    }

    @Override
    public BinaryCurve cloneCurve()
    {
        // Returns a new curve with its own infinity point and parameters rather than sharing this
        // one's.
        return new Sect233Curve();
    }

    @Override
    public EcMultiplier createCacheSafeLookupTable(CurvePoint2[] points, int off, final int len)
    {
        // each entry holds 4 longs of x followed by 4 longs of y
        final long[] table = new long[len * 4 * 2];
        {
            // Entry i starts at index 8*i: for i = 2, x fills table[16..19] and y fills
            // table[20..23]. points[off] through points[off + len - 1] must exist and have
            // Gf2Element233 affine coordinates, or the casts fail.
            int pos = 0;
            for (int i = 0; i < len; ++i)
            {
                CurvePoint2 p = points[off + i];
                IntArrayMath.copyLongRange(((Gf2Element233)p.getAffineXCoord()).values, 0, table, pos);
                pos += 4;
                IntArrayMath.copyLongRange(((Gf2Element233)p.getAffineYCoord()).values, 0, table, pos);
                pos += 4;
            }
        }

        return new AbstractLookupTable()
        {
            @Override
            public CurvePoint2 lookupConstantTime(int index)
            {
                long[] x = IntArrayMath.createLongs();
                long[] y = IntArrayMath.createLongs();
                int pos = 0;

                // Every entry is read whatever the index, so the memory touched does not depend on
                // which point is wanted; only the mask selects one entry, and index must lie in 0
                // to len - 1.
                for (int i = 0; i < len; ++i)
                {
                    // all bits set when i == index, zero otherwise
                    long MASK = (((i ^ index) - 1) >> 31);

                    for (int j = 0; j < 4; ++j)
                    {
                        // With i = 3 and index = 3, (0 - 1) >> 31 is -1, which widens to all 64
                        // bits set and XORs the entry in; with i = 2, (1 - 1) >> 31 is 0 and the
                        // XOR leaves x and y unchanged.
                        x[j] ^= (table[pos + j] & MASK);
                        y[j] ^= (table[pos + 4 + j] & MASK);
                    }

                    pos += 8;
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint2 lookup(int index)
            {
                long[] x = IntArrayMath.createLongs();
                long[] y = IntArrayMath.createLongs();
                // Reads only the requested entry at offset index * 8, so unlike lookupConstantTime
                // its memory access depends on index.
                int pos = index * 8;

                for (int j = 0; j < 4; ++j)
                {
                    x[j] = table[pos + j];
                    y[j] = table[pos + 4 + j];
                }

                return createPoint(x, y);
            }

            public final CurvePoint2 createPoint(long[] x, long[] y)
            {
                return Sect233Curve.this.createRawPoint(new Gf2Element233(x), new Gf2Element233(y), Sect233Curve.getPresets());
            }

            @Override
            public int getSize()
            {
                return len;
            }
        };
    }

    @Override
    public PointMultiplier createDefaultMultiplier()
    {
        return new WTauNafMultiplier();
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y)
    {
        return new JacobianPoint3(this, x, y);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y, FieldElement[] infZs)
    {
        return new JacobianPoint3(this, x, y, infZs);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new Gf2Element233(x);
    }

    @Override
    public int getFieldSize()
    {
        return 233;
    }

    @Override
    public CurvePoint2 getInfinity()
    {
        return infinityPoint;
    }
}
