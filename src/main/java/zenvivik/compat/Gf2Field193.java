/*
 * Performs arithmetic on 193-bit binary polynomials reduced by x^193 = x^15 + 1. An element is
 * four 64-bit words, low word first, with bit 192 in x[3]. An unreduced product is an extended
 * array of seven or more words. multiply splits both operands into 49-bit limbs, combines
 * multiplyComb limb products Karatsuba-style, and reduceWords repacks them into 64-bit words.
 * square only spreads bits apart, and reduce folds either result back to four words. invert and
 * pow chain square/reduce and multiply/reduce pairs, allocating scratch arrays per call, so calls
 * share no state.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Gf2Field193
{
    public static final int M = 193;
    private static final long M49 = 0x1FFFFFFFFFFFFL;

    public static void add4(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static void add7(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
    }

    public static void addOne(long[] x, long[] z)
    {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    public static void xorInto(long[] x, long[] z)
    {
        z[0] ^= x[0];
        z[1] ^= x[1];
        z[2] ^= x[2];
        z[3] ^= x[3];
    }

    public static long[] fromBigInteger(BigInteger x)
    {
        return Gf2ElementFactory.fromBigInteger64(M, x);
    }

    /**
     * Sets z to x + x^4 + x^16 + ... + x^(4^96). Each of the 96 passes (i = 1, 3, ..., 191)
     * squares twice and adds x, so one pass gives x^4 + x and two give x^16 + x^4 + x. z must be a
     * different array from x, because x is added again after z is overwritten.
     */
    public static void pow(long[] x, long[] z)
    {
        long[] c = Words256.createExt();
        Words256.copy(x, z);

        for (int i = 1; i < M; i += 2)
        {
            square(z, c);
            reduce(c, z);

            square(z, c);
            reduce(c, z);

            xorInto(x, z);
        }
    }

    /**
     * Turns multiply's layout, where word i starts at bit 49*i (word 2 at 98 = 64 + 34), into
     * plain 64-bit words, XORing limbs that overlap. A product of degree at most 384 fits in seven
     * words, so word 7 is cleared.
     */
    public static void reduceWords(long[] z)
    {
        long z0 = z[0], z1 = z[1], z2 = z[2], z3 = z[3];
        long z4 = z[4], z5 = z[5], z6 = z[6], z7 = z[7];

        z[0] = z0 ^           (z1 << 49);
        z[1] = (z1 >>> 15) ^  (z2 << 34);
        z[2] = (z2 >>> 30) ^  (z3 << 19);
        z[3] = (z3 >>> 45) ^  (z4 << 04) ^ (z5 << 53);
        z[4] = (z4 >>> 60) ^  (z6 << 38) ^ (z5 >>> 11);
        z[5] = (z6 >>> 26) ^  (z7 << 23);
        z[6] = (z7 >>> 41);
        z[7] = 0L;
    }

    /**
     * Splits a reduced element into limbs at bits 0, 49, 98 and 147. The last limb needs no mask
     * because x[3] holds only bit 192, which lands at bit 45 (192 - 147).
     */
    public static void normalize(long[] x, long[] z)
    {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        z[0] =              x0                & M49;
        z[1] = (x0 >>> 49 ^ x1 << 15) & M49;
        z[2] = (x1 >>> 34 ^ x2 << 30) & M49;
        z[3] =  x2 >>> 19 ^ x3 << 45;
    }

    /**
     * z must hold at least eight words and start zeroed, because every multiplyComb call XORs into
     * it. The four diagonal limb products are spread by the XOR sweeps and joined with the
     * products of pair sums and half sums (c1..c4), in two Karatsuba levels.
     */
    public static void multiply(long[] x, long[] y, long[] z)
    {
        long[] n1 = new long[4];
        long[] n2 = new long[4];
        normalize(x, n1);
        normalize(y, n2);

        long[] b = new long[8];
        multiplyComb(b, n1[0], n2[0], z, 0);
        multiplyComb(b, n1[1], n2[1], z, 1);
        multiplyComb(b, n1[2], n2[2], z, 2);
        multiplyComb(b, n1[3], n2[3], z, 3);

        // Runs top-down so that each word is read before the step below changes it.
        for (int i = 5; i > 0; --i)
        {
            z[i] ^= z[i - 1];
        }

        multiplyComb(b, n1[0] ^ n1[1], n2[0] ^ n2[1], z, 1);
        multiplyComb(b, n1[2] ^ n1[3], n2[2] ^ n2[3], z, 3);

        for (int i = 7; i > 1; --i)
        {
            z[i] ^= z[i - 2];
        }

        long c1 = n1[0] ^ n1[2], c2 = n1[1] ^ n1[3];
        long c3 = n2[0] ^ n2[2], c4 = n2[1] ^ n2[3];
        multiplyComb(b, c1 ^ c2, c3 ^ c4, z, 3);

        long[] ppp = new long[3];
        multiplyComb(b, c1, c3, ppp, 0);
        multiplyComb(b, c2, c4, ppp, 1);

        long pp0 = ppp[0], pp1 = ppp[1], pp2 = ppp[2];
        z[2] ^= pp0;
        z[3] ^= pp0 ^ pp1;
        z[4] ^= pp1 ^ pp2;
        z[5] ^= pp2;

        reduceWords(z);
    }

    /**
     * Multiplies two values below 2^49 without carries and XORs the product, as two 49-bit limbs,
     * into z[zOff] and z[zOff + 1]. b is caller scratch: entries 1..7 become k*y, e.g. b[5] = (y
     * << 2) ^ y. b[0] is never written, so it must already be zero.
     */
    public static void multiplyComb(long[] b, long x, long y, long[] z, int zOff)
    {
        b[1] = y;
        b[2] = b[1] << 1;
        b[3] = b[2] ^ y;
        b[4] = b[2] << 1;
        b[5] = b[4] ^ y;
        b[6] = b[3] << 1;
        b[7] = b[6] ^ y;

        // lowest 6 bits first, then 15-bit chunks in 3-bit windows
        int aLo = (int)x;
        long c0 = b[aLo & 7];
        c0 ^= b[(aLo >>> 3) & 7] << 3;
        long c1 = 0L;

        // Covers bits 6..50 as 15-bit chunks at 36, 21 and 6. In Java, c2 >>> -aPos shifts by 64 -
        // aPos, which catches into c1 the bits that c2 << aPos pushes past bit 63.
        int aPos = 36;
        do
        {
            int u = (int)(x >>> aPos);
            long c2 = b[u & 7]
                ^ b[(u >>> 3) & 7] << 3
                ^ b[(u >>> 6) & 7] << 6
                ^ b[(u >>> 9) & 7] << 9
                ^ b[(u >>> 12) & 7] << 12;
            c0 ^= c2 << aPos;
            c1 ^= c2 >>> -aPos;

            aPos -= 15;
        }
        while (aPos > 0);

        z[zOff    ] ^= (c0 & M49);
        z[zOff + 1] ^= (c0 >>> 49 ^ c1 << 15);
    }

    /**
     * In characteristic 2, squaring moves bit i to bit 2i. x[0..2] are therefore spread with zero
     * bits into z[0..5], and bit 192 lands at bit 384, which is bit 0 of z[6].
     */
    public static void square(long[] x, long[] z)
    {
        BitInterleave.expand64To128(x, 0, 3, z, 0);
        z[6] = (x[3] & 1L);
    }

    /**
     * Computes x^(2^193 - 2), the inverse; zero throws. t0 = x^e, where e is a run of ones
     * followed by a zero. e goes 10, 110, 1110, then runs of 6, 12, 24, 48, 96 and 192 ones. At
     * each step, squaring n times shifts the run and the multiply doubles it.
     */
    public static void invert(long[] x, long[] z)
    {
        if (Words256.isZero(x))
        {
            throw new IllegalStateException();
        }

        long[] t0 = Words256.create();
        long[] t1 = Words256.create();

        squareMod(x, t0);

        squareN(t0, 1, t1);
        multiplyMod(t0, t1, t0);

        squareN(t1, 1, t1);
        multiplyMod(t0, t1, t0);

        squareN(t0, 3, t1);
        multiplyMod(t0, t1, t0);

        squareN(t0, 6, t1);
        multiplyMod(t0, t1, t0);

        squareN(t0, 12, t1);
        multiplyMod(t0, t1, t0);

        squareN(t0, 24, t1);
        multiplyMod(t0, t1, t0);

        squareN(t0, 48, t1);
        multiplyMod(t0, t1, t0);

        squareN(t0, 96, t1);
        multiplyMod(t0, t1, z);
    }

    public static void multiplyMod(long[] x, long[] y, long[] z)
    {
        long[] tt = Words256.createExt();
        multiply(x, y, tt);
        reduce(tt, z);
    }

    public static void multiplyAdd(long[] x, long[] y, long[] zz)
    {
        long[] tt = Words256.createExt();
        multiply(x, y, tt);
        add7(zz, tt, zz);
    }

    /**
     * Bit 193 + k is cleared by XORing it into bits k and k + 15. Words 6, 5 and 4 are folded in
     * that order. For example, bit 384 goes to 191 and 206, hence x6 << 63 into x2 and x6 << 14
     * into x3.
     */
    public static void reduce(long[] xx, long[] z)
    {
        long x0 = xx[0], x1 = xx[1], x2 = xx[2], x3 = xx[3];
        long x4 = xx[4], x5 = xx[5], x6 = xx[6];

        x2 ^= (x6 << 63);
        x3 ^= (x6 >>> 1 ^ x6 << 14);
        x4 ^= (x6 >>> 50);

        x1 ^= (x5 << 63);
        x2 ^= (x5 >>> 1 ^ x5 << 14);
        x3 ^= (x5 >>> 50);

        x0 ^= (x4 << 63);
        x1 ^= (x4 >>> 1 ^ x4 << 14);
        x2 ^= (x4 >>> 50);

        // f is bits 193..255, which remain in x3 after the word folds. The top of f << 15 carries
        // into z[1] as f >>> 49.
        long f = (x3 >>> 1);

        z[0] = x0 ^ f ^ (f << 15);
        z[1] = ((f >>> 49) ^ x1);
        z[2] = x2 ;
        z[3] = 1L & x3;
    }

    public static void reorderBits(long[] x, long[] z)
    {
        long z0 = BitInterleave.compactLong(x[0]), z1 = BitInterleave.compactLong(x[1]);
        long t0 = (z0 >>> 32 | z1 & ~0xFFFFFFFFL);
        long z2 = BitInterleave.compactLong(x[2]), z3 = x[3];
        long t1 = (z2 & 0xFFFFFFFFL ^ (z3 << 32));
        long t2 = (z2 >>> 32);
        z0 = ((z0 & 0xFFFFFFFFL) |  (z1 <<  32)) ^ (t0 <<  8);
        z1 =           t1  ^ (t2 <<  8) ^ (t0 >>> 56) ^ (t0 << 33);
        z2 =  (t0 >>> 31) ^  (t2 >>> 56) ^ (t2 << 33);
        z3 =  (t2 >>> 31);
        z[0] = z0;
        z[1] = z1;
        z[2] = z2;
        z[3] = z3;
    }

    public static void squareMod(long[] x, long[] z)
    {
        long[] tt = Words256.createExt();
        square(x, tt);
        reduce(tt, z);
    }

    public static void squareAdd(long[] x, long[] z)
    {
        long[] tt = Words256.createExt();
        square(x, tt);
        add7(z, tt, z);
    }

    /**
     * Squares at least once even when n is below 1, since the first square precedes the loop test.
     * z may be the same array as x.
     */
    public static void squareN(long[] x, int n, long[] z)
    {
        long[] tt = Words256.createExt();
        square(x, tt);
        reduce(tt, z);
        while (--n > 0)
        {
            square(z, tt);
            reduce(tt, z);
        }
    }

    public static int isOdd(long[] x)
    {
        return (int)x[0] & 1;
    }
}
