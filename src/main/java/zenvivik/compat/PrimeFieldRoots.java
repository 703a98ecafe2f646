/*
 * Computes a square root modulo an odd prime p. Euler's criterion first rejects non-squares with
 * null. Primes with p = 3 mod 4 take a single exponentiation. The rest run Tonelli-Shanks with a
 * non-residue found by trying 2, 3, 4 and so on.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * Square roots modulo an odd prime (Tonelli-Shanks).
 */
public final class PrimeFieldRoots {
    private PrimeFieldRoots() {
    }

    /**
     * A root r with r^2 = a mod p, or null when a is not a square.
     */
    public static BigInteger sqrt(BigInteger a, BigInteger p) {
        a = a.mod(p);
        // After the reduction above, 0 and 1 are their own roots, so they return before the
        // criterion check.
        if (a.signum() == 0 || a.equals(BigInteger.ONE)) {
            return a;
        }
        BigInteger one = BigInteger.ONE;
        BigInteger pMinus1 = p.subtract(one);
        if (!a.modPow(pMinus1.shiftRight(1), p).equals(one)) {
            return null;
        }
        // Bit 1 set means p = 3 mod 4, where a^((p+1)/4) is a root; for p = 7 and a = 2, 2^2 = 4,
        // and 4^2 = 16 = 2 mod 7.
        if (p.testBit(1)) {
            return a.modPow(p.add(one).shiftRight(2), p);
        }
        // Splits p - 1 as q * 2^s with q odd.
        int s = pMinus1.getLowestSetBit();
        BigInteger q = pMinus1.shiftRight(s);
        BigInteger z = BigInteger.valueOf(2);
        while (z.modPow(pMinus1.shiftRight(1), p).equals(one)) {
            z = z.add(one);
        }
        BigInteger c = z.modPow(q, p);
        BigInteger r = a.modPow(q.add(one).shiftRight(1), p);
        BigInteger t = a.modPow(q, p);
        int m = s;
        // Keeps r^2 = a * t mod p; each round lowers the order of t, so once t is 1, r is a root.
        while (!t.equals(one)) {
            int i = 0;
            BigInteger t2 = t;
            while (!t2.equals(one)) {
                t2 = t2.multiply(t2).mod(p);
                i++;
            }
            BigInteger b = c.modPow(one.shiftLeft(m - i - 1), p);
            r = r.multiply(b).mod(p);
            c = b.multiply(b).mod(p);
            t = t.multiply(c).mod(p);
            m = i;
        }
        return r;
    }
}
