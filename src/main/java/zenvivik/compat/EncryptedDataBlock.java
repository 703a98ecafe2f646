/*
 * Models an ASN.1 SEQUENCE of a version, an optional signer Oid, a digest and bit-string content,
 * and converts it in both directions. fromObject and fromTagged parse an existing sequence by
 * position. createInstance rebuilds a DER sequence in the same field order, leaving out the signer
 * when it is null.
 */
package zenvivik.compat;

public class EncryptedDataBlock extends AbstractEncodable {
    public Version version;
    public Oid signer;
    public TaggedSequence2 digest;
    public BitString content;

    public EncryptedDataBlock(int versionValue, Oid signerId, TaggedSequence2 digest, byte[] content) {
        this.version = new Version(versionValue);
        // The signer is kept only for version 2; for any other version it is dropped, and
        // createInstance then emits three elements.
        if (versionValue == 2) {
            this.signer = signerId;
        }
        this.digest = digest;
        this.content = new BitString2(content);
    }

    private EncryptedDataBlock(Asn1Sequence sequence) {
        // Accepts three or four elements, and a fourth means a signer sits at index 1. For size 3
        // the order is version at 0, digest at 1 and content at 2; for size 4 the digest and
        // content shift to 2 and 3.
        if (sequence.size() > 4 || sequence.size() < 3) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        int pos = 0;
        this.version = Version.getInstance(sequence.getElement(pos++));
        if (sequence.size() == 4) {
            this.signer = Oid.getInstance(sequence.getElement(pos++));
        }
        this.digest = TaggedSequence2.getInstance(sequence.getElement(pos++));
        this.content = BitString2.getInstance(sequence.getElement(pos));
    }

    public static EncryptedDataBlock fromObject(Object obj) {
        if (obj instanceof EncryptedDataBlock) {
            return (EncryptedDataBlock) obj;
        }
        // Null input yields null. Any other non-EncryptedDataBlock value must be convertible by
        // Asn1Sequence.getInstance before it is parsed.
        if (obj != null) {
            return new EncryptedDataBlock(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    public static EncryptedDataBlock fromTagged(AbstractTaggedObject tagged, boolean explicit) {
        return fromObject(Asn1Sequence.getInstance(tagged, explicit));
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList elements = new ElementList(4);
        elements.add(this.version);
        if (this.signer != null) {
            elements.add(this.signer);
        }
        elements.add(this.digest);
        elements.add(this.content);
        return new DerSequence(elements);
    }
}
