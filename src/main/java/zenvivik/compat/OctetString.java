package zenvivik.compat;

import java.io.IOException;

/**
 * OCTET STRING (universal tag 4) whose contents may be written in pieces by a subclass; this class
 * writes them as one primitive value.
 */
public class OctetString extends Asn1OctetString {
    public static final byte[] EMPTY_CONTENTS = new byte[0];

    public final byte[] contents;

    public static Asn1OctetString getInstance(Object obj) {
        return Asn1OctetString.getInstance(obj);
    }

    public OctetString(byte[] contents) {
        super(contents);
        this.contents = contents;
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag) throws IOException {
        DerOctetString.encode(out, withTag, contents, 0, contents.length);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        return DerOctetString.encodedLength(withTag, contents.length);
    }
}
