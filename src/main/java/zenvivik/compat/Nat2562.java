/*
 * Unsigned 128-bit arithmetic on numbers held as four 32-bit words in an int[], with the least
 * significant word at index 0, or as two longs in the same order. Each step widens words to long
 * through & 0xFFFFFFFFL so they read as unsigned, keeps the low 32 bits and carries the rest into
 * the next word. add, addBoth, sub and subFrom return the carry or borrow out of the top word.
 * mul, mulAddTo and square fill an eight-word buffer, such as the one createWide returns.
 */
package zenvivik.compat;

import java.math.BigInteger;

public abstract class Nat2562
{
    /**
     * The output may be either input, since each word is read before it is written. Returns the
     * carry, 0 or 1: for example, four 0xFFFFFFFF words plus 1 give all zeros and return 1.
     */
    public static int add(int[] iArr, int[] iArr2, int[] iArr3) {
        long n = (iArr[0] & 0xFFFFFFFFL) + (iArr2[0] & 0xFFFFFFFFL) + 0L;
        iArr3[0] = (int)n;
        long n2 = (n >>> 32) + ((iArr[1] & 0xFFFFFFFFL) + (iArr2[1] & 0xFFFFFFFFL));
        iArr3[1] = (int)n2;
        long n3 = (n2 >>> 32) + ((iArr[2] & 0xFFFFFFFFL) + (iArr2[2] & 0xFFFFFFFFL));
        iArr3[2] = (int)n3;
        final long n4 = (n3 >>> 32) + ((iArr[3] & 0xFFFFFFFFL) + (iArr2[3] & 0xFFFFFFFFL));
        iArr3[3] = (int)n4;
        return (int)(n4 >>> 32);
    }

    /**
     * Adds both inputs into the third array. Three words plus a carry stay below 2^34, so the long
     * never overflows and the returned carry is 0, 1 or 2.
     */
    public static int addBoth(final int[] array, final int[] array2, final int[] array3) {
        final long n = (array[0] & 0xFFFFFFFFL) + (array2[0] & 0xFFFFFFFFL) + (array3[0] & 0xFFFFFFFFL) + 0L;
        array3[0] = (int)n;
        final long n2 = (n >>> 32) + ((array[1] & 0xFFFFFFFFL) + (array2[1] & 0xFFFFFFFFL) + (array3[1] & 0xFFFFFFFFL));
        array3[1] = (int)n2;
        final long n3 = (n2 >>> 32) + ((array[2] & 0xFFFFFFFFL) + (array2[2] & 0xFFFFFFFFL) + (array3[2] & 0xFFFFFFFFL));
        array3[2] = (int)n3;
        final long n4 = (n3 >>> 32) + ((array[3] & 0xFFFFFFFFL) + (array2[3] & 0xFFFFFFFFL) + (array3[3] & 0xFFFFFFFFL));
        array3[3] = (int)n4;
        return (int)(n4 >>> 32);
    }

    public static void copy(final int[] array, final int n, final int[] array2, final int n2) {
        array2[n2 + 0] = array[n + 0];
        array2[n2 + 1] = array[n + 1];
        array2[n2 + 2] = array[n + 2];
        array2[n2 + 3] = array[n + 3];
    }

    public static void copyLongRange(final long[] array, final int n, final long[] array2, final int n2) {
        array2[n2 + 0] = array[n + 0];
        array2[n2 + 1] = array[n + 1];
    }

    public static void copyLongs(final long[] array, final long[] array2) {
        array2[0] = array[0];
        array2[1] = array[1];
    }

    public static int[] create() {
        return new int[4];
    }

    public static long[] createLongs() {
        return new long[2];
    }

    /**
     * Eight words is the size a product of two 128-bit values needs, and the size that mul,
     * mulAddTo and square write.
     */
    public static int[] createWide() {
        return new int[8];
    }

    public static long[] createLongsWide() {
        return new long[4];
    }

