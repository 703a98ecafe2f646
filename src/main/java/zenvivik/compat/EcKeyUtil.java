/*
 * Converts JCA elliptic-curve parameter specs into X9.62 parameter structures, and turns public
 * keys into BouncyCastle key parameter objects. convertSpec chooses one of three encodings. A
 * named curve becomes an OID, a null spec becomes an ASN.1 NULL, and any other spec is written out
 * as explicit curve, generator, order, cofactor and seed. getKeyParameters hands each key to
 * ECUtil.
 */
package zenvivik.compat;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x9.X962Parameters;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;
import org.bouncycastle.math.ec.ECCurve;

public class EcKeyUtil
{
    public static X962Parameters convertSpec(ECParameterSpec curveSpec, boolean withCompression)
    {
        if (curveSpec instanceof ECNamedCurveSpec)
        {
            ECNamedCurveSpec namedCurve = (ECNamedCurveSpec)curveSpec;

            ASN1ObjectIdentifier oid = ECUtil.getNamedCurveOid(namedCurve.getName());
            // When the name has no registered OID, the name itself is parsed as a dotted OID, and
            // a name that is not one makes the ASN1ObjectIdentifier constructor throw.
            if (null == oid)
            {
                oid = new ASN1ObjectIdentifier(namedCurve.getName());
            }
            return new X962Parameters(oid);
        }
        else if (null == curveSpec)
        {
            // A null spec carries no curve of its own and is encoded as NULL in the parameters
            // field.
            return new X962Parameters(DERNull.INSTANCE);
        }
        else
        {
            ECCurve curve = EC5Util.convertCurve(curveSpec.getCurve());

            // withCompression only decides how the generator point is encoded, and the seed is
            // copied from the JCA curve, where it may be null.
            X9ECParameters params = new X9ECParameters(curve,
                new X9ECPoint(EC5Util.convertPoint(curve, curveSpec.getGenerator()), withCompression),
                curveSpec.getOrder(),
                BigInteger.valueOf(curveSpec.getCofactor()),
                curveSpec.getCurve().getSeed());

            return new X962Parameters(params);
        }
    }

    public static AsymmetricKeyParameter getKeyParameters(PublicKey key)
        throws InvalidKeyException
    {
        // BouncyCastle keys supply their parameters directly, and all other keys go through
        // ECUtil.
        if (key instanceof BCECPublicKey)
        {
            return ECUtil.generatePublicKeyParameter(key);
        }

        return ECUtil.generatePublicKeyParameter(key);
    }
}
