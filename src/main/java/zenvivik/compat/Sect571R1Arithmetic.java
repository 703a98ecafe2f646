package zenvivik.compat;

/**
 * GF(2^571) as Sect571R1Field, under the names the Jacobian-style point uses: invert prepares a
 * multiplicand, multiply uses one, multiplyPlain multiplies two values.
 */
public final class Sect571R1Arithmetic {
    private Sect571R1Arithmetic() {
    }

    public static void add(long[] x, long[] y, long[] z) {
        Sect571R1Field.add(x, y, z);
    }

    public static long[] invert(long[] x) {
        return Sect571R1Field.invert(x);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        Sect571R1Field.multiply(x, y, z);
    }

    public static void multiplyPlain(long[] x, long[] y, long[] z) {
        Sect571R1Field.multiply(x, y, z);
    }

    public static void multiplyAddTo(long[] x, long[] y, long[] zz) {
        Sect571R1Field.multiplyWideAdd(x, y, zz);
    }

    public static void squareAddTo(long[] x, long[] zz) {
        Sect571R1Field.squareWide(x, zz);
    }

    public static void reduce(long[] xx, long[] z) {
        Sect571R1Field.reduce(xx, z);
    }

    public static void square(long[] x, long[] z) {
        Sect571R1Field.square(x, z);
    }
}
