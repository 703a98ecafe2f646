package zenvivik.compat;

/**
 * Bit permutation steps: swaps each bit selected by the mask with the bit s places above it.
 */
public final class BitPermute {
    private BitPermute() {
    }

    public static int xorShiftMask(int x, int m, int s) {
        int t = (x ^ (x >>> s)) & m;
        return (t ^ (t << s)) ^ x;
    }

    public static long xorShiftMaskLong(long x, long m, int s) {
        long t = (x ^ (x >>> s)) & m;
        return (t ^ (t << s)) ^ x;
    }
}
