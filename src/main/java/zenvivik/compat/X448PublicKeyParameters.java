/*
 * Holds a 56-byte X448 public key, copied from a caller's buffer at an offset. getEncoded hands it
 * out through Arrays2.clone.
 */
package zenvivik.compat;

/**
 * An X448 public key: 56 bytes.
 */
public final class X448PublicKeyParameters extends KeyParameters {
    public static final int KEY_SIZE = 56;

    public final byte[] data = new byte[KEY_SIZE];

    public X448PublicKeyParameters(byte[] buf, int off) {
        super(false);
        System.arraycopy(buf, off, data, 0, KEY_SIZE);
    }

    public byte[] getEncoded() {
        return Arrays2.clone(data);
    }
}
