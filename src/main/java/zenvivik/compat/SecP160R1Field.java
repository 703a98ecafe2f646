/*
 * Static entry points for arithmetic modulo SecP160R1FieldElement.Q. Each call is passed unchanged
 * to one shared PrimeFieldMath built for that modulus, with values held as int word arrays in and
 * out.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * The secp160r1 field, p = 2^160 - 2^31 - 1, on five-word values.
 */
public final class SecP160R1Field {
    /**
     * Built once when the class loads. Every method delegates to this instance, so all callers
     * share it.
     */
    static final PrimeFieldMath F = new PrimeFieldMath(SecP160R1FieldElement.Q);

    private SecP160R1Field() {
    }

    /**
     * Converts to the word layout that every other method here takes and returns.
     */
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

    /**
     * Named inv here, but it does the same work as PrimeFieldMath.invert.
     */
    public static void inv(int[] x, int[] z) {
        F.invert(x, z);
    }
}
