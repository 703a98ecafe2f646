/*
 * Arithmetic on 233-bit binary-field elements stored as four 64-bit words, low word first, with
 * unreduced products held in eight words. Addition is word-wise XOR. multiply splits operands into
 * 59-bit limbs, multiplies limb pairs with a windowed table and repacks the result, and reduce
 * folds high bits back to 233 bits. Inversion chains square-and-reduce with multiply-and-reduce,
 * and every method writes into caller-supplied arrays.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Sect233Ops {

    /**
     * XOR is both addition and subtraction here, and z may be the same array as x or y.
     */
    public static void add4(long[] x, long[] y, long[] z) {
        z[0] = (x[0] ^ y[0]);
        z[1] = (x[1] ^ y[1]);
        z[2] = (x[2] ^ y[2]);
        z[3] = (x[3] ^ y[3]);
    }

    public static void add8(long[] x, long[] y, long[] z) {
        z[0] = (x[0] ^ y[0]);
        z[1] = (x[1] ^ y[1]);
        z[2] = (x[2] ^ y[2]);
        z[3] = (x[3] ^ y[3]);
        z[4] = (x[4] ^ y[4]);
        z[5] = (x[5] ^ y[5]);
        z[6] = (x[6] ^ y[6]);
        z[7] = (x[7] ^ y[7]);
    }

    public static void addOne(long[] x, long[] z) {
        z[0] = (x[0] ^ 1);
        z[1] = (x[1]);
        z[2] = (x[2]);
        z[3] = (x[3]);
    }

    public static void addTo(long[] x, long[] z) {
        z[0] ^= (x[0]);
        z[1] ^= (x[1]);
        z[2] ^= (x[2]);
        z[3] ^= (x[3]);
    }

    public static long[] fromBigInteger(BigInteger x) {
        return Gf2ElementFactory.fromBigInteger64(233, x);
    }

    /**
     * Starts from z = x and runs 116 passes (i = 1, 3, ..., 231). z must be a different array from
     * x: otherwise the reduce overwrites x, and addTo then XORs z with itself to zero.
     */
    public static void invertByPower(long[] x, long[] z) {
        long[] t = Words256.createExt();

        Words256.copy(x, z);

        for (int i = 1; i < 233; i += 2) {
            // z = z^4 + x
            square(z, t);
            reduce(t, z);
            square(z, t);
            reduce(t, z);
            addTo(x, z);
        }
    }
    /**
     * Limb i starts at bit 59*i, so word k takes limb k shifted right by 5*k plus limb k+1 shifted
     * left by 59-5*k; word 1, for example, is x1>>>5 combined with x2<<54.
     */
    public static void shiftRight(long[] x) {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];
        long x4 = x[4], x5 = x[5], x6 = x[6], x7 = x[7];

        // packs the 59-bit limbs back into 64-bit words
        x[0] = x0 ^ (x1 << 59);
        x[1] = (x1 >>> 5) ^ (x2 << 54);
        x[2] = (x2 >>> 10) ^ (x3) << 49;
        x[3] = (x3 >>> 15) ^ (x4 << 44);
        x[4] = (x4 >>> 20) ^ (x5 << 39);
        x[5] = (x5 >>> 25) ^ (x6 << 34);
        x[6] = (x6 >>> 30) ^ (x7 << 29);
        x[7] = (x7 >>> 35);
    }

    /**
     * Limbs 0 to 2 are masked to 59 bits, but z[3] keeps every bit from 177 up. A 233-bit input
     * therefore leaves at most 56 bits in z[3].
     */
    public static void normalize(long[] x, long[] z) {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];
        long m = 0x07FFFFFFFFFFFFFFL;

        // splits the value into 59-bit limbs
        z[0] = x0 & m;
        z[1] = (x0 >>> 59 ^ (x1 << 5)) & m;
        z[2] = (x1 >>> 54 ^ (x2 << 10)) & m;
        z[3] = x2 >>> 49 ^ (x3 << 15);
    }

    /**
     * z needs eight words and is only XORed into, never cleared, so any earlier content is mixed
     * into the result.
     */
    public static void multiply(long[] x, long[] y, long[] z) {
        long[] xhat = new long[4], yhat = new long[4];
        normalize(x, xhat);
        normalize(y, yhat);

        long[] t = new long[8];
        multiplyWindow(t, xhat[0], yhat[0], z, 0);
        multiplyWindow(t, xhat[1], yhat[1], z, 1);
        multiplyWindow(t, xhat[2], yhat[2], z, 2);
        multiplyWindow(t, xhat[3], yhat[3], z, 3);
        for (int i = 5; i > 0; --i) {
            z[i] ^= z[i - 1];
        }

        multiplyWindow(t, (xhat[0] ^ (xhat[1])), (yhat[0] ^ (yhat[1])), z, 1);
        multiplyWindow(t, (xhat[2] ^ (xhat[3])), (yhat[2] ^ (yhat[3])), z, 3);
        for (int i = 7; i > 1; --i) {
            z[i] ^= z[i - 2];
        }

        long f = xhat[0] ^ (xhat[2]), g = xhat[1] ^ (xhat[3]);
        long ff = yhat[0] ^ (yhat[2]), gg = yhat[1] ^ (yhat[3]);

        // Karatsuba-style combination of the limb halves
        multiplyWindow(t, (f ^ (g)), (ff ^ (gg)), z, 3);
        long[] s = new long[3];
        multiplyWindow(t, f, ff, s, 0);
        multiplyWindow(t, g, gg, s, 1);

        long sh = s[0];
        long sm = s[1];
        long sl = s[2];

        z[2] ^= sh;
        z[3] ^= sh ^ sm;
        z[4] ^= sl ^ sm;
        z[5] ^= (sl);

        shiftRight(z);
    }

    /**
     * Carry-less product of two limbs. t[k] holds y times each 3-bit value k, and x is read six
     * bits at a time, two table entries per chunk. Java masks shift counts, so u >>> -s equals u
     * >>> (64 - s), which collects the bits pushed past bit 63 into h. The low 59 bits go to
     * z[zOff] and the rest to z[zOff+1].
     */
    public static void multiplyWindow(long[] t, long x, long y, long[] z, int zOff) {
        t[1] = y;
        t[2] = t[1] << 1;
        t[3] = t[2] ^ (y);
        t[4] = t[2] << 1;
        t[5] = t[4] ^ (y);
        t[6] = t[3] << 1;
        t[7] = t[6] ^ (y);

        int g0 = (int) x;
        long l0 = (t[g0 & 7]);
        long h0 = (t[g0 >>> 3 & 7]);
        long l = l0 ^ (h0 << 3);
        long h = 0;
        int s = 54;
        do {
            int g = (int) (x >>> s);
            long u0 = (t[g & 7]);
            long u1 = (t[g >>> 3 & 7]);
            long u = u0 ^ (u1 << 3);
            l ^= (u << s);
            h ^= (u >>> -s);
        } while ((s -= 6) > 0);

        z[zOff] ^= (l & 0x7FFFFFFFFFFFFFFL);
        z[zOff + 1] ^= (l >>> 59 ^ (h << 5));
    }

    /**
     * Squaring a binary polynomial moves bit i to bit 2i with no cross terms, so the result is
     * eight unreduced words that need reduce.
     */
    public static void square(long[] x, long[] z) {
        BitInterleave.expand64To128(x, 0, 4, z, 0);
    }

    public static void invert(long[] x, long[] z) {
        if (Words256.isZero(x)) {
            throw new IllegalStateException();
        }

        long[] y = Words256.create();
        long[] t = Words256.create();

        // Fermat's little theorem: z = x^(2^233 - 2)
        {
            squareAndReduce(x, y); /* y = x^2 */
            multiplyAndReduce(y, x, y); /* y = x^(2^2 - 1) */

            squareAndReduce(y, y);
            multiplyAndReduce(y, x, y); /* y = x^(2^3 - 1) */

            squareRepeated(y, 3, t);
            multiplyAndReduce(t, y, t); /* t = x^(2^6 - 1) */

            squareAndReduce(t, t);
            multiplyAndReduce(t, x, t); /* t = x^(2^7 - 1) */

            squareRepeated(t, 7, y);
            multiplyAndReduce(y, t, y); /* y = x^(2^14 - 1) */

            squareRepeated(y, 14, t);
            multiplyAndReduce(t, y, t); /* t = x^(2^28 - 1) */

            squareAndReduce(t, t);
            multiplyAndReduce(t, x, t); /* t = x^(2^29 - 1) */

            squareRepeated(t, 29, y);
            multiplyAndReduce(y, t, y); /* y = x^(2^58 - 1) */

            squareRepeated(y, 58, t);
            multiplyAndReduce(t, y, t); /* t = x^(2^116 - 1) */

            squareRepeated(t, 116, y);
            multiplyAndReduce(y, t, y); /* y = x^(2^232 - 1) */

            squareAndReduce(y, z); /* z = x^(2^233 - 2) */
        }
    }

    public static void multiplyAndReduce(long[] x, long[] y, long[] z) {
        long[] tt = Words256.createExt();
        multiply(x, y, tt);
        reduce(tt, z);
    }

    public static void multiplyAddTo(long[] x, long[] y, long[] zz) {
        long[] tt = Words256.createExt();
        multiply(x, y, tt);

        add8(zz, tt, zz);
    }

    /**
     * Folds bits 233 and above into the low words, top words first, so bits pushed down from xx7
     * and xx6 are folded again through x5, x4 and top. Word 3 is then masked to 41 bits (192 + 41
     * = 233). All inputs are read before any write, so z may alias xx.
     */
    public static void reduce(long[] xx, long[] z) {
        long xx0 = xx[0], xx1 = xx[1], xx2 = xx[2], xx3 = xx[3];
        long xx4 = xx[4], xx5 = xx[5], xx6 = xx[6], xx7 = xx[7];

        long x5 = xx5 ^ (xx7 >>> 31);
        long x4 = xx4 ^ (xx7 >>> 41 ^ xx7 << 33) ^ (xx6 >>> 31);
        long x3 = xx3 ^ (xx7 << 23) ^ (xx6 >>> 41 ^ xx6 << 33) ^ (x5 >>> 31);
        long top = x3 >>> 41;

        z[0] = xx0 ^ (x4 << 23) ^ top;
        z[1] = (top << 10) ^ (xx1 ^ (x5 << 23) ^ (x4 >>> 41 ^ x4 << 33));
        z[2] = xx2 ^ (xx6 << 23) ^ (x5 >>> 41 ^ x5 << 33) ^ (x4 >>> 31);
        z[3] = x3 & 0x1FFFFFFFFFFL;
    }

    /**
     * All four input words are read first, so x may alias square. The three offsets place terms at
     * p word and bit 0/32, 1/53 and 2/63, so p[i+3] never goes past index 5.
     */
    public static void squareFromBits(long[] square, long[] x) {
        long x0 = square[0], x1 = square[1], x2 = square[2], x3 = square[3];
        long t0 = BitInterleave.compactLong(x0);
        long t1 = BitInterleave.compactLong(x1);
        long xl0 = (t0 & 0xFFFFFFFFL) | (t1 << 32);
        long xh0 = (t0 >>> 32) | (t1 & 0xFFFFFFFF00000000L);
        long t2 = BitInterleave.compactLong(x2);
        long t3 = BitInterleave.compactLong(x3);
        long xl1 = (t2 & 0xFFFFFFFFL) | (t3 << 32);
        long xh1 = (t2 >>> 32) | (t3 & 0xFFFFFFFF00000000L);
        long cp = xh1 >>> 27;
        long a0 = (xh1 ^ (xh0 >>> 27 | (xh1 << 37)));
        long a1 = (xh0 ^ (xh0 << 37));
        long[] p = Words256.createExt();
        int[] positions = {32, 117, 191};
        for (int j = 0; j < 3; ++j) {
            int js = positions[j];
            int i = js >>> 6;
            int jx = js & 63;
            p[i] ^= (a1 << jx);
            p[i + 1] ^= (a0 << jx) | (a1 >>> -jx);
            p[i + 2] ^= (cp << jx) | (a0 >>> -jx);
            p[i + 3] ^= cp >>> -jx;
        }
        reduce(p, x);
        x[0] ^= xl0;
        x[1] ^= xl1;
    }

    public static void squareAndReduce(long[] x, long[] z) {
        long[] tt = Words256.createExt();
        square(x, tt);
        reduce(tt, z);
    }

    /**
     * Adds the unreduced square into zz, so several terms can be summed before one reduce.
     */
    public static void squareAddTo(long[] x, long[] zz) {
        long[] tt = Words256.createExt();
        square(x, tt);

        add8(zz, tt, zz);
    }

    /**
     * Performs n square-and-reduce steps in total, and still performs one when n is below 1. z may
     * alias x, because x is read only by the first square.
     */
    public static void squareRepeated(long[] x, int n, long[] z) {
        long[] tt = Words256.createExt();

        square(x, tt);
        reduce(tt, z);
        while (--n > 0) {
            square(z, tt);
            reduce(tt, z);
        }
    }

    /**
     * Uses only bit 0 and bit 159 (bit 31 of word 2), XORed together, and returns 0 or 1.
     */
    public static int trace(long[] x) {
        return (int) (x[0] ^ (x[2] >>> 31)) & 1;
    }
}
