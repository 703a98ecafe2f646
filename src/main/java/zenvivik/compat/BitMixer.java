package zenvivik.compat;

/**
 * Bit permutation helpers.
 */
public abstract class BitMixer {
    /**
     * Swaps every bit selected by mask with the bit shiftSize positions above it.
     *
     * @param n         origin value
     * @param mask      mask
     * @param shiftSize shift size
     * @return a new value
     */
    public static int swapBits32(final int n, final int mask, final int shiftSize) {
        // t has a 1 wherever a masked bit differs from the bit shiftSize above it. XORing t into
        // both places swaps them. Example: n=0b10, mask=1, shiftSize=1 gives t=1 and the result
        // 0b01. Bits of mask and mask<<shiftSize must not overlap.
        int t = (n ^ (n >>> shiftSize)) & mask;
        return n ^ t ^ (t << shiftSize);
    }
    /**
     * Swaps every bit selected by mask with the bit shiftSize positions above it.
     *
     * @param n         origin value
     * @param mask      mask
     * @param shiftSize shift size
     * @return a new value
     */
    public static long swapBits64(final long n, final long mask, final int shiftSize) {
        long t = (n ^ (n >>> shiftSize)) & mask;
        return n ^ t ^ (t << shiftSize);
    }

}
