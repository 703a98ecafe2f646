/*
 * Implements arithmetic modulo the seven-word modulus for elements stored as int[7], least
 * significant word first. Every operation writes into a caller-supplied z and keeps it below the
 * modulus. After a raw Nat224Ops or Gf2ElementFactory step, a carry out, or a top word of all ones
 * followed by a full comparison, triggers one subtractModulus. Products use a 14-word buffer that
 * reduce folds back to seven words.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

public class P224Field {
    /**
     * Low to high, the words are 1, 0, 0 and then four all-ones words, giving 2^224 − 2^96 + 1.
     * Because words 3 to 6 are all ones, a reduced value can reach the modulus only when z[6] is
     * −1.
     */
    public static final int[] modulus = {1, 0, 0, -1, -1, -1, -1};
    public static final int[] extendedModulus = {1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};
    public static final int[] reductionConstant = {-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};

    public static void add(int[] x, int[] y, int[] z) {
        // Assuming x and y are already below the modulus, either a carry or a value at or above
        // the modulus is fixed by a single subtraction.
        if (Nat224Ops.add(x, y, z) != 0 || (z[6] == -1 && Nat224Ops.isGreaterOrEqual(z, modulus))) {
            subtractModulus(z);
        }
    }

    public static void addOne(int[] x, int[] z) {
        if (Gf2ElementFactory.increment(7, x, z) != 0 || (z[6] == -1 && Nat224Ops.isGreaterOrEqual(z, modulus))) {
            subtractModulus(z);
        }
    }

    /**
     * Subtracts the modulus by adding 2^96 − 1 within 224 bits. It takes 1 from word 0 and adds 1
     * at word 3, and borrows and carries ripple through words 1 and 2 and from word 4 upward; any
     * carry out of word 6 is not kept.
     */
    public static void subtractModulus(int[] z) {
        long sum = (z[0] & 4294967295L) - 1;
        z[0] = (int) sum;
        long carry = sum >> 32;
        if (carry != 0) {
            long sum1 = carry + (z[1] & 4294967295L);
            z[1] = (int) sum1;
            carry = (sum1 >> 32) + (z[2] & 4294967295L);
            z[2] = (int) carry;
            carry >>= 32;
        }
        long top = ((z[3] & 4294967295L) + 1) + carry;
        z[3] = (int) top;
        if ((top >> 32) != 0) {
            Gf2ElementFactory.incrementAt(7, z, 4);
        }
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] z = Nat224Ops.fromBigInteger(bigInteger);
        // One subtraction is enough for any 224-bit value, because twice the modulus exceeds
        // 2^224.
        if (z[6] == -1) {
            int[] m = modulus;
            if (Nat224Ops.isGreaterOrEqual(z, m)) {
                Nat224Ops.subFrom(m, z);
            }
        }
        return z;
    }

    public static void inv(int[] x, int[] z) {
        Mod521Util.invert(modulus, x, z);
    }

    /**
     * Returns −1 for zero and 0 otherwise, without branching. For an all-zero x, bits is 0 and (0
     * − 1) >> 31 gives −1. Any set bit makes (bits >>> 1) | (bits & 1) positive, so after
     * subtracting 1 the value stays non-negative and the shift gives 0.
     */
    public static int isZero(int[] x) {
        int bits = 0;
        for (int index = 0; index < 7; index++) {
            bits |= x[index];
        }
        return (((bits >>> 1) | (bits & 1)) - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] wide = Nat224Ops.createWide();
        Nat224Ops.mul(x, y, wide);
        reduce(wide, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        if (Nat224Ops.mulAddTo(x, y, zz) != 0 || (zz[13] == -1 && Gf2ElementFactory.isGreaterOrEqual(14, zz, extendedModulus))) {
            int[] constant = reductionConstant;
            if (Gf2ElementFactory.addTo(constant.length, constant, zz) != 0) {
                Gf2ElementFactory.incrementAt(14, zz, constant.length);
            }
        }
    }

    public static void negate(int[] x, int[] z) {
        if (isZero(x) != 0) {
            int[] m = modulus;
            Nat224Ops.sub(m, m, z);
            return;
        }
        Nat224Ops.sub(modulus, x, z);
    }

    public static void randomize(SecureRandom random, int[] z) {
        byte[] bytes = new byte[28];
        do {
            random.nextBytes(bytes);
            BigEndianCodec.bytesToInts(bytes, 0, z, 0, 7);
        } while (Gf2ElementFactory.lessThan(7, z, modulus) == 0);
    }

    public static void randomNonZero(SecureRandom random, int[] z) {
        do {
            randomize(random, z);
        } while (isZero(z) != 0);
    }

    /**
     * Folds a 14-word value using 2^224 ≡ 2^96 − 1: each upper word is subtracted at its low
     * position and added back 96 bits higher, with signed longs carrying borrows. The +1 in carry
     * balances the −1 in t0. The final carry out of word 6 is applied as −carry at word 0 and
     * +carry at word 3, which is why those two words are written last.
     */
    public static void reduce(int[] xx, int[] z) {
        long x10 = xx[10] & 4294967295L;
        long x11 = xx[11] & 4294967295L;
        long x12 = xx[12] & 4294967295L;
        long x13 = xx[13] & 4294967295L;
        long t0 = (xx[7] & 4294967295L) + x11 - 1;
        long t1 = (xx[8] & 4294967295L) + x12;
        long t2 = (xx[9] & 4294967295L) + x13;
        long sum0 = (xx[0] & 4294967295L) - t0;
        long low0 = sum0 & 4294967295L;
        long sum1 = (sum0 >> 32) + ((xx[1] & 4294967295L) - t1);
        z[1] = (int) sum1;
        long sum2 = (sum1 >> 32) + ((xx[2] & 4294967295L) - t2);
        z[2] = (int) sum2;
        long sum3 = (sum2 >> 32) + ((xx[3] & 4294967295L) + t0 - x10);
        long sum4 = (sum3 >> 32) + ((xx[4] & 4294967295L) + t1 - x11);
        z[4] = (int) sum4;
        long sum5 = (sum4 >> 32) + ((xx[5] & 4294967295L) + t2 - x12);
        z[5] = (int) sum5;
        long sum6 = (sum5 >> 32) + ((xx[6] & 4294967295L) + x10 - x13);
        z[6] = (int) sum6;
        long carry = (sum6 >> 32) + 1;
        long high = (sum3 & 4294967295L) + carry;
        long low = low0 - carry;
        z[0] = (int) low;
        long borrow = low >> 32;
        if (borrow != 0) {
            long sum7 = borrow + (z[1] & 4294967295L);
            z[1] = (int) sum7;
            long sum8 = (sum7 >> 32) + (4294967295L & z[2]);
            z[2] = (int) sum8;
            high += sum8 >> 32;
        }
        z[3] = (int) high;
        if (high >> 32 != 0 && Gf2ElementFactory.incrementAt(7, z, 4) != 0 || z[6] == -1 && Nat224Ops.isGreaterOrEqual(z, modulus)) {
            subtractModulus(z);
        }
    }

    /**
     * Reduces z + x·2^224 by subtracting x at word 0 and adding x at word 3, and then makes one
     * conditional subtraction.
     */
    public static void reduceCarry(int x, int[] z) {
        long carry;
        if (x != 0) {
            long value = x & 4294967295L;
            long sum = (z[0] & 4294967295L) - value;
            z[0] = (int) sum;
            long borrow = sum >> 32;
            if (borrow != 0) {
                long sum1 = borrow + (z[1] & 4294967295L);
                z[1] = (int) sum1;
                long sum2 = (sum1 >> 32) + (z[2] & 4294967295L);
                z[2] = (int) sum2;
                borrow = sum2 >> 32;
            }
            long top = borrow + ((z[3] & 4294967295L) + value);
            z[3] = (int) top;
            carry = top >> 32;
        } else {
            carry = 0;
        }
        if (carry != 0 && Gf2ElementFactory.incrementAt(7, z, 4) != 0 || z[6] == -1 && Nat224Ops.isGreaterOrEqual(z, modulus)) {
            subtractModulus(z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] wide = Nat224Ops.createWide();
        Nat224Ops.square(x, wide);
        reduce(wide, z);
    }

    /**
     * Squares count times, so count 3 turns x into x^8. The first squaring always runs, so a count
     * of 0 or less still gives x^2.
     */
    public static void repeatedSquare(int[] x, int count, int[] z) {
        int[] wide = Nat224Ops.createWide();
        Nat224Ops.square(x, wide);
        while (true) {
            reduce(wide, z);
            count--;
            if (count > 0) {
                Nat224Ops.square(z, wide);
            } else {
                return;
            }
        }
    }

    /**
     * Adds the modulus within 224 bits, the reverse of subtractModulus, and is used when subtract
     * borrows.
     */
    public static void addModulus(int[] z) {
        long sum = (z[0] & 4294967295L) + 1;
        z[0] = (int) sum;
        long carry = sum >> 32;
        if (carry != 0) {
            long sum1 = carry + (z[1] & 4294967295L);
            z[1] = (int) sum1;
            carry = (sum1 >> 32) + (z[2] & 4294967295L);
            z[2] = (int) carry;
            carry >>= 32;
        }
        long top = ((z[3] & 4294967295L) - 1) + carry;
        z[3] = (int) top;
        if ((top >> 32) != 0) {
            Gf2ElementFactory.decrementAt(7, z, 4);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        if (Nat224Ops.sub(x, y, z) != 0) {
            addModulus(z);
        }
    }

    /**
     * The bit shifted out of word 6, or a result at or above the modulus, triggers one
     * subtraction.
     */
    public static void doubleMod(int[] x, int[] z) {
        if (Gf2ElementFactory.shiftUpBit(7, x, 0, z) != 0 || (z[6] == -1 && Nat224Ops.isGreaterOrEqual(z, modulus))) {
            subtractModulus(z);
        }
    }
}
