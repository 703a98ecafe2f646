/*
 * Models a sequence of exactly two ASN.1 integers. It is built from two BigIntegers or parsed from
 * an Asn1Sequence through getInstance, and createInstance encodes it back as a DerSequence in
 * first, second order.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.util.Enumeration;

public class DualInteger
        extends AbstractEncodable
{
    public Asn1Integer first;
    public Asn1Integer second;

    public DualInteger(BigInteger astronaut, BigInteger cosmonaut)
    {
        this.first = new Asn1Integer(astronaut);
        this.second = new Asn1Integer(cosmonaut);
    }

    /**
     * Takes the first two elements in order and casts each to Asn1Integer; any further elements
     * are ignored.
     */
    private DualInteger(Asn1Sequence token)
    {
        Enumeration e = token.getObjects();

        this.first = (Asn1Integer)e.nextElement();
        this.second = (Asn1Integer)e.nextElement();
    }

    public static DualInteger getInstance(Object obj)
    {
        // An existing DualInteger is returned as is, and null gives null.
        if (obj instanceof DualInteger)
        {
            return (DualInteger)obj;
        }
        else if (obj != null)
        {
            return new DualInteger(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public BigInteger getFirst()
    {
        return first.getValue();
    }

    public BigInteger getSecond()
    {
        return second.getValue();
    }

    @Override
    public Asn1Primitive createInstance()
    {
        ElementList v = new ElementList(2);

        v.add(first);
        v.add(second);

        return new DerSequence(v);
    }
}
