/*
 * ASN.1 structure pairing an algorithm identifier with tagged parameters, encoded as a two-element
 * sequence. getInstance returns an existing instance unchanged, parses any other non-null object
 * as a sequence, and returns null for null.
 */
package zenvivik.compat;

public class KeyAlgorithmPair extends AbstractEncodable
{
    public Oid algorithm;
    public Asn1Tagged parameters;

    public static KeyAlgorithmPair getInstance(Object obj)
    {
        if (obj instanceof KeyAlgorithmPair)
        {
            return (KeyAlgorithmPair)obj;
        }

        if (obj != null)
        {
            return new KeyAlgorithmPair(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    private KeyAlgorithmPair(Asn1Sequence seq)
    {
        // Only a sequence of exactly two elements is accepted, with the identifier first and the
        // parameters second; any other size throws.
        if (seq.size() == 2)
        {
            this.algorithm = Oid.getInstance(seq.getObjectAt(0));
            this.parameters = Asn1Tagged.getInstance(seq.getObjectAt(1));
        }
        else
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
    }

    public KeyAlgorithmPair(Oid algorithm, Asn1Tagged parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    @Override
    public Asn1Primitive createInstance()
    {
        ElementList v = new ElementList(2);

        // The order here must match the parsing order, identifier first, so that encoding and
        // decoding round-trip.
        v.add(algorithm);
        v.add(parameters);

        return new DerSequence(v);
    }

    public Oid getAlgorithm()
    {
        // Builds a new identifier from the dotted string each time instead of returning the field.
        return new Oid(algorithm.getId());
    }
}
