/*
 * Holds a three-element ASN.1 sequence made of a TbsCertificate, a TaggedSequence2 and a
 * BitString. It parses the elements by position and encodes them back in the same order.
 */
package zenvivik.compat;

public class TripleSequence extends AbstractEncodable {
    public TbsCertificate identifier;
    public TaggedSequence2 algorithm;
    public BitString timestamp;

    /**
     * Elements are read at indexes 0, 1 and 2, matching the order in createInstance; a two-element
     * input throws "Bad sequence size: 2".
     */
    private TripleSequence(Asn1Sequence seq) {
        if (seq.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        } else {
            this.identifier = TbsCertificate.getInstance(seq.getElement(0));
            this.algorithm = TaggedSequence2.getInstance(seq.getElement(1));
            this.timestamp = BitString.getInstance(seq.getElement(2));
        }
    }

    public TripleSequence(TbsCertificate identifier, TaggedSequence2 algorithm, BitString2 timestamp) {
        this.identifier = identifier;
        this.algorithm = algorithm;
        this.timestamp = timestamp;
    }

    /**
     * An existing TripleSequence is returned as is and null yields null; anything else goes
     * through Asn1Sequence.toSequence and the size-checked constructor.
     */
    public static TripleSequence getInstance(Object obj) {
        if (obj instanceof TripleSequence) {
            return (TripleSequence)obj;
        } else {
            return obj != null ? new TripleSequence(Asn1Sequence.toSequence(obj)) : null;
        }
    }

    @Override
    public Asn1Primitive createInstance() {
        // Capacity 3 matches the three fields added below.
        Asn1EncodableVector v = new Asn1EncodableVector(3);
        v.add(this.identifier);
        v.add(this.algorithm);
        v.add(this.timestamp);
        return new DerSequence(v);
    }

    public TbsCertificate getIdentifier() {
        return this.identifier;
    }

    public TaggedSequence2 getAlgorithm() {
        return this.algorithm;
    }

    public BitString getTimestamp() {
        return this.timestamp;
    }
}
