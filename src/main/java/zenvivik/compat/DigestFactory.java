package zenvivik.compat;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * The digest an LMS parameter set names: SHA-256, or SHAKE256 (fixed or variable length).
 */
public final class DigestFactory {
    private static final String SHAKE256_LEN = "2.16.840.1.101.3.4.2.18";

    private DigestFactory() {
    }

    public static ByteDigest create(ASN1ObjectIdentifier oid) {
        if (SHAKE256_LEN.equals(oid.getId())) {
            return new ShakeDigest(256);
        }
        return DigestProvider.getDigest(new Oid(oid.getId()));
    }
}
