/*
 * Holds a 32-byte X25519 private key, filled either by bcprov from a SecureRandom or by copying
 * from a caller's buffer at an offset. getPublicKey derives the matching 32-byte public key from
 * it with bcprov.
 */
package zenvivik.compat;

import java.security.SecureRandom;

import org.bouncycastle.math.ec.rfc7748.X25519;

/**
 * An X25519 private key: 32 bytes; the public key is derived with bcprov's X25519.
 */
public final class X25519PrivateKeyParameters extends KeyParameters {
    public static final int KEY_SIZE = 32;

    /**
     * Public and mutable, so any holder can change the key in place; getPublicKey always reads its
     * current bytes.
     */
    public final byte[] data = new byte[KEY_SIZE];

    public X25519PrivateKeyParameters(SecureRandom random) {
        super(true);
        X25519.generatePrivateKey(random, data);
    }

    public X25519PrivateKeyParameters(byte[] buf, int off) {
        super(true);
        // Copies exactly 32 bytes starting at off, so buf must hold at least off + 32 bytes or
        // arraycopy throws.
        System.arraycopy(buf, off, data, 0, KEY_SIZE);
    }

    public byte[] getEncoded() {
        return Arrays2.clone(data);
    }

    public X25519PublicKey getPublicKey() {
        byte[] publicKey = new byte[KEY_SIZE];
        // Derives the public key from the current private bytes each time it is called, writing
        // into a new array.
        X25519.generatePublicKey(data, 0, publicKey, 0);
        return new X25519PublicKey(publicKey, 0);
    }
}
