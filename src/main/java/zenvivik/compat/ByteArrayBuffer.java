/*
 * Octet-string value over a byte array; the one-argument constructor passes true as the copy flag.
 */
package zenvivik.compat;

public class ByteArrayBuffer extends Asn1OctetString {
    public ByteArrayBuffer(byte[] bytes) {
        this(bytes, true);
    }

    public ByteArrayBuffer(byte[] bytes, boolean bCopy) {
        super(bytes, bCopy);
    }
}
