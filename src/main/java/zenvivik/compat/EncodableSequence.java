/*
 * Holds an ASN.1 sequence in elements, built from a single element, an array of elements, an Oid
 * paired with one value, or any object fromObject converts. createInstance hands out that stored
 * sequence, and the readers turn each entry back into an Element2 through Element2.getInstance.
 */
package zenvivik.compat;

public class EncodableSequence extends AbstractEncodable {
    public Asn1Tagged elements;

    private EncodableSequence(Asn1Tagged seq) {
        this.elements = seq;
    }

    public EncodableSequence(Element2 obj) {
        this.elements = new ArrayBackedSequence(obj);
    }

    public EncodableSequence(Element2[] encodableArray) {
        this.elements = new ArrayBackedSequence(encodableArray);
    }

    /**
     * Builds a two-entry list with the oid first and the element second, then wraps it as a DER
     * sequence inside an ArrayBackedSequence.
     */
    public EncodableSequence(Oid oid, Factory element) {
        ElementList v = new ElementList(2);
        v.add(oid);
        v.add(element);
        this.elements = new ArrayBackedSequence(new DerSequence(v));
    }

    /**
     * Returns an EncodableSequence unchanged, null for null, and otherwise whatever
     * Asn1Tagged.getInstance makes of the object.
     */
    public static EncodableSequence fromObject(Object obj) {
        if (obj instanceof EncodableSequence) {
            return (EncodableSequence) obj;
        }
        if (obj != null) {
            return new EncodableSequence(Asn1Tagged.getInstance(obj));
        }
        return null;
    }

    @Override
    public Asn1Primitive createInstance() {
        return this.elements;
    }

    /**
     * Returns null for an empty sequence instead of reading index 0.
     */
    public Element2 getFirst() {
        if (this.elements.size() == 0) {
            return null;
        }
        return Element2.getInstance(this.elements.getObjectAt(0));
    }

    public Element2[] toArray() {
        int count = this.elements.size();
        Element2[] values = new Element2[count];
        for (int i = 0; i != count; i++) {
            values[i] = Element2.getInstance(this.elements.getObjectAt(i));
        }
        return values;
    }

    public boolean hasMultiple() {
        return this.elements.size() > 1;
    }

    public int size() {
        return this.elements.size();
    }
}
