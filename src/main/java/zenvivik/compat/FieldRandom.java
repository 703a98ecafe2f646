package zenvivik.compat;

import java.security.SecureRandom;

/**
 * Random field elements for secp256k1: eight random words, redrawn until below p.
 */
public final class FieldRandom {
    private static final int[] P = {0xFFFFFC2F, 0xFFFFFFFE, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF,
            0xFFFFFFFF, 0xFFFFFFFF};

    private FieldRandom() {
    }

    public static void randomize(SecureRandom random, int[] z) {
        byte[] bs = new byte[32];
        do {
            random.nextBytes(bs);
            BigEndianCodec.bytesToInts(bs, 0, z, 0, 8);
        } while (Gf2ElementFactory.lessThan(8, z, P) == 0);
    }
}
