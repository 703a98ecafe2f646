/*
 * Wraps a bit string of key-usage flags as an encodable object. It can be built from an int flag
 * value or parsed with getInstance, and it encodes as the bit string itself. toString shows the
 * flags in hex.
 */
package zenvivik.compat;

public class KeyUsageExtension extends AbstractEncodable
{
    public BitString usage;

    public KeyUsageExtension(int usage)
    {
        this.usage = new BitString2(usage);
    }

    private KeyUsageExtension(BitString usage)
    {
        this.usage = usage;
    }

    /**
     * Return a KeyUsage object from the given object.
     *
     * @param obj the object we want converted.
     *
     * @return a  key usage extension
     */
    public static KeyUsageExtension getInstance(Object obj)
    {
        // An existing instance is returned as is, null gives null, and anything else is parsed as
        // a bit string.
        if (obj instanceof KeyUsageExtension)
        {
            return (KeyUsageExtension)obj;
        }

        if (obj != null)
        {
            return new KeyUsageExtension(BitString.getInstance(obj));
        }

        return null;
    }

    @Override
    public Asn1Primitive createInstance()
    {
        return usage;
    }

    @Override
    public String toString()
    {
        byte[]  data = usage.getBytes();

        if (data.length == 1)
        {
            return "KeyUsage: 0x" + Integer.toHexString(data[0] & 0xff);
        }
        else
        {
            // With two or more bytes, only the first two are shown, with data[1] as the high byte.
            // For example, data {0x86, 0x01} gives 0x186.
            return "KeyUsage: 0x" + Integer.toHexString(((data[1] & 0xff) << 8) | (data[0] & 0xff));
        }
    }
}
