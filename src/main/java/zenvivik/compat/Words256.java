/*
 * Provides fixed-size helpers for 256-bit unsigned values stored as four 64-bit words, least
 * significant word first, plus eight-word buffers for double-length results. Every method that
 * reads an array uses only its first four words, so an eight-word buffer passed in is treated as
 * its low half.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * 256-bit unsigned integers as four 64-bit words (and 512-bit values as eight), least significant
 * first: the element storage of the 193- and 239-bit binary fields.
 */
public final class Words256 {
    private Words256() {
    }

    public static long[] create() {
        return new long[4];
    }

    public static long[] createExt() {
        return new long[8];
    }

    /**
     * Copies only the low four words. z must already have room for at least four.
     */
    public static void copy(long[] x, long[] z) {
        System.arraycopy(x, 0, z, 0, 4);
    }

    public static boolean isZero(long[] x) {
        for (int i = 0; i < 4; ++i) {
            if (x[i] != 0L) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOne(long[] x) {
        // The value is one only when the lowest word is exactly 1 and the three higher words are
        // zero.
        if (x[0] != 1L) {
            return false;
        }
        for (int i = 1; i < 4; ++i) {
            if (x[i] != 0L) {
                return false;
            }
        }
        return true;
    }

    public static boolean eq(long[] x, long[] y) {
        // Scans from the most significant word down and returns at the first word that differs.
        for (int i = 3; i >= 0; --i) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    public static BigInteger toBigInteger(long[] x) {
        byte[] bs = new byte[32];
        for (int i = 0; i < 4; ++i) {
            // Word i is written at byte offset (3 - i) * 8. So x[0] fills bytes 24 to 31 and x[3]
            // fills bytes 0 to 7, giving a 32-byte big-endian string. The signum 1 below keeps the
            // result non-negative even when the top bit of x[3] is set.
            BigEndianCodec.longToBigEndian(x[i], bs, (3 - i) << 3);
        }
        return new BigInteger(1, bs);
    }
}
