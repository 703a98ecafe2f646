/*
 * Computes a SHA-1 hash on top of BlockDigest. processWord packs each four input bytes into one
 * big-endian word, and every sixteenth word triggers processBlock. processBlock expands the block
 * to 80 words and folds it into the five state words h0 to h4. processLength places the 64-bit
 * message bit length in words 14 and 15, and doFinal writes the state out as 20 bytes and then
 * resets. Copying for next, setNext and the copy constructor goes through copyStateFrom, and a
 * byte-array constructor restores state saved at fixed offsets.
 */
package zenvivik.compat;

/**
 * SHA-1 message digest.
 */
public class Sha1Digest extends BlockDigest {

    /**
     * Running hash state, one 32-bit word each. reset loads the standard SHA-1 starting values,
     * and each processBlock adds its result in.
     */
    public int h0, h1, h2, h3, h4;
    // Message schedule words of the current block.
    public int[] buffer = new int[80];
    // Number of words in the buffer; the block is processed once it reaches 16.
    public int bufferOffset;

    public Sha1Digest() {
        // Needed so the state words start from the SHA-1 starting values rather than zero.
        reset();
    }

    public Sha1Digest(Sha1Digest in) {
        // super(in) copies the base-class state; copyStateFrom then copies the hash words, all 80
        // buffer slots and the word count.
        super(in);
        copyStateFrom(in);
    }

    @Override
    public LinkedNode next() {
        // The copy has its own buffer array, so hashing can continue separately on both objects
        // from this point.
        return new Sha1Digest(this);
    }

    @Override
    public void setNext(LinkedNode other) {
        // Throws ClassCastException unless other is a Sha1Digest. Overwrites both the base state
        // and the hash state of this object with other's.
        Sha1Digest in = (Sha1Digest) other;
        copyBaseState(in);
        copyStateFrom(in);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-1";
    }

    @Override
    public int getDigestSize() {
        return 20;
    }

    public Sha1Digest(byte[] encoded) {
        super(encoded);
        // Reads five state words from offsets 16, 20, 24, 28 and 32, after whatever super(encoded)
        // consumed.
        h0 = BigEndianCodec.readInt(encoded, 16);
        h1 = BigEndianCodec.readInt(encoded, 20);
        h2 = BigEndianCodec.readInt(encoded, 24);
        h3 = BigEndianCodec.readInt(encoded, 28);
        h4 = BigEndianCodec.readInt(encoded, 32);
        bufferOffset = BigEndianCodec.readInt(encoded, 36);
        // The buffered-word count read from offset 36 must lie between 0 and 80, and encoded must
        // hold that many 4-byte words from offset 40. For a count of 3, words are read at offsets
        // 40, 44 and 48.
        for (int i = 0; i != bufferOffset; i++) {
            buffer[i] = BigEndianCodec.readInt(encoded, 40 + i * 4);
        }
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        // The base class finishes the message first; h0 to h4 are read only after it returns.
        padMessage();
        // Writes big-endian into out[outOff] through out[outOff + 19], so out needs at least 20
        // bytes from outOff.
        BigEndianCodec.writeInt(h0, out, outOff);
        BigEndianCodec.writeInt(h1, out, outOff + 4);
        BigEndianCodec.writeInt(h2, out, outOff + 8);
        BigEndianCodec.writeInt(h3, out, outOff + 12);
        BigEndianCodec.writeInt(h4, out, outOff + 16);
        // Reset after output so the same object can hash a new message.
        reset();
        return 20;
    }

    @Override
    public void reset() {
        super.reset();
        /* SHA1 specific variables */
        h0 = 0x67452301;
        h1 = 0xefcdab89;
        h2 = 0x98badcfe;
        h3 = 0x10325476;
        h4 = 0xc3d2e1f0;
        bufferOffset = 0;
        // Clears all 80 slots, whereas processBlock clears only the first 16.
        for (int i = 0; i != buffer.length; i++) {
            buffer[i] = 0;
        }
    }

