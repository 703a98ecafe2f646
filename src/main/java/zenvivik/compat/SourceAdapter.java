/*
 * Adapts a ByteSourceProvider to Asn1Convertible and Factory by wrapping its source in a new
 * SequenceNode on every conversion. createInstance turns an IOException into an
 * IllegalStateException carrying only the message.
 */
package zenvivik.compat;

import java.io.IOException;

public class SourceAdapter
        implements Factory, Asn1Convertible
{
    public ByteSourceProvider source;

    public SourceAdapter(ByteSourceProvider source)
    {
        this.source = source;
    }

    public static SequenceNode wrapSource(ByteSourceProvider source)
            throws IOException
    {
        return new SequenceNode(source.getSource());
    }

    @Override
    public Asn1Primitive toPrimitive()
            throws IOException
    {
        return wrapSource(source);
    }

    @Override
    public Asn1Primitive createInstance()
    {
        try
        {
            return toPrimitive();
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
