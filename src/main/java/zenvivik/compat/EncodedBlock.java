/*
 * ASN.1 tagged block. Each constructor wraps its content in a TaggedObject3 built with the given
 * tag and the fixed value 64, then hands it to Asn1Base; a wrapped AbstractTaggedObject is passed
 * straight through.
 */
package zenvivik.compat;

import java.io.IOException;

public class EncodedBlock
        extends Asn1Base {
    public EncodedBlock(int tag, ElementList elements) {
        super(new TaggedObject3(false, 64, tag, BitSetFactory.smallOf(elements)));
    }

    public EncodedBlock(int tag, byte[] octets) {
        super(new TaggedObject3(false, 64, tag, new DerOctetString(octets)));
    }

    /**
     * This Factory form delegates with explicit set to true, while the list and byte-array forms
     * pass false.
     */
    public EncodedBlock(int tag, Factory elements) throws IOException {
        this(true, tag, elements);
    }

    public EncodedBlock(boolean explicit, int tag, Factory elements) throws IOException {
        super(new TaggedObject3(explicit, 64, tag, elements));
    }

    public EncodedBlock(AbstractTaggedObject as) {
        super(as);
    }

    /**
     * Returns this object itself, with no conversion or copy.
     */
    @Override
    public Asn1Primitive asBlock() {
        return this;
    }
}
