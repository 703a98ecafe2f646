/*
 * Writes a SET whose elements stay in the order given: encode emits the tag when withTag is set,
 * then the contents length, then every element through the output's DL stream.
 */
package zenvivik.compat;

import java.io.IOException;

/**
 * SET in the definite-length (DL) form: elements kept in their given order and written as they
 * are.
 */
public class LargeBitSet extends Asn1Tagged {
    public LargeBitSet() {
    }

    public LargeBitSet(Factory element) {
        super(element);
    }

    public LargeBitSet(ElementList elements) {
        super(elements, false);
    }

    public LargeBitSet(Factory[] elements) {
        super(elements, false);
    }

    public LargeBitSet(boolean isSorted, Factory[] elements) {
        super(isSorted, elements);
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTag(withTag, 0x31);
        out.writeLength(contentsLength(false));
        out.getDLStream().writeElements(elements);
    }

    /**
     * Must agree with encode, so it totals the tag, the length field and the same
     * contentsLength(false) that encode writes.
     */
    @Override
    public int encodedLength(boolean withTag) throws IOException {
        return AsnOutputStream.totalLength(withTag, contentsLength(false));
    }

    @Override
    public Asn1Primitive toDLObject() {
        return this;
    }
}
