/*
 * Does arithmetic modulo the 160-bit prime on five-word arrays, writing each result into a
 * caller-supplied z array. Addition, increment, doubling and both reductions share one correction:
 * a carry out of the top word, or a top word of all ones with the value at least fieldPrime,
 * triggers addWordInPlace with 21389, the magnitude of the prime's low word. Products are built in
 * fresh ten-word buffers and folded to five words by reduceWide, while multiplyAddToExt
 * accumulates in ten words without reducing. isZero returns an int mask instead of a boolean.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Arithmetic in the 160-bit prime field p = 2^160 - 2^32 - 21389, on elements stored as
 * five 32-bit words, least significant first.
 */
public class FieldArithmetic {

    /**
     * The field prime, least significant word first.
     */
    public static final int[] fieldPrime = new int[] {
        -21389, -2, -1, -1, -1,
    };

    /**
     * Ten words, least significant first; multiplyAddToExt compares its ten-word result against this
     * only when the top word is all ones.
     */
    public static final int[] primeRemainder = new int[] { 457489321, 42778, 1,
                                                           0, 0, -42778,
                                                           -3, -1, -1,
                                                           -1 };

    /**
     * Used by multiplyAddToExt, which also passes its length of 7 to the word helpers.
     */
    public static final int[] negPrimeRemainder = new int[] { -457489321, -42779, -2,
                                                              -1, -1, 42777,
                                                              2 };

    /**
     * Add: z = x + y (mod p).
     */
    public static void addMod(int[] x, int[] y, int[] z) {

        if (Int160Arithmetic.add(x, y, z) != 0 || z[4] == -1
            && Int160Arithmetic.isGreaterOrEqual(z, fieldPrime)) {
            Gf2ElementFactory.addWordInPlace(5, 21389, z);
        }
    }

    public static void addOne(int[] x, int[] z) {
        if (Gf2ElementFactory.increment(5, x, z) != 0 || z[4] == -1
                && Int160Arithmetic.isGreaterOrEqual(z, fieldPrime)) {
            Gf2ElementFactory.addWordInPlace(5, 21389, z);
        }

    }

    /**
     * Create an element from a <code>BigInteger</code> value, subtracting the prime once
     * if the value is not below it.
     */
    public static int[] fromBigInteger(BigInteger x) {

        int[] z = Int160Arithmetic.fromBigInteger(x);

        if (z[4] == -1) {
            int[] fieldPrime = FieldArithmetic.fieldPrime;
            if (Int160Arithmetic.isGreaterOrEqual(z, fieldPrime)) {
                Int160Arithmetic.subtractFrom(fieldPrime, z);
            }
        }
        return z;
    }

    /**
     * Inversion, z = x^-1 (mod p).
     */
    public static void invert(int[] x, int[] z) {
        Mod521Util.modInverse(fieldPrime, x, z);
    }

    /**
     * Branch-free test returning -1 when every word is zero and 0 otherwise; callers compare the
     * result with 0.
     */
    public static int isZero(int[] x) {
        int d = 0;
        for (int i = 0; i < 5; ++i)
        {
            d |= x[i];
        }
        // Clears the sign bit but keeps nonzero-ness: an OR of 0x80000000 becomes 0x40000000 and
        // an OR of 1 stays 1. For d = 0, d - 1 is -1 and the arithmetic shift keeps -1, while any
        // positive d yields 0.
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;    
    }

    public static void multiplyMod(int[] x, int[] y, int[] z) {
        // The product goes into its own ten-word buffer, so z may be the same array as x or y.
        int[] tt = Int160Arithmetic.create10();
        Int160Arithmetic.multiply(x, y, tt);
        reduceWide(tt, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] z) {
        // Adds x*y into the ten-word z. On a carry, or when the top word is all ones and z is not
        // below primeRemainder, it applies the seven-word negPrimeRemainder, and if that step
        // returns nonzero, subtractWord carries the adjustment across all ten words.
        if (Int160Arithmetic.multiplyAddWide(x, y, z) != 0 || 
            z[9] == -1 && Gf2ElementFactory.isGreaterOrEqual(10, z, primeRemainder)) {
            int[] psub  = negPrimeRemainder;
            if (Gf2ElementFactory.borrowWords(psub.length, psub, z) != 0) {
                Gf2ElementFactory.subtractWord(10, z, psub.length);
            }
        }

    }

    public static void negate(int[] x, int[] z) {
        // Zero maps to p - p = 0, so the result stays below p instead of being p itself.
        if (isZero(x) != 0) {
            Int160Arithmetic.subtract(fieldPrime, fieldPrime, z);
        } else {
            Int160Arithmetic.subtract(fieldPrime, x, z);
        }
    }

    public static void randomElement(SecureRandom random, int[] z) {
        byte[] bs = new byte[20];
        do {
            random.nextBytes(bs);
            // Twenty random bytes are read big-endian into the five words, and the loop draws
            // again whenever compareWords against fieldPrime returns 0.
            BigEndianCodec.decode(bs, 0, z, 0, 5);
        } while (!(Gf2ElementFactory.compareWords(5, z, fieldPrime) != 0));
    }

    public static void randomNonZero(SecureRandom random, int[] z) {
        do {
            randomElement(random, z);
        } while (isZero(z) != 0);
    }

    public static void reduceWide(int[] c, int[] z) {
        // The inner mulAdd combines the high words c[5..9], scaled by 21389, with the low words
        // c[0..4] into z and returns an overflow word. mulAddWordLong scales that word and folds
        // it into z, and then the usual correction follows.
        if (Int160Arithmetic.mulAddWordLong(21389,
                                            Int160Arithmetic.mulAdd(21389, c, 5, c, 0, z, 0), z, 0) != 0 
                                            || z[4] == -1
                                            && Int160Arithmetic.isGreaterOrEqual(z, fieldPrime)) {
                Gf2ElementFactory.addWordInPlace(5, 21389, z);

        }
    }

    public static void reduce32(int x, int[] z) {
        // A zero x skips the folding, but z is still compared with fieldPrime and corrected if
        // needed.
        if ((x != 0 && Int160Arithmetic.mulAddWordInt(21389, x, z, 0) != 0) || z[4] == -1
            && Int160Arithmetic.isGreaterOrEqual(z, fieldPrime)) {
            Gf2ElementFactory.addWordInPlace(5, 21389, z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] tt = Int160Arithmetic.create10();
        Int160Arithmetic.square(x, tt);
        reduceWide(tt, z);
    }

    public static void squareTimes(int[] x, int times, int[] z) {
        // Squares times times: for times = 3, one squaring runs before the loop and two inside,
        // giving x^8. A times of 0 or less still squares once.
        int[] tt = Int160Arithmetic.create10();
        Int160Arithmetic.square(x, tt);
        reduceWide(tt, z);
        while (--times > 0) {
            Int160Arithmetic.square(z, tt);
            reduceWide(tt, z);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        // On a borrow, adding the prime once brings the wrapped difference back into range.
        if (Int160Arithmetic.subtract(x, y, z) != 0) {
            Int160Arithmetic.add(z, fieldPrime, z);
        }
    }

    public static void twice(int[] x, int[] z) {
        if (Gf2ElementFactory.copyWithCarry(5, x, 0, z) != 0 || z[4] == -1
            && Int160Arithmetic.isGreaterOrEqual(z, fieldPrime)) {
            Gf2ElementFactory.addWordInPlace(5, 21389, z);
        }
    }
}
