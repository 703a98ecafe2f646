package zenvivik.compat;

import java.io.IOException;

public class DerOctetString
        extends Asn1OctetString {
    public DerOctetString(byte[] string) {
        super(string);
    }

    /**
     * Encodes the given object with DER and keeps those bytes as the octets.
     */
    public DerOctetString(Factory se) throws IOException {
        super(se.createInstance().encodeWith("DER"));
    }

    // Universal tag 4 is OCTET STRING
    public static void encode(AsnOutputStream asnOutputStream, boolean withTag, byte[] buf, int off, int len)
            throws IOException {
        asnOutputStream.writeTaggedRange(withTag, 4, buf, off, len);
    }

    public static int encodedLength(boolean withTag, int contentsLength) {
        return AsnOutputStream.totalLength(withTag, contentsLength);
    }

    @Override
    public void encodeBody(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, 4, octets);
    }

    /**
     * DER requires an OCTET STRING to be primitive, so this is always false.
     */
    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int getEncodedLength(boolean withTag) {
        return AsnOutputStream.totalLength(withTag, octets.length);
    }

    /**
     * Already in DER form, so both conversions return this same object.
     */
    @Override
    public Asn1Primitive toDERObject() {
        return this;
    }

    @Override
    public Asn1Primitive toDLObject() {
        return this;
    }
}
