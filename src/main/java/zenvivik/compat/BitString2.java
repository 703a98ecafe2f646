package zenvivik.compat;

import java.io.IOException;

/**
 * Bit string that is always encoded in primitive form, writing data as its contents.
 */
public class BitString2
    extends BitString
{
    public BitString2(byte data, int padBits)
    {
        super(data, padBits);
    }

    public BitString2(int namedBits)
    {
        super(padBitsOf(namedBits), byteLengthOf(namedBits));
    }

    /**
     * The contents are whatever encodeWith("DER") returns for the created instance, with zero pad bits.
     */
    public BitString2(Factory obj) throws IOException
    {
        super(obj.createInstance().encodeWith("DER"), 0);
    }

    /**
     * @param data the octets making up the bit string.
     */
    public BitString2(byte[] data)
    {
        // Zero pad bits: every bit of the last octet counts.
        this(data, 0);
    }

    /**
     * @param data the octets making up the bit string.
     * @param padBits the number of extra bits at the end of the string.
     */
    public BitString2(byte[] data, int padBits)
    {
        super(data, padBits);
    }

    public BitString2(byte[] contents, boolean check)
    {
        super(contents, check);
    }

    // 3 = BIT STRING tag
    public static void encodeTagged(AsnOutputStream stream, boolean tagged, byte unusedBitsAndFlags, byte[] contents, int contentsOff,
        int contentsLen) throws IOException
    {
        // The unusedBitsAndFlags byte is written ahead of the contents range.
        stream.writeTaggedPrefixedBytes(tagged, 3, unusedBitsAndFlags, contents, contentsOff, contentsLen);
    }

    public static void encodeUntagged(AsnOutputStream stream, boolean tagged, byte[] contentsElement, int contentsOff, int contentsLen) throws IOException
    {
        stream.writeTaggedRange(tagged, 3, contentsElement, contentsOff, contentsLen);
    }

    public static int lengthOf(boolean tagged, int contentsLength)
    {
        return AsnOutputStream.totalLength(tagged, contentsLength);
    }

    @Override
    public void encode(AsnOutputStream stream, boolean includeTag) throws IOException
    {
        // Writes data exactly as held, so encodedLength must stay based on data.length to
        // match.
        stream.writeTaggedBytes(includeTag, 3, data);
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }

    @Override
    public int encodedLength(boolean includeTag)
    {
        return AsnOutputStream.totalLength(includeTag, data.length);
    }

    @Override
    public Asn1Primitive toDLObject()
    {
        return this;
    }
}
