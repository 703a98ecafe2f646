/*
 * Static helpers over GF(2^113), with each element held in a long array that fromBigInteger sizes
 * to two words. Every method forwards to BinaryFieldMath and passes F wherever reduction is
 * involved. multiplyAddTo and squareToWide pass no F and write into a wide array; reduce is the
 * call that folds such an array down with F.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * GF(2^113) with f = x^113 + x^9 + 1: elements in two 64-bit words, products in four. negate adds
 * one and cube is the half-trace, as the 113-bit element class uses them.
 */
public final class Gf2Arithmetic113 {
    /**
     * F is built from the exponents 113, 9 and 0, the same reduction polynomial that every
     * reducing call here shares.
     */
    static final BigInteger F = BinaryFieldMath.polynomial(113, 9, 0);

    private Gf2Arithmetic113() {
    }

    /**
     * 113 bits need (113 + 63) >> 6 = 2 words; a negative x or one longer than 113 bits throws
     * IllegalArgumentException.
     */
    public static long[] fromBigInteger(BigInteger x) {
        return Gf2ElementFactory.fromBigInteger64(113, x);
    }

    public static void add(long[] x, long[] y, long[] z) {
        BinaryFieldMath.add(x, y, z);
    }

    public static void negate(long[] x, long[] z) {
        BinaryFieldMath.addOne(x, z);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        BinaryFieldMath.multiply(x, y, z, F);
    }

    /**
     * No F is passed, so the result stays in the wide array zz until reduce is called on it.
     */
    public static void multiplyAddTo(long[] x, long[] y, long[] zz) {
        BinaryFieldMath.multiplyAddTo(x, y, zz);
    }

    public static void squareToWide(long[] x, long[] zz) {
        BinaryFieldMath.squareAddTo(x, zz);
    }

    public static void reduce(long[] xx, long[] z) {
        BinaryFieldMath.reduce(xx, z, F);
    }

    public static void square(long[] x, long[] z) {
        BinaryFieldMath.square(x, z, F);
    }

    /**
     * n is passed through unchecked, and the repeated squaring is done inside BinaryFieldMath.
     */
    public static void squareN(long[] x, int n, long[] z) {
        BinaryFieldMath.squareN(x, n, z, F);
    }

    public static void invert(long[] x, long[] z) {
        BinaryFieldMath.invert(x, z, F);
    }

    public static void sqrt(long[] x, long[] z) {
        BinaryFieldMath.sqrt(x, z, F);
    }

    /**
     * The trace comes back as an int rather than a field element.
     */
    public static int trace(long[] x) {
        return BinaryFieldMath.trace(x, F);
    }

    public static void cube(long[] x, long[] z) {
        BinaryFieldMath.halfTrace(x, z, F);
    }
}
