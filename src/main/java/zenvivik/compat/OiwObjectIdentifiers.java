/*
 * Constant object identifiers under the 1.3.14.3.2 arc, for message digests, signatures combined
 * with digests, and DES cipher modes. Each constant is built once, when the interface is first
 * initialised, and is shared by every user.
 */
package zenvivik.compat;

public interface OiwObjectIdentifiers {
    public static final Oid md4WithRsa = new Oid("1.3.14.3.2.2");
    public static final Oid md5WithRsa = new Oid("1.3.14.3.2.3");
    public static final Oid md5WithRsaEncryption = new Oid("1.3.14.3.2.4");

    public static final Oid desEcb = new Oid("1.3.14.3.2.6");
    public static final Oid desCbc = new Oid("1.3.14.3.2.7");
    public static final Oid desOfb = new Oid("1.3.14.3.2.8");
    public static final Oid desCfb = new Oid("1.3.14.3.2.9");

    public static final Oid sha224WithRsaEncryption = new Oid("1.3.14.3.2.17");

    public static final Oid desEde = new Oid("1.3.14.3.2.17");

    public static final Oid sha1 = new Oid("1.3.14.3.2.26");
    public static final Oid dsaWithSha1 = new Oid("1.3.14.3.2.27");
    public static final Oid sha1WithRsa = new Oid("1.3.14.3.2.29");
}
