/*
 * Implements modular operations on four-word elements, least significant word first, against the
 * four-word modulus. Each operation writes into a caller-supplied z and keeps it below the modulus
 * using a carry check, a top-word filter and one conditional subtractModulus. Products go into an
 * eight-word buffer that reduce folds back to four words, and any leftover carry goes through
 * reduceCarry.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

public class P256Field {
    /**
     * Low to high, the words are three all-ones words and 0xFFFFFFFD, so the value is 2^128 − 2^97
     * − 1 and 2^128 ≡ 2^97 + 1; reduce and subtractModulus rely on that.
     */
    public static final int[] modulus = {-1, -1, -1, -3};
    public static final int[] extendedModulus = {1, 0, 0, 4, -2, -1, 3, -4};
    public static final int[] reductionConstant = {-1, -1, -1, -5, 1, 0, -4, 3};

    public static void add(int[] x, int[] y, int[] z) {
        // z[3] >>> 1 >= 2147483646 holds exactly when z[3] as unsigned is at least 0xFFFFFFFC.
        // Since the modulus top word is 0xFFFFFFFD, every value at or above the modulus passes
        // this filter before the full comparison.
        if (Nat2562.add(x, y, z) != 0 || (z[3] >>> 1 >= 2147483646 && Nat2562.isGreaterOrEqual(z, modulus))) {
            subtractModulus(z);
        }
    }

    public static void addOne(int[] x, int[] z) {
        if (Gf2ElementFactory.increment(4, x, z) != 0 || (z[3] >>> 1 >= 2147483646 && Nat2562.isGreaterOrEqual(z, modulus))) {
            subtractModulus(z);
        }
    }

    /**
     * Subtracts the modulus by adding 2^97 + 1 within 128 bits: it adds 1 at word 0, ripples the
     * carry through words 1 and 2, and adds 2 at word 3, dropping the carry out of word 3.
     */
    public static void subtractModulus(int[] z) {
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
        z[3] = (int) (carry + ((z[3] & 4294967295L) + 2));
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] z = Nat2562.fromBigInteger(bigInteger);
        if (z[3] >>> 1 >= 2147483646) {
            int[] m = modulus;
            if (Nat2562.isGreaterOrEqual(z, m)) {
                Nat2562.subFrom(m, z);
            }
        }
        return z;
    }

    public static void inv(int[] x, int[] z) {
        Mod521Util.invert(modulus, x, z);
    }

    public static int isZero(int[] x) {
        int bits = 0;
        for (int index = 0; index < 4; index++) {
            bits |= x[index];
        }
        return (((bits >>> 1) | (bits & 1)) - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] wide = Nat2562.createWide();
        Nat2562.mul(x, y, wide);
        reduce(wide, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        if (Nat2562.mulAddTo(x, y, zz) != 0 || (zz[7] >>> 1 >= 2147483646 && Nat256.isGreaterOrEqual(zz, extendedModulus))) {
            int[] constant = reductionConstant;
            Gf2ElementFactory.addTo(constant.length, constant, zz);
        }
    }

    public static void negate(int[] x, int[] z) {
        if (isZero(x) != 0) {
            int[] m = modulus;
            Nat2562.sub(m, m, z);
            return;
        }
        Nat2562.sub(modulus, x, z);
    }

    public static void randomize(SecureRandom random, int[] z) {
        // Sixteen bytes fill exactly four words, and the draw repeats until the value is below the
        // modulus.
        byte[] bytes = new byte[16];
        do {
            random.nextBytes(bytes);
            BigEndianCodec.bytesToInts(bytes, 0, z, 0, 4);
        } while (Gf2ElementFactory.lessThan(4, z, modulus) == 0);
    }

    public static void randomNonZero(SecureRandom random, int[] z) {
        do {
            randomize(random, z);
        } while (isZero(z) != 0);
    }

    /**
     * Folds the upper four words back using 2^128 ≡ 2^97 + 1, building t6, t5 and t4 by repeated
     * doubling from x7 down to x4. Anything above 128 bits becomes the carry word for reduceCarry.
     */
    public static void reduce(int[] xx, int[] z) {
        long x0 = xx[0] & 4294967295L;
        long x1 = xx[1] & 4294967295L;
        long x2 = xx[2] & 4294967295L;
        long x3 = xx[3] & 4294967295L;
        int x4 = xx[4];
        int x5 = xx[5];
        int x6 = xx[6];
        long x7 = xx[7] & 4294967295L;
        long t6 = x7 << 1;
        t6 += x6 & 4294967295L;
        long t5 = (t6 << 1) + (x5 & 4294967295L);
        long t4 = (t5 << 1) + (4294967295L & x4);
        long sum0 = x0 + t4;
        z[0] = (int) sum0;
        long carry = sum0 >>> 32;
        long sum1 = carry + x1 + t5;
        z[1] = (int) sum1;
        long sum2 = x2 + t6 + (sum1 >>> 32);
        z[2] = (int) sum2;
        long sum3 = x3 + x7 + (t4 << 1) + (sum2 >>> 32);
        z[3] = (int) sum3;
        reduceCarry((int) (sum3 >>> 32), z);
    }

    /**
     * Each pass adds x·(2^97 + 1) for the x·2^128 that spilled over, putting x at word 0 and 2x at
     * word 3. The loop repeats while that addition itself carries out.
     */
    public static void reduceCarry(int x, int[] z) {
        long top;
        while (x != 0) {
            long value = x & 4294967295L;
            long sum = value + (z[0] & 4294967295L);
            z[0] = (int) sum;
            sum >>= 32;
            if (sum != 0) {
                sum += z[1] & 4294967295L;
                z[1] = (int) sum;
                sum = (sum >> 32) + (z[2] & 4294967295L);
                z[2] = (int) sum;
                sum >>= 32;
            }
            top = sum + ((value << 1) + (z[3] & 4294967295L));
            z[3] = (int) top;
            x = (int) (top >> 32);
        }
        if (z[3] >>> 1 >= 2147483646 && Nat2562.isGreaterOrEqual(z, modulus)) {
            subtractModulus(z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] wide = Nat2562.createWide();
        Nat2562.square(x, wide);
        reduce(wide, z);
    }

    /**
     * A count of 0 or less still squares once, and count 2 gives x^4.
     */
    public static void repeatedSquare(int[] x, int count, int[] z) {
        int[] wide = Nat2562.createWide();
        Nat2562.square(x, wide);
        while (true) {
            reduce(wide, z);
            count--;
            if (count > 0) {
                Nat2562.square(z, wide);
            } else {
                return;
            }
        }
    }

    /**
     * Adds the modulus within 128 bits: −1 at word 0 with borrows through words 1 and 2, and −2 at
     * word 3; subtract uses this after a borrow.
     */
    public static void addModulus(int[] z) {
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
        z[3] = (int) (carry + ((z[3] & 4294967295L) - 2));
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        if (Nat2562.sub(x, y, z) != 0) {
            addModulus(z);
        }
    }

    public static void doubleMod(int[] x, int[] z) {
        if (Gf2ElementFactory.shiftUpBit(4, x, 0, z) != 0 || (z[3] >>> 1 >= 2147483646 && Nat2562.isGreaterOrEqual(z, modulus))) {
            subtractModulus(z);
        }
    }
}
