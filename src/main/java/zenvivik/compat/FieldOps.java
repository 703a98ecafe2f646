/*
 * Fixed-width unsigned arithmetic on seven-word arrays, with fourteen-word arrays for double-width
 * products. Conversion, comparison, plain add and subtract forward to Gf2ElementFactory with a
 * width of 7. The carry-chained loops here add into arrays owned by the caller, so mul clears its
 * output before calling multiplyAddTo, and the word-product helpers pass any carry past their last
 * touched word on to Gf2ElementFactory.incrementAt.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * 224-bit unsigned integers as seven 32-bit words (fourteen for products), least significant
 * first.
 */
public final class FieldOps {
    /**
     * Masks an int word to its unsigned value in a long, so words of 2^31 and above are not
     * sign-extended.
     */
    private static final long M = 0xFFFFFFFFL;

    private FieldOps() {
    }

    public static int[] create() {
        return new int[7];
    }

    public static int[] createExt() {
        return new int[14];
    }

    public static int[] createExtended() {
        return createExt();
    }

    /**
     * 224 is the bit width here; toBigInteger takes the word count, 7, and 7 * 32 = 224.
     */
    public static int[] fromBigInteger(BigInteger x) {
        return Gf2ElementFactory.fromBigInteger(224, x);
    }

    public static BigInteger toBigInteger(int[] x) {
        return Gf2ElementFactory.toBigInteger(7, x);
    }

    public static int getBit(int[] x, int bit) {
        return Gf2ElementFactory.getBit(x, bit);
    }

    public static boolean eq(int[] x, int[] y) {
        return Gf2ElementFactory.limbsEqual(7, x, y);
    }

    public static boolean isOne(int[] x) {
        return Gf2ElementFactory.isOne(7, x);
    }

    public static boolean isZero(int[] x) {
        return Gf2ElementFactory.isZero(7, x);
    }

    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        return Gf2ElementFactory.isGreaterOrEqual(7, x, y);
    }

    public static int add(int[] x, int[] y, int[] z) {
        return Gf2ElementFactory.add(7, x, y, z);
    }

    /**
     * z += x + y, returning the carry (0 to 2).
     */
    public static int addBothTo(int[] x, int[] y, int[] z) {
        // Three words plus a carry sum to at most 3 * (2^32 - 1) + 2, which is below 2^34, so a
        // long holds it and the carry shifted out is at most 2.
        long c = 0;
        for (int i = 0; i < 7; ++i) {
            c += (x[i] & M) + (y[i] & M) + (z[i] & M);
            z[i] = (int) c;
            c >>>= 32;
        }
        return (int) c;
    }

    public static int subtract(int[] x, int[] y, int[] z) {
        return Gf2ElementFactory.subtract(7, x, y, z);
    }

    public static int subFrom(int[] x, int[] z) {
        return Gf2ElementFactory.subtractFrom(7, x, z);
    }

    /**
     * zz = x * y (fourteen words).
     */
    public static void mul(int[] x, int[] y, int[] zz) {
        // multiplyAddTo adds into zz, so any old contents would be added to the product; clearing
        // all fourteen words first gives the plain product.
        for (int i = 0; i < 14; i++) {
            zz[i] = 0;
        }
        multiplyAddTo(x, y, zz);
    }

    public static void multiply(int[] x, int[] y, int[] zz) {
        mul(x, y, zz);
    }

    public static void square(int[] x, int[] zz) {
        mul(x, x, zz);
    }

    /**
     * zz += x * y (fourteen words), returning the carry.
     */
    public static int multiplyAddTo(int[] x, int[] y, int[] zz) {
        long zc = 0;
        for (int i = 0; i < 7; ++i) {
            long c = 0, xi = x[i] & M;
            for (int j = 0; j < 7; ++j) {
                // The worst case is (2^32 - 1)^2 plus two full words, which is exactly 2^64 - 1;
                // that fits in 64 bits read as unsigned, and >>> shifts it without sign.
                c += xi * (y[j] & M) + (zz[i + j] & M);
                zz[i + j] = (int) c;
                c >>>= 32;
            }
            // A row's final carry belongs in zz[i + 7]; zc carries overflow from that word into
            // the next row's top word, so no bit is lost between rows.
            zc += c + (zz[i + 7] & M);
            zz[i + 7] = (int) zc;
            zc >>>= 32;
        }
        return (int) zc;
    }

    /**
     * z = y + (2^32 + w) * x over seven words, returning what is carried out of the top.
     */
    public static long multiplyByWordAdd(int w, int[] x, int xOff, int[] y, int yOff, int[] z, int zOff) {
        // prev holds the previous x word, and adding it one place higher supplies the 2^32 * x
        // term; the top x word has no place left, so it is added to the returned carry.
        long c = 0, wVal = w & M, prev = 0;
        for (int i = 0; i < 7; ++i) {
            long xi = x[xOff + i] & M;
            c += wVal * xi + prev + (y[yOff + i] & M);
            z[zOff + i] = (int) c;
            c >>>= 32;
            prev = xi;
        }
        return c + prev;
    }

    /**
     * z += (2^32 + x) * y for a one-word y, returning the carry.
     */
    public static int addWordProduct(int x, int y, int[] z, int zOff) {
        long c = 0, xVal = x & M, yVal = y & M;
        // Layout of y * (2^32 + x): y * x goes into the first word, y itself into the second, and
        // the third word takes only the carry; any carry left after that goes to incrementAt from
        // word 3.
        c += yVal * xVal + (z[zOff] & M);
        z[zOff] = (int) c;
        c >>>= 32;
        c += yVal + (z[zOff + 1] & M);
        z[zOff + 1] = (int) c;
        c >>>= 32;
        c += (z[zOff + 2] & M);
        z[zOff + 2] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : Gf2ElementFactory.incrementAt(7, z, zOff, 3);
    }

    /**
     * z += (2^32 + x) * y for a two-word y, returning the carry.
     */
    public static int addCarryProduct(int x, long y, int[] z, int zOff) {
        long c = 0, xVal = x & M;
        // y is split into a low word y00 and a high word y01; word 1 collects x * y01 plus the
        // shifted y00, word 2 the shifted y01, word 3 only the carry, and incrementAt takes over
        // from word 4.
        long y00 = y & M;
        c += xVal * y00 + (z[zOff] & M);
        z[zOff] = (int) c;
        c >>>= 32;
        long y01 = y >>> 32;
        c += xVal * y01 + y00 + (z[zOff + 1] & M);
        z[zOff + 1] = (int) c;
        c >>>= 32;
        c += y01 + (z[zOff + 2] & M);
        z[zOff + 2] = (int) c;
        c >>>= 32;
        c += (z[zOff + 3] & M);
        z[zOff + 3] = (int) c;
        c >>>= 32;
        return c == 0 ? 0 : Gf2ElementFactory.incrementAt(7, z, zOff, 4);
    }
}
