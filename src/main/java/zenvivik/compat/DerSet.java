/*
 * ASN.1 set built on Asn1Tagged: the constructors pass elements to the superclass, and encode
 * writes them with tag 49 through writeIndefiniteSequence.
 */
package zenvivik.compat;

import java.io.IOException;

public class DerSet extends Asn1Tagged
{
    public DerSet()
    {
    }

    public DerSet(final Factory element)
    {
        super(element);
    }

    public DerSet(final Factory[] elements)
    {
        super(elements, false);
    }

    public DerSet(final ElementList elements)
    {
        super(elements, false);
    }

    public DerSet(final boolean isExplicitlyTagged, final Factory[] factories)
    {
        super(isExplicitlyTagged, factories);
    }

    @Override
    public void encode(final AsnOutputStream asnOut, final boolean withHeader)
        throws IOException
    {
        asnOut.writeIndefiniteSequence(withHeader, 49,
            this.elements);
    }

    @Override
    public int encodedLength(final boolean withHeader)
        throws IOException
    {
        // Counts 4 bytes of overhead with a header or 3 without, plus each element's full length
        // from a fresh createInstance call, so two 5-byte elements give 14.
        int length = withHeader ? 4 : 3;

        for (int i = 0, n = this.elements.length; i < n; i++)
        {
            length += this.elements[i].createInstance().encodedLength(true);
        }

        return length;
    }
}
