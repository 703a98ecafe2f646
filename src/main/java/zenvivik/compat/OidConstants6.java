/*
 * Declares a tree of object identifiers rooted at one fixed arc, each constant built by calling
 * branch on a parent declared above it. Most hang directly off groupOid, while sixOid,
 * twoOneOneOid and twoOneTwoOid serve in turn as parents of deeper constants.
 */
package zenvivik.compat;

public interface OidConstants6 {
    public static final Asn1ObjectId rootOid = new Asn1ObjectId("1.2.643.7");
    /**
     * Interface fields initialize in textual order, so a parent must stay above every constant
     * that branches from it; moving it below would hand branch a null receiver.
     */
    public static final Asn1ObjectId groupOid = OidConstants6.rootOid.branch("1");
    public static final Asn1ObjectId firstOid = OidConstants6.groupOid.branch("1.2.2");
    public static final Asn1ObjectId secondOid = OidConstants6.groupOid.branch("1.2.3");
    public static final Asn1ObjectId thirdOid = OidConstants6.groupOid.branch("1.4.1");
    public static final Asn1ObjectId fourthOid = OidConstants6.groupOid.branch("1.4.2");
    public static final Asn1ObjectId fifthOid = OidConstants6.groupOid.branch("1.1.1");
    public static final Asn1ObjectId sixthOid = OidConstants6.groupOid.branch("1.1.2");
    public static final Asn1ObjectId seventhOid = OidConstants6.groupOid.branch("1.3.2");
    public static final Asn1ObjectId eighthOid = OidConstants6.groupOid.branch("1.3.3");
    public static final Asn1ObjectId sixOid = OidConstants6.groupOid.branch("1.6");
    public static final Asn1ObjectId sixOneOid = OidConstants6.sixOid.branch("1");
    public static final Asn1ObjectId sixTwoOid = OidConstants6.sixOid.branch("2");
    public static final Asn1ObjectId twoOneOneOid = OidConstants6.groupOid.branch("2.1.1");
    public static final Asn1ObjectId twoOneOneOneOid = OidConstants6.twoOneOneOid.branch("1");
    public static final Asn1ObjectId twoOneTwoOid = OidConstants6.groupOid.branch("2.1.2");
    public static final Asn1ObjectId twoOneTwoOneOid = OidConstants6.twoOneTwoOid.branch("1");
    public static final Asn1ObjectId twoOneTwoTwoOid = OidConstants6.twoOneTwoOid.branch("2");
    public static final Asn1ObjectId twoOneTwoThreeOid = OidConstants6.twoOneTwoOid.branch("3");
    public static final Asn1ObjectId twoFiveOneOneOid = OidConstants6.groupOid.branch("2.5.1.1");
}
