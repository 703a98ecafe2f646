/*
 * Carries key bytes in an EncodedKeySpec that reports its format as RAW.
 */
package zenvivik.compat;

import java.security.spec.EncodedKeySpec;

public class RawKeySpec extends EncodedKeySpec {
    public RawKeySpec(byte[] encodedKey) {
        super(encodedKey);
    }

    @Override // java.security.spec.EncodedKeySpec
    public String getFormat() {
        return "RAW";
    }
}
