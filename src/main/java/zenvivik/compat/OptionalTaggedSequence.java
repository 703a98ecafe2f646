/*
 * Decodes and encodes an ASN.1 SEQUENCE of up to three optional fields: an untagged head, then
 * context tags [0] and [1]. Decoding runs from getInstance, or getTagged, into the private
 * constructor. createInstance writes the fields back as a DerSequence in the fixed order head,
 * [0], [1], and leaves out any field that is null.
 */
package zenvivik.compat;

/***
 *
 *
 *
 *OptionalTaggedSequence ::= SEQUENCE {
 *       head BufferedReader2 OPTIONAL,
 *       taggedZero [0] BaseCertificateId OPTIONAL,
 *       taggedOne [1] EncryptedDataBlock OPTIONAL
 *   }
 */
public class OptionalTaggedSequence extends AbstractEncodable {
    public BufferedReader2 head;
    public BaseCertificateId taggedZero;
    public EncryptedDataBlock taggedOne;

    /**
     * Only reached from getInstance, after the input has been converted to an Asn1Sequence.
     */
    private OptionalTaggedSequence(Asn1Sequence asn1Sequence) {
        // Three is the most the structure can hold: one untagged element plus two tagged ones.
        if (asn1Sequence.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + asn1Sequence.size());
        }
        int i = 0;
        // Only the first element may be untagged. If it is, it becomes head and the tagged scan
        // starts at index 1.
        if (!(asn1Sequence.getObjectAt(0) instanceof AbstractTaggedObject)) {
            this.head = BufferedReader2.getInstance(asn1Sequence.getObjectAt(0));
            i = 1;
        }
        // Every remaining element must be tagged 0 or 1, or an IllegalArgumentException is thrown.
        // Order is not enforced, and a repeated tag overwrites the earlier value. For example, the
        // elements head, [1], [0] set all three fields.
        while (i != asn1Sequence.size()) {
            AbstractTaggedObject tagged = AbstractTaggedObject.getInstance(asn1Sequence.getObjectAt(i));
            if (tagged.getTagNumber() == 0) {
                // Passes false, the same flag createInstance uses when it writes tag 0, so
                // decoding mirrors encoding.
                this.taggedZero = BaseCertificateId.fromTagged(tagged, false);
            } else if (tagged.getTagNumber() == 1) {
                this.taggedOne = EncryptedDataBlock.fromTagged(tagged, false);
            } else {
                throw new IllegalArgumentException("Bad tag number: " + tagged.getTagNumber());
            }
            i++;
        }
    }

    /**
     * The convenience constructors pass null for each absent field, and a null field is then
     * omitted on encoding.
     */
    public OptionalTaggedSequence(BufferedReader2 bufferedReader2) {
        this(bufferedReader2, null, null);
    }

    public OptionalTaggedSequence(BufferedReader2 bufferedReader2, EncryptedDataBlock encryptedDataBlock) {
        this(bufferedReader2, null, encryptedDataBlock);
    }

    public OptionalTaggedSequence(BufferedReader2 bufferedReader2, BaseCertificateId zeroTaggedField) {
        this(bufferedReader2, zeroTaggedField, null);
    }

    public OptionalTaggedSequence(BufferedReader2 bufferedReader2, BaseCertificateId zeroTaggedField, EncryptedDataBlock encryptedDataBlock) {
        this.head = bufferedReader2;
        this.taggedZero = zeroTaggedField;
        this.taggedOne = encryptedDataBlock;
    }

    /**
     * Returns an existing instance unchanged, returns null for null, and otherwise parses the
     * object as a sequence.
     */
    public static OptionalTaggedSequence getInstance(Object obj) {
        if (obj instanceof OptionalTaggedSequence) {
            return (OptionalTaggedSequence) obj;
        }
        if (obj != null) {
            return new OptionalTaggedSequence(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    public static OptionalTaggedSequence getTagged(AbstractTaggedObject abstractTaggedObject, boolean z) {
        return getInstance(Asn1Sequence.fromTagged(abstractTaggedObject, z));
    }

    @Override
    public Asn1Primitive createInstance() {
        // The capacity of 3 matches the maximum number of fields. A field left null never reaches
        // the encoded sequence, so an absent field stays absent after a round trip.
        ElementList elementList = new ElementList(3);
        BufferedReader2 bufferedReader2 = this.head;
        if (bufferedReader2 != null) {
            elementList.add(bufferedReader2);
        }
        BaseCertificateId taggedZero = this.taggedZero;
        if (taggedZero != null) {
            elementList.add(new TaggedObject(false, 0, taggedZero));
        }
        EncryptedDataBlock encryptedDataBlock = this.taggedOne;
        if (encryptedDataBlock != null) {
            elementList.add(new TaggedObject(false, 1, encryptedDataBlock));
        }
        return new DerSequence(elementList);
    }
}
