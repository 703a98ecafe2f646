/*
 * Encodes ASN.1 values by handing this stream to each value's own encoder, so no encoding logic
 * lives here. getDLStream returns this same instance, and the array methods encode elements in
 * array order, always with their tags.
 */
package zenvivik.compat;

import java.io.IOException;
import java.io.OutputStream;

public class EncodingStreamWriter
    extends AsnOutputStream
{
    public EncodingStreamWriter(OutputStream stream)
    {
        super(stream);
    }

    @Override
    public EncodingStreamWriter getDLStream()
    {
        return this;
    }

    @Override
    public void writeElements(Factory[] elements)
        throws IOException
    {
        for (Factory element : elements){
            // The element written is the one createInstance returns, not the factory itself.
            element.createInstance().getEncoder().encode(this, true);
        }
    }

    @Override
    public void encodeObject(Asn1Primitive primitive, boolean withTag)
        throws IOException
    {
        primitive.getEncoder().encode(this, withTag);
    }

    @Override
    public void encodeObjects(Asn1Primitive[] primitives)
        throws IOException
    {
        for (Asn1Primitive primitive : primitives){
            primitive.getEncoder().encode(this,true);
        }
    }
}
