/*
 * Does arithmetic modulo a 256-bit prime on numbers stored as eight 32-bit int words,
 * least-significant word first, writing results into an array the caller supplies. Each operation
 * computes a raw result with Nat256 or Gf2ElementFactory helpers, then applies a single
 * conditional correction. addReductionModP subtracts the modulus after a carry or when the value
 * is at least modulusWords, and decrementModP adds it back after a borrow. Products are 16-word
 * values folded back to eight words by reduceProductP, which passes its leftover carry to
 * reduceCarryP. Inputs are expected to be already below the modulus, so that one correction is
 * enough.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

public class FieldMath256 {

    // field prime, least-significant word first
    public static final int[] modulusWords = new int[]{-1, -1, 0, -1, -1, -1, -1, -2};
    // square of the field prime, used for double-width reduction
    public static final int[] reductionConstant = {1, 0, -2, 1, 1, -2, 0, 2, -2, -3, 3, -2, -1, -1, 0, -2};


    public static void addModP(int[] x, int[] y, int[] z) {

        // The z[7] test is a cheap pre-filter. z[7] >>> 1 reaches Integer.MAX_VALUE only when the
        // top word is 0xFFFFFFFE or 0xFFFFFFFF, and any value at or above the modulus has such a
        // top word, so the full Nat256.gte comparison runs only in that case.
        if (Nat256.add(x, y, z) != 0 || (z[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(z, modulusWords))) {
            addReductionModP(z);
        }
    }

    public static void addOne(int[] x, int[] z) {

        // Uses the same carry-or-too-large test as addModP, applied to the result of
        // Gf2ElementFactory.squareWords(8, x, z).
        if (Gf2ElementFactory.squareWords(8, x, z) != 0 ||
                (z[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(z, modulusWords))) {
            addReductionModP(z);
        }
    }

    public static void addReductionModP(int[] z) {

        // Adds a fixed constant with word deltas of +1 at word 0, -1 at word 2, +1 at word 3 and
        // +1 at word 7. That constant equals 2^256 minus modulusWords, so once the carry out of
        // word 7 is dropped, the net effect is subtracting the modulus once. Words 1 and 4 to 6
        // get no delta, so their carries are propagated only when nonzero.
        long c = (z[0] & 0xFFFFFFFFL) + 1L;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0L) {
            c += (z[1] & 0xFFFFFFFFL);
            z[1] = (int) c;
            c >>= 32;
        }
        // c is signed, so a borrow from the -1 shows up as -1 after the shift and is absorbed by
        // the +1 added at word 3.
        c += (z[2] & 0xFFFFFFFFL) - 1L;
        z[2] = (int) c;
        c >>= 32;
        c += (z[3] & 0xFFFFFFFFL) + 1L;
        z[3] = (int) c;
        c >>= 32;
        if (c != 0L) {
            c += (z[4] & 0xFFFFFFFFL);
            z[4] = (int) c;
            c >>= 32;
            c += (z[5] & 0xFFFFFFFFL);
            z[5] = (int) c;
            c >>= 32;
            c += (z[6] & 0xFFFFFFFFL);
            z[6] = (int) c;
            c >>= 32;
        }
        c += (z[7] & 0xFFFFFFFFL) + 1L;
        z[7] = (int) c;
    }

    public static int[] fromBigInteger(BigInteger x) {

        // Subtracts the modulus at most once, so the result is fully reduced only for values below
        // twice the modulus. For example, the modulus itself becomes zero.
        int[] z = Nat256.fromBigInteger(x);
        if (z[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(z, modulusWords)) {
            Nat256.subFrom(modulusWords, z);
        }
        return z;
    }

    public static void inv(int[] x, int[] z) {

        Mod521Util.subtractFrom(modulusWords, x, z);
    }

    public static int isZero(int[] x) {

        // Works without branching: it returns -1 when all eight words are zero and 0 otherwise.
        // With d = 0, (0 | 0) - 1 = -1 and -1 >> 31 = -1. With any nonzero d, d >>> 1 | d & 1 lies
        // between 1 and Integer.MAX_VALUE, so subtracting 1 stays non-negative and the shift gives
        // 0.
        int d = 0;
        for (int i = 0; i < 8; ++i) {
            d |= x[i];
        }
        return (d >>> 1 | d & 1) - 1 >> 31;
    }

    public static void multiplyModP(int[] x, int[] y, int[] z) {

        // tt must hold 16 words, because reduceProductP reads x[8] to x[15] of the full product.
        int[] tt = Nat256.create();
        Nat256.mul(x, y, tt);
        reduceProductP(tt, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] z) {

        // z is a 16-word accumulator. After x*y is added, it is brought back below
        // reductionConstant by one subtraction. This happens when the add carries out, or when the
        // top-word test and Gf2ElementFactory.gteWords show it is not below.
        if (Nat256.mulAddTo(x, y, z) != 0 || (z[15] >>> 1 >= Integer.MAX_VALUE
                && Gf2ElementFactory.gteWords(16, z, reductionConstant))) {
            Gf2ElementFactory.subtractWords(16, reductionConstant, z);
        }
    }

    public static void negateModP(int[] x, int[] z) {

        // Zero maps to zero rather than to the modulus, which keeps the result below the modulus,
        // since sub of the modulus from itself gives 0.
        if (isZero(x) != 0) {
            Nat256.sub(modulusWords, modulusWords, z);
        } else {
            Nat256.sub(modulusWords, x, z);
        }
    }

    public static void randomElement(SecureRandom r, int[] z) {

        // Uses rejection sampling: 32 random bytes are decoded into eight words and redrawn until
        // Gf2ElementFactory.lessThan reports the value below the modulus. Every accepted value is
        // therefore already reduced.
        byte[] t = new byte[32];
        do {
            r.nextBytes(t);
            BigEndianCodec.decode(t, 0, z, 0, 8);
        } while (Gf2ElementFactory.lessThan(8, z, modulusWords) == 0);
    }

    public static void randomNonZeroElement(SecureRandom r, int[] z) {

        // Redraws whenever isZero returns -1, that is, for an all-zero element.
        do {
            randomElement(r, z);
        } while (isZero(z) != 0);
    }

    public static void reduceProductP(int[] x, int[] z) {

        // Words 8 to 15 are the high half of a 16-word product. Each is folded into the low eight
        // words through fixed sums and differences, and t0 to t4 hold the sums that several output
        // words share.
        long xx08 = x[8] & 0xFFFFFFFFL;
        long xx09 = x[9] & 0xFFFFFFFFL;
        long xx10 = x[10] & 0xFFFFFFFFL;
        long xx11 = x[11] & 0xFFFFFFFFL;
        long xx12 = x[12] & 0xFFFFFFFFL;
        long xx13 = x[13] & 0xFFFFFFFFL;
        long xx14 = x[14] & 0xFFFFFFFFL;
        long xx15 = x[15] & 0xFFFFFFFFL;

        long t0 = xx10 + xx11;
        long t1 = xx13 + xx14;
        long t2 = t1 + (xx15 << 1);
        long t3 = xx08 + xx09 + t1;
        long t4 = t0 + (xx12 + xx15) + t3;

        // cc is a signed long carried from word to word with an arithmetic shift. Terms subtracted
        // at words 1 to 4 can make a word's sum negative, which passes a borrow of -1 into the
        // next word. Each high word is below 2^32, so sums of a few of them fit easily in 64 bits.
        long cc = t4 + (x[0] & 0xFFFFFFFFL) + xx13 + xx14 + xx15;
        z[0] = (int) cc;
        cc >>= 32;

        cc += t4 - xx08 + (x[1] & 0xFFFFFFFFL) + xx14 + xx15;
        z[1] = (int) cc;
        cc >>= 32;

        cc += (x[2] & 0xFFFFFFFFL) - t3;
        z[2] = (int) cc;
        cc >>= 32;

        cc += (x[3] & 0xFFFFFFFFL) + t4 - xx09 - xx10 + xx13;
        z[3] = (int) cc;
        cc >>= 32;

        cc += (x[4] & 0xFFFFFFFFL) + t4 - t0 - xx08 + xx14;
        z[4] = (int) cc;
        cc >>= 32;

        cc += t2 + (x[5] & 0xFFFFFFFFL) + xx10;
        z[5] = (int) cc;
        cc >>= 32;

        cc += xx11 + xx14 + xx15 + (x[6] & 0xFFFFFFFFL);
        z[6] = (int) cc;
        cc >>= 32;

        cc += t4 + t2 + xx12 + (x[7] & 0xFFFFFFFFL);
        z[7] = (int) cc;
        cc >>= 32;

        // What remains in cc after word 7 counts the overflows past 2^256 and is passed to
        // reduceCarryP as h.
        reduceCarryP((int) cc, z);
    }

    public static void reduceCarryP(int h, int[] z) {

        long c = 0L;
        // Adds h times the constant that addReductionModP adds once, with +h at words 0, 3 and 7
        // and -h at word 2, which subtracts h times the modulus modulo 2^256. The final check runs
        // even when h is 0, so a leftover carry or a result at or above the modulus is reduced
        // once more.
        if (h != 0) {
            long hh = h & 0xFFFFFFFFL;
            c = hh + (z[0] & 0xFFFFFFFFL);
            z[0] = (int) c;
            c >>= 32;
            if (c != 0L) {
                c += (z[1] & 0xFFFFFFFFL);
                z[1] = (int) c;
                c >>= 32;
            }
            c += (z[2] & 0xFFFFFFFFL) - hh;
            z[2] = (int) c;
            c >>= 32;
            c += (z[3] & 0xFFFFFFFFL) + hh;
            z[3] = (int) c;
            c >>= 32;
            if (c != 0L) {
                c += (z[4] & 0xFFFFFFFFL);
                z[4] = (int) c;
                c >>= 32;
                c += (z[5] & 0xFFFFFFFFL);
                z[5] = (int) c;
                c >>= 32;
                c += (z[6] & 0xFFFFFFFFL);
                z[6] = (int) c;
                c >>= 32;
            }
            c += (z[7] & 0xFFFFFFFFL) + hh;
            z[7] = (int) c;
            c >>= 32;
        }
        if (c != 0L || (z[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(z, modulusWords))) {
            addReductionModP(z);
        }
    }

    public static void squareModP(int[] x, int[] z) {

        int[] tt = Nat256.create();
        Nat256.square(x, tt);
        reduceProductP(tt, z);
    }

    public static void squareRepeatedModP(int[] x, int n, int[] z) {

        // Squares n times in total: the first square is done before the loop, and each later pass
        // squares the previous reduced result. The count is checked after the first reduction, so
        // n = 1 gives x^2, n = 3 gives x^8, and n of 0 or less still squares once.
        int[] tt = Nat256.create();
        Nat256.square(x, tt);
        do {
            reduceProductP(tt, z);
            if (--n <= 0) {
                break;
            }
            Nat256.square(z, tt);
        } while (true);
    }

    public static void decrementModP(int[] z) {

        // Mirrors addReductionModP, with word deltas of -1, +1, -1 and -1 at words 0, 2, 3 and 7.
        // This adds the modulus modulo 2^256 and undoes the wrap-around left by a subtraction that
        // borrowed.
        long c = (z[0] & 0xFFFFFFFFL) - 1L;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0L) {
            c += (z[1] & 0xFFFFFFFFL);
            z[1] = (int) c;
            c >>= 32;
        }
        c += (z[2] & 0xFFFFFFFFL) + 1L;
        z[2] = (int) c;
        c >>= 32;
        c += (z[3] & 0xFFFFFFFFL) - 1L;
        z[3] = (int) c;
        c >>= 32;
        if (c != 0L) {
            c += (z[4] & 0xFFFFFFFFL);
            z[4] = (int) c;
            c >>= 32;
            c += (z[5] & 0xFFFFFFFFL);
            z[5] = (int) c;
            c >>= 32;
            c += (z[6] & 0xFFFFFFFFL);
            z[6] = (int) c;
            c >>= 32;
        }
        c += (z[7] & 0xFFFFFFFFL) - 1L;
        z[7] = (int) c;
    }

    public static void subtractModP(int[] x, int[] y, int[] z) {

        // A nonzero return from Nat256.sub signals that x < y. z then holds x - y + 2^256, which
        // decrementModP turns into x - y plus the modulus.
        if (Nat256.sub(x, y, z) != 0) {
            decrementModP(z);
        }
    }

    public static void doubleModP(int[] x, int[] z) {

        // The shifted result from Gf2ElementFactory.shiftUp(8, x, 0, z) is reduced once on a carry
        // out or when it is too large, as in addModP.
        if (Gf2ElementFactory.shiftUp(8, x, 0, z) != 0 || (z[7] >>> 1 >= Integer.MAX_VALUE && Nat256.gte(z, modulusWords))) {
            addReductionModP(z);
        }
    }
}