    /*
     * This processes the 64 bytes that are in the intermediate buffer.
     */
    @Override
    public void processBlock() {
        //
        // expand 16 word block into 80 word block.
        //
        for (int i = 16; i < 80; i++) {
            // Each new word is the XOR of the words 3, 8, 14 and 16 places back, rotated left by
            // one bit. Words 16 to 79 are rebuilt this way for every block, so stale values there
            // never matter.
            int t = buffer[i - 3] ^ buffer[i - 8] ^ buffer[i - 14] ^ buffer[i - 16];
            buffer[i] = t << 1 | t >>> 31;
        }
        //
        // set up working variables.
        //
        int A = h0;
        int B = h1;
        int C = h2;
        int D = h3;
        int E = h4;
        // idx walks the 80 schedule words in order: 4 rounds, each of 4 iterations of 5 steps,
        // gives 80 steps.
        int idx = 0;
        for (int j = 0; j < 4; j++) {
            //
            // round 1, five steps per iteration.
            // <pre>E = (E + ROTL5(A) + f(B, C, D) + K + W[t]) mod (2**32);</pre>
            //
            E += (A << 5 | A >>> 27) + choose(B, C, D) + buffer[idx++] + 0x5A827999;
            // Rather than shifting A to E after every step, each step adds into one variable and
            // rotates another left by 30. The roles shift across the five lines, so after five
            // steps the names line up again for the next iteration.
            B = B << 30 | B >>> 2;
            D += (E << 5 | E >>> 27) + choose(A, B, C) + buffer[idx++] + 0x5A827999;
            A = A << 30 | A >>> 2;
            C += (D << 5 | D >>> 27) + choose(E, A, B) + buffer[idx++] + 0x5A827999;
            E = E << 30 | E >>> 2;
            B += (C << 5 | C >>> 27) + choose(D, E, A) + buffer[idx++] + 0x5A827999;
            D = D << 30 | D >>> 2;
            A += (B << 5 | B >>> 27) + choose(C, D, E) + buffer[idx++] + 0x5A827999;
            C = C << 30 | C >>> 2;
        }
        for (int j = 0; j < 4; j++) {
            //
            // round 2, five steps per iteration.
            // <pre>E = (E + ROTL5(A) + f(B, C, D) + K + W[t]) mod (2**32);</pre>
            //
            E += (A << 5 | A >>> 27) + parity(B, C, D) + buffer[idx++] + 0x6ED9EBA1;
            B = B << 30 | B >>> 2;
            D += (E << 5 | E >>> 27) + parity(A, B, C) + buffer[idx++] + 0x6ED9EBA1;
            A = A << 30 | A >>> 2;
            C += (D << 5 | D >>> 27) + parity(E, A, B) + buffer[idx++] + 0x6ED9EBA1;
            E = E << 30 | E >>> 2;
            B += (C << 5 | C >>> 27) + parity(D, E, A) + buffer[idx++] + 0x6ED9EBA1;
            D = D << 30 | D >>> 2;
            A += (B << 5 | B >>> 27) + parity(C, D, E) + buffer[idx++] + 0x6ED9EBA1;
            C = C << 30 | C >>> 2;
        }
        for (int j = 0; j < 4; j++) {
            //
            // round 3, five steps per iteration.
            // <pre>E = (E + ROTL5(A) + f(B, C, D) + K + W[t]) mod (2**32);</pre>
            //
            E += (A << 5 | A >>> 27) + majority(B, C, D) + buffer[idx++] - 0x70E44324;
            B = B << 30 | B >>> 2;
            // Subtracting a constant gives the same 32-bit result as adding its unsigned
            // two's-complement form, since int arithmetic wraps mod 2^32.
            D += (E << 5 | E >>> 27) + majority(A, B, C) + buffer[idx++] - 0x70E44324;
            A = A << 30 | A >>> 2;
            C += (D << 5 | D >>> 27) + majority(E, A, B) + buffer[idx++] - 0x70E44324;
            E = E << 30 | E >>> 2;
            B += (C << 5 | C >>> 27) + majority(D, E, A) + buffer[idx++] - 0x70E44324;
            D = D << 30 | D >>> 2;
            A += (B << 5 | B >>> 27) + majority(C, D, E) + buffer[idx++] - 0x70E44324;
            C = C << 30 | C >>> 2;
        }
        // Same four iterations as the earlier rounds, written as j <= 3.
        for (int j = 0; j <= 3; j++) {
            //
            // round 4, five steps per iteration.
            // <pre>E = (E + ROTL5(A) + f(B, C, D) + K + W[t]) mod (2**32);</pre>
            //
            E += (A << 5 | A >>> 27) + parity(B, C, D) + buffer[idx++] - 0x359d3e2a;
            B = B << 30 | B >>> 2;
            D += (E << 5 | E >>> 27) + parity(A, B, C) + buffer[idx++] - 0x359d3e2a;
            A = A << 30 | A >>> 2;
            C += (D << 5 | D >>> 27) + parity(E, A, B) + buffer[idx++] - 0x359d3e2a;
            E = E << 30 | E >>> 2;
            B += (C << 5 | C >>> 27) + parity(D, E, A) + buffer[idx++] - 0x359d3e2a;
            D = D << 30 | D >>> 2;
            A += (B << 5 | B >>> 27) + parity(C, D, E) + buffer[idx++] - 0x359d3e2a;
            C = C << 30 | C >>> 2;
        }
        // Adds the block's result into the running state with int wraparound; that state carries
        // over to the next block.
        h0 += A;
        h1 += B;
        h2 += C;
        h3 += D;
        h4 += E;
        // reset the offset and clean out the word buffer.
        bufferOffset = 0;
        // Clears only words 0 to 15, which processWord and processLength refill; the next
        // expansion recomputes words 16 to 79.
        for (int i = 0; i < 16; i++) {
            buffer[i] = 0;
        }
    }

