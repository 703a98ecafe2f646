/*
 * Stores an IA5String as its contents bytes. The String constructor can first check that every
 * char is at most 0x7F and then converts with Strings.toByteArray, while the byte constructor
 * takes contents as given. getString converts back, and encoding, equality and hash all work on
 * the bytes.
 */
package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * IA5String (universal tag 22): a string of 7-bit ASCII characters.
 */
public class Asn1StringHolder extends Asn1Primitive implements Named {
    public final byte[] contents;

    public Asn1StringHolder(String string, boolean validate) {
        if (string == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        // Without validation, chars above 0x7F are not rejected here; their conversion is left to
        // Strings.toByteArray.
        if (validate && !isIA5String(string)) {
            throw new IllegalArgumentException("'string' contains illegal characters");
        }
        this.contents = Strings.toByteArray(string);
    }

    public Asn1StringHolder(byte[] contents, boolean clone) {
        // With clone false the caller's array is shared; Asn1InputStream passes its freshly read
        // buffer this way.
        this.contents = clone ? Arrays2.clone(contents) : contents;
    }

    public static boolean isIA5String(String str) {
        // Scans from the end; any char above 0x7F fails the check, and an empty string passes.
        for (int i = str.length() - 1; i >= 0; i--) {
            if (str.charAt(i) > 0x007f) {
                return false;
            }
        }
        return true;
    }

    public String getString() {
        return Strings.fromByteArray(contents);
    }

    @Override
    public String getName() {
        return getString();
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, 22, contents);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        return AsnOutputStream.totalLength(withTag, contents.length);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        // Compared by contents bytes only, so strings that convert to the same bytes are equal.
        return other instanceof Asn1StringHolder && Arrays2.areEqual(contents, ((Asn1StringHolder) other).contents);
    }

    @Override
    public int hashCode() {
        return Arrays2.hashCode(contents);
    }
}
