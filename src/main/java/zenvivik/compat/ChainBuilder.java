/*
 * Assembles the base class's oid, integer and primitive parts plus a tagged object into a list and
 * returns it as a sequence.
 */
package zenvivik.compat;

public class ChainBuilder extends ChainNodeBase {
    public ChainBuilder(ElementList elements) {
        this(BitSetFactory.smallOf(elements));
    }
    public ChainBuilder(SmallBitSet node) {
        super(node);
    }
    public ChainBuilder(Oid oid, Asn1Integer integer, Asn1Primitive primitive, int tagNumber, Asn1Primitive tagged) {
        super(oid, integer, primitive, tagNumber, tagged);
    }
    public ChainBuilder(Oid oid, Asn1Integer integer, Asn1Primitive primitive, TaggedObject taggedObject) {
        super(oid, integer, primitive, taggedObject);
    }
    @Override
    public Asn1Primitive asNode() {
        return this;
    }
    @Override
    public Asn1Sequence build() {
        // The order is oid, integer, primitive, then the tagged object. Null parts are skipped,
        // but the tagged object is always added, so the list holds 1 to 4 entries, which fits the
        // capacity of 4.
        ElementList elements = new ElementList(4);
        Oid oid = this.oid;
        if (oid != null) {
            elements.add(oid);
        }
        Asn1Integer integer = this.integer;
        if (integer != null) {
            elements.add(integer);
        }
        Asn1Primitive asn1 = this.primitive;
        if (asn1 != null) {
            elements.add(asn1.asNode());
        }
        boolean explicit = false;
        int tag = this.tagNumber;
        // Only tag number 0 gives an explicit tag: 0 yields true and 3 yields false.
        if (tag == 0) {
            explicit = true;
        }
        elements.add(new TaggedObject3(explicit, tag, tagClass));
        return new SmallBitSet(elements);
    }
}
