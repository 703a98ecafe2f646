/*
 * Encodes an ASN.1 tagged object in DER form. The inner value is converted to DER and written
 * after a tag, whose constructed bit is set when tagging is explicit or the inner value is
 * constructed. Explicit tagging also adds a length prefix. encodedLength mirrors encode's steps to
 * size the same output, and toDlObject and toDerObject return this object itself.
 */
package zenvivik.compat;

import java.io.IOException;

public class TaggedObject extends AbstractTaggedObject {
    public TaggedObject(int tagNo, int tag, int explicit, Factory obj) {
        super(tagNo, tag, explicit, obj);
    }

    /**
     * This constructor and the next one default to explicit tagging.
     */
    public TaggedObject(int tagNo, int tag, Factory obj) {
        super(true, tagNo, tag, obj);
    }

    public TaggedObject(int tagNo, Factory obj) {
        super(true, tagNo, obj);
    }

    public TaggedObject(boolean explicit, int tagNo, int tag, Factory obj) {
        super(explicit, tagNo, tag, obj);
    }

    public TaggedObject(boolean explicit, int tagNo, Factory obj) {
        super(explicit, tagNo, obj);
    }

    @Override
    public Asn1Sequence buildSequence(Asn1Primitive obj) {
        return new DerSequence(obj);
    }

    @Override
    public void encode(AsnOutputStream out, boolean asDer) throws IOException {
        Asn1Primitive dlObject = obj.createInstance().toDerObject();

        boolean explicit = isExplicit();

        // When asDer is false the tag bytes are skipped and only the length and content are
        // written.
        if (asDer) {
            int tag = this.tagClass;

            // 0x20 marks a constructed encoding
            if (explicit || dlObject.isConstructed()) {
                tag |= 0x20;
            }

            out.writeHighTag(true, tag, tagNo);
        }

        if (explicit) {
            // encodedLength(true) gives the inner object's full length, its own tag included,
            // since explicit tagging wraps that whole encoding.
            out.writeLength(dlObject.encodedLength(true));
        }

        // explicit tells the inner encoder whether to write its own tag; with implicit tagging the
        // outer tag takes its place.
        dlObject.encode(out.getDERStream(), explicit);
    }

    @Override
    public boolean isConstructed() {
        return isExplicit() || obj.createInstance().toDerObject().isConstructed();
    }

    @Override
    public int encodedLength(boolean asDer) throws IOException {
        Asn1Primitive primitive = obj.createInstance().toDerObject();

        boolean explicit = isExplicit();

        int contentLength = primitive.encodedLength(explicit);

        if (explicit) {
            // Adds the size of the length field written in the explicit case; the tag bytes are
            // added below only when asDer is true, matching encode.
            contentLength += AsnOutputStream.lengthOfLength(contentLength);
        }

        return contentLength
                + (asDer ? AsnOutputStream.highTagNumberLength(tagNo) : 0);
    }

    @Override
    public Asn1Primitive toDlObject() {
        return this;
    }

    @Override
    public Asn1Primitive toDerObject() {
        return this;
    }
}
