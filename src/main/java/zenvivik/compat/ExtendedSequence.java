/*
 * Models an ASN.1 sequence of three required elements followed by optional ones: implicitly tagged
 * elements with tag numbers 0 and 1, plus an untagged trailer. The sequence constructor reads
 * elements by position; getInstance passes existing instances through and converts other non-null
 * objects through Asn1Sequence.getInstance first. createInstance rebuilds the sequence in a fixed
 * order and writes only the optional fields that are non-null.
 */
package zenvivik.compat;

import java.util.Enumeration;

public class ExtendedSequence
        extends AbstractEncodable implements ObjectIdentifiers {
    public Asn1Integer primary;
    public Asn1Tagged secondary;
    public TaggedSequence2 digest;
    public Asn1Tagged optionalA;
    public Asn1Tagged optionalB;
    public Asn1Tagged trailer;

    /**
     * The first three elements are taken by position with casts, so an input whose types differ
     * fails with ClassCastException.
     */
    public ExtendedSequence(Asn1Sequence sequence) {
        Enumeration enumeration = sequence.getObjects();
        this.primary = (Asn1Integer) enumeration.nextElement();
        this.secondary = (Asn1Tagged) enumeration.nextElement();
        this.digest = TaggedSequence2.getInstance(enumeration.nextElement());
        while (enumeration.hasMoreElements()) {
            Asn1Primitive asn1Primitive = (Asn1Primitive) enumeration.nextElement();
            // Any untagged element becomes the trailer; if several appear, the last one wins.
            if (!(asn1Primitive instanceof AbstractTaggedObject)) {
                this.trailer = (Asn1Tagged) asn1Primitive;
                continue;
            }
            // Optional implicitly tagged elements: [0] and [1]
            AbstractTaggedObject abstractTaggedObject = (AbstractTaggedObject) asn1Primitive;
            // Tag 0 fills optionalA and tag 1 fills optionalB; any other number, for example 2,
            // throws IllegalArgumentException.
            int n = abstractTaggedObject.getTagNo();
            if (n == 0) {
                this.optionalA = Asn1Tagged.getInstance(abstractTaggedObject, false);
                continue;
            }
            if (n == 1) {
                this.optionalB = Asn1Tagged.getInstance(abstractTaggedObject, false);
                continue;
            }
            throw new IllegalArgumentException("unknown tag value " + abstractTaggedObject.getTagNo());
        }
    }

    public ExtendedSequence(Asn1Integer asn1Integer, Asn1Tagged asn1Tagged, TaggedSequence2 asn1Oid, Asn1Tagged asn1Tagged2, Asn1Tagged asn1Tagged3, Asn1Tagged asn1Tagged4) {
        this.primary = asn1Integer;
        this.secondary = asn1Tagged;
        this.digest = asn1Oid;
        this.optionalA = asn1Tagged2;
        this.optionalB = asn1Tagged3;
        this.trailer = asn1Tagged4;
    }

    /**
     * Returns the same instance unchanged, and returns null for null input.
     */
    public static ExtendedSequence getInstance(Object object) {
        if (object instanceof ExtendedSequence) {
            return (ExtendedSequence) object;
        }
        if (object != null) {
            return new ExtendedSequence(Asn1Sequence.getInstance(object));
        }
        return null;
    }

    @Override
    public Asn1Primitive createInstance() {
        // The capacity of 6 matches the most fields that can be written.
        ElementList aSN1EncodableVector = new ElementList(6);
        aSN1EncodableVector.add(this.primary);
        aSN1EncodableVector.add(this.secondary);
        aSN1EncodableVector.add(this.digest);
        if (this.optionalA != null) {
            // The tag numbers and flag match the parse, so a round trip keeps each optional field;
            // a trailer that came before the tagged elements in the input is still written last.
            aSN1EncodableVector.add(new TaggedObject(false, 0, this.optionalA));
        }
        if (this.optionalB != null) {
            aSN1EncodableVector.add(new TaggedObject(false, 1, this.optionalB));
        }
        if (this.trailer != null) {
            aSN1EncodableVector.add(this.trailer);
        }
        return new SequenceNode(aSN1EncodableVector);
    }

    public Asn1Tagged getOptionalB() {
        return this.optionalB;
    }

    public Asn1Tagged getOptionalA() {
        return this.optionalA;
    }
}
