package zenvivik.compat;

import org.bouncycastle.crypto.digests.SHA224Digest;

/**
 * SHA-224 (FIPS 180-4), handed on to bcprov.
 */
public class ThirdHash extends SizedHash {
    public ThirdHash() {
        super(new SHA224Digest());
    }
}
