/*
 * Encodes a sequence in DL form by writing the SEQUENCE tag, then the contents length, then each
 * element through the DL stream. toDLObject returns the sequence itself, since it is already in
 * that form.
 */
package zenvivik.compat;

import java.io.IOException;

/**
 * SEQUENCE in the definite-length (DL) form: elements written as they are, not converted to DER.
 */
public class SmallBitSet extends Asn1Sequence {
    public SmallBitSet() {
    }

    public SmallBitSet(Factory element) {
        super(element);
    }

    public SmallBitSet(ElementList elements) {
        super(elements);
    }

    public SmallBitSet(Factory[] elements) {
        super(elements);
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        // 0x30 is the tag of a constructed SEQUENCE.
        out.writeTag(withTag, 0x30);
        EncodingStreamWriter dl = out.getDLStream();
        // The length goes out before the elements, so contentsLength(false) must match the bytes
        // that dl.writeElements produces.
        out.writeLength(contentsLength(false));
        dl.writeElements(elements);
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        // Uses the same contentsLength(false) as encode, so the computed size agrees with what
        // encode writes.
        return AsnOutputStream.totalLength(withTag, contentsLength(false));
    }

    @Override
    public Asn1Primitive toDLObject() {
        return this;
    }
}
