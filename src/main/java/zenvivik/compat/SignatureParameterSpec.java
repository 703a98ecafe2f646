/*
 * Holds domain parameters plus parameter-set, digest and optional encoding identifiers for a
 * signature scheme. The named constructors resolve the parameter set first as a dotted OID and
 * then as a registered name, and fail if neither finds parameters. Through ProviderInfo, getName
 * gives the encoding, getVersion gives the parameter set and getDescription gives the digest.
 */
package zenvivik.compat;

import java.security.spec.AlgorithmParameterSpec;

public class SignatureParameterSpec
    implements AlgorithmParameterSpec, ProviderInfo
{
    public BigIntegerTriple domainParameters;
    public String paramSetName;
    public String digestName;

    public String encodingName;

    public SignatureParameterSpec(String paramSetName)
    {
        // Defaults the digest to OidConstants4.DEFAULT_DIGEST_OID and leaves the encoding null.
        this(paramSetName, OidConstants4.DEFAULT_DIGEST_OID.getId(), null);
    }

    public SignatureParameterSpec(String paramSetName, String digestName)
    {
        this(paramSetName, digestName, null);
    }

    public SignatureParameterSpec(String paramSetName, String digestName, String encodingName)
    {
        VersionedParameters params = null;
        try
        {
            // If treating the string as an OID throws IllegalArgumentException, the string is
            // looked up as a registered name instead.
            params = NamedParameters.getByOid(new Oid(paramSetName));
        }
        catch (IllegalArgumentException e)
        {
            Oid oid = NamedParameters.getByName(paramSetName);
            if (oid != null)
            {
                // Replaces the name with its OID string, so a resolved name is stored in OID form.
                paramSetName = oid.getId();

                params = NamedParameters.getByOid(oid);
            }
        }

        // Reached when the OID has no parameters or the name is not registered.
        if (params == null)
        {
            throw new IllegalArgumentException("no key parameter set for passed in name/OID.");
        }

        this.domainParameters = new BigIntegerTriple(params.getFirst(), params.getSecond(), params.getThird());
        this.paramSetName = paramSetName;

        this.digestName = digestName;
        this.encodingName = encodingName;
    }

    /**
     * Leaves paramSetName null, so getVersion returns null for specs built this way.
     */
    public SignatureParameterSpec(BigIntegerTriple domainParameters)
    {
        this.domainParameters = domainParameters;
        this.digestName = OidConstants4.DEFAULT_DIGEST_OID.getId();
        this.encodingName = null;
    }

    @Override
    public BigIntegerTriple getKeyInfo()
    {
        return domainParameters;
    }

    @Override
    public String getName()
    {
        return encodingName;
    }

    @Override
    public String getVersion()
    {
        return paramSetName;
    }

    @Override
    public String getDescription()
    {
        return digestName;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof SignatureParameterSpec))
        {
            return false;
        }

        SignatureParameterSpec other = (SignatureParameterSpec)o;

        // Compares parameters, digest and encoding, and two null encodings count as equal; the
        // parameter-set name takes no part in equality.
        return domainParameters.equals(other.domainParameters) && digestName.equals(other.digestName) && (encodingName == other.encodingName || encodingName != null && encodingName.equals(other.encodingName));
    }

    @Override
    public int hashCode()
    {
        return domainParameters.hashCode() ^ digestName.hashCode() ^ (encodingName != null ? encodingName.hashCode() : 0);
    }

    public static SignatureParameterSpec fromSequence(Asn1Sequence paramRef)
    {
        if (paramRef.getThirdElement() != null)
        {
            // A present third element selects the three-argument form, and the first two ids
            // always become the parameter set and the digest.
            return new SignatureParameterSpec(paramRef.getFirstElement().getId(), paramRef.getSecondElement().getId(), paramRef.getThirdElement().getId());
        }
        else
        {
            return new SignatureParameterSpec(paramRef.getFirstElement().getId(), paramRef.getSecondElement().getId());
        }
    }
}
