package zenvivik.compat;

/**
 * Settings of the analytics reporter (none are read: events are only logged).
 */
public final class SdkConfig {
    private static final Settings SETTINGS = new Settings();

    private SdkConfig() {
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static final class Settings {
    }
}
