package zenvivik.compat;

import java.math.BigInteger;

public class Asn1TaggedValue extends Asn1Base2
{
    public BigInteger balan;

    /**
     * Stores the value as given; the domain spec goes to the base class.
     */
    public Asn1TaggedValue(BigInteger v, EcDomainSpec spec)
    {
        super(spec);

        this.balan = v;
    }

    public BigInteger getValue()
    {
        return balan;
    }
}
