package zenvivik.compat;

import org.bouncycastle.crypto.digests.SHA224Digest;

/**
 * SHA-224 (FIPS 180-4), handed on to bcprov.
 */
public class ThirdHash implements ByteDigest {
    private final SHA224Digest digest = new SHA224Digest();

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
