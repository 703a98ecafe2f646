/*
 * Runs the SHA-512 family compression over a message fed in bytes: updates gather 8-byte
 * big-endian words into w, every sixteenth word triggers processBlock, which mixes the block into
 * h1..h8, and finish appends the padding and bit length before the last block. The byte count
 * lives in two longs so that lengths of 2^64 bits and more stay exact. State moves between
 * instances through copyIn, or through the LinkedNode methods, which map onto copy and
 * reset(LinkedNode).
 */
package zenvivik.compat;

/**
 * Base of SHA-384 and SHA-512 (FIPS 180-4): 128-byte blocks of 64-bit words, a 128-bit length,
 * and the SHA-512 compression function over the chaining values h1..h8. The subclass sets the
 * initial values and the output size. copy and reset(LinkedNode) save and restore the state.
 */
public abstract class LongDigest implements ByteDigest, LinkedNode {
    private static final int BYTE_LENGTH = 128;

    /**
     * Holds only the bytes of one partial 8-byte word; full words go straight into w, not into a
     * 128-byte block buffer.
     */
    private final byte[] xBuf = new byte[8];
    private int xBufOff;
    /**
     * Bytes hashed so far, folded back below 2^61 at each block so that shifting left by 3 to get
     * bits cannot overflow.
     */
    private long byteCount1;
    /**
     * High 64 bits of the 128-bit bit length.
     */
    private long byteCount2;

    public long h1, h2, h3, h4, h5, h6, h7, h8;

    /**
     * Slots 0..15 take the block's words and 16..79 are expanded in processBlock; wOff counts the
     * words filled so far.
     */
    private final long[] w = new long[80];
    private int wOff;

    protected LongDigest() {
        xBufOff = 0;
        reset();
    }

    protected LongDigest(LongDigest t) {
        copyIn(t);
    }

    public abstract LinkedNode copy();

    public abstract void reset(LinkedNode other);

    /**
     * Returns a fresh copy of the digest state rather than a linked successor; setNext likewise
     * loads state from other through reset(LinkedNode).
     */
    @Override
    public LinkedNode next() {
        return copy();
    }

    @Override
    public void setNext(LinkedNode other) {
        reset(other);
    }

    /**
     * Copies every field, including the partly filled schedule w, so the copy continues the same
     * hash mid-stream.
     */
    protected void copyIn(LongDigest t) {
        System.arraycopy(t.xBuf, 0, xBuf, 0, t.xBuf.length);
        xBufOff = t.xBufOff;
        byteCount1 = t.byteCount1;
        byteCount2 = t.byteCount2;
        h1 = t.h1;
        h2 = t.h2;
        h3 = t.h3;
        h4 = t.h4;
        h5 = t.h5;
        h6 = t.h6;
        h7 = t.h7;
        h8 = t.h8;
        System.arraycopy(t.w, 0, w, 0, t.w.length);
        wOff = t.wOff;
    }

    /**
     * Loads an encoded state: buffer fill, buffer, byte counts, h1..h8, word count and words.
     */
    protected void restoreState(byte[] state) {
        // Offsets: buffer fill at 0, the 8 buffered bytes at 4, the counts at 12 and 20, h1..h8
        // from 28 to 91, wOff at 92, then wOff words from 96; with wOff 3 that reads bytes 96 to
        // 119. Slots of w past wOff keep their current values.
        xBufOff = BigEndianCodec.readInt(state, 0);
        System.arraycopy(state, 4, xBuf, 0, 8);
        byteCount1 = BigEndianCodec.readLong(state, 12);
        byteCount2 = BigEndianCodec.readLong(state, 20);
        h1 = BigEndianCodec.readLong(state, 28);
        h2 = BigEndianCodec.readLong(state, 36);
        h3 = BigEndianCodec.readLong(state, 44);
        h4 = BigEndianCodec.readLong(state, 52);
        h5 = BigEndianCodec.readLong(state, 60);
        h6 = BigEndianCodec.readLong(state, 68);
        h7 = BigEndianCodec.readLong(state, 76);
        h8 = BigEndianCodec.readLong(state, 84);
        wOff = BigEndianCodec.readInt(state, 92);
        for (int i = 0; i < wOff; i++) {
            w[i] = BigEndianCodec.readLong(state, 96 + i * 8);
        }
    }

