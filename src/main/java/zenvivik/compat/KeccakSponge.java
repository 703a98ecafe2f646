/*
 * Bytes go through absorb into dataQueue until a rate-sized block is full; absorbBlock then XORs
 * that block into the 25-lane state and permutes. The first squeeze pads the queue and switches to
 * squeezing, and from then on dataQueue holds permuted output bytes instead of input. Calls must
 * run absorb first, then squeeze: absorbing after squeezing throws, and finish resets to absorbing
 * with the same output length. No domain suffix is added unless a subclass calls absorbBits before
 * the first squeeze.
 */
package zenvivik.compat;

/**
 * The Keccak sponge (FIPS 202) over the 1600-bit Keccak-f permutation: input is absorbed into
 * the first rate bits of the state, the permutation runs after every full block, and output is
 * squeezed from the same bits. The rate is 1600 minus twice the bit length (the capacity).
 */
public class KeccakSponge implements ByteDigest {
    private static final long[] ROUND_CONSTANTS = {
            0x0000000000000001L, 0x0000000000008082L, 0x800000000000808aL, 0x8000000080008000L,
            0x000000000000808bL, 0x0000000080000001L, 0x8000000080008081L, 0x8000000000008009L,
            0x000000000000008aL, 0x0000000000000088L, 0x0000000080008009L, 0x000000008000000aL,
            0x000000008000808bL, 0x800000000000008bL, 0x8000000000008089L, 0x8000000000008003L,
            0x8000000000008002L, 0x8000000000000080L, 0x000000000000800aL, 0x800000008000000aL,
            0x8000000080008081L, 0x8000000000008080L, 0x0000000080000001L, 0x8000000080008008L
    };

    protected final long[] state = new long[25];
    /**
     * 192 bytes hold a whole block for every allowed rate; the largest is 1344 bits (168 bytes),
     * at bitLength 128.
     */
    protected final byte[] dataQueue = new byte[192];
    protected int rate;
    protected int bitsInQueue;
    protected int fixedOutputLength;
    protected boolean squeezing;

    public KeccakSponge() {
        // 288 gives a rate of 1600 - 576 = 1024 bits (128-byte blocks) and a 36-byte digest.
        this(288);
    }

    public KeccakSponge(int bitLength) {
        init(bitLength);
    }

    /**
     * Copies the state, queue, rate and phase, so the copy can be finished without disturbing the
     * source.
     */
    public KeccakSponge(KeccakSponge source) {
        System.arraycopy(source.state, 0, this.state, 0, source.state.length);
        System.arraycopy(source.dataQueue, 0, this.dataQueue, 0, source.dataQueue.length);
        this.rate = source.rate;
        this.bitsInQueue = source.bitsInQueue;
        this.fixedOutputLength = source.fixedOutputLength;
        this.squeezing = source.squeezing;
    }

    private void init(int bitLength) {
        switch (bitLength) {
            case 128:
            case 224:
            case 256:
            case 288:
            case 384:
            case 512:
                // For 256 the rate is 1600 - 512 = 1088 bits; every allowed length gives a rate
                // that is a multiple of 64, which absorbBlock and the padding rely on to work in
                // whole lanes.
                initSponge(1600 - (bitLength << 1));
                break;
            default:
                throw new IllegalArgumentException("bitLength must be one of 128, 224, 256, 288, 384, or 512.");
        }
    }

    private void initSponge(int rate) {
        this.rate = rate;
        for (int i = 0; i < state.length; ++i) {
            state[i] = 0L;
        }
        java.util.Arrays.fill(this.dataQueue, (byte) 0);
        this.bitsInQueue = 0;
        this.squeezing = false;
        this.fixedOutputLength = (1600 - rate) / 2;
    }

    @Override
    public String getAlgorithmName() {
        return "Keccak-" + fixedOutputLength;
    }

    @Override
    public int getDigestSize() {
        return fixedOutputLength / 8;
    }

