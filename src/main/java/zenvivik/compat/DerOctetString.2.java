package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * Encoded with tag 12 in both FACTORY and encode, so the two must change together. Equality and
 * hash use only the contents bytes, so two subclasses holding equal bytes compare equal.
 */
public abstract class DerOctetString extends Asn1Primitive implements Named {
    public static final Asn1Type FACTORY = new Asn1Type(DerOctetString.class, 12) {
        @Override
        public Asn1Primitive fromOctetString(DEROctetString der) {
            return fromBytes(der.getOctets());
        }
    };
    public final byte[] contents;

    public static DerOctetString fromBytes(byte[] contents) {
        // Does not copy the array, so later writes by the caller show through this instance.
        return new BinaryString(contents, false);
    }

    public DerOctetString(byte[] contents, boolean clone) {
        // With clone false, the caller's array is shared as-is.
        this.contents = clone ? ArrayUtils.cloneArray(contents) : contents;
    }

    public DerOctetString(String s) {
        this(Strings.h(s), false);
    }

    @Override
    public final String getName() {
        return Strings.c(contents);
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, 12, contents);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Must agree with encode, which writes the same tag and contents.
        return AsnOutputStream.totalLength(withTag, contents.length);
    }

    @Override
    public final boolean primitiveEquals(Asn1Primitive other) {
        if (!(other instanceof DerOctetString)) {
            return false;
        }
        DerOctetString that = (DerOctetString) other;
        return ArrayUtils.areEqual(this.contents, that.contents);
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hashOf(contents);
    }
}
