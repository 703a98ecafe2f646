/*
 * Helpers for numbers held as nine long limbs, with limb 0 least significant as toBigInteger
 * shows; createWideLimbs gives 18 limbs, twice that width. The limb methods touch only indices 0
 * to 8 and check no lengths.
 */
package zenvivik.compat;

import java.math.BigInteger;

public abstract class LimbArrays {
    /**
     * Copies run in order, so if either range overruns its array, the limbs before that point are
     * already copied when the exception is thrown.
     */
    public static void copyLimbsAt(long[] in, int start, long[] out, int offset) {

        out[offset + 0] = in[start + 0];

        out[offset + 1] = in[start + 1];

        out[offset + 2] = in[start + 2];

        out[offset + 3] = in[start + 3];

        out[offset + 4] = in[start + 4];

        out[offset + 5] = in[start + 5];

        out[offset + 6] = in[start + 6];

        out[offset + 7] = in[start + 7];

        out[offset + 8] = in[start + 8];

    }

    public static void copyLimbs(long[] in, long[] out) {

        out[0] = in[0];

        out[1] = in[1];

        out[2] = in[2];

        out[3] = in[3];

        out[4] = in[4];

        out[5] = in[5];

        out[6] = in[6];

        out[7] = in[7];

        out[8] = in[8];

    }

    public static long[] createLimbs() {
        return new long[9];
    }

    public static long[] createWideLimbs() {
        return new long[18];
    }

    /**
     * Scans from limb 8 down and returns at the first difference.
     */
    public static boolean limbsEqual(long[] x, long[] y) {

        for (int i = 8; i >= 0; --i) {

            if (x[i] != y[i]) {

                return false;

            }

        }

        return true;

    }

    public static boolean isOne(long[] x) {

        if (x[0] != 1L) {

            return false;

        }

        for (int i = 1; i < 9; ++i) {

            if (x[i] != 0L) {

                return false;

            }

        }

        return true;

    }

    public static boolean isZero(long[] x) {

        for (int i = 0; i < 9; ++i) {

            if (x[i] != 0L) {

                return false;

            }

        }

        return true;

    }

    public static BigInteger toBigInteger(long[] x) {

        // Limb i lands at byte offset (8 - i) * 8, so limb 8 fills bytes 0 to 7 and limb 0 fills
        // bytes 64 to 71.
        byte[] bs = new byte[72];

        for (int i = 0; i < 9; ++i) {

            long xi = x[i];

            if (xi != 0L) {

                // most significant limb goes first
                BigEndianCodec.longToBigEndian(xi, bs, (8 - i) << 3);

            }

        }

        // Signum 1 reads the bytes as unsigned, so a limb holding -1 counts as 2^64 - 1 in its
        // position, and the result is never negative.
        return new BigInteger(1, bs);

    }
}
