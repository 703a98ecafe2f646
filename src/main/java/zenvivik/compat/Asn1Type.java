package zenvivik.compat;

/**
 * One universal ASN.1 type: its Java class and universal tag number. A type whose values are read
 * from primitive contents builds them in fromOctetString; Asn1InputStream hands the contents of a
 * value with this tag there.
 */
public abstract class Asn1Type {
    public final Class<?> javaClass;
    public final int tagNumber;

    public Asn1Type(Class<?> javaClass, int tagNumber) {
        this.javaClass = javaClass;
        this.tagNumber = tagNumber;
    }

    public int getTagNumber() {
        return tagNumber;
    }

    public Asn1Primitive fromOctetString(DerOctetString octetString) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }
}
