/*
 * Holds a key-parameter record as six fields and converts it to and from a DER sequence. Callers
 * either build one from typed wrappers, which are turned into encoded bytes at once, or pass an
 * ASN.1 object to getInstance, which parses it by position. createInstance writes the fields back
 * in the same positional order. The getters rebuild wrapper objects from the stored bytes on each
 * call.
 */
package zenvivik.compat;

/**
 * Sequence of two integers, three octet strings and the domain parameters.
 */
public class KeyParameterSequence extends AbstractEncodable {

    public int version;
    public int keySize;
    public byte[] pointX;
    public byte[] pointY;
    public byte[] seed;
    public TaggedSequence2 domainParams;

    public KeyParameterSequence(int version, int keySize, PublicKeyData pointX, PointData pointY, SeedData seed, TaggedSequence2 domainParams) {
        this.version = version;
        this.keySize = keySize;
        // Only the encoded bytes are kept, not the wrapper objects passed in.
        this.pointX = pointX.getEncoded();
        this.pointY = pointY.getEncoded();
        this.seed = seed.toEncoded();
        this.domainParams = domainParams;
    }

    /**
     * Reads elements 0 to 5 by fixed index and casts each one to its expected type, so a wrong
     * type at any position fails with ClassCastException instead of producing a partial object.
     */
    private KeyParameterSequence(Asn1Sequence sequence) {
        version = ((Asn1Integer) sequence.getObjectAt(0)).intValue();
        keySize = ((Asn1Integer) sequence.getObjectAt(1)).intValue();
        pointX = ((Asn1OctetString) sequence.getObjectAt(2)).getOctets();
        pointY = ((Asn1OctetString) sequence.getObjectAt(3)).getOctets();
        seed = ((Asn1OctetString) sequence.getObjectAt(4)).getOctets();
        domainParams = TaggedSequence2.getInstance(sequence.getObjectAt(5));
    }

    /**
     * Returns the argument itself when it is already this type, null for null input, and otherwise
     * parses the argument as a sequence.
     */
    public static KeyParameterSequence getInstance(Object obj) {
        if (obj instanceof KeyParameterSequence) {
            return (KeyParameterSequence) obj;
        } else if (obj != null) {
            return new KeyParameterSequence(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public Asn1Primitive createInstance() {
        // The element order must match the indices read by the parsing constructor, or a round
        // trip would put fields in the wrong places.
        ElementList elementList = new ElementList();
        elementList.add(new Asn1Integer(version));
        elementList.add(new Asn1Integer(keySize));
        elementList.add(new DerOctetString(pointX));
        elementList.add(new DerOctetString(pointY));
        elementList.add(new DerOctetString(seed));
        elementList.add(domainParams);
        return new DerSequence(elementList);
    }

    public TaggedSequence2 getDomainParams() {
        return domainParams;
    }

    public int getKeySize() {
        return keySize;
    }

    public int getVersion() {
        return version;
    }

    public PublicKeyData getPointX() {
        return new PublicKeyData(pointX);
    }

    /**
     * Combines a newly built point-X wrapper with the stored Y bytes.
     */
    public PointData getPointY() {
        return new PointData(getPointX(), pointY);
    }

    public SeedData getSeed() {
        return new SeedData(seed);
    }
}
