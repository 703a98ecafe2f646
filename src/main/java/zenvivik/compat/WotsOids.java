package zenvivik.compat;

import java.util.HashMap;
import java.util.Map;

/**
 * The WOTS+ parameter-set identifiers of RFC 8391, keyed by digest name, digest size, Winternitz
 * parameter and chain count.
 */
public final class WotsOids {
    private static final Map<String, IntValued> OIDS = new HashMap<>();

    static {
        put(0x01000001, "SHA-256", 32, 16, 67);
        put(0x02000002, "SHA-512", 64, 16, 131);
        put(0x03000003, "SHAKE128", 32, 16, 67);
        put(0x04000004, "SHAKE256", 64, 16, 131);
    }

    private WotsOids() {
    }

    private static void put(final int oid, String algorithmName, int digestSize, int winternitzParameter, int len) {
        OIDS.put(key(algorithmName, digestSize, winternitzParameter, len), new IntValued() {
            @Override
            public int getValue() {
                return oid;
            }
        });
    }

    private static String key(String algorithmName, int digestSize, int winternitzParameter, int len) {
        return algorithmName + "-" + digestSize + "-" + winternitzParameter + "-" + len;
    }

    /**
     * The identifier of the parameter set, or null when there is none.
     */
    public static IntValued lookup(String algorithmName, int digestSize, int winternitzParameter, int len) {
        if (algorithmName == null) {
            throw new NullPointerException("algorithmName == null");
        }
        return OIDS.get(key(algorithmName, digestSize, winternitzParameter, len));
    }
}
