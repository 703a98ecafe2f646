package zenvivik.compat;

/**
 * PKCS #1 object identifiers of RSA keys.
 */
public interface RsaOids {
    Oid rsaEncryption = new Oid("1.2.840.113549.1.1.1");
    /** id-RSAES-OAEP */
    Oid rsaVariantOid = new Oid("1.2.840.113549.1.1.7");
    /** id-RSASSA-PSS */
    Oid rsaOtherVariantOid = new Oid("1.2.840.113549.1.1.10");
}
