package zenvivik.compat;

import org.bouncycastle.crypto.digests.SHA3Digest;

/**
 * SHA3-224, SHA3-256, SHA3-384 or SHA3-512 (FIPS 202) by output size in bits, handed on to
 * bcprov.
 */
public class SizedHash implements ByteDigest {
    private final SHA3Digest digest;

    public SizedHash(int bitLength) {
        this.digest = new SHA3Digest(bitLength);
    }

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
