/*
 * Shared ASN.1 object identifier constants, as implicitly public static final interface fields.
 * Some are built from literal dotted strings. Some are derived by calling branch on a root
 * declared earlier in the interface. The rest re-export or alias constants from OidConstants3
 * under local names.
 */
package zenvivik.compat;

public interface ArcOids {
    /**
     * rootOid532 must be declared before its five branch constants, because an interface field
     * cannot refer by simple name to a field declared after it.
     */
    Asn1ObjectId rootOid532 = new Asn1ObjectId("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    Asn1ObjectId rootOid532One = rootOid532.branch("1");
    Asn1ObjectId rootOid532Two = rootOid532.branch("2");
    Asn1ObjectId rootOid532Three = rootOid532.branch("3");
    Asn1ObjectId rootOid532Four = rootOid532.branch("4");
    Asn1ObjectId rootOid532Five = rootOid532.branch("5");

    /**
     * rootOid33 is a second root, branched the same way with arcs "1" to "5", each passed as a
     * string.
     */
    Asn1ObjectId rootOid33 = new Asn1ObjectId("1.3.6.1.4.1.8301.3.1.3.3");
    Asn1ObjectId rootOid33One = rootOid33.branch("1");
    Asn1ObjectId rootOid33Two = rootOid33.branch("2");
    Asn1ObjectId rootOid33Three = rootOid33.branch("3");
    Asn1ObjectId rootOid33Four = rootOid33.branch("4");
    Asn1ObjectId rootOid33Five = rootOid33.branch("5");

    /**
     * These five are written out in full rather than branched. Changing one literal therefore does
     * not update the others, even where one string extends another, as oid421 to oid423 extend
     * oid42.
     */
    Asn1ObjectId oid41 = new Asn1ObjectId("1.3.6.1.4.1.8301.3.1.3.4.1");
    Asn1ObjectId oid42 = new Asn1ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2");
    Asn1ObjectId oid421 = new Asn1ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2.1");
    Asn1ObjectId oid422 = new Asn1ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2.2");
    Asn1ObjectId oid423 = new Asn1ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2.3");

    /**
     * These hold the same object references as the OidConstants3 fields, not copies, so
     * comparisons against either name match.
     */
    Asn1ObjectId mappedOidR = OidConstants3.oidRegistryOne;
    Asn1ObjectId mappedOidS = OidConstants3.oidRegistryOneFirst;
    Asn1ObjectId mappedOidT = OidConstants3.oidRegistryOneSecond;
    Asn1ObjectId mappedOidU = OidConstants3.oidRegistryOneThird;
    Asn1ObjectId mappedOidV = OidConstants3.oidRootThreeOne;
    Asn1ObjectId mappedOidW = OidConstants3.oidRegistryTwo;

    Asn1ObjectId mappedOidX = OidConstants3.oidGroupOne;
    Asn1ObjectId mappedOidY = OidConstants3.oidGroupTwo;
    Asn1ObjectId mappedOidZ = OidConstants3.oidGroupThree;
    Asn1ObjectId mappedOidA = OidConstants3.oidGroupFour;
    Asn1ObjectId mappedOidB = OidConstants3.oidGroupFive;
    Asn1ObjectId mappedOidC = OidConstants3.oidGroupSix;
    Asn1ObjectId mappedOidD = OidConstants3.oidGroupSeven;
    Asn1ObjectId mappedOidE = OidConstants3.oidGroupEight;

    Asn1ObjectId mappedOidF = OidConstants3.oidRegistryThree;
    Asn1ObjectId mappedOidG = OidConstants3.oidExtensionOne;
    Asn1ObjectId mappedOidH = OidConstants3.oidExtensionTwo;
    Asn1ObjectId mappedOidI = OidConstants3.oidExtensionThree;
    Asn1ObjectId mappedOidJ = OidConstants3.oidExtensionFour;
    Asn1ObjectId mappedOidK = OidConstants3.oidExtensionFive;
    Asn1ObjectId mappedOidL = OidConstants3.oidExtensionSix;
    Asn1ObjectId mappedOidM = OidConstants3.oidExtensionSeven;
    Asn1ObjectId mappedOidN = OidConstants3.oidExtensionEight;

    /**
     * Each alias names the same object as the mapped constant it is assigned from. For example,
     * aliasOidR is mappedOidA, which is OidConstants3.oidGroupFour.
     */
    Asn1ObjectId aliasOidX = mappedOidX;
    Asn1ObjectId aliasOidY = mappedOidY;
    Asn1ObjectId aliasOidZ = mappedOidZ;

    Asn1ObjectId aliasOidR = mappedOidA;
    Asn1ObjectId aliasOidG = mappedOidG;
    Asn1ObjectId aliasOidH = mappedOidH;
    Asn1ObjectId aliasOidM = mappedOidM;
    Asn1ObjectId aliasOidN = mappedOidN;


    Asn1ObjectId mappedOidBigW = OidConstants3.oidRegistryFour;

    Asn1ObjectId mappedOidC0 = OidConstants3.oidFourEleven;

    Asn1ObjectId mappedOidD0 = OidConstants3.oidFourTwelve;
}
