package zenvivik.compat;

/**
 * Sizes of integers in bytes.
 */
public final class BitWidthUtil {
    private BitWidthUtil() {
    }

    /**
     * The number of bytes n needs, at least 1.
     */
    public static int byteWidth(int n) {
        if (n == 0) {
            return 1;
        }
        int m = n < 0 ? -n : n;
        int d = 0;
        while (m != 0) {
            d++;
            m >>>= 8;
        }
        return d;
    }
}
