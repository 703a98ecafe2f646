/*
 * Arithmetic on elements of a 239-bit binary field held as arrays of 64-bit words: four words for
 * a reduced element, eight for an unreduced product or square. Addition is word-wise XOR. multiply
 * and square produce eight-word results that reduce folds back to four words, with the top word
 * masked to 47 bits. multiplyReduce, squareReduce and squareN pair those steps with scratch
 * arrays. invert and power are built only from square, multiply and reduce steps, while sqrt and
 * trace work directly on the bit pattern.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Sect239Field
{
    public static void xor4(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static void xor8(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }

    /**
     * Adding one flips only bit 0; the other words are copied, so z may be a different array from
     * x.
     */
    public static void addOne(long[] x, long[] z)
    {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    /**
     * XORs x into z in place; power uses it to add the original x after each pair of squarings.
     */
    public static void addTo(long[] x, long[] z)
    {
        z[0] ^= x[0];
        z[1] ^= x[1];
        z[2] ^= x[2];
        z[3] ^= x[3];
    }

    public static long[] fromBigInteger(BigInteger x)
    {
        return Gf2ElementFactory.fromBigInteger64(239, x);
    }

    /**
     * z must be a different array from x. z is first set to x, then each of the 119 passes (i = 1,
     * 3, ..., 237) squares z twice with reduction and adds x, so z ends as x + x^4 + x^16 + ... +
     * x^(4^119).
     */
    public static void power(long[] x, long[] z)
    {
        long[] iv = Words256.createExt();

        Nat256.copy(x, z);
        for (int i = 1; i < 239; i += 2)
        {
            square(z, iv);
            reduce(iv, z);
            square(z, iv);
            reduce(iv, z);
            addTo(x, z);
        }
    }

    /**
     * Repacks eight accumulators of 60-bit limbs, as multiply leaves them, into contiguous 64-bit
     * words. Limb k starts at bit 60k, so limb 1 gives its low 4 bits to word 0 and the rest to
     * word 1, and limb 2 starts at bit 56 of word 1.
     */
    public static void reduceShift(long[] u)
    {
        long u0 = u[0];
        long u1 = u[1];
        long u2 = u[2];
        long u3 = u[3];
        long u4 = u[4];
        long u5 = u[5];
        long u6 = u[6];
        long u7 = u[7];
        u[0] = u0 ^ (u1 << 60);
        u[1] = ((u1 >>> 4) ^ (u2 << 56));
        u[2] = ((u2 >>> 8) ^ (u3 << 52));
        u[3] = ((u3 >>> 12) ^ (u4 << 48));
        u[4] = ((u4 >>> 16) ^ (u5 << 44));
        u[5] = ((u5 >>> 20) ^ (u6 << 40));
        u[6] = ((u6 >>> 24) ^ (u7 << 36));
        u[7] = (u7 >>> 28);
    }

    /**
     * Cuts an element into four limbs: bits 0-59, 60-119 and 120-179 are masked to 60 bits, and
     * the last limb holds bits 180 and up. This keeps each limb within the 60-bit scheme of
     * multiplyAux.
     */
    public static void splitLow(long[] u, long[] v)
    {
        long a0 = u[0];
        long a1 = u[1];
        long a2 = u[2];
        long a3 = u[3];
        v[0] = a0 & 0x0fffffffffffffffL;
        v[1] = (a1 << 4 ^ a0 >>> 60) & 0x0fffffffffffffffL;
        v[2] = (a2 << 8 ^ a1 >>> 56) & 0x0fffffffffffffffL;
        v[3] = a2 >>> 52 ^ a3 << 12;
    }

    /**
     * z must start with at least eight zeroed words, since every result is XORed in rather than
     * assigned. The method forms the four limb products, then products of XORed limb pairs, merges
     * them with the running XOR loops, and ends with reduceShift to pack the 60-bit limbs.
     */
    public static void multiply(long[] x, long[] y, long[] z)
    {
        long[] a = new long[4];
        long[] b = new long[4];

        splitLow(x, a);
        splitLow(y, b);

        // Table that multiplyAux fills; entry 0 is never written and stays zero, and lookups of a
        // zero digit rely on that.
        long[] t = new long[8];

        multiplyAux(t, a[0], b[0], z, 0);
        multiplyAux(t, a[1], b[1], z, 1);
        multiplyAux(t, a[2], b[2], z, 2);
        multiplyAux(t, a[3], b[3], z, 3);
        for (int i = 5; i > 0; --i)
        {
            z[i] ^= z[i - 1];
        }
        multiplyAux(t, a[0] ^ a[1], b[0] ^ b[1], z, 1);
        multiplyAux(t, a[2] ^ a[3], b[2] ^ b[3], z, 3);
        for (int i = 7; i > 1; --i)
        {
            z[i] ^= z[i - 2];
        }
        long ah = a[0] ^ a[2];
        long al = a[1] ^ a[3];
        long bh = b[0] ^ b[2];
        long bl = b[1] ^ b[3];
        multiplyAux(t, ah ^ al, bh ^ bl, z, 3);

        long[] c = new long[3];

        multiplyAux(t, ah, bh, c, 0);
        multiplyAux(t, al, bl, c, 1);
        long c0 = c[0], c1 = c[1], c2 = c[2];
        z[2] ^= c0;
        z[3] ^= c0 ^ c1;
        z[4] ^= c1 ^ c2;
        z[5] ^= c2;
        reduceShift(z);
    }

    /**
     * XORs the carry-less product of the 60-bit values y and z into v[n] (low 60 bits) and v[n +
     * 1] (the rest). Table x holds z times each 3-bit value, and y is read six bits at a time:
     * first bits 0-5, then j = 54, 48, ..., 6.
     */
    public static void multiplyAux(long[] x, long y, long z, long[] v,
                                      int n)
    {
        x[1] = z;
        x[2] = x[1] << 1;
        x[3] = x[2] ^ z;
        x[4] = x[2] << 1;
        x[5] = x[4] ^ z;
        x[6] = x[3] << 1;
        x[7] = x[6] ^ z;

        int y0 = (int)y;
        long u = x[y0 & 7];
        u ^= x[(y0 >>> 3) & 7] << 3;
        long c = 0L;
        int j = 54;
        do
        {
            int yj = (int)(y >>> j);
            long g = x[yj & 7] ^ (x[(yj >>> 3) & 7] << 3);
            u ^= (g << j);
            // c gathers the bits that g << j pushed past bit 63, because g >>> -j is g shifted
            // right by 64 - j.
            c ^= (g >>> -j);
            j -= 6;
        }
        while (j > 0);
        v[n] ^= u & 0x0fffffffffffffffL;
        // When bit 59 of z is set, (z << 4) >> 63 is all ones. The mask then picks bit 5 of each
        // six-bit digit of y, whose z << 5 lookup lost that bit past bit 63, and >>> 5 puts it
        // back at the digit's position in the carry.
        c ^= ((y & 0x0820820820820820L) & ((z << 4) >> 63)) >>> 5;
        v[n + 1] ^= (u >>> 60) ^ (c << 4);
    }

    /**
     * Writes the unreduced square of the four-word x into eight words of z; squareReduce and
     * squareN pass it through reduce.
     */
    public static void square(long[] x, long[] z)
    {
        BitInterleave.expand64To128(x, 0, 4, z, 0);
    }

    /**
     * Raises x to 2^239 - 2, which is the inverse of a nonzero element. The running exponent goes
     * 2^2-1, 2^3-1, 2^6-1, 2^7-1, 2^14-1, 2^28-1, 2^29-1, 2^58-1, 2^59-1, 2^118-1, 2^119-1, then
     * 2^238-1, and the last squaring gives 2^239 - 2. Zero has no inverse, hence the exception.
     */
    public static void invert(long[] x, long[] z)
    {
        if (Nat256.isZero(x))
        {
            throw new IllegalStateException();
        }

        long[] x2 = Words256.createExt();
        long[] t = Words256.createExt();

        squareReduce(x, x2);
        multiplyReduce(x2, x, x2);
        squareReduce(x2, x2);
        multiplyReduce(x2, x, x2);
        squareN(x2, 3, t);
        multiplyReduce(t, x2, t);
        squareReduce(t, t);
        multiplyReduce(t, x, t);
        squareN(t, 7, x2);
        multiplyReduce(x2, t, x2);
        squareN(x2, 14, t);
        multiplyReduce(t, x2, t);
        squareReduce(t, t);
        multiplyReduce(t, x, t);
        squareN(t, 29, x2);
        multiplyReduce(x2, t, x2);
        squareReduce(x2, x2);
        multiplyReduce(x2, x, x2);
        squareN(x2, 59, t);
        multiplyReduce(t, x2, t);
        squareReduce(t, t);
        multiplyReduce(t, x, t);
        squareN(t, 119, x2);
        multiplyReduce(x2, t, x2);
        squareReduce(x2, z);
    }

    /**
     * The product goes into a fresh scratch array, so z may be the same array as x or y, as invert
     * relies on.
     */
    public static void multiplyReduce(long[] x, long[] y, long[] z)
    {
        long[] tt = Words256.createExt();
        multiply(x, y, tt);
        reduce(tt, z);
    }

    public static void multiplyAddTo(long[] x, long[] y, long[] z)
    {
        long[] tt = Words256.create();
        multiply(x, y, tt);
        xor8(z, tt, z);
    }

    /**
     * Folds words 7 down to 4 into the lower words with 17- and 47-bit shifts, updating x6, x5, x4
     * and x3 in that order so each later fold sees the earlier ones. The bits of word 3 from 47 up
     * (t) are folded again, and word 3 is masked to 47 bits, leaving 3 × 64 + 47 = 239 bits.
     */
    public static void reduce(long[] xx, long[] z)
    {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];

        x6 ^= (x7 >>> 17);
        x5 ^= (x7 << 47) ^ (x6 >>> 17);
        x4 ^= (x7 >>> 47) ^ (x6 << 47) ^ (x5 >>> 17);
        x3 ^= (x7 << 17) ^ (x6 >>> 47) ^ (x5 << 47) ^ (x4 >>> 17);

        long t = x3 >>> 47;
        z[0] = x0 ^ (x4 << 17) ^ t;
        z[1] = x1 ^ (x5 << 17) ^ (x4 >>> 47);
        z[2] = (t << 30) ^ (x2 ^ (x6 << 17) ^ (x5 >>> 47) ^ (x4 << 47));
        z[3] = x3 & 0x00007fffffffffffL;
    }

    /**
     * The low halves of the unshuffled words form e0 and e1, and the high halves form the c words.
     * The c part is shifted by 39 and by 120 bits into t and reduced, and then e0 and e1 are XORed
     * into the low two words.
     */
    public static void sqrt(long[] x, long[] z)
    {
        long u0, u1;
        u0 = BitInterleave.unshuffle(x[0]);
        u1 = BitInterleave.unshuffle(x[1]);
        long e0 = (u0 & 0x00000000FFFFFFFFL) | (u1 << 32);
        long c0 = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);

        u0 = BitInterleave.unshuffle(x[2]);
        u1 = BitInterleave.unshuffle(x[3]);
        long e1 = (u0 & 0x00000000FFFFFFFFL) | (u1 << 32);
        long c1 = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);

        long c3 = c1 >>> 49;
        long c2 = (c0 >>> 49) | (c1 << 15);
        c1 ^= (c0 << 15);

        // shift the odd half by 39 and by 120 bits and accumulate it
        long[] t = Words256.create();
        int[] shifts = {39, 120};
        for (int i = 0; i < 2; i++)
        {
            // Example: 39 gives word 0, bit 39, and 120 gives word 1, bit 56. Neither bit shift is
            // zero, which matters because >>> -bitShift would then shift by 0 instead of 64.
            int wordShift = shifts[i] >>> 6;
            int bitShift = shifts[i] & 63;
            t[wordShift] ^= (c0 << bitShift);
            t[wordShift + 1] ^= (c1 << bitShift) | (c0 >>> -bitShift);
            t[wordShift + 2] ^= (c2 << bitShift) | (c1 >>> -bitShift);
            t[wordShift + 3] ^= (c3 << bitShift) | (c2 >>> -bitShift);
            t[wordShift + 4] ^= (c3 >>> -bitShift);
        }

        reduce(t, z);
        z[0] ^= e0;
        z[1] ^= e1;
    }

    public static void squareReduce(long[] x, long[] z)
    {
        long[] tt = Words256.createExt();
        square(x, tt);
        reduce(tt, z);
    }

    public static void squareAddTo(long[] x, long[] z)
    {
        long[] tt = Words256.createExt();
        square(x, tt);
        xor8(z, tt, z);
    }

    /**
     * n counts squarings. The check comes after the first reduce, so an n of zero or less still
     * squares once. Each step reduces into z before squaring z again, so z may be the same array
     * as x.
     */
    public static void squareN(long[] x, int n, long[] z)
    {
        long[] tt = Words256.createExt();
        square(x, tt);
        for (;;)
        {
            reduce(tt, z);
            if (--n <= 0)
            {
                break;
            }
            square(z, tt);
        }
    }

    /**
     * Returns 0 or 1 from bit 0 of word 0, bit 17 of word 1 and bit 34 of word 2 XORed together;
     * every other bit is ignored.
     */
    public static int trace(long[] x)
    {
        return (int)(x[0] ^ (x[1] >>> 17) ^ (x[2] >>> 34)) & 1;
    }
}
