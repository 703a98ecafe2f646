/*
 * Defines a Koblitz binary curve of field degree 163, with the reduction exponents 3, 6 and 7,
 * coefficients a = b = 1 and cofactor 2. Field elements come from Sect163FieldElement, and points
 * are CurvePoint3 instances that share this curve. Only coordinate system 6 is accepted.
 * createCacheSafeLookupTable packs point coordinates into one long array, whose table can be read
 * either by direct index or by scanning every entry so the work does not depend on the index. The
 * default multiplier is the tau-adic WTauNafMultiplier.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Sect163K1Curve extends BinaryCurve.AbstractCurve
{
    /**
     * The shared z-coordinate array passed to every point rebuilt from a lookup table, holding the
     * field element one.
     */
    public static final FieldElement[] elements = {
        new Sect163FieldElement(LimitValues.ONE)
    };

    public CurvePoint3 infinity;

    public Sect163K1Curve()
    {
        super(163, 3, 6, 7);

        // The point at infinity has null coordinates, and getInfinity returns this same
        // instance every time.
        this.infinity = new CurvePoint3(this, null, null);

        // a and b end up as the same element instance, so neither may be changed in place.
        this.b = this.a = fromBigInteger(BigInteger.valueOf(1));
        this.order = new BigInteger(1, Base64Decoder.decode("04000000000000000000020108A2E0CC0D99F8A5EF"));
        this.cofactor = BigInteger.valueOf(2);
        this.coord = 6;
    }

    @Override
    public BinaryCurve cloneCurve()
    {
        return new Sect163K1Curve();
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
    public CurvePoint2 getInfinity()
    {
        return infinity;
    }

    @Override
    public int getFieldSize()
    {
        return 163;
    }

    public static FieldElement[] getElements()
    {
        return elements;
    }

    @Override
    public PointMultiplier createDefaultMultiplier()
    {
        return new WTauNafMultiplier();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new Sect163FieldElement(x);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y)
    {
        return new CurvePoint3(this, x, y);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs)
    {
        return new CurvePoint3(this, x, y, zs);
    }

    @Override
    public EcMultiplier createCacheSafeLookupTable(final CurvePoint2[] ps, final int off, final int len)
    {
        // Each point takes 6 longs, 3 for x and then 3 for y; for example, len 4 gives 24 longs
        // and point 2 starts at 12.
        final long[] table = new long[len * 3 * 2];

        int pos = 0;
        for (int i = 0; i < len; ++i)
        {
            CurvePoint2 p = ps[off + i];
            Nat256Ops.copy(((Sect163FieldElement)p.getRawXCoord()).values, 0, table, pos); pos += 3;
            Nat256Ops.copy(((Sect163FieldElement)p.getRawYCoord()).values, 0, table, pos); pos += 3;
        }

        return new AbstractLookupTable()
        {
            @Override
            public int getSize()
            {
                return len;
            }

            @Override
            public CurvePoint2 lookup(int index)
            {
                long[] x = Nat256Ops.create64(), y = Nat256Ops.create64();

                // The direct lookup reads only the chosen slot, so its memory access depends on
                // index.
                int pos = index * 3 * 2;
                for (int j = 0; j < 3; ++j)
                {
                    x[j] = table[pos + j];
                    y[j] = table[pos + 3 + j];
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint2 lookupConstantTime(int index)
            {
                long[] x = Nat256Ops.create64(), y = Nat256Ops.create64();

                int pos = 0;
                for (int i = 0; i < len; ++i)
                {
                    // When i equals index, (0 - 1) >> 31 is -1, and after widening to long that is
                    // all ones; for any other index below 2^31, i ^ index is positive, so the
                    // shift yields 0 and the entry is masked out.
                    long MASK = (i ^ index) - 1 >> 31;

                    for (int j = 0; j < 3; ++j)
                    {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + 3 + j] & MASK;
                    }
                    pos += (3 * 2);
                }

                return createPoint(x, y);
            }

            // Rebuilds a point from raw limbs with z set to one through getElements.
            public final CurvePoint2 createPoint(long[] x, long[] y)
            {
                return Sect163K1Curve.this.createRawPoint(new Sect163FieldElement(x), new Sect163FieldElement(y), Sect163K1Curve.getElements());
            }
        };
    }
}
