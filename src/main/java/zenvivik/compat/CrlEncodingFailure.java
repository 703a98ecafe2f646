/*
 * CRL variant whose getEncoded replays a stored encoding result. The saved CRLException wins over
 * any bytes, and when neither is present a bare CRLException is thrown.
 */
package zenvivik.compat;

import java.security.cert.CRLException;

public class CrlEncodingFailure extends CrlBase {
    public final byte[] encodedData;
    public final CRLException error;

    public CrlEncodingFailure(CryptoProviderFactory cryptoProviderFactory, TaggedSequence2 algorithm, String oid, byte[] toBeSigned, boolean onTbs, byte[] encdoedData, CRLException error) {
        super(cryptoProviderFactory, algorithm, oid, toBeSigned, onTbs);
        this.encodedData = encdoedData;
        this.error = error;
    }

    @Override
    public byte[] getEncoded() throws CRLException {
        if (error != null) {
            throw error;
        }
        if (null == encodedData) {
            throw new CRLException();
        }

        // Returns the stored array itself, so changes a caller makes to it show up in later calls.
        return encodedData;
    }
}
