package zenvivik.compat;

import org.bouncycastle.crypto.digests.MD5Digest;

/**
 * MD5 (RFC 1321), handed on to bcprov.
 */
public class FirstHash implements ByteDigest {
    private final MD5Digest digest = new MD5Digest();

    @Override
    public void updateByte(byte in) {
        digest.update(in);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        digest.update(in, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        return digest.doFinal(out, outOff);
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return digest.getDigestSize();
    }

    @Override
    public void reset() {
        digest.reset();
    }
}
