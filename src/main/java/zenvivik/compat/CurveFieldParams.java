/*
 * Builds and parses an ASN.1 field description, stored as a type OID plus its parameters. The
 * public constructors build either a prime field holding one integer or the m/k-value form.
 * getInstance parses an encoded sequence. createInstance writes the same two-element shape that
 * the private constructor reads back.
 */
package zenvivik.compat;

import java.math.BigInteger;

public class CurveFieldParams
    extends AbstractEncodable
    implements OidConstants
{
    
    public Oid                    type;
    public Asn1Primitive parameters;

    public static CurveFieldParams getInstance(Object obj)
    {
        // An existing instance is returned as is and null input gives null; anything else must be
        // readable as an Asn1Sequence.
        if (obj instanceof CurveFieldParams)
        {
            return (CurveFieldParams)obj;
        }

        if (obj != null)
        {
            return new CurveFieldParams(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public CurveFieldParams(int m, int k)        
    {
        // Delegates with k2 and k3 set to zero, which selects the single-value form.
        this(m, k, 0, 0);
    }

    // k2 == 0 gives the single-value form, otherwise k1 < k2 < k3 is required
    public CurveFieldParams(int m, int k1, int k2, int k3)
    {
        type = ecPublicKeyType;
        ElementList parameters = new ElementList(3);
		parameters.add(new Asn1Integer(m));

        // Example: (163, 7, 0, 0) gives parameters m=163, ecPublicKeySha224, 7. (163, 3, 6, 7)
        // passes the 3 < 6 < 7 check and gives m, ecPublicKeySha256, SEQUENCE(3, 6, 7). (163, 7,
        // 0, 2) throws.
        if (k2 == 0)
        {
            if (k3 != 0)
            {
                throw new IllegalArgumentException("inconsistent k values");
            }

            parameters.add(ecPublicKeySha224);
            parameters.add(new Asn1Integer(k1));
        }
        else
        {
            if (k2 <= k1 || k3 <= k2)
            {
                throw new IllegalArgumentException("inconsistent k values");
            }

            parameters.add(ecPublicKeySha256);

            ElementList pentanomial = new ElementList(3);
			pentanomial.add(new Asn1Integer(k1));
            pentanomial.add(new Asn1Integer(k2));
            pentanomial.add(new Asn1Integer(k3));
            parameters.add(new DerSequence(pentanomial));
        }
        
        this.parameters = new DerSequence(parameters);
    }

    public CurveFieldParams(BigInteger q)
    {
        type = primeField;
        this.parameters = new Asn1Integer(q);
    }
    
    private CurveFieldParams(Asn1Sequence seq)
    {
        // Element 0 must be the type OID, and element 1 is converted to its primitive form;
        // elements after index 1 are not read.
        type = Oid.getInstance(seq.getObjectAt(0));
        this.parameters = seq.getObjectAt(1).createInstance();
    }

    /**
     * Return the type for this field.
     */
    public Oid getType()
    {
    	return type;
    }

    /**
     * Return the parameters for this field.
     */
    public Asn1Primitive getParameters()
    {
        return parameters;
    }

    @Override
    public Asn1Primitive createInstance()
    {
        ElementList primitive = new ElementList(2);

        primitive.add(type);
        primitive.add(parameters);

        return new DerSequence(primitive);
    }
}
