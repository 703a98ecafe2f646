/*
 * Arithmetic modulo the 384-bit prime p held in prime, on twelve-word int arrays stored least
 * significant word first. Sums, doublings and differences correct an overflow, a borrow or a
 * result of at least p by adding or subtracting 2^384 - p. multiply and square build a 24-word
 * product and fold it back through reduceWide and reduceCarry. The methods assume inputs already
 * below p and keep their outputs below p.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Prime384Field
{
    // 2^384 - 2^128 - 2^96 + 2^32 - 1, least significant word first
    public static final int[] prime = new int[]{ -1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1 };

    /**
     * prime squared as 24 words, compared against in addWide, least significant word first like
     * prime.
     */
    public static final int[] primeSquared = new int[]{ 1, -2, 0, 2, 0, -2, 0, 2, 1, 0, 0, 0, -2, 1, 0, -2, -3, -1, -1,
        -1, -1, -1, -1, -1 };

    /**
     * Added to a wide sum that overflowed or reached primeSquared; any carry out of its 17 words
     * ripples into word 17 and above.
     */
    public static final int[] reductionConstant = new int[]{ -1, 1, -1, -3, -1, 1, -1, -3, -2, -1, -1, -1, 1, -2, -1,
        1, 2 };

    public static void add(int[] x, int[] y, int[] z)
    {
        int c = Gf2ElementFactory.add(12, x, y, z);
        // A carry out of word 11, or a sum of at least p, needs one subtraction of p. Because
        // prime[11] is -1, a sum whose top word is not all ones is already below p, and the full
        // comparison is skipped.
        if (c != 0 || (z[11] == -1 && Gf2ElementFactory.isGreaterOrEqual(12, z, prime)))
        {
            addReductionConstant(z);
        }
    }

    public static void addWide(int[] x, int[] y, int[] z)
    {
        int c = Gf2ElementFactory.add(24, x, y, z);
        if (c != 0 || (z[23] == -1 && Gf2ElementFactory.isGreaterOrEqual(24, z, primeSquared)))
        {
            if (Gf2ElementFactory.addTo(reductionConstant.length, reductionConstant, z) != 0)
            {
                Gf2ElementFactory.incrementAt(24, z, reductionConstant.length);
            }
        }
    }

    public static void twice(int[] x, int[] z)
    {
        int c = Gf2ElementFactory.twice(12, x, z);
        if (c != 0 || (z[11] == -1 && Gf2ElementFactory.isGreaterOrEqual(12, z, prime)))
        {
            addReductionConstant(z);
        }
    }

    /**
     * Adds 2^384 - p = 2^128 + 2^96 - 2^32 + 1 as +1 to word 0, -1 to word 1, +1 to word 3 and +1
     * to word 4. The carry is a signed long, so a borrow moves on as -1. Dropping the carry out of
     * word 11 turns this into a subtraction of p.
     */
    public static void addReductionConstant(int[] z)
    {
        long c = (z[0] & 0xFFFFFFFFL) + 1;
        z[0] = (int)c;
        c >>= 32;
        c += (z[1] & 0xFFFFFFFFL) - 1;
        z[1] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            c += z[2] & 0xFFFFFFFFL;
            z[2] = (int)c;
            c >>= 32;
        }
        c += (z[3] & 0xFFFFFFFFL) + 1;
        z[3] = (int)c;
        c >>= 32;
        c += (z[4] & 0xFFFFFFFFL) + 1;
        z[4] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            Gf2ElementFactory.incrementAt(12, z, 5);
        }
    }

    /**
     * Only one subtraction of p is made, so the result is below p only when x is below 2p.
     */
    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Gf2ElementFactory.fromBigInteger(384, x);
        if (z[11] == -1 && Gf2ElementFactory.isGreaterOrEqual(12, z, Prime384Field.prime))
        {
            Gf2ElementFactory.subtractFrom(12, Prime384Field.prime, z);
        }
        return z;
    }

    /**
     * z = x^-1 mod p; 0 gives 0.
     */
    public static void inv(int[] x, int[] z)
    {
        Mod521Util.invert(prime, x, z);
    }

    /**
     * Returns -1 when every word is zero and 0 otherwise. (d >>> 1) | (d & 1) is non-negative and
     * is zero only for d = 0, so d - 1 goes negative only then. For d = -1 the expression is
     * 0x7FFFFFFF and gives 0, whereas -2 >> 31 would give -1.
     */
    public static int isZero(int[] x)
    {
        int d = 0;
        for (int i = 0; i < 12; ++i)
        {
            d |= x[i];
        }
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        int[] tt = Gf2ElementFactory.createLimbs(24);
        Ed448FieldMath.multiply(x, y, tt);
        reduceWide(tt, z);
    }

    /**
     * For x = 0 this computes p - p = 0 rather than p, so the result stays below p.
     */
    public static void negate(int[] x, int[] z)
    {
        if (0 != isZero(x))
        {
            Gf2ElementFactory.subtract(12, prime, prime, z);
        }
        else
        {
            Gf2ElementFactory.subtract(12, prime, x, z);
        }
    }

    /**
     * Fills all twelve words from 48 random bytes and repeats until the value is below p. Since
     * 2^384 - p is below 2^129, a draw is rejected with probability under 2^-255.
     */
    public static void generateRandom(SecureRandom random, int[] z)
    {
        final byte[] bs = new byte[48];

        do {
            random.nextBytes(bs);
            BigEndianCodec.bytesToInts(bs, 0, z, 0, 12);
        }
        while (0 == Gf2ElementFactory.lessThan(12, z, prime));
    }

    public static void generateNonZeroRandom(SecureRandom random, int[] z)
    {
        do {
            generateRandom(random, z);
        }
        while (0 != isZero(z));
    }

    /**
     * Folds words 12 to 23 into twelve words using 2^384 ≡ 2^128 + 2^96 - 2^32 + 1 mod p. t0 to t7
     * are partial sums shared by several output words, and the signed cc carries between words.
     */
    public static void reduceWide(int[] xx, int[] z)
    {
        long xx16 = xx[ 16] & 0xFFFFFFFFL;
        long xx17 = xx[ 17] & 0xFFFFFFFFL;
        long xx18 = xx[ 18] & 0xFFFFFFFFL;
        long xx19 = xx[ 19] & 0xFFFFFFFFL;
        long xx20 = xx[ 20] & 0xFFFFFFFFL;
        long xx21 = xx[ 21] & 0xFFFFFFFFL;
        long xx22 = xx[ 22] & 0xFFFFFFFFL;
        long xx23 = xx[ 23] & 0xFFFFFFFFL;

        // The -1 reaches words 0, 1, 3 and 4 as -1, +1, -1 and -1, which subtracts 2^384 - p. The
        // cc += 1 before reduceCarry adds that amount back, because each carry unit is folded in
        // as 2^384 - p, so the value is unchanged mod p.
        long t0 = (xx[12] & 0xFFFFFFFFL) + xx20 - 1;
        long t1 = (xx[13] & 0xFFFFFFFFL) + xx22;
        long t2 = (xx[14] & 0xFFFFFFFFL) + xx22 + xx23;
        long t3 = (xx[15] & 0xFFFFFFFFL) + xx23;
        long t4 = xx17 + xx21;
        long t5 = xx21 - xx23;
        long t6 = t0 + t5;
        long t7 = xx22 - xx23;

        long cc = 0;
        cc += (xx[0] & 0xFFFFFFFFL) + t6;
        z[0] = (int)cc;
        cc >>= 32;
        cc += (xx[1] & 0xFFFFFFFFL) + xx23 - t0 + t1;
        z[1] = (int)cc;
        cc >>= 32;
        cc += (xx[2] & 0xFFFFFFFFL) - xx21 - t1 + t2;
        z[2] = (int)cc;
        cc >>= 32;
        cc += (xx[3] & 0xFFFFFFFFL) - t2 + t3 + t6;
        z[3] = (int)cc;
        cc >>= 32;
        cc += (xx[4] & 0xFFFFFFFFL) + xx16 + xx21 + t1 - t3 + t6;
        z[4] = (int)cc;
        cc >>= 32;
        cc += (xx[5] & 0xFFFFFFFFL) - xx16 + t1 + t2 + t4;
        z[5] = (int)cc;
        cc >>= 32;
        cc += (xx[6] & 0xFFFFFFFFL) + xx18 - xx17 + t2 + t3;
        z[6] = (int)cc;
        cc >>= 32;
        cc += (xx[7] & 0xFFFFFFFFL) + xx16 + xx19 - xx18 + t3;
        z[7] = (int)cc;
        cc >>= 32;
        cc += (xx[8] & 0xFFFFFFFFL) + xx16 + xx17 + xx20 - xx19;
        z[8] = (int)cc;
        cc >>= 32;
        cc += (xx[9] & 0xFFFFFFFFL) + xx18 - xx20 + t4;
        z[9] = (int)cc;
        cc >>= 32;
        cc += (xx[10] & 0xFFFFFFFFL) + xx18 + xx19 - t5 + t7;
        z[10] = (int)cc;
        cc >>= 32;
        cc += (xx[11] & 0xFFFFFFFFL) + xx19 + xx20 - t7;
        z[11] = (int)cc;
        cc >>= 32;
        cc += 1;

        reduceCarry((int)cc, z);
    }

    /**
     * Adds tpl, read as unsigned, times 2^384 - p into words 0, 1, 3 and 4 and carries on from
     * word 5. It then makes one more subtraction of p if that overflows twelve words or leaves z
     * at least p.
     */
    public static void reduceCarry(int tpl, int[] z)
    {
        long cc;
        if (tpl != 0)
        {
            long tp = tpl & 0xFFFFFFFFL;

            cc = tp;
            cc += z[0] & 0xFFFFFFFFL;       z[0] = (int)cc;
            cc >>= 32;
            cc -= tp;
            cc += z[1] & 0xFFFFFFFFL;       z[1] = (int)cc;
            cc >>= 32;
            if (cc != 0)
            {
                cc += z[2] & 0xFFFFFFFFL;   z[2] = (int)cc;
                cc >>= 32;
            }
            cc += z[3] & 0xFFFFFFFFL;
            cc += tp;
            z[3] = (int)cc;
            cc >>= 32;
            cc += z[4] & 0xFFFFFFFFL;
            cc += tp;
            z[4] = (int)cc;
            cc >>= 32;
        }
        else
        {
            cc = 0;
        }

        if ((cc != 0 && Gf2ElementFactory.incrementAt(12, z, 5) != 0)
            || (z[11] == -1 && Gf2ElementFactory.isGreaterOrEqual(12, z, prime)))
        {
            addReductionConstant(z);
        }
    }

    public static void square(int[] x, int[] z)
    {
        int[] tt = Gf2ElementFactory.createLimbs(24);
        Ed448FieldMath.square(x, tt);
        reduceWide(tt, z);
    }

    /**
     * The first squaring runs before count is tested, so a count of 0 or below still squares once.
     * A count of 3 gives x^8, with a reduction after each squaring.
     */
    public static void squareRepeated(int[] x, int count, int[] z)
    {
        int[] tt = Gf2ElementFactory.createLimbs(24);
        Ed448FieldMath.square(x, tt);
        while (true)
        {
            reduceWide(tt, z);
            if (--count <= 0)
            {
                break;
            }
            Ed448FieldMath.square(z, tt);
        }
    }

    /**
     * Inverse of addReductionConstant. After a subtraction that borrowed and so wrapped up by
     * 2^384, subtracting 2^384 - p adds p overall.
     */
    public static void subtractReductionConstant(int[] z)
    {
        long c = (z[0] & 0xFFFFFFFFL) - 1;
        z[0] = (int)c;
        c >>= 32;
        c += (z[1] & 0xFFFFFFFFL) + 1;
        z[1] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            c += z[2] & 0xFFFFFFFFL;
            z[2] = (int)c;
            c >>= 32;
        }
        c += (z[3] & 0xFFFFFFFFL) - 1;
        z[3] = (int)c;
        c >>= 32;
        c += (z[4] & 0xFFFFFFFFL) - 1;
        z[4] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            Gf2ElementFactory.decrementAt(12, z, 5);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z)
    {
        int c = Gf2ElementFactory.subtract(12, x, y, z);
        if (c != 0)
        {
            subtractReductionConstant(z);
        }
    }

    /**
     * Shifts x up one bit with zero shifted in, which doubles it, then applies the same
     * one-subtraction check as add.
     */
    public static void mulSmall(int[] x, int[] z)
    {
        int c2 = Gf2ElementFactory.shiftUpBit(12, x, 0, z);
        if (c2 != 0 || (z[11] == -1 && Gf2ElementFactory.isGreaterOrEqual(12, z, prime)))
        {
            addReductionConstant(z);
        }
    }
}
