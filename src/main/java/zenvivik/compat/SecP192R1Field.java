package zenvivik.compat;

import java.math.BigInteger;

/**
 * Arithmetic in the NIST P-192 (secp192r1) field, p = 2^192 - 2^64 - 1, on values held as six
 * 32-bit words, least significant first (twelve for products). The work is done by
 * PrimeFieldMath; results are always reduced below p.
 */
public final class SecP192R1Field {
    public static final BigInteger P = new BigInteger(1, Base64Decoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFF"));
    private static final PrimeFieldMath F = new PrimeFieldMath(P);

    private SecP192R1Field() {
    }

    public static int[] fromBigInteger(BigInteger x) {
        return F.fromBigInteger(x);
    }

    public static BigInteger toBigInteger(int[] x) {
        return F.toBigInteger(x);
    }

    public static void add(int[] x, int[] y, int[] z) {
        F.add(x, y, z);
    }

    public static void addOne(int[] x, int[] z) {
        F.addOne(x, z);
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

    public static void invert(int[] x, int[] z) {
        F.invert(x, z);
    }

    /**
     * z = (z + c * 2^192) mod p, for the carry word c out of a six-word sum or shift.
     */
    public static void reduce32(int c, int[] z) {
        F.reduce32(c, z);
    }

    /**
     * z = xx mod p for a twelve-word xx.
     */
    public static void reduce(int[] xx, int[] z) {
        F.reduce(xx, z);
    }

    /**
     * zz = zz + x * y, reduced mod p into the twelve words of zz.
     */
    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        F.multiplyAddToExt(x, y, zz);
    }
}
