/*
 * Holds a 57-byte encoded Ed448 public key. It can be read from a stream, taken from an array of
 * exactly 57 bytes, or copied from an array starting at an offset. The key can then be written
 * back into a buffer or returned as an encoded array.
 */
package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class Ed448PublicKeyParams
        extends BooleanFlag
{
    public final byte[] data = new byte[57];

    public Ed448PublicKeyParams(InputStream input)
            throws IOException
    {
        super(false);

        // A stream that ends before 57 bytes have been read causes an EOFException instead of
        // leaving a partly filled key.
        if (57 != StreamUtils.readFully(input, data))
        {
            throw new EOFException("EOF encountered in middle of Ed448 public key");
        }
    }

    public Ed448PublicKeyParams(byte[] buf)
    {
        // The length check is written as an argument expression because the call to this(...) must
        // come first in a constructor.
        this(checkKey(buf), 0);
    }

    public Ed448PublicKeyParams(byte[] buf, int off)
    {
        super(false);

        // Throws an IndexOutOfBoundsException when fewer than 57 bytes follow off.
        System.arraycopy(buf, off, data, 0, 57);
    }

    public static byte[] checkKey(byte[] buf)
    {
        if (buf.length != 57)
        {
            throw new IllegalArgumentException("'buf' must have length 57");
        }
        return buf;
    }

    public void encodeTo(byte[] output, int outOff)
    {
        // output must have at least 57 bytes free from outOff.
        System.arraycopy(data, 0, output, outOff, 57);
    }

    public byte[] getEncoded()
    {
        return Arrays2.clone(data);
    }
}
