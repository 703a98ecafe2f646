/*
 * Holds three OIDs and encodes them, in field order, as a DER SEQUENCE built anew on each
 * createInstance call.
 */
package zenvivik.compat;

/**
 * GOST R 34.10 public-key parameters by name: SEQUENCE { publicKeyParamSet OID, digestParamSet
 * OID, encryptionParamSet OID OPTIONAL }.
 */
public class NamedCurveParams extends AbstractEncodable {
    public final Oid publicKeyParamSet;
    public final Oid digestParamSet;
    public final Oid encryptionParamSet;

    public NamedCurveParams(Oid publicKeyParamSet, Oid digestParamSet, Oid encryptionParamSet) {
        this.publicKeyParamSet = publicKeyParamSet;
        this.digestParamSet = digestParamSet;
        this.encryptionParamSet = encryptionParamSet;
    }

    /**
     * Gives the public-key set, not the digest or the encryption set.
     */
    public Oid getParamSetOid() {
        return publicKeyParamSet;
    }

    @Override
    public Asn1Primitive createInstance() {
        // Only publicKeyParamSet is added unconditionally; a null digest or encryption OID is
        // skipped, so the sequence has one to three elements.
        ElementList v = new ElementList(3);
        v.add(publicKeyParamSet);
        if (digestParamSet != null) {
            v.add(digestParamSet);
        }
        if (encryptionParamSet != null) {
            v.add(encryptionParamSet);
        }
        return new DerSequence(v);
    }
}
