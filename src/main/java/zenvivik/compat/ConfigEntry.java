package zenvivik.compat;

public class ConfigEntry extends NamedString {
    public PackedMatrix config;
    public int major;
    public int minor;

    /**
     * Keeps a new PackedMatrix built from config rather than the caller's instance. getConfig
     * returns that new object.
     */
    public ConfigEntry(int major, int minor, PackedMatrix config, String name) {
        super(false, name);
        this.major = major;
        this.minor = minor;
        this.config = new PackedMatrix(config);
    }

    public PackedMatrix getConfig() {
        return this.config;
    }

    public int getConfigLevel() {
        return this.config.getNumRows();
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }
}
