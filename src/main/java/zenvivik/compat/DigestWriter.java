package zenvivik.compat;

/**
 * describe content writing to a digest.
 */
public class DigestWriter
{

    public static void writeBytes(byte[] bytes, ByteDigest digest)
    {
        // The whole array is fed in; a null array throws.
        digest.update(bytes, 0, bytes.length);
    }

    public static void writeShort(short val, ByteDigest digest)
    {
        // Big-endian: high byte first, so 0x1234 writes 0x12 then 0x34.
        digest.updateByte((byte)(val >>> 8)); // MSB.
        digest.updateByte((byte)val);
    }

    /**
     * write a 32bit integer to a digest.
     *
     * @param val the integer to write to the digest.
     * @param digest the digest to be updated.
     */
    public static void writeInt(int val, ByteDigest digest)
    {
        // Big-endian: 0x01020304 writes 01, 02, 03, 04.
        digest.updateByte((byte)(val >>> 24));
        digest.updateByte((byte)(val >>> 16));
        digest.updateByte((byte)(val >>> 8));
        digest.updateByte((byte)val);
    }
}
