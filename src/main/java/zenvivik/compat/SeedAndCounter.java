/*
 * ASN.1 structure of exactly two fields: a seed bit string followed by pgenCounter as an integer.
 * getInstance accepts an existing instance or anything Asn1Sequence.getInstance can read.
 * createInstance writes the same two fields back as a DER sequence, in the order the parser
 * expects.
 */
package zenvivik.compat;

public class SeedAndCounter
        extends AbstractEncodable {
    public BitString     seed;
    public Asn1Integer       pgenCounter;

    private SeedAndCounter(Asn1Sequence seq)
    {
        // Any other length, for example a three-element sequence, raises IllegalArgumentException
        // naming the size.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        // Position matters: index 0 must be the seed and index 1 the counter.
        seed = BitString2.getInstance(seq.getObjectAt(0));
        pgenCounter = Asn1Integer.getInstance(seq.getObjectAt(1));
    }

    public SeedAndCounter(BitString seed, Asn1Integer pgenCounter)
    {
        // Null fields are refused, so an instance built this way always has two values to write in
        // createInstance.
        if (seed == null)
        {
            throw new IllegalArgumentException("'seed' cannot be null");
        }
        if (pgenCounter == null)
        {
            throw new IllegalArgumentException("'pgenCounter' cannot be null");
        }
        this.seed = seed;
        this.pgenCounter = pgenCounter;
    }

    public static SeedAndCounter getInstance(Object obj)
    {
        if (obj instanceof SeedAndCounter)
        {
            return (SeedAndCounter)obj;
        }

        // Null input returns null; any other object that is not already this type is parsed as a
        // sequence.
        if (obj != null)
        {
            return new SeedAndCounter(Asn1Sequence.getInstance(obj));
        }

        return null;
    }


    @Override
    public Asn1Primitive createInstance()
    {
        ElementList v = new ElementList(2);

        v.add(seed);
        v.add(pgenCounter);

        return new DerSequence(v);
    }
}
