/*
 * Elliptic curve domain parameters that also carry the identifier of the algorithm they belong to.
 * Each constructor passes the curve data to the parent class and then records the algorithm. The
 * shorter forms supply a cofactor of LimitValues.ONE and a null seed.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class ExtendedKeyParameters extends EcDomainSpec
{
    public Oid algorithm;

    public ExtendedKeyParameters(Oid algorithm, BinaryCurve curve, CurvePoint2 G, BigInteger n)
    {
        // The cofactor defaults to LimitValues.ONE.
        this(algorithm, curve, G, n, LimitValues.ONE);
    }

    public ExtendedKeyParameters(Oid algorithm, BinaryCurve curve, CurvePoint2 G, BigInteger n, BigInteger h)
    {
        // No seed is supplied.
        this(algorithm, curve, G, n, h, null);
    }

    public ExtendedKeyParameters(Oid algorithm, BinaryCurve curve, CurvePoint2 G, BigInteger n, BigInteger h, byte[] seed)
    {
        super(curve, G, n, h, seed);

        this.algorithm = algorithm;
    }

    public ExtendedKeyParameters(Oid algorithm, EcDomainSpec params)
    {
        // Copies the domain values of an existing spec, so the new object describes the same curve
        // under the given algorithm.
        super(params.getDomain(), params.getCurve(), params.getOrder(), params.getCofactor(), params.getSeed());

        this.algorithm = algorithm;
    }

    public ExtendedKeyParameters(Oid algorithm, EcCurveParameters ecDomainParameters)
    {
        super(ecDomainParameters);

        this.algorithm = algorithm;
    }

    public Oid getAlgorithm()
    {
        // Returns the field itself, not a copy.
        return algorithm;
    }
}
