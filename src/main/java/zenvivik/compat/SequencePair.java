package zenvivik.compat;

public class SequencePair extends AbstractEncodable
{
    public final Asn1Integer counter;

    public final TaggedSequence2 digest;

    /**
     * Return a SequencePair object from the passed in object.
     *
     * @param o the object we want converted.
     */
    public static final SequencePair getInstance(Object o)
    {
        // An existing SequencePair is returned as is, anything else non-null is parsed as a
        // sequence, and null gives null.
        if (o instanceof SequencePair)
        {
            return (SequencePair)o;
        }
        else if (o != null)
        {
            return new SequencePair(Asn1Sequence.getInstance(o));
        }

        return null;
    }

    /**
     * The sequence must hold the counter at index 0 and the digest at index 1.
     */
    private SequencePair(Asn1Sequence seq) {
        counter = Asn1Integer.getInstance(seq.get(0));
        digest = TaggedSequence2.getInstance(seq.get(1));
    }

    public SequencePair(TaggedSequence2 digest) {
        // New pairs always start with counter 0.
        this.counter = new Asn1Integer(0L);
        this.digest = digest;
    }

    @Override
    public Asn1Primitive createInstance() {
        // This order must match the parsing constructor: counter first, then digest.
        ElementList vec = new ElementList();
        vec.add(counter);
        vec.add(digest);
        return new DerSequence(vec);
    }

    /**
     * @return the digest associated with this counter value.
     */
    public TaggedSequence2 getDigest()
    {
        return digest;
    }
}
