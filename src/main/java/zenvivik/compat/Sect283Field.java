/*
 * Adds, multiplies, squares, inverts and takes square roots of field elements held in five longs.
 * Addition is word-wise XOR. Multiplication splits each operand into 57-bit words, multiplies word
 * pairs with a small lookup table, combines the partial products Karatsuba-style and repacks them
 * into 64-bit words. Squaring spreads bits apart instead of multiplying. The double-length results
 * are folded back to five words by reduce. The *Reduce, *Add and squareRepeated helpers chain
 * these steps through scratch arrays, and invert, sqrt and powerChain are built on those helpers.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Arithmetic on elements of the finite field
 * <code>F<sub>2<sup>283</sup></sup></code> in polynomial basis representation,
 * reduced by the pentanomial z^283 + z^12 + z^7 + z^5 + 1 and stored as five
 * 64-bit words.
 */
public class Sect283Field
{
    /**
     * Five 57-bit words cover 285 bits, enough for 283. The product of two 57-bit words has at
     * most 113 bits, so it fits in two words split at bit 57.
     */
    private static final long M57 = 0x01FFFFFFFFFFFFFFL;

    /**
     * Five-word constant in the element layout. sqrt multiplies the packed odd-indexed bits by it.
     */
    public static final long[] SQRT_Z = {878416384462358536L, 3513665537849438403L, -9076969306111048948L,
            585610922974906400L, 34087042L};

    /**
     * Addition over GF(2) has no carries, so x + x = 0. z may be the same array as x or y.
     */
    public static void addFive(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
    }

    /**
     * Nine-word form for unreduced double-length values, so several products can be summed before
     * a single reduce.
     */
    public static void addNine(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
        z[8] = x[8] ^ y[8];
    }

    /**
     * Adding 1 flips only bit 0 and copies the other words.
     */
    public static void plusOne(long[] x, long[] z)
    {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
    }

    public static void xorInto(long[] x, long[] z)
    {
        z[0] ^= x[0];
        z[1] ^= x[1];
        z[2] ^= x[2];
        z[3] ^= x[3];
        z[4] ^= x[4];
    }

    public static long[] fromBigInteger(BigInteger x)
    {
        return Gf2ElementFactory.fromBigInteger64(283, x);
    }

    /**
     * Sets z2 to the sum of z^(4^j) for j = 0..141. The loop runs for i = 1, 3, …, 281, which is
     * 141 passes, and each pass adds one more term to the starting copy of z. z and z2 must be
     * different arrays, because z is added back after z2 changes. z3 has nine words because square
     * writes nine.
     */
    public static void powerChain(long[] z, long[] z2)
    {
        long[] z3 = Gf2ElementFactory.create64(9);

        Curve25519FieldOps.copy(z, z2);
        for (int i = 1; i < 283; i += 2)
        {
            // z2 = z2^4 + z
            square(z2, z3);
            reduce(z3, z2);
            square(z2, z3);
            reduce(z3, z2);
            xorInto(z, z2);
        }
    }

    /**
     * Repacks ten words laid out 57 bits apart into 64-bit words. Word i originally starts at bit
     * 57·i. For example, z[1] takes t1's bits from 7 upward (t1 starts at bit 57, so its bit 7 is
     * bit 64) plus t2's low bits, shifted left by 50.
     */
    public static void reduceDegree(long[] z)
    {
        long t0 = z[0];
        long t1 = z[1];
        long t2 = z[2];
        long t3 = z[3];
        long t4 = z[4];
        long t5 = z[5];
        long t6 = z[6];
        long t7 = z[7];
        long t8 = z[8];
        long t9 = z[9];

        z[0] = t0 ^ (t1 << 57);
        z[1] = t1 >>> 7 ^ (t2 << 50);
        z[2] = t2 >>> 14 ^ (t3 << 43);
        z[3] = t3 >>> 21 ^ (t4 << 36);
        z[4] = t4 >>> 28 ^ (t5 << 29);
        z[5] = t5 >>> 35 ^ (t6 << 22);
        z[6] = t6 >>> 42 ^ (t7 << 15);
        z[7] = t7 >>> 49 ^ (t8 << 8);
        z[8] = t8 >>> 56 ^ (t9 << 1);
        z[9] = t9 >>> 63;
    }

