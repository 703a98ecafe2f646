package zenvivik.compat;

/**
 * The developer switch: while it is on, the test environment can be chosen, the test page can be
 * reached from the about page and the VIN comes from the car instead of the registered one. It is
 * off unless code turns it on.
 */
public class FeatureToggle {
    public static volatile boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    /** The switch as it travels in the device id: "1" on, "0" off. */
    public static String getFeatureValue() {
        return enabled ? "1" : "0";
    }
}