    @Override
    public void updateByte(byte in) {
        absorb(new byte[]{in}, 0, 1);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        absorb(in, inOff, len);
    }

    /**
     * Squeezes the full fixed-length output, then resets so the same object can start a new
     * message; returns the number of bytes written.
     */
    public int finish(byte[] out, int outOff) {
        squeeze(out, outOff, fixedOutputLength);
        reset();
        return getDigestSize();
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        return finish(out, outOff);
    }

    @Override
    public void reset() {
        init(fixedOutputLength);
    }

    public int getByteLength() {
        return rate / 8;
    }

    protected void absorb(byte[] data, int off, int len) {
        if ((bitsInQueue % 8) != 0) {
            throw new IllegalStateException("attempt to absorb with odd length queue");
        }
        if (squeezing) {
            throw new IllegalStateException("attempt to absorb while squeezing");
        }
        int bytesInQueue = bitsInQueue >>> 3;
        int rateBytes = rate >>> 3;
        int available = rateBytes - bytesInQueue;
        // Example at rate 1088 (136-byte blocks): with 100 bytes queued, 30 more are just
        // appended; 50 more fill the 36 free bytes, absorb that block, and leave 14 in the queue.
        if (len < available) {
            System.arraycopy(data, off, dataQueue, bytesInQueue, len);
            this.bitsInQueue += len << 3;
            return;
        }
        int count = 0;
        if (bytesInQueue > 0) {
            System.arraycopy(data, off, dataQueue, bytesInQueue, available);
            count += available;
            absorbBlock(dataQueue, 0);
        }
        int remaining;
        // Full blocks are absorbed straight from the caller's array without copying; the loop also
        // sets remaining, the tail shorter than one block, which is queued afterwards.
        while ((remaining = (len - count)) >= rateBytes) {
            absorbBlock(data, off + count);
            count += rateBytes;
        }
        System.arraycopy(data, off + count, dataQueue, 0, remaining);
        this.bitsInQueue = remaining << 3;
    }

    /**
     * Absorbs the low bits (1 to 7) of data: the domain-separation suffix before padding.
     */
    protected void absorbBits(int data, int bits) {
        if (bits < 1 || bits > 7) {
            throw new IllegalArgumentException("'bits' must be in the range 1 to 7");
        }
        if ((bitsInQueue % 8) != 0) {
            throw new IllegalStateException("attempt to absorb with odd length queue");
        }
        if (squeezing) {
            throw new IllegalStateException("attempt to absorb while squeezing");
        }
        // Keeps only the low bits; since the queue is byte-aligned on entry, they land at the
        // bottom of the next free byte.
        int mask = (1 << bits) - 1;
        dataQueue[bitsInQueue >>> 3] = (byte) (data & mask);
        bitsInQueue += bits;
    }

    private void padAndSwitchToSqueezingPhase() {
        // First bit of the pad10*1 rule, set just after the last queued bit.
        dataQueue[bitsInQueue >>> 3] |= (byte) (1 << (bitsInQueue & 7));
        // The queue can only reach a full block here when suffix bits filled its last byte: absorb
        // leaves at most rate - 8 bits, absorbBits adds up to 7, and this line adds one.
        if (++bitsInQueue == rate) {
            absorbBlock(dataQueue, 0);
        } else {
            // Otherwise the partial block is XORed in lane by lane, with the last lane masked to
            // the bits actually queued; the permutation is left for squeeze to run.
            int full = bitsInQueue >>> 6, partial = bitsInQueue & 63;
            int off = 0;
            for (int i = 0; i < full; ++i) {
                state[i] ^= littleEndianLong(dataQueue, off);
                off += 8;
            }
            if (partial > 0) {
                long mask = (1L << partial) - 1L;
                state[full] ^= littleEndianLong(dataQueue, off) & mask;
            }
        }
        // The final 1 of the padding: the top bit of the last lane inside the rate.
        state[(rate - 1) >>> 6] ^= (1L << 63);
        bitsInQueue = 0;
        squeezing = true;
    }

