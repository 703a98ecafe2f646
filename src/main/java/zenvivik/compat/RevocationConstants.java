/*
 * Holds shared constants for certificate revocation checking, all set once when the class is first
 * initialized. The PKIXRevocationChecker class is resolved by name through ClassLoaderHelper.
 * Fourteen option strings are copied from the RevocationProperty enum. The reason-name table's
 * positions follow the X.509 CRLReason codes 0 to 10, with "unknown" filling code 7, which that
 * standard leaves unused.
 */
package zenvivik.compat;

/**
 * There are no methods, only public static final fields that callers read directly.
 */
public class RevocationConstants {

    /** 通过 ClassLoaderHelper 加载的 PKIXRevocationChecker 类 */
    public static final Class pkixRevocationCheckerClass = ClassLoaderHelper.loadClass(RevocationConstants.class, "java.security.cert.PKIXRevocationChecker");

    /**
     * Each option is read from RevocationProperty during static initialization, so the fourteen
     * values stay fixed for the life of the class.
     */
    public static final String revocationOption01 = RevocationProperty.OPTION_01.value();
    public static final String revocationOption02 = RevocationProperty.OPTION_02.value();
    public static final String revocationOption03 = RevocationProperty.OPTION_03.value();
    public static final String revocationOption04 = RevocationProperty.OPTION_04.value();
    public static final String revocationOption05 = RevocationProperty.OPTION_05.value();
    public static final String revocationOption06 = RevocationProperty.OPTION_06.value();
    public static final String revocationOption07 = RevocationProperty.OPTION_07.value();
    public static final String revocationOption08 = RevocationProperty.OPTION_08.value();
    public static final String revocationOption09 = RevocationProperty.OPTION_09.value();
    public static final String revocationOption10 = RevocationProperty.OPTION_10.value();
    public static final String revocationOption11 = RevocationProperty.OPTION_11.value();
    public static final String revocationOption12 = RevocationProperty.OPTION_12.value();
    public static final String revocationOption13 = RevocationProperty.OPTION_13.value();
    public static final String revocationOption14 = RevocationProperty.OPTION_14.value();

    /** 吊销原因名称 */
    public static final String[] reasonNames = new String[]{
            "unspecified",
            "keyCompromise",
            "cACompromise",
            "affiliationChanged",
            "superseded",
            "cessationOfOperation",
            "certificateHold",
            "unknown",
            "removeFromCRL",
            "privilegeWithdrawn",
            "aACompromise"
    };

}
