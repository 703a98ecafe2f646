/*
 * Defines identifier constants by branching each one from a single shared base value, so every
 * constant except the base depends on it. As interface fields they are implicitly public, static
 * and final, and they initialize in declaration order when the interface is first used.
 */
package zenvivik.compat;

/**
 * Object identifiers under the 1.2.643.2.2 arc.
 */
public interface OidConstants4
{
    /**
     * Must stay declared above every branch that reads it, since interface field initializers run
     * top to bottom.
     */
    Asn1ObjectId baseOid = new Asn1ObjectId("1.2.643.2.2");
    Asn1ObjectId oid9 = baseOid.branch("9");
    // GOST R 34.11-94, the digest used by default with these parameter sets
    Asn1ObjectId DEFAULT_DIGEST_OID = oid9;
    Asn1ObjectId oid10 = baseOid.branch("10");
    /**
     * A branch argument may hold more than one arc, as in this two-part value.
     */
    Asn1ObjectId oid13_0 = baseOid.branch("13.0");
    Asn1ObjectId oid13_1 = baseOid.branch("13.1");
    Asn1ObjectId oid21 = baseOid.branch("21");

    Asn1ObjectId oid31_0 = baseOid.branch("31.0");
    Asn1ObjectId oid31_1 = baseOid.branch("31.1");
    Asn1ObjectId oid31_2 = baseOid.branch("31.2");
    Asn1ObjectId oid31_3 = baseOid.branch("31.3");
    Asn1ObjectId oid31_4 = baseOid.branch("31.4");

    Asn1ObjectId oid20 = baseOid.branch("20");

    Asn1ObjectId oid19 = baseOid.branch("19");

    Asn1ObjectId oid4 = baseOid.branch("4");

    Asn1ObjectId oid3 = baseOid.branch("3");
    Asn1ObjectId oid30_1 = baseOid.branch("30.1");
    Asn1ObjectId oid32_2 = baseOid.branch("32.2");
    Asn1ObjectId oid32_3 = baseOid.branch("32.3");
    Asn1ObjectId oid32_4 = baseOid.branch("32.4");
    Asn1ObjectId oid32_5 = baseOid.branch("32.5");
    Asn1ObjectId oid33_1 = baseOid.branch("33.1");
    Asn1ObjectId oid33_2 = baseOid.branch("33.2");
    Asn1ObjectId oid33_3 = baseOid.branch("33.3");
    Asn1ObjectId oid35_1 = baseOid.branch("35.1");
    Asn1ObjectId oid35_2 = baseOid.branch("35.2");
    Asn1ObjectId oid35_3 = baseOid.branch("35.3");
    Asn1ObjectId oid36_0 = baseOid.branch("36.0");
    Asn1ObjectId oid36_1 = baseOid.branch("36.1");
    /**
     * Built from the same base and branch strings as oid36_0 and oid36_1 above.
     */
    Asn1ObjectId oid36_0Alt = baseOid.branch("36.0");
    Asn1ObjectId oid36_1Alt = baseOid.branch("36.1");
    Asn1ObjectId oid96 = baseOid.branch("96");
    Asn1ObjectId oid98 = baseOid.branch("98");
}
