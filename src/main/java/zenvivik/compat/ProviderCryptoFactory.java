/*
 * Creates Signature, CertificateFactory and KeyFactory objects from the one Provider it was given
 * rather than from the installed provider list, so all of them come from the same provider. A name
 * the provider does not offer surfaces as the checked exception of the matching getInstance call.
 */
package zenvivik.compat;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class ProviderCryptoFactory implements CryptoProviderFactory {
    public final Provider provider;

    public ProviderCryptoFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Signature getSignature(String algorithm) throws NoSuchAlgorithmException {
        return Signature.getInstance(algorithm, provider);
    }

    @Override
    public CertificateFactory getCertificateFactory(String type) throws CertificateException {
        return CertificateFactory.getInstance(type, provider);
    }

    @Override
    public KeyFactory getKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(algorithm, provider);
    }
}
