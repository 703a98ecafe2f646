package zenvivik.compat;

public class BitInterleave {

    public static long interleave32To64(int value) {
        int v = value;
        v = BitPermute.xorShiftMask(v, 0x0000FF00, 8);
        v = BitPermute.xorShiftMask(v, 0x00F000F0, 4);
        v = BitPermute.xorShiftMask(v, 0x0C0C0C0C, 2);
        v = BitPermute.xorShiftMask(v, 0x22222222, 1);
        // The low word takes the even bits of v and the high word the odd bits. Each ends up in
        // even positions, 16 bits per half.
        return ((v >>> 1) & 0x55555555L) << 32 | (v & 0x55555555L);
    }

    /**
     * Spreads the low 32 bits of the value over the even bits of target[index] and the high 32 bits
     * over the even bits of target[index + 1], so target must reach index + 1.
     */
    public static void expand64To128(long value, long[] target, int index) {
        long v = value;
        v = BitPermute.xorShiftMaskLong(v, 0x00000000_FFFF0000L, 16);
        v = BitPermute.xorShiftMaskLong(v, 0x0000FF00_0000FF00L, 8);
        v = BitPermute.xorShiftMaskLong(v, 0x00F000F0_00F000F0L, 4);
        v = BitPermute.xorShiftMaskLong(v, 0x0C0C0C0C_0C0C0C0CL, 2);
        v = BitPermute.xorShiftMaskLong(v, 0x22222222_22222222L, 1);
        target[index] = v & 0x55555555_55555555L;
        target[index + 1] = (v >>> 1) & 0x55555555_55555555L;
    }

    /**
     * Reads source[pos .. pos+len) and writes 2*len entries starting at target[index].
     */
    public static void expand64To128(long[] source, int pos, int len, long[] target, int index) {
        int a = pos;
        int b = index;
        for (int i = 0; i < len; i++) {
            expand64To128(source[a + i], target, b);
            b += 2;
        }
    }

    /**
     * Only the low 8 bits count; bit i moves to bit 2i. For example 0xFF becomes 0x5555 and 0x03
     * becomes 0x05.
     */
    public static int spreadByte(int n) {
        int v = n & 0xFF;
        v = (v | (v << 4)) & 0x00000F0F;
        v = (v | (v << 2)) & 0x00003333;
        v = (v | (v << 1)) & 0x00005555;
        return v;
    }

    public static int compactInt(int value) {
        int v = value;
        v = BitPermute.xorShiftMask(v, 0x00AA00AA, 7);
        v = BitPermute.xorShiftMask(v, 0x0000CCCC, 14);
        v = BitPermute.xorShiftMask(v, 0x00F000F0, 4);
        v = BitPermute.xorShiftMask(v, 0x0000FF00, 8);
        return v;
    }

    /**
     * Uses the same mask stages as expand64To128, applied in reverse order.
     */
    public static long compactLong(long value) {
        long v = value;
        v = BitPermute.xorShiftMaskLong(v, 0x22222222_22222222L, 1);
        v = BitPermute.xorShiftMaskLong(v, 0x0C0C0C0C_0C0C0C0CL, 2);
        v = BitPermute.xorShiftMaskLong(v, 0x00F000F0_00F000F0L, 4);
        v = BitPermute.xorShiftMaskLong(v, 0x0000FF00_0000FF00L, 8);
        v = BitPermute.xorShiftMaskLong(v, 0x00000000_FFFF0000L, 16);
        return v;
    }
    /**
     * Moves the even-indexed bits of x to its low half and the odd-indexed bits to its high half.
     */
    public static long unshuffle(long x) {
        x = BitPermute.xorShiftMaskLong(x, 0x2222222222222222L, 1);
        x = BitPermute.xorShiftMaskLong(x, 0x0C0C0C0C0C0C0C0CL, 2);
        x = BitPermute.xorShiftMaskLong(x, 0x00F000F000F000F0L, 4);
        x = BitPermute.xorShiftMaskLong(x, 0x0000FF000000FF00L, 8);
        x = BitPermute.xorShiftMaskLong(x, 0x00000000FFFF0000L, 16);
        return x;
    }
}
