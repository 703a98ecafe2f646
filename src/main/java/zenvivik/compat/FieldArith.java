/*
 * Static forwarding of field arithmetic to one shared PrimeFieldMath instance F; callers hold
 * values as int arrays made by fromBigInteger, and each operation writes its result into its last
 * array argument.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * The NIST P-256 field, p = 2^256 - 2^224 + 2^192 + 2^96 - 1, on eight-word values.
 */
public final class FieldArith {
    /**
     * Built once when the class loads and then shared by every method below.
     */
    static final PrimeFieldMath F = new PrimeFieldMath(new BigInteger(1,
            Base64Decoder.decode("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF")));

    private FieldArith() {
    }

    public static int[] fromBigInteger(BigInteger x) {
        return F.fromBigInteger(x);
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

    public static void negate(int[] x, int[] z) {
        F.negate(x, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        F.multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        F.square(x, z);
    }

    public static void squareN(int[] x, int n, int[] z) {
        F.squareN(x, n, z);
    }

    public static void invert(int[] x, int[] z) {
        F.invert(x, z);
    }

    public static void reduce32(int c, int[] z) {
        F.reduce32(c, z);
    }

    public static void reduce(int[] xx, int[] z) {
        F.reduce(xx, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        F.multiplyAddToExt(x, y, zz);
    }
}
