/*
 * Static entry points for one prime field. Every method passes its arrays to a single shared
 * PrimeFieldMath built from JacP256Element.Q, so the modulus and the word count both come from
 * that value. Results go into the caller's output array, and because inputs are read into
 * BigInteger before anything is stored, an output may be the same array as an input.
 */
package zenvivik.compat;

import java.security.SecureRandom;

/**
 * The secp192k1 field, p = 2^192 - 2^32 - 4553, on six-word values.
 */
public final class P256FieldMath {
    /**
     * Shared by every call. It holds only the final modulus and word count, so calls share no
     * changing state.
     */
    static final PrimeFieldMath F = new PrimeFieldMath(JacP256Element.Q);

    private P256FieldMath() {
    }

    public static void generateRandom(SecureRandom random, int[] z) {
        F.random(random, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        F.subtract(x, y, z);
    }

    public static void twice(int[] x, int[] z) {
        F.twice(x, z);
    }

    public static void negate(int[] x, int[] z) {
        F.negate(x, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        F.multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        F.square(x, z);
    }

    /**
     * The carry word c is read as unsigned, so a carry of -1 counts as 2^32 - 1 added above the
     * top word.
     */
    public static void reduce32(int c, int[] z) {
        F.reduce32(c, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        F.multiplyAddToExt(x, y, zz);
    }

    public static void reduce(int[] xx, int[] z) {
        F.reduce(xx, z);
    }
}
