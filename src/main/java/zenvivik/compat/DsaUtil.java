/*
 * Helpers for DSA keys: they recognize three DSA-related OIDs, convert java.security DSAParams to
 * ThreePartParameters, and render a public value together with its domain as text.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

public class DsaUtil
{
    public static final Oid[] dsaOids =
        { OidConstants.dsaParams, OiwObjectIdentifiers.dsaWithSha1, OidConstants.dsaSignature };

    public static String toKeyString(BigInteger y, DSAParams params)
    {
        // Concatenates the two's-complement bytes of y, P, Q and G, in that order, and passes the
        // result to DigestValue.
        return new DigestValue(Arrays2.concatenate(
                y.toByteArray(),
                params.getP().toByteArray(),
                params.getQ().toByteArray(),
                params.getG().toByteArray())).toString();
    }

    public static boolean isDsaOid(Oid algOid)
    {
        for (int i = 0; i != dsaOids.length; i++)
        {
            // algOid must not be null, because the check calls a method on it.
            if (algOid.isSameOid(dsaOids[i]))
            {
                return true;
            }
        }

        return false;
    }

    public static ThreePartParameters toDsaParams(DSAParams dsaParams)
    {
        if (dsaParams != null)
        {
            // Null params give null; otherwise P, Q and G become the first, second and third
            // parts.
            return new ThreePartParameters(dsaParams.getP(), dsaParams.getQ(), dsaParams.getG());
        }

        return null;
    }
}
