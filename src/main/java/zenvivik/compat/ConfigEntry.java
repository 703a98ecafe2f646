package zenvivik.compat;

public class ConfigEntry extends NamedString {
    public ConfigData config;
    public int major;
    public int minor;

    /**
     * Keeps a new ConfigData built from config rather than the caller's instance. getConfig
     * returns that new object.
     */
    public ConfigEntry(int major, int minor, ConfigData config, String name) {
        super(false, name);
        this.major = major;
        this.minor = minor;
        this.config = new ConfigData(config);
    }

    public ConfigData getConfig() {
        return this.config;
    }

    public int getConfigLevel() {
        return this.config.getLevel();
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }
}
