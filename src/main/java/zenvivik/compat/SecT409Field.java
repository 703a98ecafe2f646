/*
 * Static arithmetic for GF(2^409) on seven-word long arrays. Each call is passed to
 * BinaryFieldMath, along with the reduction polynomial F wherever the result must be reduced. The
 * two AddTo methods take no F and add unreduced products into a wide buffer, which reduce then
 * folds back to seven words, so several products can be summed before a single reduction.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * GF(2^409) with f = x^409 + x^87 + 1: elements in seven 64-bit words, products in fourteen.
 */
public final class SecT409Field {
    /**
     * Built from the exponents 409, 87 and 0, and passed to every operation that reduces.
     */
    static final BigInteger F = BinaryFieldMath.polynomial(409, 87, 0);

    private SecT409Field() {
    }

    public static long[] fromBigInteger(BigInteger x) {
        return Gf2ElementFactory.fromBigInteger64(409, x);
    }

    public static void add(long[] x, long[] y, long[] z) {
        BinaryFieldMath.add(x, y, z);
    }

    public static void addOne(long[] x, long[] z) {
        BinaryFieldMath.addOne(x, z);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        BinaryFieldMath.multiply(x, y, z, F);
    }

    /**
     * Takes no F, so the product is added into zz unreduced. Call reduce on zz before its contents
     * are used as a field value.
     */
    public static void multiplyAddToExistingTo(long[] x, long[] y, long[] zz) {
        BinaryFieldMath.multiplyAddTo(x, y, zz);
    }

    /**
     * Like multiplyAddToExistingTo, this leaves zz unreduced until reduce is called.
     */
    public static void squareAddToExistingTo(long[] x, long[] zz) {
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

    public static void invert(long[] x, long[] z) {
        BinaryFieldMath.invert(x, z, F);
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
