/*
 * Static helpers for five-limb long arrays: allocation of 5- and 10-element arrays, copying,
 * comparisons, and conversion to BigInteger. The create* and copy64 methods are aliases for
 * createLimbs, createWideLimbs and copyOffset.
 */
package zenvivik.compat;

import java.math.BigInteger;

public abstract class Curve25519FieldOps {
    public static void copyOffset(long[] x, int xOff, long[] z, int zOff) {
        // Exactly five limbs are copied, so both arrays need five elements from their offsets.
        z[zOff + 0] = x[xOff + 0];
        z[zOff + 1] = x[xOff + 1];
        z[zOff + 2] = x[xOff + 2];
        z[zOff + 3] = x[xOff + 3];
        z[zOff + 4] = x[xOff + 4];
    }

    public static void copy(long[] x, long[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
    }

    public static long[] createLimbs() {
        return new long[5];
    }

    public static long[] createWideLimbs() {
        return new long[10];
    }

    public static boolean equal(long[] x, long[] y) {
        boolean result = true;
        // Checks every limb without an early exit, combining the results with &=.
        for (int i = 4; i >= 0; --i) {
            result &= x[i] == y[i];
        }
        return result;
    }

    public static boolean isOne(long[] x) {
        boolean result = x[0] == 1;
        for (int i = 1; i < 5; ++i) {
            result &= x[i] == 0;
        }
        return result;
    }

    public static boolean isZero(long[] x) {
        boolean result = true;
        for (int i = 0; i < 5; ++i) {
            result &= x[i] == 0;
        }
        return result;
    }

    /**
     * Converts the limbs (least significant first) to an unsigned big-endian BigInteger.
     */
    public static BigInteger toBigInteger(long[] x) {
        byte[] bs = new byte[40];
        for (int i = 0; i < 5; ++i) {
            long x_i = x[i];
            if (x_i != 0) {
                // (4 - i) << 3 puts limb 0 at bytes 32..39 and limb 4 at bytes 0..7, giving
                // big-endian order; zero limbs are skipped because the array starts zeroed.
                BigEndianCodec.longToBigEndian(x[i], bs, 4 - i << 3);
            }
        }
        // Signum 1 reads the 40 bytes as unsigned, so a set top bit does not produce a negative
        // number.
        return new BigInteger(1, bs);
    }
    public static long[] create() {
        return createLimbs();
    }

    public static long[] create64() {
        return createLimbs();
    }

    public static long[] createExt() {
        return createWideLimbs();
    }

    public static void copy64(long[] x, int xOff, long[] z, int zOff) {
        copyOffset(x, xOff, z, zOff);
    }
}
