package zenvivik.compat;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;

public class EcKeyUtil
{
    /**
     * Maps a JCA curve spec to domain parameters: named curves by OID, null to the default OID,
     * and anything else to explicit parameters.
     */
    public static EcDomainParameters convertSpec(ECParameterSpec curveSpec, boolean withCompression)
    {
        if (curveSpec instanceof NamedCurveSpec)
        {
            NamedCurveSpec namedCurve = (NamedCurveSpec)curveSpec;

            Oid oid = EcKeyConverter.findCurveOid(namedCurve.getName());
            if (null == oid)
            {
                // When the name matches no known curve, the name itself is given to Oid.
                oid = new Oid(namedCurve.getName());
            }
            return new EcDomainParameters(oid);
        }
        else if (null == curveSpec)
        {
            return new EcDomainParameters(CurveDefaults.DEFAULT_OID);
        }
        else
        {
            BinaryCurve curve = EcCurveAdapter.toBinaryCurve(curveSpec.getCurve());

            // withCompression affects only how the generator point is encoded.
            EcExplicitParameters params = new EcExplicitParameters(curve,
                new EncodedKeyHolder(EcCurveAdapter.toEcPoint(curve, curveSpec.getGenerator()), withCompression),
                curveSpec.getOrder(),
                BigInteger.valueOf(curveSpec.getCofactor()),
                curveSpec.getCurve().getSeed());

            return new EcDomainParameters(params);
        }
    }

    public static BooleanFlag getKeyParameters(PublicKey key)
        throws InvalidKeyException
    {
        // BouncyCastle keys supply their parameters directly, and all other keys go through
        // EcKeyConverter.
        if (key instanceof BCECPublicKey)
        {
            return ((BCECPublicKey)key).engineGetKeyParameters();
        }

        return EcKeyConverter.toKeyParameters(key);
    }
}
