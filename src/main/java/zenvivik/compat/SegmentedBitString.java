/*
 * Represents a BIT STRING whose data holds a pad-bit count byte followed by the content. It
 * encodes as one primitive value, or as a constructed indefinite-length value built from inner
 * pieces. The constructed form is used when segments were supplied or the data is longer than
 * chunkSize. Segments are joined into one data array at construction. encode and encodedLength
 * follow the same chunking rule, so the reported length matches the bytes written.
 */
package zenvivik.compat;

import java.io.IOException;

public class SegmentedBitString
    extends BitString
{
    public final BitString[] segments;
    public final int chunkSize;

    public SegmentedBitString(byte data, int padBits)
    {
        super(data, padBits);

        this.segments = null;
        this.chunkSize = 1000;
    }

    public SegmentedBitString(Factory creator)
        throws IOException
    {
        // The object is DER-encoded first, and those bytes become the content with zero pad bits.
        this(creator.createInstance().encodeWith("DER"), 0);
    }

    public SegmentedBitString(byte[] data)
    {
        this(data, 0);
    }

    public SegmentedBitString(byte[] data, int padBits)
    {
        this(data, padBits, 1000);
    }

    public SegmentedBitString(byte[] data, int padBits, int chunkSize)
    {
        super(data, padBits);

        this.segments = null;
        this.chunkSize = chunkSize;
    }

    public SegmentedBitString(byte[] bitString, boolean trueCopy)
    {
        super(bitString, trueCopy);

        this.segments = null;
        this.chunkSize = 1000;
    }

    /**
     * Create a segmented bit string from a vector of bit strings.
     *
     * @param segments the segments making up the this bit string.
     */
    public SegmentedBitString(BitString[] segments)
    {
        this(segments, 1000);
    }

    /**
     * Create a segmented bit string from a vector of bit strings with an explicit chunk size.
     *
     * @param segments the segments making up the this bit string.
     * @param chunkSize the size of each chunk
     */
    public SegmentedBitString(BitString[] segments, int chunkSize)
    {
        // segments must be non-null, because concatenateSegments reads its length before anything
        // is stored.
        super(concatenateSegments(segments), false);

        this.segments = segments;
        this.chunkSize = chunkSize;
    }

    /**
     * Joins the contents of all segments behind the pad-bits byte of the last segment.
     */
    public static byte[] concatenateSegments(BitString[] segments)
    {
        if (segments.length == 0)
        {
            // empty bit string
            return new byte[] { 0 };
        }
        // A single segment's own data array is returned and shared rather than copied.
        if (segments.length == 1)
        {
            return segments[0].data;
        }

        byte padBits = 0;
        int length = 0;
        for (int i = 0; i != segments.length - 1; i++)
        {
            byte[] bs = segments[i].data;
            if (bs[0] != 0)
            {
                throw new IllegalArgumentException("only the last nested bitstring can have padding");
            }
            length += bs.length - 1;
        }

        byte[] lastBs = segments[segments.length - 1].data;
        padBits = lastBs[0];
        // The last segment is counted in full, so its pad byte supplies data[0]. For example,
        // {0,A,B}, {0,C} and {3,D} give length 2+1+2 = 5 and data {3,A,B,C,D}.
        length += lastBs.length;

        byte[] data = new byte[length];

        data[0] = padBits;

        int dataPos = 1;
        for (int i = 0; i != segments.length; i++)
        {
            byte[] bs = segments[i].data;
            System.arraycopy(bs, 1, data, dataPos, bs.length - 1);
            dataPos += bs.length - 1;
        }

        return data;
    }

    @Override
    public void encode(AsnOutputStream out, boolean withTag)
        throws IOException
    {
        if (!isSegmented())
        {
            BitString2.encodeUntagged(out, withTag, data, 0, data.length);
            return;
        }

        // constructed BIT STRING with indefinite length, closed by two zero bytes
        out.writeTag(withTag, 35);
        out.writeByte(0x80);
        if (null != segments)
        {
            out.encodeObjects(segments);
        }
        else if (data.length >= 2)
        {
            int pos = 0;
            byte pad = data[pos];

            int length = data.length - 1;
            int dataPos = pos + 1;

            // Each full chunk carries chunkSize-1 content bytes with pad 0, and only the final
            // chunk gets the real pad. With chunkSize 1000 and 2499 content bytes, the chunks are
            // 999, 999 and then 501.
            while (length > chunkSize - 1)
            {
                BitString2.encodeTagged(out, true, (byte)0, data, dataPos, chunkSize - 1);
                dataPos += chunkSize - 1;
                length -= chunkSize - 1;
            }

            BitString2.encodeTagged(out, true, pad, data, dataPos, length);
        }
        out.writeByte(0x00);
        out.writeByte(0x00);
    }

    @Override
    public boolean isSegmented()
    {
        return this.segments != null || data.length > chunkSize;
    }

    @Override
    public int encodedLength(boolean withTag)
        throws IOException
    {
        if (!isSegmented())
        {
            return BitString2.lengthOf(withTag, data.length);
        }

        // Counts the tag byte when it is written, the 0x80 length byte and the two closing zero
        // bytes.
        int totalLength = withTag ? 4 : 3;

        if (this.segments != null)
        {
            for (int i = 0; i != segments.length; i++)
            {
                totalLength += segments[i].encodedLength(true);
            }
        }
        else
        {
            if (data.length < 2)
            {
                return totalLength;
            }

            // Subtracting 2 rather than 1 keeps an exact multiple in the final chunk, as the
            // encode loop does. For data.length 1999 and chunkSize 1000, 1997/999 gives 1 full
            // chunk, and the last piece is 1999-999 = 1000 bytes: the pad byte plus 999 content
            // bytes.
            int length = data.length - 2;

            totalLength += length / (chunkSize - 1) * BitString2.lengthOf(true, chunkSize);
            totalLength += BitString2.lengthOf(true, data.length - (length / (chunkSize - 1)) * (chunkSize - 1));
        }

        return totalLength;
    }
}
