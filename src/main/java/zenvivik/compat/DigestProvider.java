package zenvivik.compat;

/**
 * Digests by OID for the hash-based signature schemes: SHA-256, SHA-512, SHAKE128 and SHAKE256.
 */
public final class DigestProvider {
    public static final DigestProvider INSTANCE = new DigestProvider();

    private static final Oid SHA256 = new Oid("2.16.840.1.101.3.4.2.1");
    private static final Oid SHA512 = new Oid("2.16.840.1.101.3.4.2.3");
    private static final Oid SHAKE128 = new Oid("2.16.840.1.101.3.4.2.11");
    private static final Oid SHAKE256 = new Oid("2.16.840.1.101.3.4.2.12");

    private DigestProvider() {
    }

    /**
     * A new digest for the OID; any other OID is rejected.
     */
    public static ByteDigest getDigest(Oid oid) {
        if (SHA256.matches(oid)) {
            return new Sha256Digest();
        }
        if (SHA512.matches(oid)) {
            return new Sha512Digest();
        }
        if (SHAKE128.matches(oid)) {
            return new ShakeDigest(128);
        }
        if (SHAKE256.matches(oid)) {
            return new ShakeDigest(256);
        }
        throw new IllegalArgumentException("unrecognized digest OID: " + oid);
    }
}
