/*
 * Holds a PKCS #8 private key and converts it in both directions. The public constructors wrap the
 * key in a DER OCTET STRING and derive the version from whether a public key is given. The private
 * constructor parses a sequence, checking the version range and the order and kind of the optional
 * tagged fields. createInstance writes the fields back in the same order, with the optional ones
 * as implicit tags 0 and 1, which is the form the parser accepts.
 */
package zenvivik.compat;

import java.io.IOException;
import java.util.Enumeration;

/**
 * PrivateKeyInfo (PKCS #8, RFC 5958): SEQUENCE { version, privateKeyAlgorithm, privateKey OCTET
 * STRING holding the encoded key, attributes [0] IMPLICIT SET OPTIONAL, publicKey [1] IMPLICIT
 * BIT STRING OPTIONAL }. The version is 1 when a public key is present, 0 otherwise.
 */
public class PrivateKeyInfo extends AbstractEncodable {
    public final Asn1Integer version;
    public final TaggedSequence2 privateKeyAlgorithm;
    public final Asn1OctetString privateKey;
    public final Asn1Tagged attributes;
    public final BitString publicKey;

    /**
     * Returns null for null and the same object for an existing instance; anything else is read as
     * a sequence and parsed.
     */
    public static PrivateKeyInfo getInstance(Object obj) {
        if (obj == null || obj instanceof PrivateKeyInfo) {
            return (PrivateKeyInfo) obj;
        }
        return new PrivateKeyInfo(Asn1Sequence.getInstance(obj));
    }

    public PrivateKeyInfo(TaggedSequence2 privateKeyAlgorithm, Factory privateKey) throws java.io.IOException {
        this(privateKeyAlgorithm, privateKey, null, null);
    }

    public PrivateKeyInfo(TaggedSequence2 privateKeyAlgorithm, Factory privateKey, Asn1Tagged attributes)
            throws java.io.IOException {
        this(privateKeyAlgorithm, privateKey, attributes, null);
    }

    public PrivateKeyInfo(TaggedSequence2 privateKeyAlgorithm, Factory privateKey, Asn1Tagged attributes,
            byte[] publicKey) throws java.io.IOException {
        this.version = new Asn1Integer(publicKey != null ? 1 : 0);
        this.privateKeyAlgorithm = privateKeyAlgorithm;
        // getPrivateKey parses the octets of this OCTET STRING back into a structure.
        this.privateKey = new DerOctetString(privateKey);
        this.attributes = attributes;
        this.publicKey = publicKey == null ? null : new BitString2(publicKey);
    }

    private PrivateKeyInfo(Asn1Sequence seq) {
        Enumeration e = seq.getObjects();
        this.version = Asn1Integer.getInstance(e.nextElement());
        // Only versions 0 and 1 pass the range check below.
        int versionValue = version.intValueExact();
        if (versionValue < 0 || versionValue > 1) {
            throw new IllegalArgumentException("invalid version for private key info");
        }
        this.privateKeyAlgorithm = TaggedSequence2.getInstance(e.nextElement());
        this.privateKey = Asn1OctetString.getInstance(e.nextElement());
        Asn1Tagged attributes = null;
        BitString publicKey = null;
        // Starting at -1 lets any first tag pass; requiring strictly rising tags rejects
        // duplicates and a [1] before a [0].
        int lastTag = -1;
        while (e.hasMoreElements()) {
            // Every trailing element must be a tagged object; any other element fails this cast
            // with a ClassCastException.
            AbstractTaggedObject tagged = (AbstractTaggedObject) e.nextElement();
            int tag = tagged.getTagNo();
            if (tag <= lastTag) {
                throw new IllegalArgumentException("invalid optional field in private key info");
            }
            lastTag = tag;
            switch (tag) {
                case 0:
                    // false reads the tag as implicit, as the structure declares it.
                    attributes = Asn1Tagged.getInstance(tagged, false);
                    break;
                case 1:
                    // A public key in a version 0 structure is rejected, which matches the version
                    // the public constructor derives.
                    if (versionValue < 1) {
                        throw new IllegalArgumentException("'publicKey' requires version v2(1) or later");
                    }
                    publicKey = BitString.getInstance(tagged, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown optional field in private key info");
            }
        }
        this.attributes = attributes;
        this.publicKey = publicKey;
    }

    public TaggedSequence2 getPrivateKeyAlgorithm() {
        return privateKeyAlgorithm;
    }

    /**
     * The private key structure, parsed from the octets of the privateKey OCTET STRING.
     */
    public Asn1Primitive getPrivateKey() throws IOException {
        return Asn1Primitive.fromByteArray(privateKey.getOctets());
    }

    public Asn1Tagged getAttributes() {
        return attributes;
    }

    public BitString getPublicKey() {
        return publicKey;
    }

    @Override
    public Asn1Primitive createInstance() {
        // Capacity 5 covers the three required fields and both optional ones.
        ElementList v = new ElementList(5);
        v.add(version);
        v.add(privateKeyAlgorithm);
        v.add(privateKey);
        // Optional fields are written only when set and in tag order, so the output passes the
        // parser's rising-tag check.
        if (attributes != null) {
            v.add(new TaggedObject(false, 0, attributes));
        }
        if (publicKey != null) {
            v.add(new TaggedObject(false, 1, publicKey));
        }
        return new DerSequence(v);
    }
}
