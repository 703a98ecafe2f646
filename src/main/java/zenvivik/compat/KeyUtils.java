/*
 * Each encoding has a pair of inverse lookups. qTESLA maps between security category and
 * identifier through the categories map and a switch; SPHINCS-256 and XMSS map between digest name
 * and identifier; McEliece maps between digest identifier and name. Apart from the map, all of
 * these are chains of equality tests on Oid values. The Oid constants are built once from dotted
 * strings, most of them taken from the Bouncy Castle NIST identifiers, and getDigest also creates
 * the Bouncy Castle digest engine itself.
 */
package zenvivik.compat;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * Lookups between the post-quantum key encodings and their parameters: qTESLA security categories,
 * SPHINCS-256 and XMSS tree digests, and McEliece message digests. An unknown value gives
 * IllegalArgumentException.
 */
public final class KeyUtils {
    /** qTESLA-p-I and qTESLA-p-III, as numbered by the security category classes. */
    static final int PROVABLY_SECURE_I = 5;
    /**
     * Paired with the constant above: both are values in categories and the cases that
     * algorithmIdFor switches on.
     */
    static final int PROVABLY_SECURE_III = 6;

    /**
     * These are the names extractDigest returns and digestIdFor accepts; any other spelling
     * throws.
     */
    static final String SHA3_256 = "SHA3-256";
    static final String SHA512_256 = "SHA-512/256";

    /**
     * Built from its dotted form rather than from a NIST constant; only extractDomain uses it.
     */
    private static final Oid SHA1 = new Oid("1.3.14.3.2.26");
    private static final Oid SHA224 = oid(NISTObjectIdentifiers.id_sha224.getId());
    private static final Oid SHA256 = oid(NISTObjectIdentifiers.id_sha256.getId());
    private static final Oid SHA384 = oid(NISTObjectIdentifiers.id_sha384.getId());
    private static final Oid SHA512 = oid(NISTObjectIdentifiers.id_sha512.getId());
    private static final Oid SHAKE128 = oid(NISTObjectIdentifiers.id_shake128.getId());
    private static final Oid SHAKE256 = oid(NISTObjectIdentifiers.id_shake256.getId());
    private static final Oid SHA3_256_OID = oid(NISTObjectIdentifiers.id_sha3_256.getId());
    private static final Oid SHA512_256_OID = oid(NISTObjectIdentifiers.id_sha512_256.getId());

    /**
     * Written only in the static block below, so after class loading it is only read; lookups
     * depend on Oid's equals and hashCode.
     */
    private static final Map<Oid, Integer> categories = new HashMap<>();

    static {
        categories.put(OidConstants3.oidFourEleven, PROVABLY_SECURE_I);
        categories.put(OidConstants3.oidFourTwelve, PROVABLY_SECURE_III);
    }

    private KeyUtils() {
    }

    /**
     * Wraps a dotted identifier string in this package's Oid type, so the Bouncy Castle constants
     * can be compared with the Oids held in keys.
     */
    private static Oid oid(String id) {
        return new Oid(id);
    }

    /** The qTESLA security category named by a key's algorithm identifier. */
    public static int extractParams(TaggedSequence2 algorithm) {
        // A null or unlisted identifier both give null here and so lead to the exception; for
        // example, oidFourEleven maps to 5.
        Integer category = categories.get(algorithm.getAlgorithm());
        if (category == null) {
            throw new IllegalArgumentException("unknown security category: " + algorithm.getAlgorithm());
        }
        return category;
    }

    /** The qTESLA algorithm identifier of a security category. */
    public static TaggedSequence2 algorithmIdFor(int securityCategory) {
        switch (securityCategory) {
            case PROVABLY_SECURE_I:
                return new TaggedSequence2(OidConstants3.oidFourEleven);
            case PROVABLY_SECURE_III:
                return new TaggedSequence2(OidConstants3.oidFourTwelve);
            default:
                throw new IllegalArgumentException("unknown security category: " + securityCategory);
        }
    }

