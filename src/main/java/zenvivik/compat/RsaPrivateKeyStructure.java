package zenvivik.compat;

import java.math.BigInteger;

/**
 * RSAPrivateKey (PKCS #1): SEQUENCE { version 0, n, e, d, p, q, d mod (p-1), d mod (q-1),
 * q^-1 mod p }.
 */
public class RsaPrivateKeyStructure extends AbstractEncodable {
    public final BigInteger[] values;

    public RsaPrivateKeyStructure(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
            BigInteger prime1, BigInteger prime2, BigInteger exponent1, BigInteger exponent2, BigInteger coefficient) {
        this.values = new BigInteger[]{modulus, publicExponent, privateExponent, prime1, prime2, exponent1, exponent2,
                coefficient};
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList v = new ElementList(10);
        v.add(new Asn1Integer(0));
        for (BigInteger value : values) {
            v.add(new Asn1Integer(value));
        }
        return new DerSequence(v);
    }
}
