/*
 * Encodes the ASN.1 NULL value through a single shared instance, which is the only instance
 * because the constructor is private. The encoding is the tag with an empty contents block.
 */
package zenvivik.compat;

import java.io.IOException;

/**
 * The NULL value (universal tag 5, empty contents); one shared instance.
 */
public class DerNull extends AsnNull {
    public static final DerNull INSTANCE = new DerNull();

    private static final byte[] EMPTY = new byte[0];

    private DerNull() {
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        // Tag 5 is written with zero contents bytes.
        out.writeTaggedBytes(withTag, 5, EMPTY);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        // Only the header counts, since the contents length is zero.
        return AsnOutputStream.totalLength(withTag, 0);
    }
}
