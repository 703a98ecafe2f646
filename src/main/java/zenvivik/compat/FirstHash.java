package zenvivik.compat;

import org.bouncycastle.crypto.digests.MD5Digest;

/**
 * MD5 (RFC 1321), handed on to bcprov.
 */
public class FirstHash extends SizedHash {
    public FirstHash() {
        super(new MD5Digest());
    }
}
