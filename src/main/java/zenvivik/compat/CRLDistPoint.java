/*
 * Holds an ASN.1 sequence of distribution points and converts between it and typed
 * DistributionPoint objects. Instances come from fromObject, which parses any non-null input as a
 * sequence, or from an array of points wrapped in a DER sequence. getDistributionPoints decodes
 * the elements on each call, and toString prints one indented point per line.
 */
package zenvivik.compat;

import org.bouncycastle.util.Strings;

/**
 * The CRLDistPoint object: a sequence of distribution points.
 */
public class CRLDistPoint
    extends AbstractEncodable
{
    public Asn1Sequence values = null;

    /**
     * Returns the argument itself when it is already a CRLDistPoint, null for null, and otherwise
     * a new instance over the parsed sequence.
     */
    public static CRLDistPoint fromObject(Object obj)
    {
        if (obj instanceof CRLDistPoint)
        {
            return (CRLDistPoint)obj;
        }

        if (obj != null)
        {
            return new CRLDistPoint(Asn1Sequence.getInstance(obj));
        }

        return null;
    }
    
    private CRLDistPoint(Asn1Sequence values)
    {
        this.values = values;
    }
    
    public CRLDistPoint(DistributionPoint[] points)
    {
        this.values = new DerSequence(points);
    }

    /**
     * Return the distribution points making up the sequence.
     *
     * @return DistributionPoint[]
     */
    public DistributionPoint[] getDistributionPoints()
    {
        // A new array is decoded on every call in sequence order, so writing to the returned array
        // does not change this object.
        DistributionPoint[] dp = new DistributionPoint[values.size()];
        for (int i = 0; i != values.size(); i++)
        {
            dp[i] = DistributionPoint.getInstance(values.getObjectAt(i));
        }
        
        return dp;
    }

    /**
     * Returns the underlying sequence as the primitive form of this object.
     */
    @Override
    public Asn1Primitive createInstance()
    {
        // Encoding reuses the stored sequence as is, so points given to the array constructor keep
        // the order they were passed in.
        return values;
    }
    
    @Override
    public String toString()
    {
        StringBuffer         buf = new StringBuffer();
        String          sep = Strings.lineSeparator();

        buf.append("CRLDistPoint:");
        buf.append(sep);
        DistributionPoint[] dp = getDistributionPoints();
        for (int i = 0; i != dp.length; i++)
        {
            buf.append("    ");
            buf.append(dp[i]);
            buf.append(sep);
        }

        return buf.toString();
    }
}
