/*
 * Holds a 56-byte X448 private key filled from a stream, a random source or a byte array, and
 * derives the matching public key from it on request.
 */
package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

public final class X448PrivateKeyParameters
    extends BooleanFlag
{
    public final byte[] keyData = new byte[56];

    public X448PrivateKeyParameters(InputStream inputStream)
        throws IOException
    {
        super(true);
        // A short stream raises EOFException instead of leaving trailing zero bytes in the key.
        if (56 != StreamUtils.readFully(inputStream, keyData))
        {
            throw new EOFException("EOF encountered in middle of X448 private key");
        }
    }

    public X448PrivateKeyParameters(SecureRandom random)
    {
        super(true);
        X448Utils.generatePrivateKey(random, keyData);
    }

    /**
     * Checks the length first, so a wrong-sized array fails with a clear message rather than an
     * index error.
     */
    public X448PrivateKeyParameters(byte[] buf)
    {
        this(validateKey(buf), 0);
    }

    public X448PrivateKeyParameters(byte[] buf, int off)
    {
        super(true);
        // Reads exactly 56 bytes starting at off, and throws IndexOutOfBoundsException if fewer
        // remain.
        System.arraycopy(buf, off, keyData, 0, 56);
    }

    public static byte[] validateKey(byte[] buf)
    {
        if (buf.length != 56)
        {
            throw new IllegalArgumentException("'buf' must have length 56");
        }

        return buf;
    }

    public X448PublicKeyParameters derivePublicKey()
    {
        byte[] buf = new byte[56];
        X448Utils.derivePublicKey(keyData, 0, buf, 0);
        return new X448PublicKeyParameters(buf, 0);
    }

    public byte[] getEncoded()
    {
        return Arrays2.copyOf(keyData);
    }
}
