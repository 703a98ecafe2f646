package zenvivik.compat;

/**
 * Holds a global on/off flag.
 */
public class FeatureSwitch {

	/**
	 * Off until some caller sets it; nothing in this class changes it.
	 */
	public static boolean enabled = false;

	public static boolean isEnabled() {
		return enabled;
	}
}
