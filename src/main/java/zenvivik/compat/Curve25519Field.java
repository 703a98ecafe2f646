/*
 * Keeps field elements as 8 ints, least significant word first; double-width values live in 16-int
 * arrays from Nat256.createExt, and reduce folds them back. Most operations end with one
 * comparison against prime and a call to add19, which takes one prime away.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Field arithmetic modulo 2^255 - 19 on 8-word little-endian int arrays.
 */
public class Curve25519Field {
    /**
     * prime is 2^255 - 19 in 8 words; reductionConstant is its square in 16 words, the bound for
     * double-width values.
     */
    public static final int[] prime = {-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};
    public static final int[] reductionConstant = {361, 0, 0, 0, 0, 0, 0, 0, -19, -1, -1, -1, -1, -1, -1, 1073741823};

    public static void add(int[] x, int[] y, int[] z) {
        Nat256.add(x, y, z);
        if (Nat256.gte(z, prime)) {
            add19(z);
        }
    }

    public static void squareReduce(int[] x, int[] z) {
        Gf2ElementFactory.square(8, x, z);
        if (Nat256.gte(z, prime)) {
            add19(z);
        }
    }

    /**
     * Taking 19 from word 0 and adding 2^31 to word 7 together add the prime; returns the carry
     * out of word 7.
     */
    public static int subtract19(int[] z) {
        long j = (4294967295L & z[0]) - 19;
        z[0] = (int) j;
        long j2 = j >> 32;
        if (j2 != 0) {
            j2 = Gf2ElementFactory.incrementAt(7, z, 1);
        }
        long j3 = j2 + ((z[7] & 4294967295L) + 2147483648L);
        z[7] = (int) j3;
        return (int) (j3 >> 32);
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] fromBigInteger = Nat256.fromBigInteger(bigInteger);
        while (Nat256.gte(fromBigInteger, prime)) {
            Nat256.subtractFrom(prime, fromBigInteger);
        }
        return fromBigInteger;
    }

    public static void invert(int[] x, int[] z) {
        Mod521Util.invert(prime, x, z);
    }

    public static int isZero(int[] x) {
        int i = 0;
        for (int i2 = 0; i2 < 8; i2++) {
            i |= x[i2];
        }
        // OR-ing every word gives 0 only for zero; (i >>> 1) | (i & 1) is then 0 or positive, so
        // minus 1 then >> 31 yields -1 for zero and 0 otherwise. Example: i = 1 gives 0 >> 31 = 0.
        return (((i >>> 1) | (i & 1)) - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] create = Nat256.createExt();
        Nat256.multiply(x, y, create);
        reduce(create, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        Gf2ElementFactory.add(16, x, y, z);
        if (Gf2ElementFactory.gte(16, z, reductionConstant)) {
            subtractModulus(z);
        }
    }

    public static void inverseSafe(int[] x, int[] z) {
        if (isZero(x) != 0) {
            Nat256.addWithCarry(prime, prime, z);
        } else {
            Nat256.addWithCarry(prime, x, z);
        }
    }

    public static void randomElement(SecureRandom secureRandom, int[] z) {
        byte[] bytes = new byte[32];
        do {
            secureRandom.nextBytes(bytes);
            // Clearing bit 255 keeps every draw below 2^255; the loop redraws while compare with
            // prime returns 0.
            BigEndianCodec.decodeInts(bytes, 0, z, 0, 8);
            z[7] = Integer.MAX_VALUE & z[7];
        } while (Gf2ElementFactory.compare(8, z, prime) == 0);
    }

    public static void randomNonZero(SecureRandom secureRandom, int[] z) {
        do {
            randomElement(secureRandom, z);
        } while (isZero(z) != 0);
    }

    /**
     * Relies on 2^255 ≡ 19 (mod p): whatever lies at or above bit 255 is multiplied by 19 and
     * added back, word 7 keeps its low 31 bits, and a final add19 removes one prime.
     */
    public static void reduce(int[] x, int[] z) {
        int i = x[7];
        int i2 = i >>> 31;
        Gf2ElementFactory.multiplyAt(8, x, 8, i, z, 0);
        int mulWord = Nat256.mulWord(19, x, z) << 1;
        int i3 = z[7];
        z[7] = (i3 & Integer.MAX_VALUE) + Gf2ElementFactory.addWord(7, (mulWord + ((i3 >>> 31) - i2)) * 19, z);
        if (Nat256.gte(z, prime)) {
            add19(z);
        }
    }

    /**
     * Word i has weight 2^256, i.e. 2i at 2^255, so it joins bit 255 of z[7] and the total times
     * 19 is added back; i = 1 with that bit set adds 57.
     */
    public static void shiftLeftReduce(int i, int[] z) {
        int i2 = z[7];
        z[7] = (Integer.MAX_VALUE & i2) + Gf2ElementFactory.addWord(7, ((i << 1) | (i2 >>> 31)) * 19, z);
        if (Nat256.gte(z, prime)) {
            add19(z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] create = Nat256.createExt();
        Nat256.square(x, create);
        reduce(create, z);
    }

    /**
     * reduce runs before i is tested, so an i of 0 or less still squares once.
     */
    public static void squareRepeated(int[] x, int i, int[] z) {
        int[] create = Nat256.createExt();
        Nat256.square(x, create);
        while (true) {
            reduce(create, z);
            i--;
            if (i <= 0) {
                return;
            }
            Nat256.square(z, create);
        }
    }

    /**
     * Words 8 to 14 of the constant sum to 2^480 - 19·2^256, so subtracting them adds 19 at word 8
     * and takes 1 more from word 15, hence pExt[15] + 1.
     */
    public static int subtractModulus(int[] z) {
        long j = 4294967295L & z[0];
        int[] pExt = reductionConstant;
        long j2 = j - (4294967295L & pExt[0]);
        z[0] = (int) j2;
        long j3 = j2 >> 32;
        if (j3 != 0) {
            j3 = Gf2ElementFactory.incrementAt(8, z, 1);
        }
        long j4 = j3 + ((z[8] & 4294967295L) + 19);
        z[8] = (int) j4;
        long j5 = j4 >> 32;
        if (j5 != 0) {
            j5 = Gf2ElementFactory.decrementAt(15, z, 9);
        }
        long j6 = j5 + ((4294967295L & z[15]) - (4294967295L & (pExt[15] + 1)));
        z[15] = (int) j6;
        return (int) (j6 >> 32);
    }

    /**
     * Adding 19 to word 0 and taking 2^31 from word 7 subtracts the prime; returns the signed
     * carry out of word 7.
     */
    public static int add19(int[] z) {
        long j = (4294967295L & z[0]) + 19;
        z[0] = (int) j;
        long j2 = j >> 32;
        if (j2 != 0) {
            j2 = Gf2ElementFactory.decrementAt(7, z, 1);
        }
        long j3 = j2 + ((z[7] & 4294967295L) - 2147483648L);
        z[7] = (int) j3;
        return (int) (j3 >> 32);
    }

    public static void multiplyAndFix(int[] x, int[] y, int[] z) {
        if (Nat256.addWithCarry(x, y, z) != 0) {
            subtract19(z);
        }
    }

    public static void mulSmall(int[] x, int[] z) {
        Gf2ElementFactory.mulWordTo(8, x, 0, z);
        if (Nat256.gte(z, prime)) {
            add19(z);
        }
    }
}
