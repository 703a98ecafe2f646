/*
 * Formats an ASN.1 tag as a bracketed label; describeTag reads the class and number from a tagged
 * object and passes them to buildTagName.
 */
package zenvivik.compat;

public abstract class Asn1Names
{
    public static String buildTagName(final int tagClass, final int tagNo)
    {
        // tag class values: 64 application, 128 context-specific, 192 private
        switch (tagClass)
        {
            case 64:
                return "[APPLICATION " + tagNo + "]";

            case 128:
                return "[CONTEXT " + tagNo + "]";

            case 192:
                return "[PRIVATE " + tagNo + "]";
        }

        // Any other class value, such as 0, ends here: class 0 with number 16 gives [UNIVERSAL
        // 16].
        return "[UNIVERSAL " + tagNo + "]";
    }

    public static String describeTag(final AbstractTaggedObject taggedObject)
    {
        return buildTagName(taggedObject.getTagClass(), taggedObject.getTagNo());
    }
}
