package zenvivik.compat;

import java.math.BigInteger;

/**
 * Koblitz curve over a binary field of degree 163, with a and b both 1. Points use coordinate
 * system 6 only, the one isValidCoordinateSystem accepts.
 */
public class Sect163K1Curve extends BinaryCurve36.AbstractCurve
{
    public static final FieldElement[] elements = {
        new Sect163FieldElement(LimitValues.ONE)
    };

    public Ec2mPoint infinity;

    public Sect163K1Curve()
    {
        super(163, 3, 6, 7);

        // The point at infinity has null coordinates, and getInfinityPoint returns this same
        // instance every time.
        this.infinity = new Ec2mPoint(this, null, null);

        // a and b share a single element instance.
        this.b = this.a = fromBigInteger(BigInteger.valueOf(1));
        this.order = new BigInteger(1, Base64Decoder.decode("04000000000000000000020108A2E0CC0D99F8A5EF"));
        this.cofactor = BigInteger.valueOf(2);
        this.coord = 6;
    }

    @Override
    public BinaryCurve36 newCurve()
    {
        return new Sect163K1Curve();
    }

    @Override
    public boolean isValidCoordinateSystem(int coord)
    {
        return coord == 6;
    }

    @Override
    public boolean isKoblitz()
    {
        return true;
    }

    @Override
    public CurvePoint getInfinityPoint()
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
    public DefaultMultiplier createDefaultMultiplier()
    {
        return new WTauNafMultiplier();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x)
    {
        return new Sect163FieldElement(x);
    }

    @Override
    public CurvePoint createPoint(FieldElement x, FieldElement y)
    {
        return new Ec2mPoint(this, x, y);
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs)
    {
        return new Ec2mPoint(this, x, y, zs);
    }

    @Override
    public EcMultiplier createLookupTable(final CurvePoint[] ps, final int off, final int len)
    {
        // Each point takes six longs: three for x, then three for y, so entry i starts at i * 6.
        final long[] table = new long[len * 3 * 2];

        int pos = 0;
        for (int i = 0; i < len; ++i)
        {
            CurvePoint p = ps[off + i];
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
            public CurvePoint lookupPoint(int index)
            {
                long[] x = Nat256Ops.create(), y = Nat256Ops.create();

                // There is no bounds check here, so index must be in 0..len-1.
                int pos = index * 3 * 2;
                for (int j = 0; j < 3; ++j)
                {
                    x[j] = table[pos + j];
                    y[j] = table[pos + 3 + j];
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint lookupConstantTime(int index)
            {
                long[] x = Nat256Ops.create(), y = Nat256Ops.create();

                int pos = 0;
                // Every entry is read whatever the index, so the work done does not depend on it.
                // With index >= len nothing matches and x and y stay zero.
                for (int i = 0; i < len; ++i)
                {
                    // Subtraction binds before the shift. When i == index, -1 >> 31 gives all
                    // ones; otherwise the difference minus 1 is >= 0 and shifts to 0. For example,
                    // i=3 and index=3 give -1, while i=4 and index=3 give 0.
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

            public final CurvePoint createPoint(long[] x, long[] y)
            {
                // Every table point gets the shared elements array as its z coordinates.
                return Sect163K1Curve.this.createRawPoint(new Sect163FieldElement(x), new Sect163FieldElement(y), Sect163K1Curve.getElements());
            }
        };
    }
}
