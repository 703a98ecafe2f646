package zenvivik.compat;

/**
 * Sizes for WOTS+: the output size a digest contributes, and integer base-2 logarithms.
 */
public final class WotsUtil {
    private WotsUtil() {
    }

    /**
     * The digest's output size in bytes; SHAKE128 and SHAKE256 give 32 and 64.
     */
    public static int getDigestSize(ByteDigest digest) {
        if (digest == null) {
            throw new NullPointerException("digest == null");
        }
        String algorithmName = digest.getAlgorithmName();
        if (algorithmName.equals("SHAKE128")) {
            return 32;
        }
        if (algorithmName.equals("SHAKE256")) {
            return 64;
        }
        return digest.getDigestSize();
    }

    /**
     * floor(log2(n)) for n >= 1.
     */
    public static int log2(int n) {
        int log = 0;
        while ((n >>= 1) != 0) {
            log++;
        }
        return log;
    }
}
