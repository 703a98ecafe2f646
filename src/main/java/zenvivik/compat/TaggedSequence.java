/*
 * Models a three-element ASN.1 sequence: a version integer, a key length and algorithm parameters.
 * Instances built from values always get version 0. getInstance parses a sequence by reading
 * elements 0, 1 and 2 in that order, and createInstance writes them back as a DER sequence in the
 * same order, so the two must change together.
 */
package zenvivik.compat;

public class TaggedSequence
        extends AbstractEncodable {
    public final Asn1Integer version;
    public final int keyLength;
    public final TaggedSequence2 algorithmParams;

    public TaggedSequence(int keyLength, TaggedSequence2 algorithmParams) {
        this.version = new Asn1Integer(0L);
        this.keyLength = keyLength;
        this.algorithmParams = algorithmParams;
    }

    private TaggedSequence(Asn1Sequence sequence) {
        this.version = Asn1Integer.getInstance(sequence.getObjectAt(0));
        // The key length is narrowed to int through intValue.
        this.keyLength = Asn1Integer.getInstance(sequence.getObjectAt(1)).intValue();
        this.algorithmParams = TaggedSequence2.getInstance(sequence.getObjectAt(2));
    }

    /**
     * Returns the argument itself when it is already a TaggedSequence and null for null; anything
     * else is converted to a sequence and parsed.
     */
    public static TaggedSequence getInstance(Object input) {
        if (input instanceof TaggedSequence) {
            return (TaggedSequence) input;
        } else {
            return input != null ? new TaggedSequence(Asn1Sequence.getInstance(input)) : null;
        }
    }

    @Override
    public Asn1Primitive createInstance() {
        // This order must match the indexes read in the parsing constructor.
        ElementList elementList = new ElementList();
        elementList.add(this.version);
        elementList.add(new Asn1Integer((long) this.keyLength));
        elementList.add(this.algorithmParams);
        return new DerSequence(elementList);
    }

    public int getKeyLength() {
        return this.keyLength;
    }

    public TaggedSequence2 getAlgorithmParams() {
        return this.algorithmParams;
    }
}
