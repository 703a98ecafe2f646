/*
 * Holds a 32-byte Ed25519 public key, filled from a stream, a whole array or an array slice, and
 * writes it into a caller's buffer on request.
 */
package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class Ed25519PublicKey extends KeyParameters {
    public final byte[] publicKeyBytes = new byte[32];

    public Ed25519PublicKey(InputStream input) throws IOException {
        super(false);

        // readFully's count must be exactly 32; a shorter stream ends with EOFException rather
        // than leaving a partially filled key.
        if (32 != StreamUtils.readFully(input, publicKeyBytes)) {
            throw new EOFException("EOF encountered in middle of Ed25519 public key");
        }
    }

    public Ed25519PublicKey(byte[] buf) {
        this(checkKeyLength(buf), 0);
    }

    /**
     * Copies 32 bytes starting at off; arraycopy throws if fewer than 32 bytes remain after off.
     */
    public Ed25519PublicKey(byte[] buf, int off) {
        super(false);

        System.arraycopy(buf, off, publicKeyBytes, 0, 32);
    }

    public static byte[] checkKeyLength(byte[] buf) {
        if (buf.length != 32) {
            throw new IllegalArgumentException(
                    "'buf' must have length 32");
        }
        return buf;
    }

    public void encodeTo(byte[] buf, int off) {
        System.arraycopy(publicKeyBytes, 0, buf, off, 32);
    }

    public byte[] getEncoded() {
        return Arrays2.copy(publicKeyBytes);
    }
}
