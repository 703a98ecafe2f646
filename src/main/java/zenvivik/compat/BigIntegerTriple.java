/*
 * Holds three BigIntegers with value-based equality and hashing, so a triple can serve as a map or
 * set key.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class BigIntegerTriple {
    public BigInteger N1;

    public BigInteger N2;

    public BigInteger N3;

    public BigIntegerTriple(BigInteger N1, BigInteger N2, BigInteger N3) {
        this.N1 = N1;
        this.N2 = N2;
        this.N3 = N3;
    }

    public BigInteger getThird() {
        return this.N3;
    }

    public BigInteger getFirst() {
        return this.N1;
    }

    public BigInteger getSecond() {
        return this.N2;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BigIntegerTriple)) {
            return false;
        }

        BigIntegerTriple ot = (BigIntegerTriple) other;

        // All three fields must be non-null here and in hashCode, or a NullPointerException
        // follows.
        return (N3.equals(ot.N3) && N1.equals(ot.N1) && N2.equals(ot.N2));
    }

    @Override
    public int hashCode() {
        // XOR makes the hash independent of order: (1, 2, 3) and (3, 2, 1) hash alike, and equals
        // still tells them apart.
        return N3.hashCode() ^ N1.hashCode() ^ N2.hashCode();
    }
}
