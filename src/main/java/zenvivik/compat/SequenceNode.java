/*
 * Represents an ASN.1 SEQUENCE written in indefinite-length form. encode emits tag 48, the
 * universal constructed SEQUENCE tag, followed by the elements, and encodedLength predicts that
 * size. The conversion methods build other node types from this sequence's chunks, its exact
 * element array, its shared contents or its sequence view.
 */
package zenvivik.compat;

import java.io.IOException;

public class SequenceNode
    extends Asn1Sequence
{
    public SequenceNode() {
    }

    public SequenceNode(Factory obj) {
        super(obj);
    }

    public SequenceNode(ElementList v) {
        super(v);
    }

    public SequenceNode(Factory[] array) {
        super(array);
    }

    @Override
    public Asn1OctetString toOctetString() {
        return new ChunkedMessage(getChunks());
    }

    @Override
    public Asn1Tagged toTagged() {
        return new DerSet(false, toExactArray());
    }

    @Override
    public void encode(
            AsnOutputStream asnOutputStream, boolean withTag)
            throws IOException {
        asnOutputStream.writeIndefiniteSequence(withTag, 48, elements);
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        // tag, indefinite-length marker and two end-of-contents octets
        int length = withTag ? 4 : 3;
        for (int index = 0, count = elements.length; index < count; ++index) {
            // Each child is counted with its own tag. Two children of 3 encoded bytes each give 4
            // + 3 + 3 = 10 when withTag is true, and 9 without it.
            length += elements[index].createInstance().encodedLength(true);
        }
        return length;
    }

    @Override
    public BitString toBitString() {
        return new SegmentedBitString(shared());
    }

    @Override
    public ChainNodeBase toCanonicalObject() {
        return ((Asn1Sequence) toSequence()).toCanonicalObject();
    }
}
