/*
 * A key spec whose format is picked from the first encoded byte. 0x30 gives "ASN.1", 'o' gives
 * "OpenSSH", and any other byte is rejected.
 */
package zenvivik.compat;

import java.security.spec.EncodedKeySpec;

public class EncodedKeyFormatSpec extends EncodedKeySpec {
    public final String format;

    public EncodedKeyFormatSpec(byte[] encodedKey) {
        super(encodedKey);
        // The byte is read after super has run. An empty array fails here with
        // ArrayIndexOutOfBoundsException rather than the IllegalArgumentException below.
        if (encodedKey[0] == 0x30) {
            this.format = "ASN.1";
        } else if (encodedKey[0] == 'o') {
            this.format = "OpenSSH";
        } else {
            throw new IllegalArgumentException("unknown byte encoding");
        }
    }

    @Override
    public String getFormat() {
        return format;
    }
}
