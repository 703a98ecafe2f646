/*
 * Declares a manager for boot-time business states. Business and sub-business names are entered
 * and exited as strings, and IBootBusinessListener objects are added and removed to hear about
 * changes. The constants give the names and two property keys. Every body throws RuntimeException.
 */
package android.os;

public class BootBusinessManager {
    public static final String BUSINESS_ACTIVATED = "activated";
    public static final String BUSINESS_GUIDE = "guide";
    /**
     * BUSINESS_PROP_KEY and SUB_BUSINESS_PROP_KEY are keys, one for each level, rather than state
     * values like the constants around them.
     */
    public static final String BUSINESS_PROP_KEY = "sys.byd.boot_business";
    public static final String BUSINESS_UNACTIVATED = "unactivated";
    public static final String SUB_BUSINESS_COMPULSORYREGISTRATION = "compulsoryregistration";
    public static final String SUB_BUSINESS_DISCLAIMERS = "disclaimers";
    /**
     * The value is the four-letter text "null", a real string, not a Java null reference.
     */
    public static final String SUB_BUSINESS_NULL = "null";
    public static final String SUB_BUSINESS_PRIVACYPOLICY = "privacypolicy";
    public static final String SUB_BUSINESS_PROP_KEY = "sys.byd.boot_business_sub";
    public static final String SUB_BUSINESS_REALNAME = "realnameauthentication";
    public static final String SUB_BUSINESS_SENSORPRIVACY = "sensorprivacy";
    public static final String SUB_BUSINESS_UNCOMPULSORYREGISTRATION = "uncompulsoryregistration";
    public static final String SUB_BUSINESS_USERAGREEMENT = "useragreement";
    public static final String SUB_BUSINESS_WARNING = "warning";

    public BootBusinessManager() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Business and sub-business each have their own entry and exit pair, and every method takes
     * its level's name as a string.
     */
    public void entryBusiness(String business) {
        throw new RuntimeException("Stub!");
    }

    public void exitBusiness(String business) {
        throw new RuntimeException("Stub!");
    }

    public void entrySubBusiness(String subBusiness) {
        throw new RuntimeException("Stub!");
    }

    public void exitSubBusiness(String subBusiness) {
        throw new RuntimeException("Stub!");
    }

    public void addListener(IBootBusinessListener listener) {
        throw new RuntimeException("Stub!");
    }

    public void removeListener(IBootBusinessListener listener) {
        throw new RuntimeException("Stub!");
    }
}
