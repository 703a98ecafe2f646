package zenvivik.compat;

import java.math.BigInteger;

/**
 * EcPrivateKey parameters.
 */
public class EcPrivateKeyParameters
    extends AsymmetricKeyParameters
{
    public BigInteger d;

    /**
     * Construct an EcPrivateKey from an integer value and domain parameters.
     *
     * @param d the d value for this private key.
     * @param params the domain paramters for this key.
     */
    public EcPrivateKeyParameters(BigInteger d, EcDomainSpec params)
    {
        super(true, params);

        this.d = d;
    }

    public BigInteger getPrivateValue()
    {
        return d;
    }

    @Override
    public boolean equals(
        Object  obj)
    {
        if (!(obj instanceof EcPrivateKeyParameters))
        {
            return false;
        }

        EcPrivateKeyParameters  other = (EcPrivateKeyParameters)obj;

        // Equality needs the same d and superclass equality. d must be non-null, since both equals
        // and hashCode dereference it.
        return other.getPrivateValue().equals(this.d) && (super.equals(other));
    }

    @Override
    public int hashCode()
    {
        // XOR with the superclass hash uses the same two parts as equals.
        return d.hashCode() ^ super.hashCode();
    }
}
