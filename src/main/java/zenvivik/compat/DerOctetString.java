package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * Encoded with tag 12 in both FACTORY and encode, so the two must change together. Equality and
 * hash use only the contents bytes, so two subclasses holding equal bytes compare equal.
 * <p>
 * Built from a String, or from bytes with a clone flag, this is a UTF8String (tag 12). Built from
 * bytes alone, or from an encodable, it is a DER OCTET STRING (tag 4).
 */
public class DerOctetString
        extends Asn1OctetString implements Named {
    public static final Asn1Type FACTORY = new Asn1Type(DerOctetString.class, 12) {
        @Override
        public Asn1Primitive fromOctetString(DerOctetString der) {
            return fromBytes(der.getOctets());
        }
    };
    // true for the UTF8String form (tag 12), false for the OCTET STRING form (tag 4)
    public final boolean utf8;

    public static DerOctetString fromBytes(byte[] contents) {
        // Does not copy the array, so later writes by the caller show through this instance.
        return new OctetStringValue(contents, false);
    }

    public DerOctetString(byte[] string) {
        super(string);
        this.utf8 = false;
    }

    /**
     * Encodes the given object with DER and keeps those bytes as the octets.
     */
    public DerOctetString(Factory se) throws IOException {
        this(se.createInstance().encodeWith("DER"));
    }

    public DerOctetString(byte[] contents, boolean clone) {
        // With clone false, the caller's array is shared as-is.
        super(contents, clone);
        this.utf8 = true;
    }

    public DerOctetString(String s) {
        this(Strings.toUTF8ByteArray(s), false);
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
    public final String getName() {
        return Strings.fromUTF8ByteArray(bytes);
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * DER requires an OCTET STRING to be primitive, so this is always false.
     */
    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final void encode(AsnOutputStream out, boolean withTag) throws IOException {
        if (utf8) {
            out.writeTaggedBytes(withTag, 12, bytes);
        } else {
            out.writeTaggedBytes(withTag, 4, bytes);
        }
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Must agree with encode, which writes the same tag and contents.
        return AsnOutputStream.totalLength(withTag, bytes.length);
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof DerOctetString)) {
            return false;
        }
        DerOctetString that = (DerOctetString) other;
        return ArrayUtils.areEqual(this.bytes, that.bytes);
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hashOf(bytes);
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
