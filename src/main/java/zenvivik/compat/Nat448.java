/*
 * Fixed-size helpers for 448-bit unsigned values held as seven 64-bit words, least significant
 * first, with fourteen-word arrays from createWide. The methods copy, compare, test for zero or
 * one, and convert to BigInteger. None of them check array lengths, so a shorter array throws
 * ArrayIndexOutOfBoundsException.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Helpers for 448-bit values held as 7 longs, least significant word first.
 */
public abstract class Nat448
{
    public static void copyRange(long[] x, int xOff, long[] dst, int dstOff)
    {
        dst[dstOff + 0] = x[xOff + 0];
        dst[dstOff + 1] = x[xOff + 1];
        dst[dstOff + 2] = x[xOff + 2];
        dst[dstOff + 3] = x[xOff + 3];
        dst[dstOff + 4] = x[xOff + 4];
        dst[dstOff + 5] = x[xOff + 5];
        dst[dstOff + 6] = x[xOff + 6];
    }

    public static void copy(long[] x, long[] z)
    {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
        z[5] = x[5];
        z[6] = x[6];
    }

    public static long[] create()
    {
        return new long[7];
    }

    public static long[] createWide()
    {
        return new long[14];
    }

    public static boolean equal(long[] x, long[] y)
    {
        // Compares from the top word down and returns false at the first word that differs.
        for (int i = 6; i >= 0; i--)
        {
            if (x[i] != y[i])
            {
                return false;
            }
        }
        return true;
    }

    public static boolean isOne(long[] x)
    {
        if (x[0] != 1L)
        {
            return false;
        }
        for (int i = 1; i < 7; i++)
        {
            if (x[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(long[] x)
    {
        for (int i = 0; i < 7; i++)
        {
            if (x[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    public static BigInteger toBigInteger(long[] x)
    {
        // 56 bytes hold 7 words of 8 bytes each. Word i is written at byte offset (6 - i) * 8, so
        // word 0 fills the last eight bytes, which is big-endian order. Zero words are skipped
        // because the array starts zeroed.
        byte[] bs = new byte[56];
        for (int i = 0; i < 7; i++)
        {
            long word = x[i];
            if (word != 0L)
            {
                BigEndianCodec.longToBigEndian(word, bs, (6 - i) << 3);
            }
        }
        // Signum 1 reads the bytes as unsigned, so a set top bit never gives a negative result.
        return new BigInteger(1, bs);
    }
}
