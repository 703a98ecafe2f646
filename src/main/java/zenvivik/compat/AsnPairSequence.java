/*
 * Converts a pair of GeneralizedTime values to and from a two-element ASN.1 sequence. getInstance
 * parses any object that Asn1Sequence accepts. createInstance writes the pair back out as a DER
 * sequence, first element then second.
 */
package zenvivik.compat;

public class AsnPairSequence
        extends AbstractEncodable {
    public GeneralizedTime first;
    public GeneralizedTime second;

    private AsnPairSequence(Asn1Sequence encodable) {
        // Exactly two elements are required. Element 0 becomes first and element 1 becomes second,
        // so their order in the encoding matters.
        if (encodable.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + encodable.size());
        }

        first = GeneralizedTime.getInstance(encodable.getObjectAt(0));
        second = GeneralizedTime.getInstance(encodable.getObjectAt(1));
    }

    public AsnPairSequence(GeneralizedTime first, GeneralizedTime second) {
        this.first = first;
        this.second = second;
    }

    public static AsnPairSequence getInstance(Object object) {
        // An existing instance is returned unchanged and null gives null. Anything else must parse
        // as a sequence of size two.
        if (object instanceof AsnPairSequence) {
            return (AsnPairSequence) object;
        } else if (object != null) {
            return new AsnPairSequence(Asn1Sequence.getInstance(object));
        }

        return null;
    }

    @Override
    public Asn1Primitive createInstance() {
        ElementList list = new ElementList(2);

        list.add(first);
        list.add(second);

        return new DerSequence(list);
    }

    public GeneralizedTime getSecond() {
        return second;
    }

    public GeneralizedTime getFirst() {
        return first;
    }
}
