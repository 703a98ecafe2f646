package zenvivik.compat;

/**
 * Differences between the head unit platforms that the app has to know about.
 */
public class DeviceCompat {
    /**
     * The newer (fusion) platforms deliver cloud MQTT messages by event id (FID); the older ones
     * only by listener type.
     */
    public static boolean isFidEventSupported() {
        return UiStyleHelper.isFusionPlatformUi();
    }
}
