/*
 * Models a DER sequence of four optional fields: prime, generator, private value length and
 * cofactor. Each field falls back to a shared default constant. Parsing starts from the defaults
 * and overwrites a field for each explicitly tagged element [0] to [3], so absent elements keep
 * their default. Encoding runs the other way and writes only fields that differ from their
 * default. An all-default object therefore becomes an empty sequence and parses back to the same
 * values.
 */
package zenvivik.compat;

public class DhParameters
        extends AbstractEncodable
{
    public static final Asn1Integer DEFAULT_PRIVATE_LENGTH = new Asn1Integer(20);
    public static final TaggedSequence2 DEFAULT_PRIME = new TaggedSequence2(OiwObjectIdentifiers.sha1, DerNull.INSTANCE);
    public static final TaggedSequence2 DEFAULT_GENERATOR = new TaggedSequence2(Asn1Encodable.DH_KEY_AGREEMENT, DEFAULT_PRIME);
    public static final Asn1Integer DEFAULT_COFACTOR = new Asn1Integer(1);

    /**
     * Return a DhParameters object built from the passed in object, or null if it is null.
     *
     * @param obj the object to convert.
     * @return the DhParameters for the object.
     */
    public static DhParameters getInstance(
            Object obj)
    {
        // Existing instances pass through unchanged. Any other non-null object must be convertible
        // by Asn1Sequence.getInstance, and null yields null.
        if (obj instanceof DhParameters)
        {
            return (DhParameters) obj;
        }

        if (obj != null)
        {
            return new DhParameters(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public TaggedSequence2 prime;

    public TaggedSequence2 generator;
    public Asn1Integer privateValueLength;
    public Asn1Integer cofactor;

    public DhParameters()
    {
        privateValueLength = DEFAULT_PRIVATE_LENGTH;
        prime = DEFAULT_PRIME;
        generator = DEFAULT_GENERATOR;
        cofactor = DEFAULT_COFACTOR;
    }

    public DhParameters(
            TaggedSequence2 p,
            TaggedSequence2 g,
            Asn1Integer l,
            Asn1Integer j)
    {
        this.privateValueLength = l;
        this.prime = p;

        this.generator = g;
        this.cofactor = j;
    }

    private DhParameters(
            Asn1Sequence seq)
    {
        // Defaults are assigned before the loop so that an element missing from the sequence
        // leaves its field at the default.
        privateValueLength = DEFAULT_PRIVATE_LENGTH;
        prime = DEFAULT_PRIME;
        generator = DEFAULT_GENERATOR;
        cofactor = DEFAULT_COFACTOR;

        for (int i = 0; i != seq.size(); i++)
        {
            // Every element must be a tagged object, otherwise the cast throws ClassCastException.
            // If a tag number repeats, the later element wins.
            AbstractTaggedObject tObj = (AbstractTaggedObject) seq.getObjectAt(i);
            int tagNo = tObj.getTagNo();

            switch (tagNo) {
                case 0:
                    prime = TaggedSequence2.getInstance(tObj, true);
                    break;
                case 1:
                    generator = TaggedSequence2.getInstance(tObj, true);
                    break;
                case 2:
                    privateValueLength = Asn1Integer.getInstance(tObj, true);
                    break;
                case 3:
                    cofactor = Asn1Integer.getInstance(tObj, true);
                    break;
                default:
                    // A tag outside 0 to 3 rejects the whole sequence.
                    throw new IllegalArgumentException("unknown tag");
            }
        }
    }

    public TaggedSequence2 getPrime()
    {
        return prime;
    }

    @Override
    public Asn1Primitive createInstance()
    {
        // Capacity 4 covers the largest case, where no field equals its default.
        ElementList v = new ElementList(4);
        if (!prime.equals(DEFAULT_PRIME))
        {
            v.add(new TaggedObject(true, 0, prime));
        }
        if (!generator.equals(DEFAULT_GENERATOR))
        {
            v.add(new TaggedObject(true, 1, generator));
        }
        // Integers are compared by value with hasValue rather than equals. For example, a cofactor
        // of 1 is omitted, while a cofactor of 2 is written as [3].
        if (!privateValueLength.hasValue(DEFAULT_PRIVATE_LENGTH))
        {
            v.add(new TaggedObject(true, 2, privateValueLength));
        }
        if (!cofactor.hasValue(DEFAULT_COFACTOR))
        {
            v.add(new TaggedObject(true, 3, cofactor));
        }
        return new DerSequence(v);
    }
}
