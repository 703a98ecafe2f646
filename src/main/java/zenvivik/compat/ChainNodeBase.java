/*
 * Holds an ASN.1 EXTERNAL value, either parsed from the elements of a sequence or built from its
 * parts, and writes it as a constructed element under universal tag 8. Both the parsing
 * constructor and the field constructor pass the encoding choice through checkEncoding, so
 * tagNumber stays 0, 1 or 2. Encoding, length, equality and hashing all go through the subclass's
 * build(), which runs afresh on each call, so two values are equal exactly when their built
 * sequences are.
 */
package zenvivik.compat;

import java.io.IOException;

/**
 * EXTERNAL (universal tag 8, constructed): an optional direct reference (OID), an optional
 * indirect reference (INTEGER), an optional data value descriptor, and the content tagged with its
 * encoding choice: [0] any single value, [1] octet-aligned OCTET STRING, [2] arbitrary BIT STRING.
 * The subclass builds the SEQUENCE whose contents are written under the EXTERNAL tag.
 */
public abstract class ChainNodeBase extends Asn1Primitive {
    public Oid oid;
    public Asn1Integer integer;
    public Asn1Primitive primitive;
    public int tagNumber;
    public Asn1Primitive tagClass;

    /**
     * Reads the fields from the elements of an EXTERNAL's contents.
     */
    public ChainNodeBase(Asn1Sequence sequence) {
        // Each optional element is taken only when it has the expected type, and only then does
        // offset advance; for [Oid, tagged] the reads are index 0 (the Oid) and index 1 (the
        // tagged object), and the INTEGER and descriptor steps are passed over.
        int offset = 0;
        Asn1Primitive next = elementAt(sequence, offset);
        if (next instanceof Oid) {
            this.oid = (Oid) next;
            next = elementAt(sequence, ++offset);
        }
        if (next instanceof Asn1Integer) {
            this.integer = (Asn1Integer) next;
            next = elementAt(sequence, ++offset);
        }
        if (!(next instanceof AbstractTaggedObject)) {
            this.primitive = next;
            next = elementAt(sequence, ++offset);
        }
        // The tagged content must be the last element: [Oid, INTEGER, descriptor, tagged, extra]
        // leaves offset at 3 against a size of 5 and is rejected, while a sequence that runs out
        // early fails inside elementAt instead.
        if (sequence.size() != offset + 1) {
            throw new IllegalArgumentException("input sequence too large");
        }
        if (!(next instanceof AbstractTaggedObject)) {
            throw new IllegalArgumentException("No tagged object found in sequence. Structure doesn't seem to be of type External");
        }
        AbstractTaggedObject tagged = (AbstractTaggedObject) next;
        this.tagNumber = checkEncoding(tagged.getTagNo());
        this.tagClass = contentOf(tagged);
    }

    public ChainNodeBase(Oid oid, Asn1Integer integer, Asn1Primitive primitive, int tagNumber, Asn1Primitive content) {
        this.oid = oid;
        this.integer = integer;
        this.primitive = primitive;
        this.tagNumber = checkEncoding(tagNumber);
        this.tagClass = content;
    }

    public ChainNodeBase(Oid oid, Asn1Integer integer, Asn1Primitive primitive, TaggedObject content) {
        // Takes the encoding choice from content's tag number and stores content's primitive form
        // as the content field.
        this(oid, integer, primitive, content.getTagNo(), content.createInstance());
    }

    private static Asn1Primitive elementAt(Asn1Sequence sequence, int index) {
        if (sequence.size() <= index) {
            throw new IllegalArgumentException("too few objects in input sequence");
        }
        return sequence.getObjectAt(index).createInstance();
    }

    private static int checkEncoding(int encoding) {
        if (encoding < 0 || encoding > 2) {
            throw new IllegalArgumentException("invalid encoding value: " + encoding);
        }
        return encoding;
    }

    /**
     * Tag 0 is read explicitly as whatever single value it wraps, while tags 1 and 2 are read
     * implicitly as OCTET STRING and BIT STRING; the default branch sees only 2 because
     * checkEncoding has already run.
     */
    private Asn1Primitive contentOf(AbstractTaggedObject tagged) {
        switch (tagged.getTagNo()) {
            case 0:
                return tagged.getBaseObject(true);
            case 1:
                return Asn1OctetString.getInstance(tagged, false);
            default:
                return BitString.getInstance(tagged, false);
        }
    }

    /**
     * The SEQUENCE of this value's fields, in order.
     */
    public abstract Asn1Sequence build();

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        // 0x28: universal, constructed, tag 8
        out.writeTag(withTag, 0x28);
        build().toDERObject().encode(out, false);
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        return (withTag ? 1 : 0) + build().toDERObject().encodedLength(false);
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return this == other || (other instanceof ChainNodeBase && build().asn1Equals(((ChainNodeBase) other).build()));
    }

    @Override
    public int hashCode() {
        return build().hashCode();
    }
}
