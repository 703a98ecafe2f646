package zenvivik.compat;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;

/**
 * A bcprov digest as a ByteDigest: SHA3-224, SHA3-256, SHA3-384 or SHA3-512 (FIPS 202) by output
 * size in bits, or the digest a subclass hands in.
 */
public class SizedHash implements ByteDigest {
    private final Digest digest;

    public SizedHash(int bitLength) {
        this(new SHA3Digest(bitLength));
    }

    protected SizedHash(Digest digest) {
        this.digest = digest;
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
