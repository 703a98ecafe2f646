/*
 * Serves as a JCA KeyFactory backend for SPHINCS-256 keys, turning PKCS#8 and X.509 encodings into
 * Bouncy Castle key objects and back. engineGeneratePrivate and engineGeneratePublic accept only
 * those two spec types. They parse the bytes and pass the result to decodePrivateKey or
 * decodePublicKey, which re-encode it into Bouncy Castle's own ASN.1 structures before building
 * the key. engineGetKeySpec reverses this from each key's encoding, and engineTranslateKey passes
 * Bouncy Castle SPHINCS keys through as they are.
 */
package zenvivik.compat;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.pqc.jcajce.provider.sphincs.BCSphincs256PrivateKey;
import org.bouncycastle.pqc.jcajce.provider.sphincs.BCSphincs256PublicKey;

public class SphincsKeyFactory
    extends KeyFactorySpi
    implements KeyCodec
{
    public SphincsKeyFactory()
    {
    }

    @Override
    public PrivateKey decodePrivateKey(PrivateKeyInfo info)
        throws IOException
    {
        // Converts the local PrivateKeyInfo into Bouncy Castle's type by round-tripping through
        // its DER encoding.
        return new BCSphincs256PrivateKey(org.bouncycastle.asn1.pkcs.PrivateKeyInfo.getInstance(info.getEncoded()));
    }

    @Override
    public PublicKey decodePublicKey(AlgorithmAndKey info)
        throws IOException
    {
        return new BCSphincs256PublicKey(org.bouncycastle.asn1.x509.SubjectPublicKeyInfo.getInstance(info.getEncoded()));
    }

    @Override
    public PrivateKey engineGeneratePrivate(
        KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encodedKey = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            try
            {
                // Any exception, malformed bytes included, becomes an InvalidKeySpecException that
                // carries only the cause's toString text.
                return decodePrivateKey(PrivateKeyInfo.getInstance(Asn1Primitive.fromByteArray(encodedKey)));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
            + keySpec.getClass() + ".");
    }

    @Override
    public PublicKey engineGeneratePublic(
        KeySpec keySpec) throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encodedKey = ((X509EncodedKeySpec)keySpec).getEncoded();

            try
            {
                // Here the raw bytes go straight to AlgorithmAndKey.getInstance, whereas the
                // private path first parses them with Asn1Primitive.
                return decodePublicKey(AlgorithmAndKey.getInstance(encodedKey));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException
    {
        // A matching key asked for an unsupported spec class falls through to the final throw,
        // while any other key type is rejected at once.
        if (key instanceof BCSphincs256PrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }

        }
        else if (key instanceof BCSphincs256PublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // No conversion is attempted: matching keys are returned as the same object, and all
        // others are rejected.
        if (key instanceof BCSphincs256PrivateKey || key instanceof BCSphincs256PublicKey)
        {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }
}
