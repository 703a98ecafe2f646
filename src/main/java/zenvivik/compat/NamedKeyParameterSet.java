/*
 * Holds a public key domain spec together with two or three object identifiers, and passes the
 * first identifier and the spec to ExtendedKeyParameters. Construction fails with
 * IllegalArgumentException when the spec is itself an ExtendedKeyParameters whose algorithm does
 * not match primaryparams.
 */
package zenvivik.compat;

public class NamedKeyParameterSet
        extends ExtendedKeyParameters
{
    public final Asn1ObjectId primaryParams;
    public final Asn1ObjectId secondaryParams;
    public final Asn1ObjectId tertiaryParams;

    public NamedKeyParameterSet(EcDomainSpec publicKey, Asn1ObjectId primaryparams, Asn1ObjectId secondaryparams)
    {
        // The three-argument form leaves tertiaryParams null.
        this(publicKey, primaryparams, secondaryparams, null);
    }

    public NamedKeyParameterSet(EcDomainSpec publicKey, Asn1ObjectId primaryparams, Asn1ObjectId secondaryparams, Asn1ObjectId tertiaryparams)
    {
        super(primaryparams, publicKey);
        if (publicKey instanceof ExtendedKeyParameters)
        {
            if (!primaryparams.matches(((ExtendedKeyParameters)publicKey).getAlgorithm()))
            {
                throw new IllegalArgumentException("named parameters do not match publicKeyParamSet value");
            }
        }
        primaryParams = primaryparams;
        secondaryParams = secondaryparams;
        tertiaryParams = tertiaryparams;
    }

    public Asn1ObjectId getSecondaryParams()
    {
        return secondaryParams;
    }

    public Asn1ObjectId getTertiaryParams()
    {
        return tertiaryParams;
    }

    public Asn1ObjectId getPrimaryParams()
    {
        return primaryParams;
    }
}
