/*
 * Arithmetic on 163-bit binary-polynomial values held in three longs, with word 2 kept to its low
 * 35 bits (64 + 64 + 35 = 163). Addition is XOR. multiply and squareExpand produce a double-width
 * result of up to six words, which reduce folds back to three. multiplyReduce, square, squareN,
 * invert, sqrt and expChain are built from those pieces. The AndAdd variants leave their six-word
 * sum unreduced for a later reduce.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Sect163Arith
{
    /**
     * Fixed three-word multiplier that sqrt applies to the gathered half of its input before
     * reducing.
     */
    public static final long[] POLY_163 = {-5270498306774157648L, 5270498306774195053L, 19634136210L};

    /**
     * XOR adds word by word with no carries. z may be the same array as x or y, since each word is
     * read before that word is written.
     */
    public static void addWords3(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
    }

    /**
     * Six-word form used on unreduced double-width values, as multiplyAndAdd and squareAndAdd do.
     */
    public static void addWords6(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
    }

    /**
     * Adds the constant 1 by flipping bit 0 only. Words 1 and 2 are copied unchanged.
     */
    public static void addOne(long[] x, long[] z)
    {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
    }

    /**
     * In-place form of addWords3, which expChain uses to XOR input back into output.
     */
    public static void accumulate(long[] x, long[] z)
    {
        z[0] ^= x[0];
        z[1] ^= x[1];
        z[2] ^= x[2];
    }

    public static long[] fromBigInteger(BigInteger x)
    {
        return Gf2ElementFactory.fromBigInteger64(163, x);
    }

    /**
     * Copies input to output, then runs 81 passes (i = 1, 3, …, 161). Each pass squares output
     * twice with reduction and XORs input back in. Output must not be the same array as input,
     * because the copy and every accumulate read input. t is scratch for the expanded square.
     */
    public static void expChain(long[] input, long[] output)
    {
        long[] t = Nat256Ops.createExt64();
        Nat256Ops.copy64(input, output);
        for (int i = 1; i < 163; i += 2)
        {
            squareExpand(output, t);
            reduce(t, output);
            squareExpand(output, t);
            reduce(t, output);
            accumulate(input, output);
        }
    }

    /**
     * Packs six 55-bit digits into consecutive 64-bit words. Digit 1 starts at bit 55 of word 0,
     * so its low 9 bits go there through << 55 and the rest shift down 9 into word 1. Each later
     * digit moves 9 more bits.
     */
    public static void shiftRight9(long[] x)
    {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        long x4 = x[4];
        long x5 = x[5];
        x[0] = x0 ^ x1 << 55;
        x[1] = x1 >>> 9 ^ x2 << 46;
        x[2] = x2 >>> 18 ^ x3 << 37;
        x[3] = x3 >>> 27 ^ x4 << 28;
        x[4] = x4 >>> 36 ^ x5 << 19;
        x[5] = x5 >>> 45;
    }

    // 无进位乘法：z 前 8 个字兼作窗口表，最终结果写入 z[0..5]
    public static void multiply(long[] x, long[] y, long[] z)
    {
        long m55 = 36028797018963967L;
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        // Each operand is cut into three 55-bit digits: x4 holds bits 0 to 54, x3 holds bits 55 to
        // 109 built from x0 >>> 55 and x1 << 9, and x2hi_x1lo holds bits 110 and up built from x1
        // >>> 46 and x2 << 18.
        long x2hi_x1lo = x1 >>> 46 ^ x2 << 18;
        long x1hi_x0lo = x1 << 9 ^ x0 >>> 55;
        long x3 = x1hi_x0lo & m55;
        long x4 = x0 & m55;
        long y0 = y[0];
        long y1 = y[1];
        long y2 = y[2];
        long y2hi_y1lo = y1 >>> 46 ^ y2 << 18;
        long y1hi_y0lo = y1 << 9 ^ y0 >>> 55;
        long y3 = y1hi_y0lo & m55;
        long y4 = y0 & m55;
        // Five digit products land in the table pairs at offsets 0, 2, 4, 6 and 8. These are the
        // low digits, the high digits, and three products of XOR combinations of the digits, which
        // the steps below recombine.
        long[] table = new long[10];
        multiplyWindowed(z, x4, y4, table, 0);
        multiplyWindowed(z, x2hi_x1lo, y2hi_y1lo, table, 2);
        long x31 = x4 ^ x3 ^ x2hi_x1lo;
        long y31 = y4 ^ y3 ^ y2hi_y1lo;
        multiplyWindowed(z, x31, y31, table, 4);
        long x32 = x3 << 1 ^ x2hi_x1lo << 2;
        long y32 = y3 << 1 ^ y2hi_y1lo << 2;
        multiplyWindowed(z, x4 ^ x32, y4 ^ y32, table, 6);
        multiplyWindowed(z, x31 ^ x32, y31 ^ y32, table, 8);
        // The pair at 6 is combined with the pair at 8 and then with the low and high products.
        // The values stay split at bit 55, so the bits above a digit are moved into the next digit
        // with >>> 55.
        long t76 = table[6] ^ table[8];
        long t77 = table[7] ^ table[9];
        long t66 = t76 << 1 ^ table[6];
        long t67 = t76 ^ t77 << 1 ^ table[7];
        long t5 = table[0];
        long t61 = table[1] ^ table[0] ^ table[4];
        long t64 = table[1] ^ table[5];
        long t60 = t5 ^ t66 ^ table[2] << 4 ^ table[2] << 1;
        long t63 = t61 ^ t67 ^ table[3] << 4 ^ table[3] << 1 ^ (t60 >>> 55);
        long t45 = t64 ^ t77 ^ (t63 >>> 55);
        t63 &= m55;
        t60 &= m55;
        long t51 = (t60 >>> 1) ^ ((t63 & 1L) << 54);
        long t40 = t45 >>> 1;
        // Each shift-and-XOR cascade with steps 1, 2, 4, 8, 16 and 32 turns a word into its
        // running XOR, where bit k becomes the XOR of bits 0 through k. For example, 0b101 becomes
        // 0b011, and the result is then masked with m55.
        long t01 = t51 ^ (t51 << 1);
        long t02 = t01 ^ (t01 << 2);
        long t03 = t02 ^ (t02 << 4);
        long t04 = t03 ^ (t03 << 8);
        long t05 = t04 ^ (t04 << 16);
        long u0 = (t05 ^ (t05 << 32)) &  m55;
        long t31 = (t63 >>> 1) ^ ((t45 & 1L) << 54) ^ (u0 >>> 54);

        long t11 = t31 ^ (t31 << 1);
        long t12 = t11 ^ (t11 << 2);
        long t13 = t12 ^ (t12 << 4);
        long t14 = t13 ^ (t13 << 8);
        long t15 = t14 ^ (t14 << 16);
        long u1 = (t15 ^ (t15 << 32)) & m55;
        long t30 = t40 ^ (u1 >>> 54);
        long t21 = t30 ^ (t30 << 1);
        long t22 = t21 ^ (t21 << 2);
        long t23 = t22 ^ (t22 << 4);
        long t24 = t23 ^ (t23 << 8);
        long t25 = t24 ^ (t24 << 16);
        long t26 = t25 ^ (t25 << 32);

        // The six output words are written as 55-bit digits and only then packed by shiftRight9.
        // z[0] is the low product unchanged, and z[4] and z[5] carry the high-digit product from
        // table pair 2.
        z[0] = t5;
        z[1] = t61 ^ u0 ^ table[2];
        z[2] = t64 ^ u1 ^ u0 ^ table[3];
        z[3] = u1 ^ t26;
        z[4] = table[2]^ t26;
        z[5] = table[3];
        shiftRight9(z);
    }

    // 以 3 位窗口计算 x*y 的无进位乘积，t 为临时表，结果写入 z[i], z[i+1]
    public static void multiplyWindowed(long[] t, long x, long y, long[] z, int i)
    {
        // t[1] to t[7] become y times each 3-bit value from 0b001 to 0b111 without carries, for
        // example t[3] = (y << 1) ^ y and t[6] = t[3] << 1.
        t[1] = y;
        t[2] = t[1] << 1;
        t[3] = t[2] ^ y;
        t[4] = t[2] << 1;
        t[5] = t[4] ^ y;
        t[6] = t[3] << 1;
        t[7] = t[6] ^ y;
        // The two lowest bits of x are handled first. The loop then takes nine bits at a time at k
        // = 47, 38, 29, 20, 11 and 2, six passes covering bits 2 to 55.
        long p = t[((int)x)&3];
        long lo = p;
        long hi = 0;
        int k = 47;
        do
        {
            int u = (int) (x >>> k);
            p  = t[u& 7] ^ (t[(u>>>3)& 7] <<  3) ^ (t[(u>>>6)& 7] <<  6);
            lo ^= p << k;
            // p >>> -k shifts by 64 - k, which catches exactly the bits of p << k that fell off
            // the top of lo. For k = 47 the shift is 17.
            hi ^= p >>> -k;
            k -= 9;
        }while (k > 0);
        // The product is re-split at bit 55: the low 55 bits go to z[i] and everything above goes
        // to z[i+1], matching the digit layout that multiply combines.
        z[i] = lo & 0x7FFFFFFFFFFFFFL;
        z[i+1] = (lo >>> 55) ^ (hi << 9);
    }

    public static void squareExpand(long[] z, long[] zz)
    {
        BitInterleave.expand64To128(z, 0, 3, zz, 0);
    }

    public static void invert(long[] x, long[] z)
    {
        // Zero is rejected by throwing before any work is done.
        if (Nat256Ops.isZero64(x))
        {
            throw new IllegalStateException();
        }

        long[] s = Nat256Ops.create64();
        long[] t = Nat256Ops.create64();

        // 按固定的平方-乘法链求逆
        square(x, s);
        // The chain performs 162 squarings in all: one from square, then 1, 1, 3, 3, 9, 9, 27, 27
        // and 81 from squareN. s and t can be both input and output, because squareN and
        // multiplyReduce finish reading before they write.
        squareN(s, 1, t);   multiplyReduce(s, t, s);
        squareN(t, 1, t);   multiplyReduce(s, t, s);
        squareN(s, 3, t);   multiplyReduce(s, t, s);
        squareN(t, 3, t);   multiplyReduce(s, t, s);
        squareN(s, 9, t);   multiplyReduce(s, t, s);
        squareN(t, 9, t);   multiplyReduce(s, t, s);
        squareN(s, 27,t);   multiplyReduce(s, t, s);
        squareN(t, 27, t);   multiplyReduce(s, t, s);
        squareN(s, 81, t);   multiplyReduce(s, t, z);
    }

    public static void multiplyReduce(long[] x, long[] y, long[] z)
    {
        // Eight words are needed because multiply also uses words 1 to 7 as its window table. z
        // may be the same array as x or y.
        long[] tt = new long[8];
        multiply(x, y, tt);
        reduce(tt, z);
    }
    public static void multiplyAndAdd(long[] x, long[] y, long[] z)
    {
        // The product is left unreduced: its six words are XORed into z, so z needs at least six
        // words, and a later reduce brings the sum back to three words.
        long[] tt = new long[8];
        multiply(x, y, tt);
        addWords6(z, tt, z);
    }

    public static void reduce(long[] zz, long[] z)
    {
        // Folds words 3 to 5 into words 0 to 2. t1 and t2 hold word 3 and word 2 after folding
        // word 5 and word 4. t3 = t2 >>> 35 is the part above bit 163 (128 + 35) and is folded
        // into word 0 as well. All of zz is read first, so z may be the same array as zz.
        long zz0 = zz[0];
        long zz1 = zz[1];
        long zz2 = zz[2];
        long zz3 = zz[3];
        long zz4 = zz[4];
        long zz5 = zz[5];
        long t1 = zz3 ^ (zz5 >>> 35) ^ (zz5 >>> 32) ^ (zz5 >>> 29) ^ (zz5 >>> 28);
        long t2 = zz2 ^ (zz5 << 29) ^ (zz5 << 32) ^ (zz5 << 35) ^ (zz5 << 36)
            ^ (zz4 >>> 28) ^ (zz4 >>> 35) ^ (zz4 >>> 32) ^ (zz4 >>> 29);
        long t3 = t2 >>> 35;
        z[0] = zz0 ^ (t1 << 29) ^ (t1 << 32) ^ (t1 << 35) ^ (t1 << 36)
            ^ t3 ^ (t3 << 3) ^ (t3 << 6) ^ (t3 << 7);
        z[1] = zz1 ^ (zz4 << 29) ^ (zz4 << 32) ^ (zz4 << 35) ^ (zz4 << 36) ^
                                 (t1 >>> 28) ^ (t1 >>> 35) ^ (t1 >>> 32) ^ (t1 >>> 29);
        z[2] = t2 & 0x00000007FFFFFFFFL;
    }


    public static void sqrt(long[] x, long[] z)
    {
        long[] odd = Nat256Ops.create64();

        // compactLong is applied to each input word. The high 32-bit halves are gathered into odd,
        // which is multiplied by POLY_163 and reduced, and the low halves are then XORed into the
        // result. All of x is read before z is written, so z may be the same array as x.
        long e0 = BitInterleave.compactLong(x[0]);
        long e1 = BitInterleave.compactLong(x[1]);
        odd[0] = (e0 >>> 32) | (e1 & 0xffffffff00000000L);


        long e2 = BitInterleave.compactLong(x[2]);
        odd[1] = e2 >>> 32;



        multiplyReduce(odd, POLY_163, z);

        z[0] ^= (e0 & 0x00000000FFFFFFFFL) | (e1 << 32);
        z[1] ^= (e2 & 0x00000000FFFFFFFFL);
    }


    public static void square(long[] x, long[] z)
    {
        long[] t = Nat256Ops.createExt64();
        squareExpand(x, t);
        reduce(t, z);
    }

    public static void squareAndAdd(long[] x, long[] z)
    {
        // Adds the unreduced expanded square of x into a six-word z without reducing.
        long[] t = Nat256Ops.createExt64();
        squareExpand(x, t);
        addWords6(z, t, z);
    }

    public static void squareN(long[] x, int n, long[] z)
    {
        // Squares n times, reducing after each. The count is checked only after the first reduce,
        // so n of 0 or less still squares once, while n = 3 expands and reduces three times.
        long[] t = Nat256Ops.createExt64();
        squareExpand(x, t);
        do
        {
            reduce(t, z);
            if (--n <= 0)
            {
                break;
            }
            squareExpand(z, t);
        }
        while (true);
    }

    public static int trace(long[] x)
    {
        // Returns bit 0 of x[0] XOR bit 29 of x[2], so the result is always 0 or 1.
        return ((int)(x[0]^(x[2]>>>29))) & 1;
    }
}