    public final int choose(int x, int y, int z) {
        // Bitwise select: each bit comes from y where x has a 1 and from z where x has a 0. With
        // x=0b1100, y=0b1010 and z=0b0110, the result is 0b1010.
        return (x & y) | (~x & z);
    }

    public final int parity(int x, int y, int z) {
        // With x=0b1100, y=0b1010 and z=0b0110, the result is 0b0000.
        return x ^ y ^ z;
    }

    public final int majority(int x, int y, int z) {
        // Each bit is 1 when at least two of the three inputs have it set. With x=0b1100, y=0b1010
        // and z=0b0110, the result is 0b1110.
        return (x & y) | (x & z) | (y & z);
    }

    @Override
    public void processLength(long bitLength) {
        // Words 14 and 15 must be free for the length. With more than 14 words buffered, the block
        // is processed first, and the length goes into the zeroed buffer that follows.
        if (bufferOffset > 14) {
            processBlock();
        }
        // High 32 bits go in word 14 and low 32 bits in word 15. For a 3-byte message, the bit
        // length is 24, so word 14 is 0 and word 15 is 24.
        buffer[14] = (int) (bitLength >>> 32);
        buffer[15] = (int) bitLength;
    }

    @Override
    public void processWord(byte[] in, int inOff) {
        // The first byte needs no 0xff mask, because the shift left by 24 pushes its sign-extended
        // bits out of the int. Bytes 0x61, 0x62, 0x63, 0x80 pack into 0x61626380; in must hold
        // four bytes from inOff.
        int n = in[inOff] << 24;
        n |= (in[++inOff] & 0xff) << 16;
        n |= (in[++inOff] & 0xff) << 8;
        n |= (in[++inOff] & 0xff);
        buffer[bufferOffset++] = n;
        // A full 16-word block is hashed at once, and processBlock then sets bufferOffset back to
        // 0.
        if (bufferOffset == 16) {
            processBlock();
        }
    }

    public final void copyStateFrom(Sha1Digest t) {
        h0 = t.h0;
        h1 = t.h1;
        h2 = t.h2;
        h3 = t.h3;
        h4 = t.h4;
        // Copies the whole buffer into this object's own array, so the two digests never share it.
        System.arraycopy(t.buffer, 0, buffer, 0, t.buffer.length);
        bufferOffset = t.bufferOffset;
    }
}