    @Override
    public void updateByte(byte in) {
        xBuf[xBufOff++] = in;
        if (xBufOff == xBuf.length) {
            processWord(xBuf, 0);
            xBufOff = 0;
        }
        byteCount1++;
    }

    public void update(byte in) {
        updateByte(in);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        // Three phases: finish any partial word byte by byte, move whole words straight from in,
        // then buffer the rest. With xBufOff 5 and len 20, 3 bytes complete the word, 16 go as two
        // words and 1 is left in xBuf.
        while ((xBufOff != 0) && (len > 0)) {
            updateByte(in[inOff]);
            inOff++;
            len--;
        }
        while (len >= xBuf.length) {
            processWord(in, inOff);
            inOff += xBuf.length;
            len -= xBuf.length;
            // The direct path bypasses updateByte, so the count is raised here by the word length.
            byteCount1 += xBuf.length;
        }
        while (len > 0) {
            updateByte(in[inOff]);
            inOff++;
            len--;
        }
    }

    /**
     * Pads the message (0x80, zeros, the 128-bit bit length) and processes the last block(s).
     */
    public void finish() {
        adjustByteCounts();
        // The length is captured before padding, because the padding bytes below also go through
        // updateByte and raise byteCount1.
        long lowBitLength = byteCount1 << 3;
        long hiBitLength = byteCount2;
        updateByte((byte) 128);
        // Padding only has to reach a word boundary, since the length fills whole words 14 and 15.
        while (xBufOff != 0) {
            updateByte((byte) 0);
        }
        processLength(lowBitLength, hiBitLength);
        processBlock();
    }

    /**
     * Clears counts, word buffer and schedule only; h1..h8 are left untouched.
     */
    @Override
    public void reset() {
        byteCount1 = 0;
        byteCount2 = 0;
        xBufOff = 0;
        for (int i = 0; i < xBuf.length; i++) {
            xBuf[i] = 0;
        }
        wOff = 0;
        for (int i = 0; i != w.length; i++) {
            w[i] = 0;
        }
    }

    public int getByteLength() {
        return BYTE_LENGTH;
    }

    protected void processWord(byte[] in, int inOff) {
        w[wOff] = BigEndianCodec.readLong(in, inOff);
        if (++wOff == 16) {
            processBlock();
        }
    }

    /**
     * Moves the bytes counted in byteCount1 above 2^61 into byteCount2 (as bits), so the bit
     * length stays exact.
     */
    private void adjustByteCounts() {
        // With byteCount1 = 2^61 + 5, byteCount2 gains 1 (that is 2^64 bits) and byteCount1 drops
        // to 5.
        if (byteCount1 > 0x1fffffffffffffffL) {
            byteCount2 += (byteCount1 >>> 61);
            byteCount1 &= 0x1fffffffffffffffL;
        }
    }

    protected void processLength(long lowW, long hiW) {
        // With only slot 15 free the two length words do not fit, so the current words are hashed
        // first and the next block holds only zeros and the length.
        if (wOff > 14) {
            processBlock();
        }
        w[14] = hiW;
        w[15] = lowW;
    }

    protected void processBlock() {
        adjustByteCounts();
        for (int t = 16; t <= 79; t++) {
            w[t] = sigma1(w[t - 2]) + w[t - 7] + sigma0(w[t - 15]) + w[t - 16];
        }
        long a = h1, b = h2, c = h3, d = h4, e = h5, f = h6, g = h7, h = h8;
        for (int t = 0; t < 80; t++) {
            long t1 = h + sum1(e) + ch(e, f, g) + K[t] + w[t];
            long t2 = sum0(a) + maj(a, b, c);
            h = g;
            g = f;
            f = e;
            e = d + t1;
            d = c;
            c = b;
            b = a;
            a = t1 + t2;
        }
        // The round output is added into the chaining values.
        h1 += a;
        h2 += b;
        h3 += c;
        h4 += d;
        h5 += e;
        h6 += f;
        h7 += g;
        h8 += h;
        // Clears only slots 0..15; 16..79 are recomputed for every block.
        wOff = 0;
        for (int i = 0; i < 16; i++) {
            w[i] = 0;
        }
    }

    /**
     * Takes each bit from y where x is 1 and from z where x is 0.
     */
    private static long ch(long x, long y, long z) {
        return (x & y) ^ ((~x) & z);
    }

    private static long maj(long x, long y, long z) {
        return (x & y) ^ (x & z) ^ (y & z);
    }

