package zenvivik.compat;

import org.bouncycastle.pqc.crypto.lms.LMSigParameters;

/**
 * The state of one LMS signature in progress: the one-time key, the tree parameters, the message
 * digest already fed with the key identifier, leaf index and randomizer C, and the authentication
 * path. The message goes into the digest through update.
 */
public class LmsSignature {
    public final LmsOtsKey key;
    public final LMSigParameters sigParams;
    public final ByteDigest digest;
    public final byte[] c;
    public final byte[][] path;

    public LmsSignature(LmsOtsKey key, LMSigParameters sigParams, ByteDigest digest, byte[] c, byte[][] path) {
        this.key = key;
        this.sigParams = sigParams;
        this.digest = digest;
        this.c = c;
        this.path = path;
    }

    public void update(byte[] in, int inOff, int len) {
        digest.update(in, inOff, len);
    }
}
