/*
 * Draws an int in [0, bound) from a SecureRandom without modulo bias.
 */
package zenvivik.compat;

import java.security.SecureRandom;

public class SecureRandomUtil {
    public static int nextBoundedInt(SecureRandom random, int bound) {
        if ((bound & -bound) == bound) { // i.e., bound is a power of 2
            return (int)((bound * (long)(random.nextInt() >>> 1)) >> 31);
        }

        int bits, val;
        do {
            bits = random.nextInt() >>> 1;
            val = bits % bound;
        } while (bits - val + (bound - 1) < 0);
        return val;
    }

}
