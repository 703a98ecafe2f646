/*
 * Holds a 32-byte Ed25519 seed, filled from a SecureRandom, a byte array or a stream, and derives
 * the matching public key on demand. generatePublicKey computes the key once while holding the
 * seed array's lock and caches it in publicKey. Later calls return that same object.
 */
package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

public final class Ed25519PrivateKey
        extends BooleanFlag
{
    public final byte[] seed = new byte[32];
    public Ed25519PublicKey publicKey;


    public Ed25519PrivateKey(SecureRandom random)
    {
        super(true);
        Ed25519Math.generatePrivateKey(random, seed);
    }

    public Ed25519PrivateKey(byte[] buf)
    {
        // checkSeedLength runs before delegating, so only a 32-byte array reaches the offset
        // constructor. That constructor copies 32 bytes starting at off, so it needs buf.length >=
        // off + 32.
        this(checkSeedLength(buf), 0);
    }

    public Ed25519PrivateKey(byte[] buf, int off)
    {
        super(true);
        System.arraycopy(buf, off, seed, 0, 32);
    }

    public Ed25519PrivateKey(InputStream input)
            throws IOException
    {
        super(true);
        // Any count other than 32 from readFully is treated as the stream ending early.
        if (32 != StreamUtils.readFully(input, seed))
        {
            throw new EOFException("EOF encountered in middle of Ed25519 private key");
        }
    }

    public static byte[] checkSeedLength(byte[] buf)
    {
        if (buf.length != 32)
        {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        return buf;
    }

    /**
     * 由此私钥生成公钥。
     *
     * @return 公钥
     */
    public Ed25519PublicKey generatePublicKey()
    {
        // Locking on the seed array makes concurrent first calls build the public key only once.
        synchronized (seed)
        {
            if (publicKey == null)
            {
                byte[] publicKeyEncoding = new byte[32];
                Ed25519Math.generatePublicKey(seed, 0, publicKeyEncoding, 0);

                publicKey = new Ed25519PublicKey(publicKeyEncoding, 0);
            }
            return publicKey;
        }
    }


    /**
     * 返回私钥字节的副本。
     * @return 编码
     */
    public byte[] getEncoded()
    {
        return Arrays2.clone(seed);
    }

}
