/*
 * Configures a 256-bit prime-field curve with a = 0 and b = 7 and builds its points from
 * PrimeFieldElement values. It also packs point coordinates into flat int tables for later lookup.
 * The constructor sets the coefficients, order, cofactor and coordinate system 2, which is the
 * only system supportsCoordinateSystem accepts.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PrimeCurve256 extends BinaryCurve.Config {
    /**
     * Inside this class the static field hides the inherited order, so getFieldSize measures the
     * field prime and not the value assigned to super.order in the constructor.
     */
    public final static BigInteger order = PrimeFieldElement.prime;
    // Z coordinates for points rebuilt from a lookup table
    public static final FieldElement[] defaultCurves = new FieldElement[]{
            new PrimeFieldElement(LimitValues.ONE)
    };
    /**
     * Each curve instance holds one point with null coordinates, and getInfinity hands out that
     * same object.
     */
    public CurvePoint infinity = new CurvePoint(this, null, null);

    public PrimeCurve256() {
        super(order);
        this.a = this.fromBigInteger(LimitValues.ZERO);
        // init curve value
        this.b = this.fromBigInteger(BigInteger.valueOf(7));

        super.order = new BigInteger(1, Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
        this.cofactor = BigInteger.valueOf(1);
        this.coord = 2;
    }

    public static FieldElement[] getDefaultCurves() {
        return defaultCurves;
    }

    @Override
    public FieldElement randomFieldElement(SecureRandom r) {
        int[] x = Nat256.create();
        FieldRandom.randomize(r, x);
        return new PrimeFieldElement(x);
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        return coord == 2;
    }

    @Override
    public BinaryCurve cloneCurve() {
        return new PrimeCurve256();
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y) {
        return new CurvePoint(this, x, y);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x, FieldElement y, FieldElement[] z) {
        return new CurvePoint(this, x, y, z);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger value) {
        return new PrimeFieldElement(value);
    }

    @Override
    public int getFieldSize() {
        return order.bitLength();
    }

    @Override
    public CurvePoint2 getInfinity() {
        return infinity;
    }

    @Override
    public EcMultiplier createCacheSafeLookupTable(final CurvePoint2[] points, final int off, final int len) {
        final int FE_INTS = 8;

        // Each entry takes 16 ints, eight limbs of x followed by eight of y; for len = 4 the table
        // holds 64 ints and entry 2 starts at 32.
        final int[] table = new int[len * FE_INTS * 2];
        {
            int pos = 0;
            for (int i = 0; i < len; ++i) {
                CurvePoint2 p = points[off + i];
                Nat256.copy(((PrimeFieldElement) p.getXCoord()).limbs, 0, table, pos);
                pos += FE_INTS;
                Nat256.copy(((PrimeFieldElement) p.getYCoord()).limbs, 0, table, pos);
                pos += FE_INTS;
            }
        }

        return new AbstractLookupTable() {
            @Override
            public CurvePoint2 lookupConstantTime(int index) {
                int[] x = Nat256.create();
                int[] y = Nat256.create();
                int pos = 0;

                // Every entry is read whatever index is, so the work done does not depend on which
                // point is chosen; the masked XOR into zeroed x and y keeps only the matching
                // entry.
                for (int i = 0; i < len; ++i) {
                    // all bits set when i == index, zero otherwise
                    int MASK = ((i ^ index) - 1) >> 31;

                    for (int j = 0; j < FE_INTS; ++j) {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + FE_INTS + j] & MASK;
                    }

                    pos += (FE_INTS * 2);
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint2 lookup(int index) {
                int[] x = Nat256.create();
                int[] y = Nat256.create();

                // Unlike lookupConstantTime, the memory read here depends on index, and index must
                // lie in 0..len-1.
                int pos = (index * FE_INTS * 2);

                for (int j = 0; j < FE_INTS; ++j) {
                    x[j] = table[pos + j];
                    y[j] = table[pos + FE_INTS + j];
                }

                return createPoint(x, y);
            }

            public final CurvePoint2 createPoint(int[] x, int[] y) {
                // The shared defaultCurves array is passed as the Z coordinates, so each rebuilt
                // point has Z equal to ONE.
                return PrimeCurve256.this.createRawPoint(new PrimeFieldElement(x), new PrimeFieldElement(y), PrimeCurve256.getDefaultCurves());
            }

            @Override
            public int getSize() {
                return len;
            }
        };
    }
}
