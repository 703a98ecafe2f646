package zenvivik.compat;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Converts encoded key information into keys.
 */
public interface KeyCodec
{
    /**
     * Return a public key based on the passed in key.
     */
    PublicKey decodePublicKey(AlgorithmAndKey publicKeyInfo)
            throws IOException;

    /**
     * Return a private key based on the passed in key.
     */
    PrivateKey decodePrivateKey(PrivateKeyInfo privateKeyInfo)
            throws IOException;
}
