/*
 * Arithmetic on 192-bit unsigned numbers as six 32-bit words or three 64-bit words, least
 * significant first, with double-width results in twelve ints or six longs. Add, subtract and
 * multiply run their own carry loops over offsets into shared arrays, while the zero test and
 * comparison go to Gf2ElementFactory with a count of six words.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * 192-bit unsigned integers as six 32-bit words (twelve for products) or three 64-bit words (six
 * for products), least significant first.
 */
public final class Nat256Ops {
    private static final long M = 0xFFFFFFFFL;

    private Nat256Ops() {
    }

    public static int[] create() {
        return new int[6];
    }

    public static long[] create64() {
        return new long[3];
    }

    /**
     * createExt and createWide both give twelve words, the size of a product.
     */
    public static int[] createExt() {
        return new int[12];
    }

    public static int[] createWide() {
        return new int[12];
    }

    public static long[] createExt64() {
        return new long[6];
    }

    public static int[] fromBigInteger(BigInteger x) {
        return Gf2ElementFactory.fromBigInteger(192, x);
    }

    public static void copy(int[] x, int xOff, int[] z, int zOff) {
        System.arraycopy(x, xOff, z, zOff, 6);
    }

    public static void copy(long[] x, int xOff, long[] z, int zOff) {
        System.arraycopy(x, xOff, z, zOff, 3);
    }

    public static void copy64(long[] x, long[] z) {
        System.arraycopy(x, 0, z, 0, 3);
    }

    public static boolean isZero(int[] x) {
        return Gf2ElementFactory.isZero(6, x);
    }

    public static boolean isZero64(long[] x) {
        return x[0] == 0L && x[1] == 0L && x[2] == 0L;
    }

    /**
     * z[zOff..] += x[xOff..] plus the carry-in cIn, returning the carry.
     */
    public static int addTo(int[] x, int xOff, int[] z, int zOff, int cIn) {
        // Masking keeps cIn unsigned so it cannot sign-extend into the sum.
        long c = cIn & M;
        for (int i = 0; i < 6; ++i) {
            c += (x[xOff + i] & M) + (z[zOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /**
     * u and v both become u + v, returning the carry.
     */
    public static int addToEachOther(int[] u, int uOff, int[] v, int vOff) {
        long c = 0;
        for (int i = 0; i < 6; ++i) {
            // Both arrays get the same sum word, so afterwards u and v hold equal values.
            c += (u[uOff + i] & M) + (v[vOff + i] & M);
            u[uOff + i] = (int) c;
            v[vOff + i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    /**
     * z = |x - y|, returning whether x >= y.
     */
    public static boolean diff(int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        // Comparison works on copied six-word slices, since Gf2ElementFactory takes no offsets
        // here.
        boolean pos = Gf2ElementFactory.isGreaterOrEqual(6, slice(x, xOff), slice(y, yOff));
        if (pos) {
            sub(x, xOff, y, yOff, z, zOff);
        } else {
            sub(y, yOff, x, xOff, z, zOff);
        }
        return pos;
    }

    private static int[] slice(int[] x, int off) {
        int[] s = new int[6];
        System.arraycopy(x, off, s, 0, 6);
        return s;
    }

    private static int sub(int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        long c = 0;
        for (int i = 0; i < 6; ++i) {
            c += (x[xOff + i] & M) - (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            // The signed shift keeps a borrow as -1 and adds it into the next word's difference,
            // so the return is 0 or -1.
            c >>= 32;
        }
        return (int) c;
    }

    /**
     * zz = x * y (twelve words).
     */
    public static void multiply(int[] x, int[] y, int[] zz) {
        multiplyAt(x, 0, y, 0, zz, 0);
    }

    public static void subtract(int[] x, int[] y, int[] zz) {
        sub(x, 0, y, 0, zz, 0);
    }

    public static void mul(int[] x, int[] y, int[] zz) {
        multiply(x, y, zz);
    }

    /**
     * z += x + y, returning the carry (0, 1 or 2).
     */
    public static int addBothTo(int[] x, int[] y, int[] z) {
        long c = 0;
        for (int i = 0; i < 6; ++i) {
            // Three words plus the carry stay under 2^34, which bounds the carry at 2.
            c += (x[i] & M) + (y[i] & M) + (z[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static void multiplyAt(int[] x, int xOff, int[] y, int yOff, int[] zz, int zzOff) {
        // Products gather in a private accumulator and reach zz only at the end, so zz may be the
        // same array as x or y.
        long[] acc = new long[12];
        for (int i = 0; i < 6; ++i) {
            long c = 0, xi = x[xOff + i] & M;
            for (int j = 0; j < 6; ++j) {
                // Each accumulator word is kept below 2^32, so xi * yj plus it and c stays within
                // 64 bits.
                c += xi * (y[yOff + j] & M) + acc[i + j];
                acc[i + j] = c & M;
                c >>>= 32;
            }
            // The row's carry goes into the first slot this row did not touch, which is still zero
            // at that point.
            acc[i + 6] = c;
        }
        // Narrows each accumulated word back to an int.
        for (int i = 0; i < 12; ++i) {
            zz[zzOff + i] = (int) acc[i];
        }
    }

    public static void square(int[] x, int[] zz) {
        multiplyAt(x, 0, x, 0, zz, 0);
    }

    /**
     * Squares the six words at xOff through the general multiply, writing twelve words at zzOff.
     */
    public static void squareAt(int[] x, int xOff, int[] zz, int zzOff) {
        multiplyAt(x, xOff, x, xOff, zz, zzOff);
    }
}
