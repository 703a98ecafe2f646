/*
 * Implements arithmetic modulo the 224-bit prime in primeLimbs, with elements held as seven
 * little-endian 32-bit limbs and products as fourteen. Each operation runs a raw limb routine.
 * When that routine carries out or its result reaches the modulus, one fixed correction built on
 * the constant 6803 brings the result back below the modulus. Multiplication and squaring fill a
 * double-width buffer and pass it to reduce.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Field224Ops {

    // modulus as seven little-endian 32-bit limbs
    public static final int[] primeLimbs = {
            -6803, -2, -1, -1, -1, -1, -1};

    // square of the modulus as fourteen limbs
    public static final int[] constantLimbsB = {
            46280809, 13606, 1, 0, 0, 0, 0, -13606,
            -3, -1, -1, -1, -1, -1};

    // complement of constantLimbsB, added instead of subtracting it
    public static final int[] negatedLimbs = {
            -46280809, -13607, -2, -1, -1, -1, -1, 13605,
            2};


    public static void addModular(int[] x, int[] y, int[] z) {
        // The top-limb test is a cheap filter: the modulus' top limb is all ones, so any value
        // with a smaller top limb is already below it and skips the full comparison.
        if (FieldOps.add(x, y, z) != 0 || (z[6] == -1 && FieldOps.isGreaterOrEqual(z, primeLimbs))) {
            Gf2ElementFactory.addConstantTo(7, 6803, z);
        }
    }

    public static void addOne(int[] x, int[] z) {
        if (Gf2ElementFactory.increment(7, x, z) != 0 || (z[6] == -1 && FieldOps.isGreaterOrEqual(z, primeLimbs))) {
            Gf2ElementFactory.addConstantTo(7, 6803, z);
        }
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] z = FieldOps.fromBigInteger(bigInteger);
        if (z[6] == -1 && FieldOps.isGreaterOrEqual(z, primeLimbs)) {
            Gf2ElementFactory.addConstantTo(7, 6803, z);
        }
        return z;
    }

    public static void inv(int[] x, int[] z) {
        Mod521Util.invert(primeLimbs, x, z);
    }

    // returns -1 when all limbs are zero, otherwise 0
    public static int isZero(int[] x) {
        int i = 0;
        for (int i2 = 0; i2 < 7; i2++) {
            i |= x[i2];
        }
        // The OR of all limbs, i, is zero only for zero, and (i >>> 1) | (i & 1) keeps it
        // non-negative and non-zero otherwise. Subtracting 1 therefore goes negative only for
        // zero: i = 0 gives -1 >> 31 = -1, while i = -1 gives 0x7FFFFFFE >> 31 = 0.
        return ((i >>> 1) | (i & 1)) - 1 >> 31;
    }

    public static void multiplyAndReduce(int[] x, int[] y, int[] z) {
        int[] product = FieldOps.createExtended();
        FieldOps.multiply(x, y, product);
        reduce(product, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        // The same check is made on the 14-limb accumulator against constantLimbsB. Adding the
        // nine negatedLimbs takes that bound off, and a carry out of them is pushed into limb 9
        // and above.
        if (FieldOps.multiplyAddTo(x, y, zz) != 0 ||
                (zz[13] == -1 && Gf2ElementFactory.isGreaterOrEqual(14, zz, constantLimbsB))) {
            int[] complement = negatedLimbs;
            if (Gf2ElementFactory.addTo(complement.length, complement, zz) != 0) {
                Gf2ElementFactory.incrementAt(14, zz, complement.length);
            }
        }
    }

    public static void negate(int[] x, int[] z) {
        if (isZero(x) != 0) {
            // For zero input, p minus p yields zero rather than p, which keeps the result below
            // the modulus.
            FieldOps.subtract(primeLimbs, primeLimbs, z);
        } else {
            FieldOps.subtract(primeLimbs, x, z);
        }
    }

    public static void randomize(SecureRandom secureRandom, int[] z) {
        byte[] bytes = new byte[28];
        // Uses rejection sampling: 28 bytes fill seven limbs, and a draw is kept only when it is
        // below the modulus.
        while (true) {
            secureRandom.nextBytes(bytes);
            BigEndianCodec.bytesToInts(bytes, 0, z, 0, 7);
            if (Gf2ElementFactory.lessThan(7, z, primeLimbs) != 0) {
                return;
            }
        }
    }

    public static void randomNonZero(SecureRandom secureRandom, int[] z) {
        do {
            randomize(secureRandom, z);
        } while (isZero(z) != 0);
    }

    public static void reduce(int[] xx, int[] z) {
        // Passes the limbs of xx from offset 7 and from offset 0, with the multiplier 6803, into
        // z, then folds the returned carry word into z before the final correction.
        if (FieldOps.addCarryProduct(6803, FieldOps.multiplyByWordAdd(6803, xx, 7, xx, 0, z, 0), z, 0) != 0 || (z[6] == -1 && FieldOps.isGreaterOrEqual(z, primeLimbs))) {
            Gf2ElementFactory.addConstantTo(7, 6803, z);
        }
    }

    public static void reduce32(int a, int[] x) {
        if ((a != 0 && FieldOps.addWordProduct(6803, a, x, 0) != 0) || (x[6] == -1 && FieldOps.isGreaterOrEqual(x, primeLimbs))) {
            Gf2ElementFactory.addConstantTo(7, 6803, x);
        }
    }

    public static void squareReduced(int[] a, int[] x) {
        int[] product = FieldOps.createExtended();
        FieldOps.square(a, product);
        reduce(product, x);
    }

    /**
     * Squares i times in total, so i = 3 gives a to the 8th. Any i of 1 or less still squares
     * once, because the count is checked only after the first reduce.
     */
    public static void squareRepeated(int[] a, int i, int[] x) {
        int[] product = FieldOps.createExtended();
        FieldOps.square(a, product);
        while (true) {
            reduce(product, x);
            i--;
            if (i <= 0) {
                return;
            }
            FieldOps.square(x, product);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        if (FieldOps.subtract(x, y, z) != 0) {
            Gf2ElementFactory.subtractConstantFrom(7, 6803, z);
        }
    }

    public static void twice(int[] x, int[] z) {
        if (Gf2ElementFactory.shiftUpBit(7, x, 0, z) != 0 || (z[6] == -1 && FieldOps.isGreaterOrEqual(z, primeLimbs))) {
            Gf2ElementFactory.addConstantTo(7, 6803, z);
        }
    }

}
