/*
 * Represents an ASN.1 VisibleString (universal tag 26) as its raw content bytes, and converts text
 * one byte per char through the Bouncy Castle Strings helpers. The static decoder builds a
 * DerVisibleString from an octet string's octets. hashCode, asn1Equals and encoding all work from
 * the same contents array.
 */
package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

abstract public class Asn1VisibleString
        extends Asn1Primitive implements Named {

    public static final Asn1Type decoder = new Asn1Type(Asn1VisibleString.class, 26) {

        @Override
        public Asn1Primitive fromOctetString(DerOctetString octetString) {
            return Asn1VisibleString.fromBytes(octetString.getOctets());
        }
    };

    public final byte[] contents;

    /**
     * With clone false the caller's array is kept by reference, so the caller must not change it
     * afterwards.
     */
    public Asn1VisibleString(byte[] contents, boolean clone) {
        this.contents = clone ? Arrays2.clone(contents) : contents;
    }

    public Asn1VisibleString(String string) {
        this.contents = Strings.toByteArray(string);
    }

    public static Asn1VisibleString fromBytes(byte[] contents) {
        return new DerVisibleString(contents, false);
    }

    @Override
    public final String getName() {
        return Strings.fromByteArray(contents);
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public final int hashCode() {
        return Arrays2.hashCode(contents);
    }

    /**
     * Equality depends only on the bytes, so any two instances with the same contents compare
     * equal whatever their subclass.
     */
    @Override
    public final boolean asn1Equals(
            Asn1Primitive o) {
        if (!(o instanceof Asn1VisibleString)) {
            return false;
        }

        Asn1VisibleString s = (Asn1VisibleString) o;

        return Arrays2.areEqual(contents, s.contents);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return AsnOutputStream.totalLength(withTag, contents.length);
    }

    @Override
    public final void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, 26, contents);
    }

}
