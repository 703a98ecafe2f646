/*
 * Configures a curve over the prime q with a = 0 and b = 3, a fixed group order, cofactor 1 and
 * coordinate system 2, using JacP256Element for field values and JacobianPoint for points. It also
 * builds lookup tables that store precomputed points as flat int arrays of affine x and y limbs,
 * readable either directly by index or by a scan over every entry.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Prime field curve.
 */
public class PrimeFieldCurve
        extends BinaryCurve.Config {
    public static final BigInteger q
            = JacP256Element.Q;
    /**
     * Shared static array that createPoint below passes as the third argument when building points
     * from table entries.
     */
    public static final FieldElement[] basePoints
            = {
            new JacP256Element(LimitValues.ONE)
    };
    /**
     * The point at infinity has null x and y and is returned by getInfinity.
     */
    public JacobianPoint infinity;

    public PrimeFieldCurve() {
        super(q);
        infinity = new JacobianPoint(this, null, null);

        // a and b go through fromBigInteger, so they are JacP256Element values like every other
        // field element of this curve.
        a = fromBigInteger(LimitValues.ZERO);
        b = fromBigInteger(BigInteger.valueOf(3));
        super.order = new BigInteger(1, Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
        cofactor = BigInteger.valueOf(1);
        // Only coordinate system 2 is supported, matching supportsCoordinateSystem.
        coord = 2;
    }

    /**
     * Get base points.
     * @return base points.
     */
    public static FieldElement[] getBasePoints() {
        return basePoints;
    }

    @Override
    public FieldElement randomFieldElement(SecureRandom secureRandom) {
        // Fills a fresh limb array with random data from the given SecureRandom and wraps it as a
        // field element.
        int[] ks = Nat256Ops.create();
        P256FieldMath.generateRandom(secureRandom, ks);
        return new JacP256Element(ks);
    }

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem) {
        return coordinateSystem == 2;
    }

    @Override
    public BinaryCurve cloneCurve() {
        return new PrimeFieldCurve();
    }

    @Override
    public EcMultiplier createCacheSafeLookupTable(
            final CurvePoint2[] arrayOfPoints,
            final int offset,
            final int count) {
        final int FE_INTS = 6;

        // Each point uses FE_INTS ints for x followed by FE_INTS ints for y; with count = 4 the
        // table holds 4 × 6 × 2 = 48 ints.
        final int[] table = new int[(count * FE_INTS) * 2];
        int pos = 0;
        for (int i = 0; i < count; ++i) {
            CurvePoint2 p = arrayOfPoints[offset + i];
            Nat256Ops.copy(((JacP256Element) p.getAffineXCoord()).limbs, 0, table, pos);
            pos += FE_INTS;
            Nat256Ops.copy(((JacP256Element) p.getAffineYCoord()).limbs, 0, table, pos);
            pos += FE_INTS;
        }

        return new AbstractLookupTable() {
            public final CurvePoint2 createPoint(int[] x, int[] y) {
                return PrimeFieldCurve.this.createRawPoint(new JacP256Element(x), new JacP256Element(y),
                        getBasePoints());
            }

            @Override
            public CurvePoint2 lookup(int index) {
                int[] x = Nat256Ops.create(), y = Nat256Ops.create();
                // Entry index starts at index × 12; index 3 reads x from 36 to 41 and y from 42 to
                // 47, with no bounds check beyond the array's own.
                int pos = (index * FE_INTS * 2);

                for (int j = 0; j < FE_INTS; ++j) {
                    x[j] = table[pos + j];
                    y[j] = table[pos + FE_INTS + j];
                }

                return createPoint(x, y);
            }

            // Reads every entry and masks all but the requested one, so timing does not depend on index
            @Override
            public CurvePoint2 lookupConstantTime(int index) {
                int[] x = Nat256Ops.create(), y = Nat256Ops.create();
                int pos = 0;

                for (int i = 0; i < count; ++i) {
                    // MASK is all ones only when i equals index: for index 2 and i = 2, (0 − 1) >>
                    // 31 = −1, while for i = 3, (1 − 1) >> 31 = 0, so only the matching entry
                    // survives the XOR.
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
            public int getSize() {
                return count;
            }
        };
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x,
            FieldElement y) {
        return new JacobianPoint(this, x, y);
    }

    @Override
    public CurvePoint2 createRawPoint(FieldElement x,
            FieldElement y,
            FieldElement[] zs) {
        return new JacobianPoint(this, x, y, zs);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x) {
        return new JacP256Element(x);
    }

    @Override
    public int getFieldSize() {
        // The field size is the bit length of q, not the number of ints in the limb arrays.
        return q.bitLength();
    }

    @Override
    public CurvePoint2 getInfinity() {
        return infinity;
    }
}
