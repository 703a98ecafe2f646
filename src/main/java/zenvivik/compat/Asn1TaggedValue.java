/*
 * Stores a BigInteger in balan and hands true and the EcDomainSpec to the AsymmetricKeyParameters
 * constructor.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class Asn1TaggedValue extends AsymmetricKeyParameters
{
    public BigInteger balan;

    public Asn1TaggedValue(BigInteger v, EcDomainSpec spec)
    {
        super(true, spec);

        this.balan = v;
    }

    public BigInteger getValue()
    {
        return balan;
    }
}
