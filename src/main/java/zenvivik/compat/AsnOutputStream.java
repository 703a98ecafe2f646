/*
 * Writes ASN.1-style tag, length and content bytes to a wrapped OutputStream. Static helpers
 * predict encoded sizes. The tagged writers emit a tag, then a definite or indefinite length, then
 * content, in that order. create chooses the DER subclass, the DL writer or this class by encoding
 * name. writeEncodable and writeObject encode one object with its tag and then call flush, which
 * does nothing in this class.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

public class AsnOutputStream
{
    public OutputStream out;

    public AsnOutputStream(OutputStream out)
    {
        this.out = out;
    }

    /**
     * Counts length octets as writeLength emits them: one for values under 128, otherwise a count
     * byte plus one byte per 8 significant bits. Example: 200 gives 2, and 70000 (three bytes 01
     * 11 70) gives 4.
     */
    public static int lengthOfLength(int dl)
    {
        if (dl < 128)
            return 1;

        int loop = 1;
        while (true)
        {
            loop++;
            dl >>>= 8;
            if (dl == 0)
                return loop;
        }
    }

    /**
     * Assumes a one-byte tag, as writeTag writes. Example: with a tag and a 200-byte body, 1 + 2 +
     * 200 = 203.
     */
    public static int totalLength(boolean withTag, int bodyLength) {
        return (withTag ? 1 : 0) + lengthOfLength(bodyLength) + bodyLength;
    }

    /**
     * Matches writeHighTag: numbers below 31 fit in the identifier byte, and larger ones add one
     * byte per 7 bits. Example: 31 gives 2, and 200 gives 3 (identifier, 0x81, 0x48).
     */
    public static int highTagNumberLength(int tagNo)
    {
        if (tagNo < 31)
            return 1;

        int count = 2;
        while ((tagNo >>>= 7) != 0) {
            ++count;
        }
        return count;
    }

    public static AsnOutputStream of(OutputStream out) {
        return new AsnOutputStream(out);
    }

    public static AsnOutputStream create(OutputStream out, String encoding)
    {
        // A null encoding throws NullPointerException here; any unrecognised name falls back to
        // this base class.
        if (encoding.equals("DER"))
            return new DerOutputStream(out);
        else if (encoding.equals("DL"))
            return new EncodingStreamWriter(out);
        else
            return new AsnOutputStream(out);
    }

    public void flush() throws IOException {
    }

    public DerOutputStream getDERStream()
    {
        return new DerOutputStream(out);
    }

    public EncodingStreamWriter getDLStream()
    {
        return new EncodingStreamWriter(out);
    }

    public final void writeByte(int b) throws IOException
    {
        out.write(b);
    }

    public final void writeBytes(byte[] b, int off, int len) throws IOException
    {
        out.write(b, off, len);
    }

    public final void writeLength(int length) throws IOException
    {
        if (length > 127)
        {
            // Long form: length bytes are filled from the end, then prefixed with their count
            byte[] stack = new byte[5];
            int pos = stack.length;

            do
            {
                stack[--pos] = (byte)length;
                length >>>= 8;
            }
            while (length != 0);

            // Example: 300 (0x012C) fills 2C then 01, giving a count of 2, so 82 01 2C is written;
            // five bytes cover a count byte plus the four bytes of an int.
            int count = stack.length - pos;
            stack[--pos] = (byte)(count | 0x80);

            writeBytes(stack, pos, count + 1);
        }
        else
            writeByte(length);
    }

    /**
     * Each Factory yields a fresh object that encodes itself, tag included, into this stream in
     * array order.
     */
    public void writeElements(Factory[] parameters) throws IOException
    {
        for (Factory parameter : parameters)
        {
            parameter.createInstance()
                    .encode(this, true);
        }
    }

    public final void writeTaggedByte(boolean withTag, int tag, byte value) throws IOException
    {
        writeTag(withTag, tag);
        writeLength(1);
        writeByte(value);
    }

    public final void writeTaggedPrefixedBytes(boolean withTag, int tag, byte prefix, byte[] bytes, int off, int len) throws IOException
    {
        writeTag(withTag, tag);
            // Content length is len plus the prefix byte.
        writeLength(len + 1);
            // Write the prefix byte.
        writeByte(prefix);
        writeBytes(bytes, off, len);
    }

    public final void writeTaggedBytes(boolean withTag, int tag, byte[] bytes) throws IOException
    {
        writeTag(withTag, tag);
        writeLength(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    public final void writeTaggedRange(boolean withTag, int tag,
            byte[] bytes, int off, int len) throws IOException
    {
        writeTag(withTag, tag);
        writeLength(len);
        writeBytes(bytes, off, len);
    }

    public final void writeTaggedBytesWithSuffix(boolean withTag, int tag,
            byte[] bytes, int off, int len, byte suffix) throws IOException
    {
        writeTag(withTag, tag);
        writeLength(len + 1);
        writeBytes(bytes, off, len);
        writeByte(suffix);
    }

    public final void writeIndefiniteSequence(boolean withTag, int tag, Factory[] parameters) throws IOException
    {
        writeTag(withTag, tag);
        // Indefinite length marker
        writeByte(0x80);

        writeElements(parameters);

        // The two zero bytes are the end-of-contents marker that closes the indefinite length
        // opened by 0x80; a reader has no other way to find the end.
        writeByte(0x00);
        writeByte(0x00);
    }

    public final void writeTag(boolean withTag, int tag) throws IOException
    {
        // Only a single byte is written, so tags that need more than one identifier byte must go
        // through writeHighTag.
        if (withTag)
            writeByte(tag);
    }

    public final void writeHighTag(boolean withTag, int tagClass, int tagNo)
            throws IOException
    {
        if (withTag)
        {
            if (tagNo < 0x1f)  // low-tag
                writeByte(tagClass | tagNo);
            else  // high-tag
            {
                byte[] stack = new byte[6];
                int pos = stack.length;

                // The last tag byte has bit 8 clear and earlier ones have it set; bytes are filled
                // from the end. Example: tag 200 gives 0x48, then 0x81, then tagClass | 0x1f in
                // front.
                stack[--pos] = (byte)(tagNo & 0x7f);
                while (tagNo > 127)
                    stack[--pos] = (byte)((tagNo >>>= 7) | 0x80);

                stack[--pos] = (byte)(tagClass | 0x1f);

                writeBytes(stack, pos, stack.length - pos);
            }
        }
    }

    public final void writeEncodable(Factory encodable) throws IOException
    {
        if (null != encodable)
            encodeObject(encodable.createInstance(), true);
        else
            throw new IOException("null object detected");

        flush();
    }

    public final void writeObject(Asn1Primitive obj) throws IOException
    {
        if (null != obj)
            encodeObject(obj, true);
        else
            throw new IOException("null object detected");

        flush();
    }

    public void encodeObject(Asn1Primitive obj, boolean withTag) throws IOException
    {
        // Non-final, unlike the writers above, so a subclass can change how each object is
        // encoded.
        obj.encode(this, withTag);
    }

    public void encodeObjects(Asn1Primitive[] objects) throws IOException {
        for (Asn1Primitive object : objects)
        {
            object.encode(this, true);
        }
    }
}
