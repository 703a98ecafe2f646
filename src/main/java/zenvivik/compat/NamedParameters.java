package zenvivik.compat;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.GOST3410NamedParameters;
import org.bouncycastle.asn1.cryptopro.GOST3410ParamSetParameters;

/**
 * The named GOST R 34.10-94 parameter sets (CryptoPro A, B, XchA), looked up in bcprov's table.
 */
public final class NamedParameters {
    private NamedParameters() {
    }

    /**
     * The set with this OID, or null when there is none.
     */
    public static VersionedParameters getByOid(Oid oid) {
        GOST3410ParamSetParameters params = GOST3410NamedParameters.getByOID(new ASN1ObjectIdentifier(oid.getId()));
        if (params == null) {
            return null;
        }
        return new VersionedParameters(params.getKeySize(), params.getP(), params.getQ(), params.getA());
    }

    /**
     * The OID of the set with this name, or null when there is none.
     */
    public static Oid getByName(String name) {
        ASN1ObjectIdentifier oid = GOST3410NamedParameters.getOID(name);
        return oid == null ? null : new Oid(oid.getId());
    }
}
