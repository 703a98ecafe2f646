/*
 * Declares lookups for three JCA objects, Signature, CertificateFactory and KeyFactory, each
 * selected by an algorithm or certificate type name, with unknown names or providers reported
 * through the declared checked exceptions.
 */
package zenvivik.compat;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public interface CryptoProviderFactory
{
    Signature getSignature(String sigAlgName)
            throws NoSuchAlgorithmException, NoSuchProviderException;

    CertificateFactory getCertificateFactory(String certType)
            throws NoSuchProviderException, CertificateException;

    KeyFactory getKeyFactory(String keyAlgName)
            throws NoSuchAlgorithmException, NoSuchProviderException;

}
