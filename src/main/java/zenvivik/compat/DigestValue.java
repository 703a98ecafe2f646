/*
 * Holds a byte digest of input data and compares instances by content. The digest comes either
 * from a ShakeDigest created with 256 and asked for digestBitSize/8 output bytes (160 bits by
 * default), or from Sha1Digest. equals and hashCode use the bytes, and toString prints them as
 * colon-separated lowercase hex.
 */
package zenvivik.compat;

public class DigestValue
{
    public static char[] hexDigits = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public final byte[] digest;

    public DigestValue(byte[] data)
    {
        this(data, 160);
    }

    public DigestValue(byte[] data, int digestBitSize)
    {
        this.digest = computeDigestOfBits(data, digestBitSize);
    }

    /**
     * With buildSha1 false, this gives the same 160-bit result as the one-argument constructor.
     */
    public DigestValue(byte[] dgst, boolean buildSha1)
    {
        if (buildSha1)
        {
            this.digest = computeSha1(dgst);
        }
        else
        {
            this.digest = computeDigest(dgst);
        }

    }


    public static byte[] computeDigest(byte[] data)
    {
        return computeDigestOfBits(data, 160);
    }

    public static byte[] computeDigestOfBits(byte[] data, int digestBitSize)
    {
        // Output is whole bytes, so 160 bits gives a 20-byte array, while 100 is rejected.
        if (digestBitSize % 8 != 0)
        {
            throw new IllegalArgumentException("bitLength must be a multiple of 8");
        }

        ShakeDigest digest = new ShakeDigest(256);
        digest.update(data, 0, data.length);

        byte[] out = new byte[digestBitSize / 8];
        digest.doFinal(out, 0, out.length);
        return out;
    }

    public static byte[] computeSha1(byte[] data)
    {
        Sha1Digest sha1Digest = new Sha1Digest();
        sha1Digest.update(data, 0, data.length);
        // The array size comes from the digest object itself rather than from a constant.
        byte[] digest = new byte[sha1Digest.getDigestSize()];
        sha1Digest.doFinal(digest, 0);
        return digest;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof DigestValue)
        {
            // Compares content through Arrays2.equalBytes, so two separately built instances with
            // identical bytes are equal.
            return Arrays2.equalBytes(((DigestValue)o).digest, this.digest);
        }
        else
        {
            return false;
        }

    }


    @Override
    public int hashCode()
    {
        return Arrays2.hashBytes(digest);
    }


    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i != digest.length; i++)
        {
            if (i > 0)
            {
                buf.append(":");
            }
            // High nibble first. Byte 0xAB is -85 as a signed byte; (-85 >>> 4) & 0xf gives 0xa
            // and the low nibble gives 0xb, so {0x0f, 0xab} prints "0f:ab". The mask removes the
            // sign bits the shift pulls in.
            buf.append(hexDigits[(digest[i] >>> 4) & 0xf]);
            buf.append(hexDigits[digest[i] & 0xf]);
        }
        return buf.toString();
    }
}
