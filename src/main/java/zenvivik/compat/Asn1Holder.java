/*
 * Gathers several kinds of encodable input into one holder that keeps both the source object and
 * the primitive form it emits. getInstance picks one of two constructors by runtime type. Each
 * constructor sets content and encodable once, and createInstance and getContent only read them
 * back.
 */
package zenvivik.compat;

public class Asn1Holder
        extends AbstractEncodable
        implements Marker2
{
    public Factory content;
    public Asn1Primitive encodable;

    /**
     * The checks run in order, so an OptionalTaggedSequence or BufferedReader2 is used as is
     * before the tagged-object and generic-sequence branches are tried. Null returns null, and any
     * other type throws with its class name.
     */
    public static Asn1Holder getInstance(Object obj)
    {
        if (obj instanceof Asn1Holder || obj == null)
        {
            return (Asn1Holder)obj;
        }

        if (obj instanceof OptionalTaggedSequence)
        {
            return new Asn1Holder(OptionalTaggedSequence.getInstance(obj));
        }
        if (obj instanceof BufferedReader2)
        {
            return new Asn1Holder((BufferedReader2)obj);
        }
        if (obj instanceof AbstractTaggedObject)
        {
            return new Asn1Holder(OptionalTaggedSequence.getTagged((AbstractTaggedObject)obj, false));
        }
        if (obj instanceof Asn1Sequence)
        {
            return new Asn1Holder(BufferedReader2.getInstance(obj));
        }

        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    /**
     * encodable is taken from the holder's createInstance once here, so every later createInstance
     * call returns that same stored object.
     */
    public Asn1Holder(BufferedReader2 x9v2Holder)
    {
        this.content = x9v2Holder;
        this.encodable = x9v2Holder.createInstance();
    }

    /**
     * Wraps the optional sequence in a TaggedObject with tag number 0 and first flag false, built
     * once here rather than on each call.
     */
    public Asn1Holder(OptionalTaggedSequence optional)
    {
        this.content = optional;
        this.encodable = new TaggedObject(false, 0, optional);
    }

    @Override
    public Asn1Primitive createInstance()
    {
        return this.encodable;
    }

    public Factory getContent()
    {
        return this.content;
    }
}
