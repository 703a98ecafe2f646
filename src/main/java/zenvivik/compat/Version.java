/*
 * Holds an ENUMERATED value as big-endian two's-complement content bytes and writes them under tag
 * 10 through AsnOutputStream. Both constructors keep the value non-negative. getInstance accepts
 * null, a Version, or a Factory that creates one.
 */
package zenvivik.compat;

import java.io.IOException;
import java.math.BigInteger;

/**
 * ENUMERATED (universal tag 10): an integer naming one choice of a list, encoded like an INTEGER.
 */
public class Version extends Asn1Primitive {
    /**
     * The first byte's high bit is clear. Built from an int the bytes come from
     * BigInteger.toByteArray, so 5 gives {0x05} and 128 gives {0x00, 0x80}.
     */
    public final byte[] contents;

    public static Version getInstance(Object obj) {
        if (obj == null || obj instanceof Version) {
            return (Version) obj;
        }
        if (obj instanceof Factory) {
            Asn1Primitive primitive = ((Factory) obj).createInstance();
            if (primitive instanceof Version) {
                return (Version) primitive;
            }
        }
        // Any other object ends here, including a Factory whose createInstance yields a different
        // primitive.
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public Version(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("enumerated must be non-negative");
        }
        this.contents = BigInteger.valueOf(value).toByteArray();
    }

    public Version(byte[] contents) {
        // Rejects empty content and a first byte with the high bit set, since either cannot be
        // read as a non-negative number.
        if (contents.length == 0 || (contents[0] & 0x80) != 0) {
            throw new IllegalArgumentException("malformed enumerated");
        }
        this.contents = contents;
    }

    public BigInteger getValue() {
        return new BigInteger(contents);
    }

    public int intValueExact() {
        // The check counts bytes, not value. Up to four bytes always fit an int because the top
        // bit is clear, e.g. {0x7F, 0xFF, 0xFF, 0xFF} gives 2147483647.
        if (contents.length > 4) {
            throw new ArithmeticException("ASN.1 Enumerated out of int range");
        }
        return getValue().intValue();
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(withTag, 10, contents);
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
        // Equality compares content bytes, so {0x05} and {0x00, 0x05} count as different even
        // though both read as 5.
        return other instanceof Version && Arrays2.areEqual(contents, ((Version) other).contents);
    }

    @Override
    public int hashCode() {
        return Arrays2.hashCode(contents);
    }
}
