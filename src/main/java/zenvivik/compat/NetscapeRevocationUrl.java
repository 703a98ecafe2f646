/*
 * Copies the text of an Asn1StringHolder into a PrimitiveString whose toString adds a
 * NetscapeRevocationURL prefix.
 */
package zenvivik.compat;

/**
 * The NetscapeRevocationURL object.
 */
public class NetscapeRevocationUrl
        extends PrimitiveString
{
    public NetscapeRevocationUrl(Asn1StringHolder str)
    {
        super(str.getString());
    }

    public String toString()
    {
        return "NetscapeRevocationURL: " + getString();
    }
}
