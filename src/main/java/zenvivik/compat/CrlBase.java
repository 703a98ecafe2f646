package zenvivik.compat;

import java.security.cert.CRLException;

/**
 * A certificate revocation list as read: the provider factory used to check it, its signature
 * algorithm and OID, the signed (to-be-signed) bytes, and whether the signature covers those
 * bytes. A subclass supplies the encoding.
 */
public abstract class CrlBase {
    public final CryptoProviderFactory cryptoProviderFactory;
    public final TaggedSequence2 algorithm;
    public final String oid;
    public final byte[] toBeSigned;
    public final boolean onTbs;

    protected CrlBase(CryptoProviderFactory cryptoProviderFactory, TaggedSequence2 algorithm, String oid,
            byte[] toBeSigned, boolean onTbs) {
        this.cryptoProviderFactory = cryptoProviderFactory;
        this.algorithm = algorithm;
        this.oid = oid;
        this.toBeSigned = toBeSigned;
        this.onTbs = onTbs;
    }

    public abstract byte[] getEncoded() throws CRLException;
}
