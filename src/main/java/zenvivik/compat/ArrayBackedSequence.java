/*
 * Writes a SET as a constructed value with a definite length. encode asks toDERObject for the DER
 * form, then writes the SET tag, that form's DER contents length and its elements through the
 * output's DER stream. toDERObject returns this object itself when the inherited isSorted flag is
 * set, and otherwise returns whatever the superclass builds.
 */
package zenvivik.compat;

import java.io.IOException;

/**
 * SET in DER: definite length, elements sorted by their DER encodings and written in DER.
 */
public class ArrayBackedSequence extends Asn1Tagged {
    public ArrayBackedSequence() {
    }

    public ArrayBackedSequence(Factory element) {
        super(element);
    }

    public ArrayBackedSequence(Factory[] elements) {
        super(elements, true);
    }

    public ArrayBackedSequence(ElementList elements) {
        super(elements, true);
    }

    ArrayBackedSequence(boolean isSorted, Factory[] elements) {
        super(isSorted, elements);
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        // Tag, length and element bytes all come from this DER form, so for an unsorted instance
        // they describe the superclass's DER object rather than this one.
        Asn1Tagged der = (Asn1Tagged) toDERObject();
        // 0x31: universal, constructed, tag 17
        out.writeTag(withTag, 0x31);
        out.writeLength(der.contentsLength(true));
        out.getDERStream().writeElements(der.elements);
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        return AsnOutputStream.totalLength(withTag, contentsLength(true));
    }

    @Override
    public Asn1Primitive toDERObject() {
        // An instance already flagged as sorted is its own DER form, so nothing is rebuilt.
        return isSorted ? this : super.toDERObject();
    }

    @Override
    public Asn1Primitive toDLObject() {
        // Returned unchanged, so the DL form writes through the same encode path as DER.
        return this;
    }
}
