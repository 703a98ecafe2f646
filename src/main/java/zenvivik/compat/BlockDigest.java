package zenvivik.compat;

/**
 * Base of the MD4-family digests with 64-byte blocks (SHA-1, SHA-256): collects input into
 * 32-bit words, counts the bytes, and pads the message (0x80, zeros, then the 64-bit bit
 * length) before the last block. The subclass supplies the word, length and block steps.
 */
public abstract class BlockDigest implements ByteDigest, LinkedNode {
    private static final int BYTE_LENGTH = 64;

    private final byte[] xBuf = new byte[4];
    private int xBufOff;
    private long byteCount;

    protected BlockDigest() {
        xBufOff = 0;
    }

    protected BlockDigest(BlockDigest t) {
        copyFrom(t);
    }

    /**
     * Restores the counters from an encoded state: word buffer (4 bytes), buffer fill (4 bytes)
     * and byte count (8 bytes).
     */
    protected BlockDigest(byte[] encodedState) {
        System.arraycopy(encodedState, 0, xBuf, 0, xBuf.length);
        xBufOff = BigEndianCodec.readInt(encodedState, 4);
        byteCount = ((long) BigEndianCodec.readInt(encodedState, 8) << 32)
                | (BigEndianCodec.readInt(encodedState, 12) & 0xffffffffL);
    }

    protected void copyFrom(BlockDigest t) {
        System.arraycopy(t.xBuf, 0, xBuf, 0, t.xBuf.length);
        xBufOff = t.xBufOff;
        byteCount = t.byteCount;
    }

    protected void copyBaseState(BlockDigest t) {
        copyFrom(t);
    }

    @Override
    public void updateByte(byte in) {
        xBuf[xBufOff++] = in;
        if (xBufOff == xBuf.length) {
            processWord(xBuf, 0);
            xBufOff = 0;
        }
        byteCount++;
    }

    public void update(byte in) {
        updateByte(in);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        len = Math.max(0, len);
        int i = 0;
        if (xBufOff != 0) {
            while (i < len) {
                xBuf[xBufOff++] = in[inOff + i++];
                if (xBufOff == 4) {
                    processWord(xBuf, 0);
                    xBufOff = 0;
                    break;
                }
            }
        }
        int limit = len - 3;
        for (; i < limit; i += 4) {
            processWord(in, inOff + i);
        }
        while (i < len) {
            xBuf[xBufOff++] = in[inOff + i++];
        }
        byteCount += len;
    }

    /**
     * Pads the message and processes the last block(s).
     */
    public void finish() {
        long bitLength = (byteCount << 3);
        updateByte((byte) 128);
        while (xBufOff != 0) {
            updateByte((byte) 0);
        }
        processLength(bitLength);
        processBlock();
    }

    public void padMessage() {
        finish();
    }

    @Override
    public void reset() {
        byteCount = 0;
        xBufOff = 0;
        for (int i = 0; i < xBuf.length; i++) {
            xBuf[i] = 0;
        }
    }

    public int getByteLength() {
        return BYTE_LENGTH;
    }

    protected abstract void processWord(byte[] in, int inOff);

    protected abstract void processLength(long bitLength);

    protected abstract void processBlock();
}
