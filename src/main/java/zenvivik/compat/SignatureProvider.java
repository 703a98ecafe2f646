package zenvivik.compat;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

/**
 * An interface through which a signature instance can be requested for an algorithm.
 */
public interface SignatureProvider
{
    /**
     * Callers must handle both checked exceptions, raised for an unknown algorithm or an
     * unavailable provider.
     */
    Signature getSignature(String algorithm)
        throws NoSuchAlgorithmException,
               NoSuchProviderException;
}
