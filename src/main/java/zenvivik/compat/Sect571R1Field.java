package zenvivik.compat;

import java.math.BigInteger;

/**
 * GF(2^571) with f = x^571 + x^10 + x^5 + x^2 + 1: elements in nine 64-bit words, products in
 * eighteen. invert gives the form of a value prepared for repeated multiplication (here the
 * value itself); multiplyAdd adds two values into a third; the Wide methods accumulate unreduced
 * products.
 */
public final class Sect571R1Field {
    static final BigInteger F = BinaryFieldMath.polynomial(571, 10, 5, 2, 0);

    private Sect571R1Field() {
    }

    public static void add(long[] x, long[] y, long[] z) {
        BinaryFieldMath.add(x, y, z);
    }

    public static void addOne(long[] x, long[] z) {
        BinaryFieldMath.addOne(x, z);
    }

    /**
     * z ^= x ^ y
     */
    public static void multiplyAdd(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 9; ++i) {
            z[i] ^= x[i] ^ y[i];
        }
    }

    public static long[] invert(long[] x) {
        long[] z = new long[9];
        System.arraycopy(x, 0, z, 0, 9);
        return z;
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        BinaryFieldMath.multiply(x, y, z, F);
    }

    public static void multiplyInto(long[] x, long[] y, long[] z) {
        BinaryFieldMath.multiply(x, y, z, F);
    }

    public static void multiplyWide(long[] x, long[] y, long[] zz) {
        BinaryFieldMath.multiplyAddTo(x, y, zz);
    }

    public static void multiplyWideAdd(long[] x, long[] y, long[] zz) {
        BinaryFieldMath.multiplyAddTo(x, y, zz);
    }

    public static void squareWide(long[] x, long[] zz) {
        BinaryFieldMath.squareAddTo(x, zz);
    }

    public static void reduce(long[] xx, long[] z) {
        BinaryFieldMath.reduce(xx, z, F);
    }

    public static void square(long[] x, long[] z) {
        BinaryFieldMath.square(x, z, F);
    }

    public static void squareN(long[] x, int n, long[] z) {
        BinaryFieldMath.squareN(x, n, z, F);
    }

    public static void squareRoot(long[] x, long[] z) {
        BinaryFieldMath.sqrt(x, z, F);
    }

    public static int trace(long[] x) {
        return BinaryFieldMath.trace(x, F);
    }

    public static void halfTrace(long[] x, long[] z) {
        BinaryFieldMath.halfTrace(x, z, F);
    }
}
