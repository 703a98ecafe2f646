package zenvivik.compat;

/**
 * Object identifiers of key and parameter encodings.
 */
public interface Asn1Encodable {
    /** id-mgf1 (PKCS #1): the mask generation function of RSASSA-PSS and RSAES-OAEP. */
    Oid DH_KEY_AGREEMENT = new Oid("1.2.840.113549.1.1.8");
    /** id-alg-hss-lms-hashsig (RFC 8708): HSS/LMS hash-based signatures. */
    Oid oidVariantOne = new Oid("1.2.840.113549.1.9.16.3.17");
}
