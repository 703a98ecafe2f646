/*
 * Carries four BigIntegers (prime, subprime, base and private value) as a
 * java.security.spec.KeySpec. The constructor stores them as given, without checking them, and the
 * getters return the same references.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.spec.KeySpec;

public class IntegerParamsKeySpec implements KeySpec {
    public BigInteger prime;
    public BigInteger subprime;
    public BigInteger base;
    public BigInteger privateValue;

    public IntegerParamsKeySpec(BigInteger prime, BigInteger subprime, BigInteger base, BigInteger privateValue) {
        this.prime = prime;
        this.subprime = subprime;
        this.base = base;
        this.privateValue = privateValue;
    }

    public BigInteger getPrivateValue() {
        return this.privateValue;
    }

    public BigInteger getSubprime() {
        return this.subprime;
    }

    public BigInteger getBase() {
        return this.base;
    }

    public BigInteger getPrime() {
        return this.prime;
    }
}
