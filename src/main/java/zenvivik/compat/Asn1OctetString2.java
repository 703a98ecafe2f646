/*
 * Represents a primitive ASN.1 string value held as raw octets, built from bytes or from a String
 * at one byte per char through Bouncy Castle's Strings helpers. TYPE turns a decoded DER octet
 * string into an instance through fromBytes. encode and encodedLength write and size the same
 * octets under tag 27. hashCode and asn1Equals both look only at the octet contents.
 */
package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

public abstract class Asn1OctetString2 extends Asn1Primitive implements Named {
    public static final Asn1Type TYPE = new Asn1Type(Asn1OctetString2.class, 27) {
        @Override
        public Asn1Primitive fromOctetString(DerOctetString encoding) {
            return fromBytes(encoding.getOctets());
        }
    };
    public static Asn1OctetString2 fromBytes(byte[] value) {
        // Passes false, so the array is stored without Arrays2.clone, and later changes made by
        // the caller show through this value.
        return new DEROctetString2(value, false);
    }
    public final byte[] octets;

    public Asn1OctetString2(byte[] octets, boolean clone) {
        // With clone false the caller's array becomes the field itself; the field is final, but
        // its contents stay mutable.
        this.octets = clone ? Arrays2.clone(octets) : octets;
    }

    public Asn1OctetString2(String s) {
        this.octets = Strings.toByteArray(s);
    }

    @Override
    public final String getName() {
        return Strings.fromByteArray(octets);
    }

    @Override
    public final int hashCode() {
        return Arrays2.hashCode(octets);
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1OctetString2)) {
            return false;
        }

        Asn1OctetString2 that = (Asn1OctetString2) other;

        return Arrays2.areEqual(this.octets, that.octets);
    }

    @Override
    public final void encode(AsnOutputStream asnOut, boolean withTag) throws IOException {
        asnOut.writeTaggedBytes(withTag, 27, octets);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    /**
     * Must agree with encode, which writes the same octets under the same tag.
     */
    @Override
    public final int encodedLength(boolean withTag) {
        return AsnOutputStream.totalLength(withTag, octets.length);
    }

    @Override
    public String toString() {
        return getName();
    }
}
