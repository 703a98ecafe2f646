/*
 * Multiplies two sixteen-word numbers, least significant word first, row by row into a separate
 * buffer, so zz may be x or y. Squaring reuses the same routine.
 */
package zenvivik.compat;

/**
 * Products of 512-bit values: sixteen 32-bit words in, thirty-two out.
 */
public final class Nat521Mul {
    private static final long M = 0xFFFFFFFFL;

    private Nat521Mul() {
    }

    public static void multiply(int[] x, int[] y, int[] zz) {
        long[] acc = new long[32];
        for (int i = 0; i < 16; ++i) {
            long c = 0, xi = x[i] & M;
            for (int j = 0; j < 16; ++j) {
                // The worst case is (2^32-1)^2 plus two full words, which is 2^64-1. That fits as
                // an unsigned value, and >>> keeps the carry correct even when the signed long
                // turns negative.
                c += xi * (y[j] & M) + acc[i + j];
                acc[i + j] = c & M;
                c >>>= 32;
            }
            // Row i has never written acc[i + 16], because earlier rows stop at i + 15, so
            // assigning the carry is enough.
            acc[i + 16] = c;
        }
        for (int i = 0; i < 32; ++i) {
            zz[i] = (int) acc[i];
        }
    }

    public static void square(int[] x, int[] zz) {
        multiply(x, x, zz);
    }
}
