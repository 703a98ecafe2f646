package zenvivik.compat;

/**
 * A keyed digest engine: its block size and output size in bytes, and where its key material is
 * read from.
 */
public class DigestBase {
    public final int blockSize;
    public final int digestSize;
    public final ByteSourceProvider seedSource;

    public DigestBase(int blockSize, int digestSize, ByteSourceProvider seedSource) {
        this.blockSize = blockSize;
        this.digestSize = digestSize;
        this.seedSource = seedSource;
    }

    public int getByteLength() {
        return blockSize;
    }

    public int getDigestSize() {
        return digestSize;
    }
}
