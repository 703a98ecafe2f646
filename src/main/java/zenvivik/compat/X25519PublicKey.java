/*
 * Wraps a fixed 32-byte X25519 public key in keyBytes. It can be filled from a stream, a whole
 * array, or a slice at an offset, and is written out through copyKeyTo or getEncoded.
 */
package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class X25519PublicKey extends BooleanFlag {

    public final byte[] keyBytes = new byte[32];

    public X25519PublicKey(InputStream bis) throws IOException {
        super(false);

        // A short read throws EOFException instead of keeping a partly filled key.
        int read32 = StreamUtils.readFully(bis, keyBytes);
        if (32 != read32) {
            throw new EOFException("EOF encountered in middle of X25519 public key");
        }
    }

    public X25519PublicKey(byte[] buf) {
        // checkKeyLength runs inside the this(...) argument, so a wrong length fails before any
        // copy.
        this(checkKeyLength(buf), 0);
    }

    public X25519PublicKey(byte[] buf, int off) {
        super(false);

        // At least 32 bytes must remain after off, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(buf, off, keyBytes, 0, 32);
    }

    public static byte[] checkKeyLength(byte[] buf) {
        if (buf.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        return buf;
    }

    public void copyKeyTo(byte[] output, int outOff) {
        System.arraycopy(keyBytes, 0, output, outOff, 32);
    }

    public byte[] getEncoded() {
        return Arrays2.clone(keyBytes);
    }
}
