/*
 * Holds key material as an identifier, an index, a data array and an optional extra array, each
 * with a getter. The arrays are stored and returned as the same references the caller passed, so
 * later changes to them show through.
 */
package zenvivik.compat;

public class KeyMaterialHolder
    implements Marker
{
    public byte[] data;
    public byte[] extra;
    public int    index;
    public Oid identifier;

    public KeyMaterialHolder(Oid identifier, int index, byte[] data)
    {
        // The three-argument form leaves extra null.
        this(identifier, index, data, null);
    }

    public KeyMaterialHolder(Oid identifier, int index, byte[] data, byte[] extra)
    {
        this.identifier = identifier;
        this.index = index;
        this.data = data;
        this.extra = extra;
    }

    public Oid getIdentifier()
    {
        return identifier;
    }

    public byte[] getExtra()
    {
        return extra;
    }

    public int getIndex()
    {
        return index;
    }

    public byte[] getData()
    {
        return data;
    }
}
