/*
 * Builds an Asn1Base over a TaggedStream that takes a tag number and the fixed value 64. The
 * Factory constructors default to explicit, and the ElementList one is non-explicit.
 */
package zenvivik.compat;

import java.io.IOException;

public class TaggedObject2
        extends Asn1Base {
    public TaggedObject2(int n, Factory factory) throws IOException {
        this(true, n, factory);
    }

    public TaggedObject2(int n, ElementList aSN1EncodableVector) {
        super(new TaggedStream(false, 64, n, PoolFactory.create(aSN1EncodableVector)));
    }

    public TaggedObject2(AbstractTaggedObject abstractTaggedObject) {
        super(abstractTaggedObject);
    }

    public TaggedObject2(boolean isExplicit, int n, Factory factory) throws IOException {
        super(new TaggedStream(isExplicit, 64, n, factory));
    }
}
