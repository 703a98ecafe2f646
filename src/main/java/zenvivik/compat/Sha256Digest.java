/*
 * Computes a 32-byte SHA-256 digest from input fed in as 4-byte big-endian words. processWord
 * buffers words in schedule[0..15], and every sixteenth word triggers processBlock. That method
 * extends the schedule to 64 words, runs 64 rounds and adds the result into h0–h7. processLength
 * puts the 64-bit bit count into words 14 and 15. doFinal calls the base finish(), writes h0–h7
 * and resets. The copy constructor, the encoded constructor and copyState carry the whole state
 * across instances.
 */
package zenvivik.compat;

public class Sha256Digest
    extends BlockDigest
{
    /**
     * Sixteen words are filled from input and 48 more are derived from them in processBlock.
     */
    private static final int SCHEDULE_WORD_COUNT = 64;

    /**
     * One constant is added per round, using the same index as the schedule word, so a block uses
     * all 64.
     */
    public static final int[] ROUND_CONSTANTS = new int[]
    {
        1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075,
        -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716,
        -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986,
        -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895,
        666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259,
        -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344,
        430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779,
        1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998
    };

    /**
     * Chaining state: set by reset, added to at the end of each processBlock and written out in
     * this order by doFinal.
     */
    public int h0, h1, h2, h3, h4, h5, h6, h7;
    public int[] schedule = new int[SCHEDULE_WORD_COUNT];
    /**
     * Counts the input words buffered in schedule[0..15]. It stays between 0 and 15 between calls,
     * because reaching 16 runs processBlock, which sets it back to 0.
     */
    public int bufferWordCount;


    public Sha256Digest()
    {
        reset();
    }

    public Sha256Digest(Sha256Digest source)
    {
        super(source);
        copyState(source);
    }

    /**
     * Restores a saved state: h0–h7 are read as big-endian ints at offsets 16 to 44 and the
     * buffered word count at 48, then that many words from 52 on. For example, a count of 3 reads
     * offsets 52, 56 and 60.
     */
    public Sha256Digest(byte[] encoded)
    {
        super(encoded);

        this.h0 = BigEndianCodec.readInt(encoded, 16);
        this.h1 = BigEndianCodec.readInt(encoded, 20);
        this.h2 = BigEndianCodec.readInt(encoded, 24);
        this.h3 = BigEndianCodec.readInt(encoded, 28);
        this.h4 = BigEndianCodec.readInt(encoded, 32);
        this.h5 = BigEndianCodec.readInt(encoded, 36);
        this.h6 = BigEndianCodec.readInt(encoded, 40);
        this.h7 = BigEndianCodec.readInt(encoded, 44);

        bufferWordCount = BigEndianCodec.readInt(encoded, 48);
        for (int i = 0; i != bufferWordCount; ++i)
        {
            this.schedule[i] = BigEndianCodec.readInt(encoded, 52 + (i * 4));
        }
    }

    /**
     * Bitwise choice: where x has a 1 the bit comes from y, otherwise from z. For example, x=1100,
     * y=1010, z=0110 gives 1000 ^ 0010 = 1010.
     */
    public static int ch(int x, int y, int z)
    {
        return (x & y) ^ (~x & z);
    }

    /**
     * Bitwise majority: a result bit is 1 when at least two of the three inputs have it set.
     */
    public static int maj(int x, int y, int z)
    {
        return (x & y) | ((x ^ y) & z);
    }

    /**
     * Each x << n | x >>> (32 - n) pair rotates right by 32 - n, giving rotations of 2, 13 and 22.
     */
    public static int bigSigma0(int x)
    {
        return (x << 30 | x >>> 2) ^ (x << 19 | x >>> 13) ^ (x << 10 | x >>> 22);
    }

    /**
     * Rotations right by 6, 11 and 25.
     */
    public static int bigSigma1(int x)
    {
        return (x << 26 | x >>> 6) ^ (x << 21 | x >>> 11) ^ (x << 7 | x >>> 25);
    }

    /**
     * Rotations right by 7 and 18, then a plain unsigned shift by 3, which zero-fills instead of
     * wrapping.
     */
    public static int smallSigma0(int x)
    {
        return (x << 25 | x >>> 7) ^ (x << 14 | x >>> 18) ^ (x >>> 3);
    }

    /**
     * Rotations right by 17 and 19, then an unsigned shift by 10.
     */
    public static int smallSigma1(int x)
    {
        return (x << 15 | x >>> 17) ^ (x << 13 | x >>> 19) ^ (x >>> 10);
    }

    @Override
    public int doFinal(byte[] output, int outOff)
    {
        // After finish(), the eight state words are written big-endian as 32 bytes, so output
        // needs room up to outOff + 32. The reset then readies the object for a new message.
        finish();
        BigEndianCodec.writeInt(h0, output, outOff);
        BigEndianCodec.writeInt(h1, output, outOff + 4);
        BigEndianCodec.writeInt(h2, output, outOff + 8);
        BigEndianCodec.writeInt(h3, output, outOff + 12);
        BigEndianCodec.writeInt(h4, output, outOff + 16);
        BigEndianCodec.writeInt(h5, output, outOff + 20);
        BigEndianCodec.writeInt(h6, output, outOff + 24);
        BigEndianCodec.writeInt(h7, output, outOff + 28);
        reset();
        return 32;
    }

    @Override
    public String getAlgorithmName()
    {
        return "SHA-256";
    }

    @Override
    public LinkedNode next()
    {
        // The copy constructor duplicates the schedule array, so the returned digest evolves
        // independently of this one.
        return new Sha256Digest(this);
    }

    @Override
    public int getDigestSize()
    {
        return 32;
    }

    @Override
    public void setNext(LinkedNode next)
    {
        // Any LinkedNode other than a Sha256Digest fails this cast with ClassCastException.
        copyState((Sha256Digest)next);
    }

    @Override
    public void processBlock()
    {
        // Expands the 16 buffered words to 64. For example, word 16 = smallSigma1(w14) + w9 +
        // smallSigma0(w1) + w0, and the sums wrap modulo 2^32 as int arithmetic does.
        for (int cursor = 16; cursor <= 63; ++cursor)
        {
            schedule[cursor] = smallSigma1(schedule[cursor- 2]) + schedule[cursor - 7] + smallSigma0(
                schedule[cursor - 15]) + schedule[cursor - 16];
        }
        int a = h0;
        int b = h1;
        int c = h2;
        int d = h3;
        int e = h4;
        int f = h5;
        int g = h6;
        int h = h7;
        int roundConstantsCursor = 0;
        // Eight iterations of eight rounds make the 64 rounds, with roundConstantsCursor running
        // from 0 to 63.
        for (int scheduleCursor = 0; scheduleCursor < 8; ++scheduleCursor)
        {
            // Eight rounds per iteration, rotating the roles of the working variables
            h += bigSigma1(e) + ch(e, f, g) + ROUND_CONSTANTS[roundConstantsCursor] + schedule[roundConstantsCursor];
            d += h;
            h += bigSigma0(a) + maj(a, b, c);
            ++roundConstantsCursor;
            g += bigSigma1(d) + ch(d, e, f) + ROUND_CONSTANTS[roundConstantsCursor] + schedule[roundConstantsCursor];
            c += g;
            g += bigSigma0(h) + maj(h, a, b);
            ++roundConstantsCursor;
            f += bigSigma1(c) + ch(c, d, e) + ROUND_CONSTANTS[roundConstantsCursor] + schedule[roundConstantsCursor];
            b += f;
            f += bigSigma0(g) + maj(g, h, a);
            ++roundConstantsCursor;
            e += bigSigma1(b) + ch(b, c, d) + ROUND_CONSTANTS[roundConstantsCursor] + schedule[roundConstantsCursor];
            a += e;
            e += bigSigma0(f) + maj(f, g, h);
            ++roundConstantsCursor;
            d += bigSigma1(a) + ch(a, b, c) + ROUND_CONSTANTS[roundConstantsCursor] + schedule[roundConstantsCursor];
            h += d;
            d += bigSigma0(e) + maj(e, f, g);
            ++roundConstantsCursor;
            c += bigSigma1(h) + ch(h, a, b) + ROUND_CONSTANTS[roundConstantsCursor] + schedule[roundConstantsCursor];
            g += c;
            c += bigSigma0(d) + maj(d, e, f);
            ++roundConstantsCursor;
            b += bigSigma1(g) + ch(g, h, a) + ROUND_CONSTANTS[roundConstantsCursor] + schedule[roundConstantsCursor];
            f += b;
            b += bigSigma0(c) + maj(c, d, e);
            ++roundConstantsCursor;
            a += bigSigma1(f) + ch(f, g, h) + ROUND_CONSTANTS[roundConstantsCursor] + schedule[roundConstantsCursor];
            e += a;
            a += bigSigma0(b) + maj(b, c, d);
            ++roundConstantsCursor;
        }
        // The working values are added back into the chaining state once per block.
        h0 += a;
        h1 += b;
        h2 += c;
        h3 += d;
        h4 += e;
        h5 += f;
        h6 += g;
        h7 += h;
        // Only words 0–15 need clearing, because words 16–63 are recomputed from them at the start
        // of every block.
        bufferWordCount = 0;
        for (int i = 0; i < 16; ++i)
        {
            schedule[i] = 0;
        }
    }

    @Override
    public void processLength(long bitLength)
    {
        // The length takes words 14 and 15, so with 15 words buffered there is no room. The block
        // is compressed first, which leaves words 0–13 zero.
        if (bufferWordCount > 14)
        {
            processBlock();
        }
        // The high 32 bits of the bit count go in word 14 and the low 32 in word 15; a 24-bit
        // message gives 0 and 24.
        schedule[14] = (int)(bitLength >>> 32);
        schedule[15] = (int)(bitLength & 0xFFFFFFFF);
    }

    @Override
    public void processWord(byte[] bytes, int offset)
    {
        // Packs four bytes big-endian. Only the first byte is left unmasked, because the shift by
        // 24 pushes out its sign-extension bits; for example, 0x80 01 02 03 becomes 0x80010203.
        schedule[bufferWordCount] = (bytes[offset] << 24) | ((bytes[offset + 1] & 0xFF) << 16) | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
        ++bufferWordCount;
        // Sixteen words make one 64-byte block.
        if (bufferWordCount == 16)
        {
            processBlock();
        }
    }

    @Override
    public void reset()
    {
        // The base reset runs first. Then h0–h7 get their fixed starting values and the whole
        // 64-word schedule is cleared.
        super.reset();
        h0 = 1779033703;
        h1 = -1150833019;
        h2 = 1013904242;
        h3 = -1521486534;
        h4 = 1359893119;
        h5 = -1694144372;
        h6 = 528734635;
        h7 = 1541459225;
        bufferWordCount = 0;
        for (int i = 0; i != schedule.length; ++i)
        {
            schedule[i] = 0;
        }
    }

    public final void copyState(Sha256Digest source)
    {
        // The base state is copied first, then every field. The schedule is copied into this
        // object's own array, so the two digests never share it.
        super.copyFrom(source);
        h0 = source.h0;
        h1 = source.h1;
        h2 = source.h2;
        h3 = source.h3;
        h4 = source.h4;
        h5 = source.h5;
        h6 = source.h6;
        h7 = source.h7;
        System.arraycopy(source.schedule, 0, schedule, 0, source.schedule.length);
        bufferWordCount = source.bufferWordCount;
    }
}
