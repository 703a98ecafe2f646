/*
 * Builds the DER encoding of an elliptic-curve private key. createInstance assembles a sequence of
 * the version, the key bytes, and then the optional tagged parameters and public key, in that
 * order.
 */
package zenvivik.compat;

import java.math.BigInteger;

import org.bouncycastle.util.BigIntegers;

/**
 * ECPrivateKey (RFC 5915): SEQUENCE { version 1, privateKey OCTET STRING (as many bytes as the
 * order needs), parameters [0] OPTIONAL, publicKey [1] BIT STRING OPTIONAL }.
 */
public class CurvePrivateKeyStructure extends AbstractEncodable {
    public final int orderBitLength;
    public final BigInteger key;
    public final BitString publicKey;
    public final Factory parameters;

    public CurvePrivateKeyStructure(int orderBitLength, BigInteger key, BitString publicKey, Factory parameters) {
        this.orderBitLength = orderBitLength;
        this.key = key;
        this.publicKey = publicKey;
        this.parameters = parameters;
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList v = new ElementList(4);
        v.add(new Asn1Integer(1));
        // The key is written at a fixed width equal to the order's byte length, rounded up, with
        // zeros added in front. A 256-bit order gives (256+7)/8 = 32 bytes, and a 521-bit order
        // gives 66.
        v.add(new DerOctetString(BigIntegers.asUnsignedByteArray((orderBitLength + 7) / 8, key)));
        // An optional field that is null is left out, so the sequence holds two to four elements.
        if (parameters != null) {
            v.add(new TaggedObject(true, 0, parameters));
        }
        if (publicKey != null) {
            v.add(new TaggedObject(true, 1, publicKey));
        }
        return new DerSequence(v);
    }
}
