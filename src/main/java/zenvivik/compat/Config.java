/*
 * Builder collects one UriConfig and build passes itself to the private constructor, which reads
 * it through getSettings; a builder never given settings yields a Config with null settings.
 */
package zenvivik.compat;

public class Config {

    public UriConfig settings;

    private Config(Builder builder) {
        settings = Builder.getSettings(builder);
    }

    public static class Builder {
        public UriConfig settings;

        public Builder setSettings(UriConfig settings) {
            this.settings = settings;
            return this;
        }

        public Config build() {
            return new Config(this);
        }

        public static UriConfig getSettings(Builder builder) {
            return builder.settings;
        }
    }
}
