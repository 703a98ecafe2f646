/*
 * Holds a 57-byte Ed448 private key, filled from a stream, a random generator or a byte array, and
 * derives the matching public key on demand. The key array also serves as the lock for that
 * derivation.
 */
package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

/**
 * Ed448 private key.
 */
public final class Ed448PrivateKeyParameters extends BooleanFlag {
    public final byte[] privateKeyBytes = new byte[57];
    public Ed448PublicKeyParams cachedPublicKey;

    public Ed448PrivateKeyParameters(InputStream in) throws IOException {
        super(true);
        // A short stream raises EOFException instead of yielding a partly read key.
        if (57 != StreamUtils.readFully(in, privateKeyBytes)) {
            throw new EOFException("EOF encountered in middle of Ed448 private key");
        }
    }

    public Ed448PrivateKeyParameters(SecureRandom random) {
        super(true);
        Ed448Operations.generatePrivateKey(random, privateKeyBytes);
    }

    public Ed448PrivateKeyParameters(byte[] bytes) {
        // The length check runs before the copy, so this constructor accepts only an array of
        // exactly 57 bytes.
        this(checkKeyLength(bytes), 0);
    }

    public Ed448PrivateKeyParameters(byte[] bytes, int off) {
        super(true);
        // Copies 57 bytes starting at off; if fewer remain, arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(bytes, off, privateKeyBytes, 0, 57);
    }

    public static byte[] checkKeyLength(byte[] bytes) {
        if (bytes.length != 57) {
            throw new IllegalArgumentException("'buf' must have length 57");
        }
        return bytes;
    }

    /**
     * Derives the public key once and caches it.
     */
    public Ed448PublicKeyParams getPublicKey() {
        synchronized (privateKeyBytes) {
            // Inside the lock, concurrent callers all receive the same cached instance.
            if (cachedPublicKey == null) {
                byte[] bytes = new byte[57];
                Ed448Operations.generatePublicKey(privateKeyBytes, 0, bytes, 0);
                cachedPublicKey = new Ed448PublicKeyParams(bytes, 0);
            }

            return cachedPublicKey;
        }
    }

    public byte[] getEncoded() {
        return Arrays2.clone(privateKeyBytes);
    }
}