    /**
     * Rotates right by 28, 34 and 39 and combines the results by XOR.
     */
    private static long sum0(long x) {
        return ((x << 36) | (x >>> 28)) ^ ((x << 30) | (x >>> 34)) ^ ((x << 25) | (x >>> 39));
    }

    /**
     * Rotates right by 14, 18 and 41.
     */
    private static long sum1(long x) {
        return ((x << 50) | (x >>> 14)) ^ ((x << 46) | (x >>> 18)) ^ ((x << 23) | (x >>> 41));
    }

    /**
     * Rotates right by 1 and 8 and shifts right by 7.
     */
    private static long sigma0(long x) {
        return ((x << 63) | (x >>> 1)) ^ ((x << 56) | (x >>> 8)) ^ (x >>> 7);
    }

    /**
     * Rotates right by 19 and 61 and shifts right by 6.
     */
    private static long sigma1(long x) {
        return ((x << 45) | (x >>> 19)) ^ ((x << 3) | (x >>> 61)) ^ (x >>> 6);
    }

    /* The first 64 bits of the fractional parts of the cube roots of the first 80 primes. */
    static final long[] K = {
            0x428a2f98d728ae22L, 0x7137449123ef65cdL, 0xb5c0fbcfec4d3b2fL, 0xe9b5dba58189dbbcL,
            0x3956c25bf348b538L, 0x59f111f1b605d019L, 0x923f82a4af194f9bL, 0xab1c5ed5da6d8118L,
            0xd807aa98a3030242L, 0x12835b0145706fbeL, 0x243185be4ee4b28cL, 0x550c7dc3d5ffb4e2L,
            0x72be5d74f27b896fL, 0x80deb1fe3b1696b1L, 0x9bdc06a725c71235L, 0xc19bf174cf692694L,
            0xe49b69c19ef14ad2L, 0xefbe4786384f25e3L, 0x0fc19dc68b8cd5b5L, 0x240ca1cc77ac9c65L,
            0x2de92c6f592b0275L, 0x4a7484aa6ea6e483L, 0x5cb0a9dcbd41fbd4L, 0x76f988da831153b5L,
            0x983e5152ee66dfabL, 0xa831c66d2db43210L, 0xb00327c898fb213fL, 0xbf597fc7beef0ee4L,
            0xc6e00bf33da88fc2L, 0xd5a79147930aa725L, 0x06ca6351e003826fL, 0x142929670a0e6e70L,
            0x27b70a8546d22ffcL, 0x2e1b21385c26c926L, 0x4d2c6dfc5ac42aedL, 0x53380d139d95b3dfL,
            0x650a73548baf63deL, 0x766a0abb3c77b2a8L, 0x81c2c92e47edaee6L, 0x92722c851482353bL,
            0xa2bfe8a14cf10364L, 0xa81a664bbc423001L, 0xc24b8b70d0f89791L, 0xc76c51a30654be30L,
            0xd192e819d6ef5218L, 0xd69906245565a910L, 0xf40e35855771202aL, 0x106aa07032bbd1b8L,
            0x19a4c116b8d2d0c8L, 0x1e376c085141ab53L, 0x2748774cdf8eeb99L, 0x34b0bcb5e19b48a8L,
            0x391c0cb3c5c95a63L, 0x4ed8aa4ae3418acbL, 0x5b9cca4f7763e373L, 0x682e6ff3d6b2b8a3L,
            0x748f82ee5defb2fcL, 0x78a5636f43172f60L, 0x84c87814a1f0ab72L, 0x8cc702081a6439ecL,
            0x90befffa23631e28L, 0xa4506cebde82bde9L, 0xbef9a3f7b2c67915L, 0xc67178f2e372532bL,
            0xca273eceea26619cL, 0xd186b8c721c0c207L, 0xeada7dd6cde0eb1eL, 0xf57d4f7fee6ed178L,
            0x06f067aa72176fbaL, 0x0a637dc5a2c898a6L, 0x113f9804bef90daeL, 0x1b710b35131c471bL,
            0x28db77f523047d84L, 0x32caab7b40c72493L, 0x3c9ebe0a15c9bebcL, 0x431d67c49c100d4cL,
            0x4cc5d4becb3e42b6L, 0x597f299cfc657e2aL, 0x5fcb6fab3ad6faecL, 0x6c44198c4a475817L
    };
}
