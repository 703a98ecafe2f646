package zenvivik.compat;

import java.io.IOException;

import org.bouncycastle.util.Strings;

/**
 * A primitive universal value of a type this package has no class for (BOOLEAN, PrintableString,
 * UTCTime, BMPString and the like), kept as its tag number and contents so that it encodes back
 * unchanged. Its text is the contents read as UTF-8.
 */
public class UniversalValue extends Asn1Primitive implements Named {
    public final int tagNumber;
    public final byte[] contents;

    public UniversalValue(int tagNumber, byte[] contents) {
        this.tagNumber = tagNumber;
        this.contents = contents;
    }

    @Override
    public String getName() {
        return Strings.fromUTF8ByteArray(contents);
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, tagNumber, contents);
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
        return other instanceof UniversalValue && tagNumber == ((UniversalValue) other).tagNumber
                && Arrays2.areEqual(contents, ((UniversalValue) other).contents);
    }

    @Override
    public int hashCode() {
        return tagNumber ^ Arrays2.hashCode(contents);
    }

    @Override
    public String toString() {
        return getName();
    }
}
