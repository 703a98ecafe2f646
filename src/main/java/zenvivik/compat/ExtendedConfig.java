/*
 * Adds a PlatformConfig2 to KeyParameters and passes the substitute flag to the parent
 * constructor.
 */
package zenvivik.compat;

public class ExtendedConfig extends KeyParameters {

    public PlatformConfig2 config;

    public ExtendedConfig(boolean substititute,
            PlatformConfig2 config) {
            super(substititute);
        this.config = config;
    }

    public PlatformConfig2 getConfig() {
        return config;
    }
}
