/*
 * Holds an RSA key as a modulus and a single exponent. The private flag goes to KeyParameters and
 * tells whether the exponent is the public or the private one.
 */
package zenvivik.compat;

import java.math.BigInteger;

/**
 * An RSA key: modulus and exponent (public or private).
 */
public class RsaKeyParams extends KeyParameters {
    public final BigInteger modulus;
    public final BigInteger exponent;

    public RsaKeyParams(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate);
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }
}
