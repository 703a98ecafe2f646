/*
 * Holds two required ASN.1 integers and an optional third one, converting between BigInteger
 * values and a DER sequence of two or three elements.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.util.Enumeration;

public class ParamsSequence
    extends AbstractEncodable
{
    public Asn1Integer firstValue;
    public Asn1Integer secondValue;
    public Asn1Integer thirdValue;

    public static ParamsSequence getInstance(
        Object o)
    {
        if (o instanceof ParamsSequence)
        {
            return (ParamsSequence)o;
        }
        if (o != null)
        {
            return new ParamsSequence(Asn1Sequence.getInstance(o));
        }

        return null;
    }

    // a third value of 0 is left out
    public ParamsSequence(BigInteger f1, BigInteger f2, int fez)
    {
        this.firstValue = new Asn1Integer(f1);
        this.secondValue = new Asn1Integer(f2);
        // Example: (p, q, 0) stores no third value, encodes as a two-element sequence, and reads
        // back with getThirdValue() returning null.
        this.thirdValue = (fez != 0) ? new Asn1Integer(fez) : null;
    }

    private ParamsSequence(Asn1Sequence seq)
    {
        Enumeration e = seq.getObjects();

        this.firstValue = Asn1Integer.getInstance(e.nextElement());
        this.secondValue = Asn1Integer.getInstance(e.nextElement());
        // The first two elements are required. A third is taken only if present and is cast
        // directly, so it must already be an Asn1Integer. Elements after the third are not read.
        this.thirdValue = (e.hasMoreElements()) ? (Asn1Integer)e.nextElement() : null;
    }

    @Override
    public Asn1Primitive createInstance()
    {
        ElementList params = new ElementList(3);

        params.add(firstValue);
        params.add(secondValue);

        // An absent third value is left out of the encoding, matching what the parsing constructor
        // expects.
        if (getThirdValue() != null)
        {
            params.add(thirdValue);
        }

        return new DerSequence(params);
    }

    public BigInteger getSecondValue()
    {
        return secondValue.getValue();
    }

    public BigInteger getThirdValue()
    {
        return (thirdValue == null) ? null : thirdValue.getValue();
    }

    public BigInteger getFirstValue()
    {
        return firstValue.getValue();
    }
}
