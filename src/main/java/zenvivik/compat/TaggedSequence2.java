/*
 * Holds an object identifier plus an optional second element, read from a one- or two-element
 * ASN.1 sequence and written back as a DER sequence. The getAlgorithm/getParameters and
 * getFirst/getSecond pairs return the same two fields.
 */
package zenvivik.compat;

public class TaggedSequence2
    extends AbstractEncodable
{
    public Oid first;
    public Factory second;

    private TaggedSequence2(Asn1Sequence seq)
    {
        // Sizes other than one or two are rejected before any element is read.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.first = Oid.getInstance(seq.getObjectAt(0));
        this.second = (seq.size() == 2) ? seq.getObjectAt(1) : null;
    }

    @Override
    public Asn1Primitive createInstance() {

        ElementList vector = new ElementList(2);
        vector.add(first);
        // A null second element is left out, so the encoded sequence has one element and parses
        // back with second null.
        if (second != null)
        {
            vector.add(second);
        }

        return new DerSequence(vector);
    }

    public TaggedSequence2(Oid first)
    {
        this.first = first;
    }

    public TaggedSequence2(Oid first, Factory underlying)
    {
        this.first = first;
        this.second = underlying;
    }

    /**
     * Existing instances are returned as they are and null gives null; anything else is parsed as
     * a sequence.
     */
    public static TaggedSequence2 getInstance(Object o)
    {
        if (o instanceof TaggedSequence2)
        {
            return (TaggedSequence2)o;
        }

        if (o != null)
        {
            return new TaggedSequence2(Asn1Sequence.getInstance(o));
        }

        return null;
    }

    public static TaggedSequence2 getInstance(AbstractTaggedObject obj, boolean explicit)
    {
        return getInstance(Asn1Sequence.getInstance(obj, explicit));
    }

    public Oid getAlgorithm()
    {
        return first;
    }

    public Factory getParameters()
    {
        return second;
    }

    public Oid getFirst()
    {
        return first;
    }

    public Factory getSecond()
    {
        return second;
    }

}
