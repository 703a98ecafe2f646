package zenvivik.compat;

import java.math.BigInteger;

/**
 * The CRLNumber object.
 * <pre>
 *    CRLNumber::= INTEGER(0..MAX)
 * </pre>
 */
public class CRLNumber
        extends AbstractEncodable
{
    public BigInteger  crlNumber;

    public CRLNumber(
            BigInteger  crlNumber)
    {
        // Values below LimitValues.ZERO are rejected and equal values pass; a null argument throws
        // NullPointerException from compareTo.
        if (LimitValues.ZERO.compareTo(crlNumber) > 0)
        {
            throw new IllegalArgumentException("Invalid CRL number : not in (0..MAX)");
        }

        this.crlNumber = crlNumber;
    }

    public BigInteger getCrlNumber()
    {
        return crlNumber;
    }

    @Override
    public Asn1Primitive createInstance()
    {
        // Encoded as an ASN.1 INTEGER holding the stored value.
        return new Asn1Integer(crlNumber);
    }

    public String toString()
    {
        return "CRLNumber: " + getCrlNumber();
    }
}
