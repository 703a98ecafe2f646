/*
 * Thin Asn1OctetString subclass whose constructors pass straight to the parent, with the
 * byte-array-only form supplying true as the flag.
 */
package zenvivik.compat;

public class DefaultTextPayload extends Asn1OctetString {

    public DefaultTextPayload(String str) {
        super(str);
    }

    public DefaultTextPayload(byte[] bytes) {
        this(bytes, true);
    }

    public DefaultTextPayload(byte[] bytes, boolean flag) {
        super(bytes, flag);
    }

}
