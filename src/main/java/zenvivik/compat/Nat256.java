/*
 * Arithmetic on 256-bit unsigned numbers stored as eight 32-bit words, least significant first,
 * with products in sixteen words. Comparison, addition, subtraction and conversion go to
 * Gf2ElementFactory with a word count of 8; multiplication runs its own schoolbook loops here, and
 * several methods are other names for the same operation.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * 256-bit unsigned integers as eight 32-bit words (and their 512-bit products as sixteen), least
 * significant first.
 */
public final class Nat256 {
    /**
     * Mask that reads an int word as unsigned inside a long.
     */
    private static final long M = 0xFFFFFFFFL;

    private Nat256() {
    }

    public static int[] create() {
        return new int[8];
    }

    public static int[] createExt() {
        return new int[16];
    }

    public static int[] fromBigInteger(BigInteger x) {
        return Gf2ElementFactory.fromBigInteger(256, x);
    }

    public static BigInteger toBigInteger(int[] x) {
        return Gf2ElementFactory.toBigInteger(8, x);
    }

    public static BigInteger toBigInteger(long[] x) {
        return Words256.toBigInteger(x);
    }

    /**
     * Four longs hold the same 256 bits as eight ints.
     */
    public static void copy(long[] x, long[] z) {
        System.arraycopy(x, 0, z, 0, 4);
    }

    public static void copy(int[] x, int xOff, int[] z, int zOff) {
        System.arraycopy(x, xOff, z, zOff, 8);
    }

    public static boolean eq(int[] x, int[] y) {
        return Gf2ElementFactory.limbsEqual(8, x, y);
    }

    public static boolean equals(int[] x, int[] y) {
        return eq(x, y);
    }

    public static int getBit(int[] x, int bit) {
        return Gf2ElementFactory.getBit(x, bit);
    }

    /**
     * x >= y over the words of y (8, or 16 for a double-length bound).
     */
    public static boolean gte(int[] x, int[] y) {
        // The word count comes from y, so a 16-word y compares sixteen words of x.
        return Gf2ElementFactory.isGreaterOrEqual(y.length, x, y);
    }

    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        return gte(x, y);
    }

    public static boolean isOne(int[] x) {
        return Gf2ElementFactory.isOne(8, x);
    }

    public static boolean isZero(int[] x) {
        return Gf2ElementFactory.isZero(8, x);
    }

    public static boolean isZero(long[] x) {
        return Words256.isZero(x);
    }

    /**
     * z = x + y, returning the carry.
     */
    public static int add(int[] x, int[] y, int[] z) {
        return Gf2ElementFactory.add(8, x, y, z);
    }

    /**
     * z = x - y, returning the borrow (-1 or 0).
     */
    public static int sub(int[] x, int[] y, int[] z) {
        return Gf2ElementFactory.subtract(8, x, y, z);
    }

    public static int addWithCarry(int[] x, int[] y, int[] z) {
        return add(x, y, z);
    }

    /**
     * z -= x, returning the borrow.
     */
    public static int subFrom(int[] x, int[] z) {
        return Gf2ElementFactory.subtractFrom(8, x, z);
    }

    /**
     * zz = x * y (16 words).
     */
    public static void mul(int[] x, int[] y, int[] zz) {
        // mulAddTo accumulates into zz, so the sixteen product words must start at zero.
        Arrays.fill(zz, 0, 16, 0);
        mulAddTo(x, y, zz);
    }

    public static void subtract(int[] x, int[] y, int[] zz) {
        sub(x, y, zz);
    }

    /**
     * zz += x * y (16 words), returning the carry.
     */
    public static int mulAddTo(int[] x, int[] y, int[] zz) {
        long zc = 0;
        for (int i = 0; i < 8; ++i) {
            long c = 0, xi = x[i] & M;
            for (int j = 0; j < 8; ++j) {
                // Fits in a long: (2^32-1)^2 plus two more 32-bit values is at most 2^64-1.
                c += xi * (y[j] & M) + (zz[i + j] & M);
                zz[i + j] = (int) c;
                c >>>= 32;
            }
            // zc carries from row i into word i+8 and on into the next row's top word; what is
            // left after row 7 is the carry out of zz[15].
            zc += c + (zz[i + 8] & M);
            zz[i + 8] = (int) zc;
            zc >>>= 32;
        }
        return (int) zc;
    }

    /**
     * zz = x^2 (16 words).
     */
    public static void square(int[] x, int[] zz) {
        // Squares through the general multiply.
        mul(x, x, zz);
    }
    public static int subtractFrom(int[] x, int[] z) {
        return subFrom(x, z);
    }

    public static void multiply(int[] x, int[] y, int[] zz) {
        mul(x, y, zz);
    }

    /**
     * z = x * z + y over eight words, returning the carry word.
     */
    public static int mulWord(int x, int[] y, int[] z) {
        // Same single-row step as mulAddTo: xVal * z[i] + y[i] + carry stays below 2^64, and each
        // z word is read before it is overwritten.
        long c = 0, xVal = x & M;
        for (int i = 0; i < 8; ++i) {
            c += xVal * (z[i] & M) + (y[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }
}
