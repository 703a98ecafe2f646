/*
 * Holds elliptic-curve domain parameters as an AlgorithmParameterSpec: a BinaryCurve, a
 * CurvePoint2 kept in the form returned by normalize(), an order, a cofactor and an optional seed.
 * Constructors that omit them default the cofactor to 1 and the seed to null. The
 * EcCurveParameters constructor takes all five values from that object. Equality and hashing use
 * only the BinaryCurve and the CurvePoint2, so specs differing only in order, cofactor or seed
 * compare equal.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

/**
 * EC domain parameters: curve, base point, order, cofactor and optional seed.
 */
public class EcDomainSpec
    implements AlgorithmParameterSpec
{
    public BinaryCurve           domain;
    public CurvePoint2          curve;
    public BigInteger          order;
    public BigInteger          cofactor;
    public byte[]              seed;

    public EcDomainSpec(EcCurveParameters x9)
    {
        this(x9.getCurve(), x9.getG(), x9.getN(), x9.getH(), x9.getSeed());
    }

    public EcDomainSpec(
        BinaryCurve domain,
        CurvePoint2 curve,
        BigInteger           order)
    {
        this.domain = domain;
        // The value returned by normalize() is stored instead of the argument, and a null point
        // throws NullPointerException here.
        this.curve = curve.normalize();
        this.order = order;
        this.cofactor = BigInteger.valueOf(1);
        this.seed = null;
    }

    public EcDomainSpec(
        BinaryCurve domain,
        CurvePoint2 curve,
        BigInteger           order,
        BigInteger           cofactor)
    {
        this.domain = domain;
        this.curve = curve.normalize();
        this.order = order;
        this.cofactor = cofactor;
        this.seed = null;
    }

    public EcDomainSpec(
        BinaryCurve domain,
        CurvePoint2 curve,
        BigInteger           order,
        BigInteger           cofactor,
        byte[]               seed)
    {
        this.domain = domain;
        this.curve = curve.normalize();
        this.order = order;
        this.cofactor = cofactor;
        // The seed array is stored as given, and getSeed returns that same reference.
        this.seed = seed;
    }

    public BinaryCurve getDomain()
    {
        return domain;
    }

    public CurvePoint2 getCurve()
    {
        return curve;
    }

    public BigInteger getCofactor()
    {
        return cofactor;
    }

    public BigInteger getOrder()
    {
        return order;
    }

    public byte[] getSeed()
    {
        return seed;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof EcDomainSpec))
        {
            return false;
        }

        EcDomainSpec  other = (EcDomainSpec)o;

        // Order, cofactor and seed are not compared; only domain and curve are checked, through
        // equalTo.
        if (this.getDomain().equalTo(other.getDomain()))
        {
            return this.getCurve().equalTo(other.getCurve());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return this.getDomain().hashCode() ^ this.getCurve().hashCode();
    }
}
