/*
 * Holds an indexed set of public and private key byte strings plus a seed, and converts it to and
 * from an ASN.1 sequence. The encoded form is: a version integer or an object identifier, the
 * index, a sequence of public-key octet strings, a sequence of private-key octet strings, and a
 * sequence holding the seed. The public constructor and the getters convert between these byte
 * arrays and short arrays through ArrayUtils.
 */
package zenvivik.compat;

public class KeyShareSet extends AbstractEncodable
{
    public Asn1Integer version;
    public Asn1Integer index;
    public byte[][] publicKeys;
    public byte[][] privateKeys;
    public byte[] seed;
    public Oid parameters;

    /**
     * Version is fixed at 0 and parameters stays null, so createInstance encodes the version.
     */
    public KeyShareSet(int i, short[][] sArr1, short[][]sArr2, short[] sArr3)
    {
        this.version = new Asn1Integer(0L);
        this.index = new Asn1Integer(i);
        this.publicKeys = ArrayUtils.shorts2DToBytes2D(sArr1);
        this.privateKeys = ArrayUtils.shorts2DToBytes2D(sArr2);
        this.seed = ArrayUtils.shortsToBytes(sArr3);
    }

    /**
     * Elements 3 and 4 are cast directly to Asn1Sequence rather than converted with getInstance,
     * so they must already be sequence objects. Of the fifth element only the first octet string
     * is read as the seed.
     */
    private KeyShareSet(Asn1Sequence seq)
    {
        // the first element is either a version number or an object identifier
        if (seq.getObjectAt(0) instanceof Asn1Integer)
        {
            this.version = Asn1Integer.getInstance(seq.getObjectAt(0));
        }
        else
        {
            this.parameters = Oid.getInstance(seq.getObjectAt(0));
        }

        this.index = Asn1Integer.getInstance(seq.getObjectAt(1));

        Asn1Sequence s = Asn1Sequence.getInstance(seq.getObjectAt(2));

        this.publicKeys = new byte[s.size()][];
        for (int i = 0; i < s.size(); i++)
        {
            this.publicKeys[i] = Asn1OctetString.getInstance(s.getObjectAt(i)).getOctets();
        }

        s = (Asn1Sequence) seq.getObjectAt(3);

        this.privateKeys = new byte[s.size()][];
        for (int i = 0; i < s.size(); i++)
        {
            this.privateKeys[i] = Asn1OctetString.getInstance(s.getObjectAt(i)).getOctets();
        }

        s = (Asn1Sequence) seq.getObjectAt(4);
        this.seed = Asn1OctetString.getInstance(s.getObjectAt(0)).getOctets();

    }

    /**
     * An existing instance is returned as is, null gives null, and anything else is parsed as a
     * sequence.
     */
    public static KeyShareSet getInstance(Object obj)
    {
        if (obj instanceof KeyShareSet)
        {
            return (KeyShareSet)obj;
        }
        else if (obj != null)
        {
            return new KeyShareSet(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public Asn1Primitive createInstance()
    {
        ElementList v = new ElementList();

        // Exactly one of the two is written, with the version preferred. This matches the parse,
        // which reads element 0 as one or the other.
        v.add(version != null ? version : parameters);
        v.add(index);


        ElementList v1 = new ElementList();

        for (int i = 0; i < publicKeys.length; i++)
        {
            v1.add(new DerOctetString(publicKeys[i]));
        }

        v.add(new DerSequence(v1));

        v1 = new ElementList();

        for (int i = 0; i < privateKeys.length; i++)
        {
            v1.add(new DerOctetString(privateKeys[i]));
        }

        v.add(new DerSequence(v1));

        // The seed is wrapped in its own one-element sequence, as the parse expects at position 4.
        ElementList v3 = new ElementList();
        v3.add(new DerOctetString(seed));
        v.add(new DerSequence(v3));

        return new DerSequence(v);
    }

    public short[][] getPublicKeys()
    {
        return ArrayUtils.bytes2DToShorts2D(publicKeys);
    }

    public short[] getSeed()
    {
        return ArrayUtils.bytesToShorts(seed);
    }

    public short[][] getPrivateKeys()
    {
        return ArrayUtils.bytes2DToShorts2D(privateKeys);
    }

    public int getIndex()
    {
        return index.intValue();
    }
}
