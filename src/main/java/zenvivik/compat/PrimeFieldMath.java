package zenvivik.compat;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Arithmetic modulo a prime p on values held as 32-bit words, least significant first. Results
 * are written reduced (below p) into the output array; double-length arrays hold products. The
 * named prime fields hand their work on to these methods.
 */
public final class PrimeFieldMath {
    private final BigInteger p;
    private final int len;

    public PrimeFieldMath(BigInteger p) {
        this.p = p;
        this.len = (p.bitLength() + 31) >>> 5;
    }

    public BigInteger getModulus() {
        return p;
    }

    public int getLength() {
        return len;
    }

    public static BigInteger value(int[] x, int words) {
        return Gf2ElementFactory.toBigInteger(Math.min(words, x.length), x);
    }

    private BigInteger value(int[] x) {
        return value(x, len);
    }

    /**
     * Writes v mod p into the first words of z and clears the rest of z.
     */
    public void store(BigInteger v, int[] z) {
        BigInteger r = v.mod(p);
        for (int i = 0; i < z.length; i++) {
            z[i] = r.intValue();
            r = r.shiftRight(32);
        }
    }

    public int[] fromBigInteger(BigInteger x) {
        if (x.signum() < 0 || x.compareTo(p) >= 0) {
            throw new IllegalArgumentException("value invalid for field element");
        }
        int[] z = new int[len];
        store(x, z);
        return z;
    }

    public BigInteger toBigInteger(int[] x) {
        return value(x).mod(p);
    }

    public void add(int[] x, int[] y, int[] z) {
        store(value(x).add(value(y)), z);
    }

    public void addOne(int[] x, int[] z) {
        store(value(x).add(BigInteger.ONE), z);
    }

    public void subtract(int[] x, int[] y, int[] z) {
        store(value(x).subtract(value(y)), z);
    }

    public void twice(int[] x, int[] z) {
        store(value(x).shiftLeft(1), z);
    }

    public void negate(int[] x, int[] z) {
        store(value(x).negate(), z);
    }

    public void multiply(int[] x, int[] y, int[] z) {
        store(value(x).multiply(value(y)), z);
    }

    public void square(int[] x, int[] z) {
        BigInteger v = value(x);
        store(v.multiply(v), z);
    }

    public void squareN(int[] x, int n, int[] z) {
        BigInteger v = value(x).mod(p);
        for (int i = 0; i < n; i++) {
            v = v.multiply(v).mod(p);
        }
        store(v, z);
    }

    /**
     * z = x^-1 mod p; 0 gives 0.
     */
    public void invert(int[] x, int[] z) {
        BigInteger v = value(x).mod(p);
        store(v.signum() == 0 ? BigInteger.ZERO : v.modInverse(p), z);
    }

    /**
     * z = (z + c * 2^(32 * len)) mod p, for the carry word c of a len-word sum or shift.
     */
    public void reduce32(int c, int[] z) {
        store(value(z).add(BigInteger.valueOf(c & 0xFFFFFFFFL).shiftLeft(32 * len)), z);
    }

    /**
     * z = xx mod p for a double-length xx.
     */
    public void reduce(int[] xx, int[] z) {
        store(value(xx, 2 * len), z);
    }

    /**
     * zz = (zz + x * y) mod p, kept double-length.
     */
    public void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        store(value(zz, 2 * len).add(value(x).multiply(value(y))), zz);
    }

    /**
     * A uniformly random element.
     */
    public void random(SecureRandom random, int[] z) {
        BigInteger v;
        do {
            v = new BigInteger(p.bitLength(), random);
        } while (v.compareTo(p) >= 0);
        store(v, z);
    }
}
