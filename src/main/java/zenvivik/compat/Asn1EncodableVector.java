package zenvivik.compat;

/**
 * A growable list of ASN.1 values, as ElementList.
 */
public class Asn1EncodableVector extends ElementList {
    public Asn1EncodableVector() {
        super();
    }

    public Asn1EncodableVector(int initialCapacity) {
        super(initialCapacity);
    }
}