    /**
     * Writes outputLength bits (a multiple of 8) of output.
     */
    protected void squeeze(byte[] output, int offset, long outputLength) {
        if (!squeezing) {
            padAndSwitchToSqueezingPhase();
        }
        if ((outputLength % 8) != 0) {
            throw new IllegalStateException("outputLength not a multiple of 8");
        }
        long i = 0;
        while (i < outputLength) {
            if (bitsInQueue == 0) {
                keccakPermutation();
                for (int j = 0; j < rate >>> 6; j++) {
                    long v = state[j];
                    for (int k = 0; k < 8; k++) {
                        dataQueue[j * 8 + k] = (byte) (v >>> (8 * k));
                    }
                }
                bitsInQueue = rate;
            }
            // Takes whichever is smaller, what is left in the block or what is still wanted; for
            // example, 256 bits at rate 1088 come from one block and leave 832 bits for a later
            // squeeze.
            int partialBlock = (int) Math.min((long) bitsInQueue, outputLength - i);
            // Unread bits sit at the end of the block, so reading starts at byte (rate -
            // bitsInQueue) / 8.
            System.arraycopy(dataQueue, (rate - bitsInQueue) / 8, output, offset + (int) (i / 8), partialBlock / 8);
            bitsInQueue -= partialBlock;
            i += partialBlock;
        }
    }

    private void absorbBlock(byte[] data, int off) {
        int count = rate >>> 6;
        for (int i = 0; i < count; ++i) {
            state[i] ^= littleEndianLong(data, off);
            off += 8;
        }
        keccakPermutation();
    }

    private static long littleEndianLong(byte[] bs, int off) {
        long r = 0;
        for (int i = 7; i >= 0; i--) {
            r = (r << 8) | (bs[off + i] & 0xffL);
        }
        return r;
    }

    private static final int[] ROTATIONS = {
            0, 1, 62, 28, 27,
            36, 44, 6, 55, 20,
            3, 10, 43, 25, 39,
            41, 45, 15, 21, 8,
            18, 2, 61, 56, 14
    };

    private void keccakPermutation() {
        long[] a = state;
        long[] b = new long[25];
        long[] c = new long[5];
        for (int round = 0; round < 24; round++) {
            // theta
            for (int x = 0; x < 5; x++) {
                c[x] = a[x] ^ a[x + 5] ^ a[x + 10] ^ a[x + 15] ^ a[x + 20];
            }
            for (int x = 0; x < 5; x++) {
                // Theta: each column is XORed with the parity of its left neighbour and the parity
                // of its right neighbour rotated by one.
                long d = c[(x + 4) % 5] ^ Long.rotateLeft(c[(x + 1) % 5], 1);
                for (int y = 0; y < 25; y += 5) {
                    a[y + x] ^= d;
                }
            }
            // rho and pi
            for (int x = 0; x < 5; x++) {
                for (int y = 0; y < 5; y++) {
                    int from = x + 5 * y;
                    // Pi moves lane (x, y) to (y, 2x + 3y mod 5) while rho rotates it; b is needed
                    // because writing in place would overwrite lanes before they are read.
                    int to = y + 5 * ((2 * x + 3 * y) % 5);
                    b[to] = Long.rotateLeft(a[from], ROTATIONS[from]);
                }
            }
            // chi
            for (int y = 0; y < 25; y += 5) {
                for (int x = 0; x < 5; x++) {
                    // Chi reads only from b, so writing a row of a cannot change the inputs of
                    // later lanes in that row.
                    a[y + x] = b[y + x] ^ ((~b[y + (x + 1) % 5]) & b[y + (x + 2) % 5]);
                }
            }
            // iota
            a[0] ^= ROUND_CONSTANTS[round];
        }
    }
}
