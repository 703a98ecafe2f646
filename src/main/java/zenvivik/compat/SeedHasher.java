package zenvivik.compat;

/**
 * Hashes a public seed, a layer index, a key index and a private seed into a target buffer.
 */
public class SeedHasher
{
    public final byte[] privateSeed;
    public final byte[] publicSeed;
    public final  ByteDigest digest;

    /**
     * The indices are mutable state. Calls with increment set advance keyIndex, so successive
     * calls hash successive keys.
     */
    public int layerIndex;
    public int keyIndex;

    /**
     * Base constructor.
     *
     * @param publicSeed the seed hashed before the indices
     * @param privateSeed the seed hashed after the indices
     * @param digest the digest to use in the hash operations.
     */
    public SeedHasher(
        byte[] publicSeed,
        byte[] privateSeed,
        ByteDigest digest)
    {
        this.publicSeed = publicSeed;
        this.privateSeed = privateSeed;
        this.digest = digest;
    }

    /**
     * Set the layer index.
     *
     * @param layerIndex the layer index.
     */
    public void setLayerIndex(int layerIndex)
    {
        this.layerIndex = layerIndex;
    }

    /**
     * Set the key index; only its lower 16 bits enter the hash.
     *
     * @param keyIndex the key index.
     */
    public void setKeyIndex(int keyIndex)
    {
        this.keyIndex = keyIndex;
    }

    /**
     * Final operation to produce a level hash. If increment is set this will update the key index counter as
     * a side effect.
     *
     * @param target the output array.
     * @param increment flag indicating if the key index counter should be updated.
     */
    public void doFinal(byte[] target, boolean increment)
    {
        doFinalAt(target, increment, 0);
    }

    /**
     * Final operation to produce a level hash. If increment is set this will update the key index counter as
     * a side effect.
     *
     * @param target the output array.
     * @param increment flag indicating if the key index counter should be updated.
     * @param outBufIndex the offset for writing the output.
     */
    public void doFinalAt(byte[] target, boolean increment, int outBufIndex)
    {
        computeHash(target, outBufIndex);

        if (increment)
        {
            // The increment happens after hashing, so this call's hash uses the old key index.
            keyIndex++;
        }
    }

    /**
     * Internal hash computation.
     *
     * @param output  the output array.
     * @param outBufIndex the offset for writing the output.
     * @return the output array.
     */
    public byte[] computeHash(byte[] output, int outBufIndex)
    {
        // Precondition: the output array holds at least one digest's worth of bytes. The check
        // looks at the array length only, not at outBufIndex.
        if (output.length < digest.getDigestSize())
        {
            throw new IllegalArgumentException("target length is less than digest size.");
        }

        digest.update(publicSeed, 0, publicSeed.length);
        // the indices are written big-endian, followed by a 0xFF marker byte
        digest.updateByte((byte)(layerIndex >>> 24));
        digest.updateByte((byte)(layerIndex >>> 16));
        digest.updateByte((byte)(layerIndex >>> 8));
        digest.updateByte((byte)layerIndex);
        // Seven bytes go between the seeds. For example, layerIndex 1 and keyIndex 0x10203 give 00
        // 00 00 01 02 03 FF. The 0x10000 bit is dropped, so this hashes like keyIndex 0x0203.
        digest.updateByte((byte)(keyIndex >>> 8));
        digest.updateByte((byte)keyIndex);
        digest.updateByte((byte)-1);

        digest.update(privateSeed, 0, privateSeed.length);

        digest.doFinal(output, outBufIndex);

        return output;
    }
}
