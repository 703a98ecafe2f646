package zenvivik.compat;

import java.math.BigInteger;

/**
 * 224-bit unsigned integers as seven 32-bit words, for the P-224 field: the same operations as
 * FieldOps under the names that field uses.
 */
public final class Nat224Ops {
    private Nat224Ops() {
    }

    public static int[] createWide() {
        return FieldOps.createExt();
    }

    public static int[] fromBigInteger(BigInteger x) {
        return FieldOps.fromBigInteger(x);
    }

    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        return FieldOps.isGreaterOrEqual(x, y);
    }

    public static int add(int[] x, int[] y, int[] z) {
        return FieldOps.add(x, y, z);
    }

    public static int sub(int[] x, int[] y, int[] z) {
        return FieldOps.subtract(x, y, z);
    }

    public static int subFrom(int[] x, int[] z) {
        return FieldOps.subFrom(x, z);
    }

    public static void mul(int[] x, int[] y, int[] zz) {
        FieldOps.mul(x, y, zz);
    }

    public static int mulAddTo(int[] x, int[] y, int[] zz) {
        return FieldOps.multiplyAddTo(x, y, zz);
    }

    public static void square(int[] x, int[] zz) {
        FieldOps.square(x, zz);
    }
}