    public static boolean isEqual(final int[] array, final int[] array2) {
        for (int i = 3; i >= 0; --i) {
            if (array[i] != array2[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEqualLong(final long[] array, final long[] array2) {
        for (int i = 1; i >= 0; --i) {
            if (array[i] != array2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * After the range check, intValue keeps the low 32 bits and shiftRight(32) drops them, so for
     * example 2^32 + 5 gives the words {5, 1, 0, 0}.
     */
    public static int[] fromBigInteger(BigInteger bigInteger) {
        if (bigInteger.signum() < 0 || bigInteger.bitLength() > 128)
        {
            throw new IllegalArgumentException();
        }

        int[] nat = create();
        for (int i = 0; i < 4; ++i)
        {
            nat[i] = bigInteger.intValue();
            bigInteger = bigInteger.shiftRight(32);
        }
        return nat;
    }

    /**
     * The word index is bit / 32 and the position is bit % 32, so bit 33 reads bit 1 of word 1.
     * Any bit below 0 or above 127 reads as 0.
     */
    public static int getBit(int[] nat, int bit) {
        if (bit == 0)
        {
            return nat[0] & 1;
        }

        int w = bit >> 5;
        if (w < 0 || w >= 4)
        {
            return 0;
        }

        int b = bit & 31;
        return (nat[w] >>> b) & 1;
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order, so 0x80000000 against 1 becomes
     * 0 against a negative value and counts as greater. Words are compared from the top down, and
     * equal values return true.
     */
    public static boolean isGreaterOrEqual(final int[] array, final int[] array2) {
        for (int i = 3; i >= 0; --i) {
            final int n = array[i] ^ Integer.MIN_VALUE;
            final int n2 = array2[i] ^ Integer.MIN_VALUE;
            if (n < n2) {
                return false;
            }
            if (n > n2) {
                return true;
            }
        }
        return true;
    }

    public static boolean isOne(final int[] array) {
        if (array[0] != 1) {
            return false;
        }
        for (int i = 1; i < 4; ++i) {
            if (array[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOneLong(final long[] array) {
        if (array[0] != 1L) {
            return false;
        }
        for (int i = 1; i < 2; ++i) {
            if (array[i] != 0L) {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(final int[] array) {
        for (int i = 0; i < 4; ++i) {
            if (array[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isZeroLong(final long[] array) {
        for (int i = 0; i < 2; ++i) {
            if (array[i] != 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Row 0 assigns zz[0..4] outright, so zz need not be cleared first. Each later row i adds
     * x[i]*y into zz[i..i+3] and assigns its carry to zz[i+4], which no row has written yet. A
     * word product plus a word and a carry is at most 2^64-1, so no long step overflows.
     */
    public static void mul(final int[] array, final int[] array2, final int[] array3) {
        final long n = array2[0] & 0xFFFFFFFFL;
        final long n2 = array2[1] & 0xFFFFFFFFL;
        final long n3 = array2[2] & 0xFFFFFFFFL;
        final long n4 = array2[3] & 0xFFFFFFFFL;
        long n5 = 0L;
        final long n6 = array[0] & 0xFFFFFFFFL;
        final long n7 = n5 + n6 * n;
        array3[0] = (int)n7;
        final long n8 = (n7 >>> 32) + n6 * n2;
        array3[1] = (int)n8;
        final long n9 = (n8 >>> 32) + n6 * n3;
        array3[2] = (int)n9;
        final long n10 = (n9 >>> 32) + n6 * n4;
        array3[3] = (int)n10;
        array3[4] = (int)(n10 >>> 32);
        int i = 1;
        while (i < 4) {
            final long n11 = array[i] & 0xFFFFFFFFL;
            final long n12 = 0L + (n * n11 + (array3[i + 0] & 0xFFFFFFFFL));
            array3[i + 0] = (int)n12;
            final long n13 = (n12 >>> 32) + (n2 * n11 + (array3[i + 1] & 0xFFFFFFFFL));
            array3[i + 1] = (int)n13;
            final long n14 = (n13 >>> 32) + (n3 * n11 + (array3[i + 2] & 0xFFFFFFFFL));
            array3[i + 2] = (int)n14;
            final long n15 = (n14 >>> 32) + (n4 * n11 + (array3[i + 3] & 0xFFFFFFFFL));
            array3[i + 3] = (int)n15;
            array3[i + 4] = (int)(n15 >>> 32);
            ++i;
        }
    }

    /**
     * Unlike mul, every row reads back the words of zz it adds to, so zz must already hold the
     * addend. Returns the carry out of zz[7].
     */
    public static int mulAddTo(final int[] array, final int[] array2, final int[] array3) {
        final long n = array2[0] & 0xFFFFFFFFL;
        final long n2 = array2[1] & 0xFFFFFFFFL;
        final long n3 = array2[2] & 0xFFFFFFFFL;
        final long n4 = array2[3] & 0xFFFFFFFFL;
        long n5 = 0L;
        int i = 0;
        while (i < 4) {
            final long n6 = array[i] & 0xFFFFFFFFL;
            final long n7 = 0L + (n * n6 + (array3[i + 0] & 0xFFFFFFFFL));
            array3[i + 0] = (int)n7;
            final long n8 = (n7 >>> 32) + (n2 * n6 + (array3[i + 1] & 0xFFFFFFFFL));
            array3[i + 1] = (int)n8;
            final long n9 = (n8 >>> 32) + (n3 * n6 + (array3[i + 2] & 0xFFFFFFFFL));
            array3[i + 2] = (int)n9;
            final long n10 = (n9 >>> 32) + (n6 * n4 + (array3[i + 3] & 0xFFFFFFFFL));
            array3[i + 3] = (int)n10;
            // carry from the previous row goes into the top word of this row
            final long n11 = n5 + ((n10 >>> 32) + (array3[i + 4] & 0xFFFFFFFFL));
            array3[i + 4] = (int)n11;
            n5 = n11 >>> 32;
            ++i;
        }
        return (int)n5;
    }

    public static void square(int[] x, final int[] zz) {
        final long xVal0 = x[0] & 0xFFFFFFFFL;
        int c = 0;
        // The squares x[3]^2, x[2]^2 and x[1]^2 go into zz[6..7], zz[4..5] and zz[2..3], already
        // shifted right one bit across the buffer; c passes each square's bit 0 down to bit 31 of
        // the next lower word. Once each cross product has been added a single time, the left
        // shift of every word below doubles the cross products and restores the squares to their
        // true place.
        int i = 3, zPos = 8;
        while (i > 0) {
            final long xVal = x[i] & 0xFFFFFFFFL;
            final long p = xVal * xVal;
            zz[--zPos] = (c << 31) | (int)(p >>> 33);
            zz[--zPos] = (int)(p >>> 1);
            c = (int)p;
            --i;
        }
        long p = xVal0 * xVal0;
        zz[0] = (int)p;
        final long xVal1 = x[1] & 0xFFFFFFFFL;
        final long zz2 = zz[2] & 0xFFFFFFFFL;
        final long t1 = (((c << 31) & 0xFFFFFFFFL) | (p >>> 33)) + xVal1 * xVal0;
        final int w1 = (int)t1;
        // zz[0] holds the low word of x[0]^2 unshifted, so no bit 31 flows up from it. Instead,
        // bit 32 of that square, which the shifted high word dropped, refills bit 0.
        zz[1] = (w1 << 1) | ((int)(p >>> 32) & 1);
        final long xVal2 = x[2] & 0xFFFFFFFFL;
        final int zz3 = zz[3];
        final int zz4 = zz[4];
        final long t2 = zz2 + (t1 >>> 32) + xVal2 * xVal0;
        final int w2 = (int)t2;
        zz[2] = (w2 << 1) | (w1 >>> 31);
        final long t3 = (zz3 & 0xFFFFFFFFL) + ((t2 >>> 32) + xVal2 * xVal1);
        final long t4 = (zz4 & 0xFFFFFFFFL) + (t3 >>> 32);
        final long xVal3 = x[3] & 0xFFFFFFFFL;
        final long t5 = (zz[5] & 0xFFFFFFFFL) + (t4 >>> 32);
        final int zz6 = zz[6];
        final long t6 = (t3 & 0xFFFFFFFFL) + xVal0 * xVal3;
        final int w3 = (int)t6;
        zz[3] = (w3 << 1) | (w2 >>> 31);
        final long t7 = (t4 & 0xFFFFFFFFL) + ((t6 >>> 32) + xVal1 * xVal3);
        final long t8 = (t5 & 0xFFFFFFFFL) + ((t7 >>> 32) + xVal3 * xVal2);
        final long t9 = (zz6 & 0xFFFFFFFFL) + (t5 >>> 32) + (t8 >>> 32);
        final int w4 = (int)t7;
        zz[4] = (w3 >>> 31) | (w4 << 1);
        final int w5 = (int)(0xFFFFFFFFL & t8);
        zz[5] = (w4 >>> 31) | (w5 << 1);
        final int w6 = (int)t9;
        zz[6] = (w5 >>> 31) | (w6 << 1);
        // The final carry joins zz[7] before zz[7] is shifted like the other words.
        zz[7] = (w6 >>> 31) | ((zz[7] + (int)(t9 >>> 32)) << 1);
    }

    /**
     * The signed shift >> 32 turns a negative step into a borrow of -1 that is added to the next
     * word. The method therefore returns 0 when x >= y and -1 otherwise; for example, 0 - 1 gives
     * four 0xFFFFFFFF words and returns -1.
     */
    public static int sub(int[] iArr, int[] iArr2, int[] iArr3) {
        long j = ((long) iArr[0]) & 4294967295L;
        long j2 = (0 + j) - (((long) iArr2[0]) & 4294967295L);
        iArr3[0] = (int) j2;
        j2 = (j2 >> 32) + (((long) iArr[1]) & 4294967295L);
        j = j2 - (((long) iArr2[1]) & 4294967295L);
        iArr3[1] = (int) j;
        j = (j >> 32) + (4294967295L & ((long) iArr[2]));
        j2 = j - (4294967295L & ((long) iArr2[2]));
        iArr3[2] = (int) j2;
        j2 = (j2 >> 32) + (4294967295L & ((long) iArr[3]));
        j = j2 - (4294967295L & ((long) iArr2[3]));
        iArr3[3] = (int) j;
        return (int) (j >> 32);
    }

    /**
     * Uses the same borrow chain, but subtracts the first array from the second in place.
     */
    public static int subFrom(int[] iArr, int[] iArr2) {
        long j = ((long) iArr2[0]) & 4294967295L;
        long j2 = (0 + j) - (((long) iArr[0]) & 4294967295L);
        iArr2[0] = (int) j2;
        j2 = (j2 >> 32) + (((long) iArr2[1]) & 4294967295L);
        j = j2 - (((long) iArr[1]) & 4294967295L);
        iArr2[1] = (int) j;
        j = (j >> 32) + (((long) iArr2[2]) & 4294967295L);
        j2 = j - (4294967295L & ((long) iArr[2]));
        iArr2[2] = (int) j2;
        j2 = (j2 >> 32) + (((long) iArr2[3]) & 4294967295L);
        j = j2 - (0xFFFFFFFFL & ((long) iArr[3]));
        iArr2[3] = (int) j;
        return (int) (j >> 32);
    }

    /**
     * Word i goes to byte offset (3 - i) * 4, so the top word comes first, as the big-endian
     * BigInteger constructor expects. Zero words are skipped because the new array is already
     * zero, and signum 1 reads the bytes as a non-negative magnitude.
     */
    public static BigInteger toBigInteger(int[] nat) {
        byte[] bs = new byte[16];
        for (int i = 0; i < 4; ++i)
        {
            int x = nat[i];
            if (x != 0)
            {
                BigEndianCodec.intToBigEndian(x, bs, (3 - i) << 2);
            }
        }
        return new BigInteger(1, bs);
    }

    public static BigInteger toBigIntegerLong(long[] nat)
    {
        byte[] bs = new byte[16];
        for (int i = 0; i < 2; ++i)
        {
            long x = nat[i];
            if (x != 0L)
            {
                BigEndianCodec.longToBigEndian(x, bs, (1 - i) << 3);
            }
        }

        return new BigInteger(1, bs);
    }

}
