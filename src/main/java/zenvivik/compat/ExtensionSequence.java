/*
 * Wraps an ASN.1 sequence of EncodableSequence elements together with an AlgorithmResolver, which
 * supplies the name, the hash and a fallback equality test. Each instance keeps both the converted
 * element array and a DerSequence encoding, and createInstance returns that stored encoding.
 * Instances built without a resolver use the shared static defaultHelper.
 */
package zenvivik.compat;

import java.util.Enumeration;

public class ExtensionSequence
    extends AbstractEncodable
    implements Marker2
{
    public EncodableSequence[] elements;
    public DerSequence sequence;

    /**
     * Read at construction time by every single-argument constructor, so replacing it affects only
     * instances created afterwards.
     */
    public static AlgorithmResolver defaultHelper = BcDefaults.INSTANCE;
    public AlgorithmResolver helper;

    // cache the hash code for the sequence
    public int     cachedHash;
    /**
     * Set on the first hashCode call, so the resolver is asked only once per instance.
     */
    public boolean hashCalculated;

    public static ExtensionSequence getInstance(
        Object obj)
    {
        if (obj instanceof ExtensionSequence)
        {
            return (ExtensionSequence)obj;
        }

        if (obj != null)
        {
            return new ExtensionSequence(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    // the tagged object is always read as explicit
    public static ExtensionSequence getTagged(
        AbstractTaggedObject taggedObject,
        boolean          declaredExplicit)
    {
        return getInstance(Asn1Sequence.getTaggedInstance(taggedObject, true));
    }

    public static ExtensionSequence getInstanceWithHelper(AlgorithmResolver helper, Object o)
    {
        if (o instanceof ExtensionSequence)
        {
            // The new instance shares the existing element array and encoding; only the resolver
            // changes.
            return new ExtensionSequence(helper, (ExtensionSequence)o);
        }

        if (o != null)
        {
            return new ExtensionSequence(helper, Asn1Sequence.getInstance(o));
        }

        return null;
    }
    
    public ExtensionSequence(String srealgorithm)
    {
    	this(defaultHelper, srealgorithm);
    }
    
    public ExtensionSequence(AlgorithmResolver helper, String srealgorithm)
    {
    	// The delegated one-argument constructor installs defaultHelper, so this assignment is
    	// what puts the given helper in place.
    	this(helper.getAlgorithmParams(srealgorithm));
    	this.helper = helper;
    }
    
    private ExtensionSequence(AlgorithmResolver helper, Asn1Sequence seq)
    {
    	this.helper = helper;
    	
        this.elements = new EncodableSequence[seq.size()];

        boolean isDerSequence = true;
        
        int count = 0;
        for (Enumeration e = seq.getObjects(); e.hasMoreElements(); count++)
        {
            Object o = e.nextElement();
            // isDerSequence stays true only if fromObject returned each element itself rather than
            // a new object; an empty input therefore reuses the input sequence.
            EncodableSequence obj = EncodableSequence.fromObject(o);
            isDerSequence &= (obj == o);
            elements[count] = obj;            
        }

        // reuse the input sequence when every element already had the right type
        if (isDerSequence)
        	sequence = DerSequence.cast(seq);

        else
            sequence = new DerSequence(elements);
    }
    
    public ExtensionSequence(AlgorithmResolver helper, ExtensionSequence sequence)
    {
    	this.helper = helper;
    	
    	elements = sequence.elements;
    	this.sequence = sequence.sequence;
    }
    
    public ExtensionSequence(AlgorithmResolver helper, EncodableSequence[] elements)
    {
    	this.helper = helper;
    	
        // The caller's array is cloned, so later changes to it do not alter this sequence or its
        // encoding.
        this.elements = (EncodableSequence[])elements.clone();

        this.sequence = new DerSequence(this.elements);
    }

    private ExtensionSequence(
        Asn1Sequence seq)
    {
    	this(defaultHelper, seq);
    }
    
    public ExtensionSequence(EncodableSequence[] elements)
    {
    	this(defaultHelper, elements);
    }

    @Override
    public Asn1Primitive createInstance()
    {
        return sequence;
    }

    @Override
    public int hashCode()
    {
        // Objects the resolver reports as the same algorithm must also get the same kind here, or
        // hash-based collections will treat equal objects as different.
        if (!hashCalculated)
        {
            hashCalculated = true;
            cachedHash = helper.getAlgorithmKind(this);
        }

        return cachedHash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof ExtensionSequence) && !(o instanceof Asn1Sequence))
        {
            return false;
        }

        // The two sides are compared by their primitive encodings first. o is cast to Factory, so
        // both accepted types must implement it.
        Asn1Primitive asn1Obj = ((Factory)o).createInstance();
        Asn1Primitive obj = createInstance();

        if (obj.isEquivalent(asn1Obj))
        {
            return true;
        }

        try
        {
        	// When the encodings differ, o is rebuilt with the default resolver and this
        	// instance's resolver decides. Any failure during parsing or comparison means not
        	// equal.
        	return helper.isSameAlgorithm(this, new ExtensionSequence(Asn1Sequence.getInstance(((Factory)o).createInstance())));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public EncodableSequence[] getElements()
    {
        return (EncodableSequence[])elements.clone();
    }

    @Override
    public String toString()
    {
    	return helper.getAlgorithmName(this);
    }
}
