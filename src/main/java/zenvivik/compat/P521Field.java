/*
 * Does arithmetic modulo the prime P on 17-word int arrays, in which words 0 to 15 hold the low
 * 512 bits and word 16 holds the top 9 bits, at most 511. add, subtract and the reducers keep
 * results below P by using 2^521 ≡ 1, folding any overflow back with an increment. multiply and
 * square produce 33-word unreduced products that reduce brings back to 17 words; multiplyMod,
 * squareMod and squareN chain the two.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

public class P521Field {
    // p = 2^521 - 1
    public static final int[] P = {
            -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1,
            511
    };

    public static void add(int[] x, int[] y, int[] z) {
        int c = Gf2ElementFactory.addWithCarry(16, x, y, z) + x[16] + y[16];
        // The sum is at least P when the top word overflows 511, or equals 511 over all-ones low
        // words; adding one and masking to 9 bits then subtracts P. Example: (P − 1) + 1 gives
        // all-ones low words and c = 511, so the increment wraps them to zero and c becomes 512 &
        // 511 = 0.
        if (c > 511 || (c == 511 && Gf2ElementFactory.isGreaterOrEqual(16, z, P))) {
            c = (c + Gf2ElementFactory.increment(16, z)) & 511;
        }
        z[16] = c;
    }

    public static void addOne(int[] x, int[] z) {
        int c = Gf2ElementFactory.addWords(16, x, z) + x[16];
        if (c > 511 || (c == 511 && Gf2ElementFactory.isGreaterOrEqual(16, z, P))) {
            c = (c + Gf2ElementFactory.increment(16, z)) & 511;
        }
        z[16] = c;
    }

    public static int[] fromBigInteger(BigInteger x) {
        int[] z = Gf2ElementFactory.fromBigInteger(521, x);
        // A value equal to P is stored as zero, so P and 0 share one representation.
        if (Gf2ElementFactory.isGreaterOrEqual(17, z, P)) {
            Gf2ElementFactory.zero(17, z);
        }
        return z;
    }

    public static void multiply(int[] x, int[] y, int[] zz) {
        Nat521Mul.multiply(x, y, zz);
        int xx16 = x[16], yy16 = y[16];
        // Adds the cross terms of the two top words at offset 16, plus their product, into word
        // 32, completing the 33-word product.
        zz[32] = Gf2ElementFactory.multiplyRow(16, xx16, y, yy16, x, zz, 16) + (xx16 * yy16);
    }

    public static void square(int[] x, int[] zz) {
        Nat521Mul.square(x, zz);
        int xx16 = x[16];
        // The top-word cross term appears twice in a square, hence xx16 << 1.
        zz[32] = Gf2ElementFactory.squareRow(16, xx16 << 1, x, 0, zz, 16) + (xx16 * xx16);
    }

    public static void invert(int[] x, int[] z) {
        Mod521Util.invertMod(P, x, z);
    }

    public static int isZero(int[] x) {
        int d = 0;
        for (int i = 0; i < 17; ++i) {
            d |= x[i];
        }
        // Returns −1 when all 17 words are zero and 0 otherwise; (d & 1) | (d >>> 1) keeps any set
        // bit but clears the sign, so for d = 0x80000000 the value is positive and the subtraction
        // stays non-negative.
        return ((((d & 1) | (d >>> 1)) - 1) >> 31);
    }

    public static void multiplyMod(int[] x, int[] y, int[] z) {
        int[] tt = Gf2ElementFactory.newWords(33);
        multiply(x, y, tt);
        reduce(tt, z);
    }

    public static void negate(int[] x, int[] z) {
        // Zero negates to P − P = 0, not to P, so the result stays below P.
        if (0 != isZero(x)) {
            Gf2ElementFactory.subtractWords(17, P, P, z);
        } else {
            Gf2ElementFactory.subtractWords(17, P, x, z);
        }
    }

    public static void random(SecureRandom r, int[] z) {
        // 68 bytes fill the 17 words; masking the top word to 9 bits caps the value at 2^521 − 1,
        // so the loop only has to reject a draw equal to P.
        byte[] tmp_bytes = new byte[68];
        do {
            r.nextBytes(tmp_bytes);
            BigEndianCodec.decode(tmp_bytes, 0, z, 0, 17);
            z[16] &= 511;
        } while (Gf2ElementFactory.compareWords(17, z, P) == 0);
    }

    public static void randomNonZero(SecureRandom r, int[] z) {
        do {
            random(r, z);
        } while (0 != isZero(z));
    }

    public static void reduce(int[] xx, int[] z) {
        int xx32 = xx[32];
        // Folds the bits from position 521 upward back onto the low bits, since 2^521 ≡ 1 modulo
        // P, then applies the same final correction as add.
        int c = (Gf2ElementFactory.shiftAddRow(16, xx, 16, 9, xx32, z, 0) >>> 23) + (xx32 >>> 9);
        c += Gf2ElementFactory.addCarryWord(16, xx, z);
        if (c > 511 || (c == 511 && Gf2ElementFactory.isGreaterOrEqual(16, z, P))) {
            c = (c + Gf2ElementFactory.increment(16, z)) & 511;
        }
        z[16] = c;
    }

    public static void normalize(int[] z) {
        // Moves any bits above the ninth in the top word back to the bottom, again by 2^521 ≡ 1,
        // then corrects a result equal to P.
        int c = z[16], d = Gf2ElementFactory.addWordWithCarry(16, c >>> 9, z) + (c & 511);
        if (d > 511 || (d == 511 && Gf2ElementFactory.isGreaterOrEqual(16, z, P))) {
            d = (d + Gf2ElementFactory.increment(16, z)) & 511;
        }
        z[16] = d;
    }

    public static void squareMod(int[] x, int[] z) {
        int[] tt = Gf2ElementFactory.newWords(33);
        square(x, tt);
        reduce(tt, z);
    }

    public static void squareN(int[] x, int n, int[] z) {
        // n ≤ 1 performs exactly one squaring; for n = 3 the loop squares and reduces three times,
        // giving x^8.
        int[] tt = Gf2ElementFactory.newWords(33);
        square(x, tt);
        for (; ; ) {
            reduce(tt, z);
            if (--n <= 0) {
                break;
            }
            square(z, tt);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        int c = (Gf2ElementFactory.subtractWords(16, x, y, z) + x[16]) - y[16];
        // A borrow is repaired by decrementing and masking to 9 bits, which adds P. Example: 0 − 1
        // leaves all-ones low words and c = −1; the decrement makes the lowest word FFFFFFFE and c
        // becomes 511, giving P − 1.
        if (c < 0) {
            c = (c + Gf2ElementFactory.decrement(16, z)) & 511;
        }
        z[16] = c;
    }

    public static void twice(int[] x, int[] z) {
        int c = x[16];
        // Doubling is a left rotation by one bit modulo 2^521 − 1: c << 23 places the top word's
        // ninth bit at bit 31 so it re-enters at bit 0, and masking to 9 bits drops it from the
        // top.
        z[16] = (Gf2ElementFactory.shiftMulWord(16, x, c << 23, z) | (c << 1)) & 511;
    }
}
