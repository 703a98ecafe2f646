/*
 * Converts BouncyCastle GOST 3410 JCE keys into internal parameter objects. Both methods read p, q
 * and a from the key's public-key parameter set into ThreePartParameters. A private key yields
 * EcPrivateKeyParams with its X value, and a public key yields PublicKeyParameters with its Y
 * value. Any other key type raises InvalidKeyException.
 */
package zenvivik.compat;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.jce.interfaces.GOST3410PrivateKey;
import org.bouncycastle.jce.interfaces.GOST3410PublicKey;
import org.bouncycastle.jce.spec.GOST3410PublicKeyParameterSetSpec;

public class Gost3410KeyConverter {
    public static BooleanFlag toPrivateParams(PrivateKey key)
            throws InvalidKeyException {
        // A null key also fails this instanceof test and ends in InvalidKeyException.
        if (key instanceof GOST3410PrivateKey) {
            GOST3410PrivateKey privKey = (GOST3410PrivateKey) key;
            // Even for a private key the domain values come from getPublicKeyParameters(), so both
            // conversions build ThreePartParameters from the same p, q and a.
            GOST3410PublicKeyParameterSetSpec gostSpec = privKey.getParameters().getPublicKeyParameters();

            return new EcPrivateKeyParams(
                    privKey.getX(),
                    new ThreePartParameters(gostSpec.getP(), gostSpec.getQ(), gostSpec.getA()));
        } else {
            throw new InvalidKeyException("can't identify GOST3410 private key.");
        }
    }

    public static BooleanFlag toPublicParams(PublicKey key)
            throws InvalidKeyException {
        if (key instanceof GOST3410PublicKey) {
            GOST3410PublicKey pubKey = (GOST3410PublicKey) key;
            GOST3410PublicKeyParameterSetSpec gostSpec = pubKey.getParameters().getPublicKeyParameters();

            return new PublicKeyParameters(
                    pubKey.getY(),
                    new ThreePartParameters(gostSpec.getP(), gostSpec.getQ(), gostSpec.getA()));
        } else {
            // The message includes the rejected class name to show which key type was passed.
            throw new InvalidKeyException("can't identify GOST3410 public key: " + key.getClass().getName());
        }
    }
}
