/*
 * Small static helpers over word arrays: allocation and copying happen here, while the tests and
 * the conversion to BigInteger pass the int arrays unchanged to Gf2ElementFactory.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Word-array helpers: 32-bit word arrays of a given length, and the four-long arrays of the
 * 233-bit binary field.
 */
public final class IntArrayMath {
    private IntArrayMath() {
    }

    public static int[] create(int len) {
        return new int[len];
    }

    /**
     * Always four longs, zero-filled, which is the fixed size that copyLongRange assumes.
     */
    public static long[] createLongs() {
        return new long[4];
    }

    /**
     * Copies exactly four longs from xOff to zOff; if fewer than four remain past either offset,
     * it throws IndexOutOfBoundsException.
     */
    public static void copyLongRange(long[] x, int xOff, long[] z, int zOff) {
        System.arraycopy(x, xOff, z, zOff, 4);
    }

    public static boolean equal(int len, int[] x, int[] y) {
        return Gf2ElementFactory.limbsEqual(len, x, y);
    }

    public static int getBit(int[] x, int bit) {
        return Gf2ElementFactory.getBit(x, bit);
    }

    public static boolean isOne(int len, int[] x) {
        return Gf2ElementFactory.isOne(len, x);
    }

    public static boolean isZero(int len, int[] x) {
        return Gf2ElementFactory.isZero(len, x);
    }

    public static BigInteger toBigInteger(int len, int[] x) {
        return Gf2ElementFactory.toBigInteger(len, x);
    }
}
