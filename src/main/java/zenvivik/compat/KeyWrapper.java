/*
 * Holds a version integer and key bytes and converts them to and from a two-element ASN.1
 * sequence: the private constructor parses one, the public one sets version 0, and createInstance
 * writes the version followed by an octet string.
 */
package zenvivik.compat;

public class KeyWrapper extends AbstractEncodable {
    public Asn1Integer version;
    public byte[] keyBytes;

    private KeyWrapper(Asn1Sequence asn1Sequence) {
        // Any other element count is rejected.
        if (asn1Sequence.size() != 2) {
            throw new IllegalArgumentException("size of seq = " + asn1Sequence.size());
        }
        this.version = Asn1Integer.getInstance(asn1Sequence.getObjectAt(0));
        this.keyBytes = Asn1OctetString.getInstance(asn1Sequence.getObjectAt(1)).getOctets();
    }

    public KeyWrapper(byte[] keyBytes) {
        this.version = new Asn1Integer(0L);
        this.keyBytes = keyBytes;
    }

    @Override // zenvivik.compat.AbstractEncodable
    public Asn1Primitive createInstance() {
        ElementList elementList = new ElementList();
        elementList.add(this.version);
        elementList.add(new DerOctetString(this.keyBytes));
        return new DerSequence(elementList);
    }
}