    /**
     * Splits a reduced element at 57-bit boundaries. For example, xW[1] holds bits 57 to 113. The
     * top word needs no mask: it is 28 bits from x3 plus the 27 bits used in x4, 55 bits in all.
     */
    public static void splitWords(long[] x, long[] xW)
    {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3], x4 = x[4];

        xW[0] = x0 & M57;
        xW[1] = (x0 >>> 57 ^ x1 << 7) & M57;
        xW[2] = (x1 >>> 50 ^ x2 << 14) & M57;
        xW[3] = (x2 >>> 43 ^ x3 << 21) & M57;
        xW[4] = x3 >>> 36 ^ x4 << 28;
    }

    /**
     * Karatsuba-style multiplication over 57-bit words; z receives the
     * unreduced product and also serves as the lookup table for multiplyWord.
     */
    public static void multiply(long[] x, long[] y, long[] z)
    {
        long[] xW = new long[5];
        splitWords(x, xW);

        long[] yW = new long[5];
        splitWords(y, yW);

        // Holds 13 two-word partial products: the five diagonal products at offsets 0 to 8 and the
        // eight cross-sum products at offsets 10 to 24.
        long[] zzW = new long[26];
        multiplyWord(z, xW[0], yW[0], zzW, 0);
        multiplyWord(z, xW[1], yW[1], zzW, 2);
        multiplyWord(z, xW[2], yW[2], zzW, 4);
        multiplyWord(z, xW[3], yW[3], zzW, 6);
        multiplyWord(z, xW[4], yW[4], zzW, 8);
        {
            long x01 = xW[0] ^ xW[1], y01 = yW[0] ^ yW[1];
            long x02 = xW[0] ^ xW[2], y02 = yW[0] ^ yW[2];
            long x24 = xW[2] ^ xW[4], y24 = yW[2] ^ yW[4];
            long x34 = xW[3] ^ xW[4], y34 = yW[3] ^ yW[4];

            multiplyWord(z, x02 ^ xW[3], y02 ^ yW[3], zzW, 18);
            multiplyWord(z, x24 ^ xW[1], y24 ^ yW[1], zzW, 20);

            long x0134 = x01 ^ x34, y0134 = y01 ^ y34;
            long x01234 = x0134 ^ xW[2], y01234 = y0134 ^ yW[2];

            multiplyWord(z, x0134, y0134, zzW, 22);
            multiplyWord(z, x01234, y01234, zzW, 24);

            multiplyWord(z, x01, y01, zzW, 10);
            multiplyWord(z, x02, y02, zzW, 12);
            multiplyWord(z, x24, y24, zzW, 14);
            multiplyWord(z, x34, y34, zzW, 16);
        }

        // Combines the partial products into ten words spaced 57 bits apart. reduceDegree then
        // packs them densely, so z must hold at least ten words.
        z[0] = zzW[0];
        z[9] = zzW[9];

        long t1 = zzW[0] ^ zzW[1];
        long t2 = zzW[2] ^ t1;
        long t3 = z[1] = zzW[10] ^ t2;
        long t4 = zzW[3] ^ zzW[4];
        long t5 = z[2] = t2 ^ (t4 ^ (zzW[11] ^ zzW[12]));
        long t6 = zzW[5] ^ zzW[6];
        long t7 = t1 ^ t4 ^ t6 ^ zzW[8];
        long t8 = zzW[13] ^ zzW[14];
        z[3] = t7 ^ t8 ^ (zzW[18] ^ zzW[22] ^ zzW[24]);
        long t9 = zzW[7] ^ zzW[8] ^ zzW[9];
        long t10 = z[8] = t9 ^ zzW[17];
        long t11 = t3 ^ (z[7] = t9 ^ t6 ^ (zzW[15] ^ zzW[16]));
        long t12 = zzW[19] ^ zzW[20];
        long t13 = zzW[25] ^ zzW[24];
        long t14 = zzW[18] ^ zzW[23];
        long t15 = t12 ^ t13;
        z[4] = t15 ^ t14 ^ t11;
        z[5] = t5 ^ t10 ^ t15 ^ (zzW[21] ^ zzW[22]);
        z[6] = t7 ^ zzW[0] ^ zzW[9] ^ t8 ^ zzW[21] ^ zzW[23] ^ zzW[25];

        reduceDegree(z);
    }

    /**
     * Computes the carry-less product of the 57-bit values x and y. u[k] becomes the product of y
     * and the 3-bit polynomial k for k = 1..7. u[0] is read for a zero digit but never written, so
     * it must already be 0; in multiply this means z[0] must be 0 on entry.
     */
    public static void multiplyWord(long[] u, long x, long y, long[] zz, int zzOff)
    {
        u[1] = y;
        u[2] = u[1] << 1;
        u[3] = u[2] ^ y;
        u[4] = u[2] << 1;
        u[5] = u[4] ^ y;
        u[6] = u[3] << 1;
        u[7] = u[6] ^ y;

        long g, h = 0, l = u[(int)x & 7];
        int s;
        
        s = 48;
        do
        {
            // Each pass handles 9 bits of x as three 3-bit digits, for s = 48, 39, 30, 21, 12, 3.
            // Bits 0 to 2 were already taken into l when l was set up.
            int k = (int)(x >>> s);
            g  = u[k      & 7];
            g ^= u[k >>> 3 & 7] <<  3;
            g ^= u[k >>> 6 & 7] <<  6;
            
            l ^= (g <<  s);
            // A shift by -s is a shift by 64 - s. It keeps the bits of g << s that overflow past
            // bit 63, for example g >>> 16 when s = 48.
            h ^= (g >>> -s);
            s -= 9;
        }
        while (s > 0);

        // Restore the bits lost when y's top bit overflows the shifted table entries
        long t = x & 0x0100804020100800L & ((y << 7) >> 63);

        // The product is split at bit 57: the low word keeps bits 0 to 56, and the high word gets
        // the rest, up to 113 bits in total.
        zz[zzOff    ] = l & M57;
        zz[zzOff + 1] = ((t >>> 8) ^ h) << 7 ^ (l >>> 57);
    }

    /**
     * Squaring a binary polynomial only moves bit i to bit 2i, with no cross terms. The four full
     * words fill zz[0..7], and the 27 used bits of z[4], read as an int, fill zz[8].
     */
    public static void square(long[] z, long[] zz)
    {
        BitInterleave.expand64To128(z, 0, 4, zz, 0);
        zz[8] = BitInterleave.interleave32To64((int)z[4]);
    }

    /**
     * Inverts x into z with the Itoh-Tsujii addition chain, computing
     * x^(2^283 - 2). Throws if x is zero.
     */
    public static void invert(long[] x, long[] z)
    {
        if (Curve25519FieldOps.isZero(x))
        {
            throw new IllegalStateException();
        }
        long[] t0 = Curve25519FieldOps.create(), t1 = Curve25519FieldOps.create();
        squareReduce(x, t0);            // x^2
        multiplyReduce(t0, x, t0);      // x^(2^2-1)
        // Each step goes from x^(2^k-1) to x^(2^2k-1) by squaring k times and multiplying by the
        // earlier value. The odd steps add one square and a multiply by x, for example going from
        // 16 to 17.
        squareRepeated(t0, 2, t1);
        multiplyReduce(t1, t0, t1);     // x^(2^4-1)
        squareRepeated(t1, 4, t0);
        multiplyReduce(t0, t1, t0);     // x^(2^8-1)
        squareRepeated(t0, 8, t1);
        multiplyReduce(t1, t0, t1);     // x^(2^16-1)
        squareReduce(t1, t1);
        multiplyReduce(t1, x, t1);      // x^(2^17-1)
        squareRepeated(t1, 17, t0);
        multiplyReduce(t0, t1, t0);     // x^(2^34-1)
        squareReduce(t0, t0);
        multiplyReduce(t0, x, t0);      // x^(2^35-1)
        squareRepeated(t0, 35, t1);
        multiplyReduce(t1, t0, t1);     // x^(2^70-1)
        squareRepeated(t1, 70, t0);
        multiplyReduce(t0, t1, t0);     // x^(2^140-1)
        squareReduce(t0, t0);
        multiplyReduce(t0, x, t0);      // x^(2^141-1)
        squareRepeated(t0, 141, t1);
        multiplyReduce(t1, t0, t1);     // x^(2^282-1)
        squareReduce(t1, z);            // x^(2^283-2)
    }

    /**
     * x, y and z may be the same array. multiply copies its inputs into split words first, and z
     * is written only by reduce.
     */
    public static void multiplyReduce(long[] x, long[] y, long[] z)
    {
        long[] tt = Curve25519FieldOps.createExt();
        multiply(x, y, tt);
        reduce(tt, z);
    }

    /**
     * z is a nine-word unreduced accumulator; the caller reduces it after adding.
     */
    public static void multiplyAdd(long[] x, long[] y, long[] z)
    {
        long[] tt = Curve25519FieldOps.createExt();
        multiply(x, y, tt);
        addNine(z, tt, z);
    }

    public static void reduce(long[] xx, long[] z)
    {
        long x0 = xx[0], x1 = xx[1], x2 = xx[2], x3 = xx[3], x4 = xx[4],
             x5 = xx[5], x6 = xx[6], x7 = xx[7], x8 = xx[8];

        // Fold the bits above 283 back in using z^283 = z^12 + z^7 + z^5 + 1
        x4 ^= (x8 >>> 27 ^ x8 >>> 22 ^ x8 >>> 20 ^ x8 >>> 15);
        // u holds the bits of word 4 from bit 27 up, which are bits 283 and above. x8's top bits
        // must be folded into x4 before u is taken, so that they are folded a second time.
        long u = x4 >>> 27;

        // Word 5 starts at bit 320, which is bit 283 + 37. So its bit i lands at 37+i, 42+i, 44+i
        // and 49+i in word 0, and the overflow goes to word 1 through the >>> 27, 22, 20 and 15
        // shifts.
        z[0] = x0 ^ (x5 << 37 ^ x5 << 42 ^ x5 << 44 ^ x5 << 49) ^ u ^ (u << 5) ^ (u << 7) ^ (u << 12);
        z[1] = x1 ^ (x6 << 37 ^ x6 << 42 ^ x6 << 44 ^ x6 << 49) ^ (x5 >>> 27 ^ x5 >>> 22 ^ x5 >>> 20 ^ x5 >>> 15);
        z[2] = x2 ^ (x7 << 37 ^ x7 << 42 ^ x7 << 44 ^ x7 << 49) ^ (x6 >>> 27 ^ x6 >>> 22 ^ x6 >>> 20 ^ x6 >>> 15);
        z[3] = x3 ^ (x8 << 37 ^ x8 << 42 ^ x8 << 44 ^ x8 << 49) ^ (x7 >>> 27 ^ x7 >>> 22 ^ x7 >>> 20 ^ x7 >>> 15);
        // Keeps 27 bits, because 4·64 + 27 = 283.
        z[4] = 0x7FFFFFFL & x4;
    }

    public static void sqrt(long[] x, long[] z)
    {
        // Even bits form the low halves directly; odd bits are multiplied by sqrt(z)
        long[] odd = Curve25519FieldOps.create();
        long u0 = BitInterleave.unshuffle(x[0]);
        long u1 = BitInterleave.unshuffle(x[1]);
        // The high halves of the unshuffled pairs are packed into odd; the low halves are added in
        // after the multiply.
        odd[0] = (u0 >>> 32) | (u1 & ~0xFFFFFFFFL);
        long u2 = BitInterleave.unshuffle(x[2]);
        long u3 = BitInterleave.unshuffle(x[3]);
        odd[1] = (u2 >>> 32) | (u3 & ~0xFFFFFFFFL);
        long u4 = BitInterleave.unshuffle(x[4]);
        odd[2] = u4 >>> 32;
        multiplyReduce(odd, SQRT_Z, z);
        z[0] ^= (u0 & 0xFFFFFFFFL) | (u1 << 32);
        z[1] ^= (u2 & 0xFFFFFFFFL) | (u3 << 32);
        z[2] ^= u4 & 0xFFFFFFFFL;
    }

    public static void squareReduce(long[] x, long[] z)
    {
        long[] tt = Gf2ElementFactory.create64(9);
        square(x, tt);
        reduce(tt, z);
    }

    /**
     * zz is a nine-word unreduced accumulator, as in multiplyAdd.
     */
    public static void squareAdd(long[] x, long[] zz)
    {
        long[] tt = Gf2ElementFactory.create64(9);
        square(x, tt);
        addNine(zz, tt, zz);
    }

    /**
     * Squares n times and reduces after each squaring; for example, n = 2 squares twice. The count
     * is tested only after the first squaring, so n of zero or less still squares once.
     */
    public static void squareRepeated(long[] x, int n, long[] z)
    {
        long[] tt = Gf2ElementFactory.create64(9);
        square(x, tt);
        while (true)
        {
            reduce(tt, z);
            if (--n <= 0)
            {
                return;
            }
            square(z, tt);
        }
    }

    public static int trace(long[] x)
    {
        // Non-zero-trace bits: 0, 271
        return (int)(x[0] ^ x[4] >>> 15) & 1;
    }
}
