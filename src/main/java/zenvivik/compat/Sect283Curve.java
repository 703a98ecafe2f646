/*
 * Curve definition with field size 283 whose point coordinates are Gf2m283FieldElement values of
 * five longs each. The constructor fixes a = 0, b = 1, the order, cofactor 4 and coordinate system
 * 6, the only one supportsCoordinateSystem accepts. Besides point and element factories, it builds
 * a lookup table that flattens point coordinates into one long array and reads an entry either
 * directly or by scanning every entry with a mask.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * <pre>
 * SecT283 从这里开始
 * </pre>
 */
public class Sect283Curve extends BinaryCurve.AbstractCurve
{
    /**
     * Shared point at infinity with null coordinates, created once per curve instance and returned
     * by getInfinity.
     */
    public JacobianCurvePoint infinity;

    /**
     * A single element built from LimitValues.ONE, passed as the zs array to every point that the
     * lookup table rebuilds.
     */
    public static final FieldElement[] PRECOMP = new FieldElement[] {new Gf2m283FieldElement(LimitValues.ONE)};

    public Sect283Curve()
    {
        super(283, 5, 7, 12);

        this.infinity = new JacobianCurvePoint(this, null, null);

        this.a = fromBigInteger(BigInteger.valueOf(0));
        this.b = fromBigInteger(BigInteger.valueOf(1));

        // The signum argument 1 makes the decoded bytes read as a non-negative BigInteger.
        this.order = new BigInteger(1, Base64Decoder.decode("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE9AE2ED07577265DFF7F94451E061E163C61"));
        this.cofactor = BigInteger.valueOf(4);
        this.coord = 6;
    }

    public static FieldElement[] getFieldParams()
    {
        return Sect283Curve.PRECOMP;
    }

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem)
    {
        return coordinateSystem == 6;
    }

    @Override
    public boolean isKoblitz()
    {
        return true;
    }

    @Override
    public BinaryCurve cloneCurve()
    {
        // Builds a fresh curve, so the copy gets its own infinity point.
        return new Sect283Curve();
    }

    @Override
    public EcMultiplier createCacheSafeLookupTable(final CurvePoint2[] points, final int off, final int len)
    {
        final int FE_INTS = 5;

        // Each point takes 2 × 5 = 10 longs, x limbs then y limbs, so len points need len × 10
        // longs and entry 3 starts at index 30.
        final long[] table = new long[len * 2 * FE_INTS];
        {
            int off2 = 0;
            for (int i=0; i<len; ++i)
            {
                CurvePoint2 p = points[off + i];
                Curve25519FieldOps.copy64(((Gf2m283FieldElement)p.getRawX()).limbs, 0, table, off2); off2 += FE_INTS;
                Curve25519FieldOps.copy64(((Gf2m283FieldElement)p.getRawY()).limbs, 0, table, off2); off2 += FE_INTS;
            }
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
                long[] x = Curve25519FieldOps.create64(), y = Curve25519FieldOps.create64();

                // There is no range check, so an index outside 0 to len - 1 throws
                // ArrayIndexOutOfBoundsException.
                int off2 = index * FE_INTS * 2;
                for (int j=0; j<FE_INTS; ++j)
                {
                    x[j] = table[off2 + j];
                    y[j] = table[off2 + FE_INTS + j];
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint2 lookupConstantTime(int index)
            {
                long[] x = Curve25519FieldOps.create64(), y = Curve25519FieldOps.create64();

                int off2 = 0;
                for (int i=0; i<len; ++i)
                {
                    // 仅当 i == index 时掩码为全 1，遍历所有条目以保持耗时恒定
                    long MASK = (((i ^ index) - 1) >> 31);
                    // For index 2: at i = 2, (0 - 1) >> 31 is -1, which widens to a long of all
                    // ones, and at i = 1, (3 - 1) >> 31 is 0. An index at or beyond len matches no
                    // entry, so x and y stay zero instead of throwing.
                    for (int j=0; j<FE_INTS; ++j)
                    {
                        x[j] ^= table[off2 + j] & MASK;
                        y[j] ^= table[off2 + FE_INTS + j] & MASK;
                    }
                    off2 += (FE_INTS * 2);
                }

                return createPoint(x, y);
            }

            public final CurvePoint2 createPoint(long[] x, long[] y)
            {
                // Every rebuilt point receives the same static PRECOMP array as its zs argument.
                return Sect283Curve.this.createRawPoint(new Gf2m283FieldElement(x), new Gf2m283FieldElement(y),
                                                  Sect283Curve.getFieldParams());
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
        return new JacobianCurvePoint(this, x, y);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y,
            FieldElement[] zs)
    {
        return new JacobianCurvePoint(this, x, y, zs);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new Gf2m283FieldElement(x);
    }

    @Override
    public int getFieldSize()
    {
        return 283;
    }

    @Override
    public CurvePoint2 getInfinity()
    {
        return this.infinity;
    }
}