    /** The SPHINCS-256 tree digest name held in its key parameters. */
    public static String extractDigest(SequencePair keyParams) {
        // Only the algorithm of the digest identifier is compared, not its parameters.
        Oid treeDigest = keyParams.getDigest().getAlgorithm();
        if (treeDigest.equals(SHA3_256_OID)) {
            return SHA3_256;
        } else if (treeDigest.equals(SHA512_256_OID)) {
            return SHA512_256;
        }
        throw new IllegalArgumentException("unknown tree digest: " + treeDigest);
    }

    /** The SPHINCS-256 tree digest identifier of a digest name. */
    public static TaggedSequence2 digestIdFor(String treeDigest) {
        // Matches only the exact names of the constants above; null also gives the exception,
        // because equals is called on the constant.
        if (SHA3_256.equals(treeDigest)) {
            return new TaggedSequence2(SHA3_256_OID);
        } else if (SHA512_256.equals(treeDigest)) {
            return new TaggedSequence2(SHA512_256_OID);
        }
        throw new IllegalArgumentException("unknown tree digest: " + treeDigest);
    }

    /** The XMSS tree digest identifier of a digest name. */
    public static TaggedSequence2 hashIdFor(String treeDigest) {
        // Names must match exactly, including case; for example, "SHA-256" maps to the NIST
        // SHA-256 identifier, which getDigest maps back to a SHA256Digest.
        if ("SHA-256".equals(treeDigest)) {
            return new TaggedSequence2(SHA256);
        } else if ("SHA-512".equals(treeDigest)) {
            return new TaggedSequence2(SHA512);
        } else if ("SHAKE128".equals(treeDigest)) {
            return new TaggedSequence2(SHAKE128);
        } else if ("SHAKE256".equals(treeDigest)) {
            return new TaggedSequence2(SHAKE256);
        }
        throw new IllegalArgumentException("unknown tree digest: " + treeDigest);
    }

    /** A fresh XMSS tree digest for its identifier. */
    public static Digest getDigest(Oid oid) {
        // Returns a new engine on each call, so callers do not share digest state; the SHAKE
        // engines are built with a 128- or 256-bit strength.
        if (oid.equals(SHA256)) {
            return new SHA256Digest();
        } else if (oid.equals(SHA512)) {
            return new SHA512Digest();
        } else if (oid.equals(SHAKE128)) {
            return new SHAKEDigest(128);
        } else if (oid.equals(SHAKE256)) {
            return new SHAKEDigest(256);
        }
        throw new IllegalArgumentException("unrecognized digest OID: " + oid);
    }

    /** The McEliece message digest name of a digest identifier. */
    public static String extractDomain(Oid oid) {
        // Only the five SHA-1 and SHA-2 identifiers are known; SHA-3, SHAKE and SHA-512/256
        // identifiers throw.
        if (oid.equals(SHA1)) {
            return "SHA-1";
        } else if (oid.equals(SHA224)) {
            return "SHA-224";
        } else if (oid.equals(SHA256)) {
            return "SHA-256";
        } else if (oid.equals(SHA384)) {
            return "SHA-384";
        } else if (oid.equals(SHA512)) {
            return "SHA-512";
        }
        throw new IllegalArgumentException("unrecognised digest algorithm: " + oid);
    }

    /** The McEliece message digest identifier of a digest name (SHA-1 with NULL parameters). */
    public static AlgorithmIdentifier paramsIdFor(String digest) {
        if ("SHA-1".equals(digest)) {
            return new AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1, DERNull.INSTANCE);
        } else if ("SHA-224".equals(digest)) {
            // The SHA-2 identifiers are built with parameters absent rather than NULL.
            return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224);
        } else if ("SHA-256".equals(digest)) {
            return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
        } else if ("SHA-384".equals(digest)) {
            return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384);
        } else if ("SHA-512".equals(digest)) {
            return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512);
        }
        throw new IllegalArgumentException("unrecognised digest algorithm: " + digest);
    }
}
