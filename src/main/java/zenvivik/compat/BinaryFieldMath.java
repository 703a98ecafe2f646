/*
 * Does GF(2^m) arithmetic by turning each operand into a BigInteger whose bit i is the coefficient
 * of x^i, working on that, then turning the result back. multiplyWide forms carry-less products
 * and reduce brings them below degree m; the other operations build on that pair. The long[] forms
 * only convert through toBigInteger and fromBigInteger, so no state is kept between calls.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Arithmetic in a binary field GF(2^m) given by its reduction polynomial f (bit i is the
 * coefficient of x^i). Elements are arrays of 64-bit words, least significant first; double-length
 * arrays hold unreduced products. The named curve fields hand their work on to these methods.
 */
public final class BinaryFieldMath {
    private BinaryFieldMath() {
    }

    /**
     * Bit 0 is always set because the start value is ONE, so polynomial(4, 1) gives x^4 + x + 1,
     * bits 0b10011.
     */
    public static BigInteger polynomial(int m, int... ks) {
        BigInteger f = BigInteger.ONE.setBit(m);
        for (int k : ks) {
            f = f.setBit(k);
        }
        return f;
    }

    /**
     * Words are read most significant first and each is taken as unsigned, so a word of -1 adds
     * 2^64 - 1 rather than a negative value.
     */
    public static BigInteger toBigInteger(long[] x) {
        BigInteger r = BigInteger.ZERO;
        for (int i = x.length - 1; i >= 0; i--) {
            r = r.shiftLeft(64).or(new BigInteger(Long.toUnsignedString(x[i])));
        }
        return r;
    }

    /**
     * Fills exactly z.length words from the low end; bits of v above 64 * z.length are dropped.
     */
    public static void fromBigInteger(BigInteger v, long[] z) {
        for (int i = 0; i < z.length; i++) {
            z[i] = v.longValue();
            v = v.shiftRight(64);
        }
    }

    public static long[] fromBigInteger(BigInteger v, int len) {
        long[] z = new long[len];
        fromBigInteger(v, z);
        return z;
    }

    /**
     * The carry-less product of a and b.
     */
    public static BigInteger multiplyWide(BigInteger a, BigInteger b) {
        BigInteger r = BigInteger.ZERO;
        // Walks b from its top bit down, doubling the running value and xoring in a where the bit
        // is set. Example: a = b = 0b11 gives 0b11, then 0b110 ^ 0b11 = 0b101, that is x^2 + 1.
        for (int i = b.bitLength() - 1; i >= 0; i--) {
            r = r.shiftLeft(1);
            if (b.testBit(i)) {
                r = r.xor(a);
            }
        }
        return r;
    }

    /**
     * a modulo f.
     */
    public static BigInteger reduce(BigInteger a, BigInteger f) {
        int m = f.bitLength() - 1;
        // Each pass xors f aligned under the top bit of a, clearing that bit, so bitLength falls
        // every step and the loop ends with degree below m.
        while (a.bitLength() > m) {
            a = a.xor(f.shiftLeft(a.bitLength() - 1 - m));
        }
        return a;
    }

    public static BigInteger multiply(BigInteger a, BigInteger b, BigInteger f) {
        return reduce(multiplyWide(a, b), f);
    }

    public static BigInteger squarePow(BigInteger a, int n, BigInteger f) {
        for (int i = 0; i < n; i++) {
            a = multiply(a, a, f);
        }
        return a;
    }

    /**
     * a^(2^m - 2), the inverse of a non-zero a.
     */
    public static BigInteger invert(BigInteger a, BigInteger f) {
        if (a.signum() == 0) {
            throw new IllegalStateException();
        }
        int m = f.bitLength() - 1;
        BigInteger result = BigInteger.ONE;
        BigInteger power = multiply(a, a, f);
        // The loop leaves result = a^(2 + 4 + ... + 2^(m-1)); for m = 3 that is a^2 * a^4 = a^6 =
        // a^(2^3 - 2).
        for (int i = 1; i < m; i++) {
            result = multiply(result, power, f);
            power = multiply(power, power, f);
        }
        return result;
    }

    /**
     * The square root a^(2^(m-1)).
     */
    public static BigInteger sqrt(BigInteger a, BigInteger f) {
        // f.bitLength() - 2 equals m - 1 squarings.
        return squarePow(a, f.bitLength() - 2, f);
    }

    /**
     * a + a^2 + ... + a^(2^(m-1)), which is 0 or 1.
     */
    public static int trace(BigInteger a, BigInteger f) {
        int m = f.bitLength() - 1;
        BigInteger t = a, s = a;
        for (int i = 1; i < m; i++) {
            s = multiply(s, s, f);
            t = t.xor(s);
        }
        return t.testBit(0) ? 1 : 0;
    }

    /**
     * For odd m: a + a^4 + a^16 + ... + a^(4^((m-1)/2)).
     */
    public static BigInteger halfTrace(BigInteger a, BigInteger f) {
        int m = f.bitLength() - 1;
        BigInteger h = a, s = a;
        // Runs (m - 1) / 2 rounds of two squarings each; for m = 5 it adds a^4 and a^16 to a.
        for (int i = 1; i <= (m - 1) / 2; i++) {
            s = squarePow(s, 2, f);
            h = h.xor(s);
        }
        return h;
    }

    // ---- word-array forms: z is written with as many words as it has

    public static void add(long[] x, long[] y, long[] z) {
        // Loops to z.length, so x and y need at least that many words.
        for (int i = 0; i < z.length; i++) {
            z[i] = x[i] ^ y[i];
        }
    }

    public static void addOne(long[] x, long[] z) {
        System.arraycopy(x, 0, z, 0, z.length);
        // Flipping bit 0 adds the constant 1, since addition here is xor.
        z[0] ^= 1L;
    }

    public static void multiply(long[] x, long[] y, long[] z, BigInteger f) {
        fromBigInteger(multiply(toBigInteger(x), toBigInteger(y), f), z);
    }

    /**
     * zz ^= x * y, unreduced.
     */
    public static void multiplyAddTo(long[] x, long[] y, long[] zz) {
        // No reduction happens, so zz must be wide enough for the product or its top words are
        // lost.
        fromBigInteger(toBigInteger(zz).xor(multiplyWide(toBigInteger(x), toBigInteger(y))), zz);
    }

    /**
     * zz ^= x^2, unreduced.
     */
    public static void squareAddTo(long[] x, long[] zz) {
        BigInteger a = toBigInteger(x);
        fromBigInteger(toBigInteger(zz).xor(multiplyWide(a, a)), zz);
    }

    public static void reduce(long[] xx, long[] z, BigInteger f) {
        fromBigInteger(reduce(toBigInteger(xx), f), z);
    }

    public static void square(long[] x, long[] z, BigInteger f) {
        BigInteger a = toBigInteger(x);
        fromBigInteger(multiply(a, a, f), z);
    }

    public static void squareN(long[] x, int n, long[] z, BigInteger f) {
        fromBigInteger(squarePow(toBigInteger(x), n, f), z);
    }

    public static void invert(long[] x, long[] z, BigInteger f) {
        fromBigInteger(invert(toBigInteger(x), f), z);
    }

    public static void sqrt(long[] x, long[] z, BigInteger f) {
        fromBigInteger(sqrt(toBigInteger(x), f), z);
    }

    public static int trace(long[] x, BigInteger f) {
        return trace(toBigInteger(x), f);
    }

    public static void halfTrace(long[] x, long[] z, BigInteger f) {
        fromBigInteger(halfTrace(toBigInteger(x), f), z);
    }
}
