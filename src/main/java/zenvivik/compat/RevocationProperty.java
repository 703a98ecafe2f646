package zenvivik.compat;

import java.io.IOException;

/**
 * One certificate or CRL extension: its OID, whether it is critical, and the DER encoding of its
 * value. The constants are the extension OIDs that revocation checking looks at.
 */
public class RevocationProperty {
    public static final Oid OPTION_01 = new Oid("2.5.29.32"); // certificate policies
    public static final Oid OPTION_02 = new Oid("2.5.29.19"); // basic constraints
    public static final Oid OPTION_03 = new Oid("2.5.29.33"); // policy mappings
    public static final Oid OPTION_04 = new Oid("2.5.29.17"); // subject alternative name
    public static final Oid OPTION_05 = new Oid("2.5.29.30"); // name constraints
    public static final Oid OPTION_06 = new Oid("2.5.29.15"); // key usage
    public static final Oid OPTION_07 = new Oid("2.5.29.54"); // inhibit any policy
    public static final Oid OPTION_08 = new Oid("2.5.29.28"); // issuing distribution point
    public static final Oid OPTION_09 = new Oid("2.5.29.27"); // delta CRL indicator
    public static final Oid OPTION_10 = new Oid("2.5.29.36"); // policy constraints
    public static final Oid OPTION_11 = new Oid("2.5.29.46"); // freshest CRL
    public static final Oid OPTION_12 = new Oid("2.5.29.31"); // CRL distribution points
    public static final Oid OPTION_13 = new Oid("2.5.29.35"); // authority key identifier
    public static final Oid OPTION_14 = new Oid("2.5.29.20"); // CRL number
    /** The certificate issuer of an entry in an indirect CRL. */
    public static final Oid REVOCATION_KEY = new Oid("2.5.29.29");

    public final Oid id;
    public final boolean critical;
    public final byte[] value;

    public RevocationProperty(Oid id, boolean critical, byte[] value) {
        this.id = id;
        this.critical = critical;
        this.value = value;
    }

    /**
     * The extension's value, parsed from its encoding.
     */
    public Asn1Primitive getValue() {
        try {
            return Asn1Primitive.fromByteArray(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("can't convert extension: " + e);
        }
    }
}
