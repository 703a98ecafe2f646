package zenvivik.compat;

public class FeatureFlags {
    /**
     * Starts enabled, and any code can switch it at run time.
     */
    public static boolean enabled = true;
}
