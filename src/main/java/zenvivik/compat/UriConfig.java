/*
 * Carries a single Uri set through its Builder: setUri returns the builder for chaining, and build
 * copies its current uri into a new UriConfig.
 */
package zenvivik.compat;

import android.net.Uri;

public class UriConfig {
    public Uri uri;

    private UriConfig(Builder builder) {
        this.uri = builder.uri;
    }

    public static class Builder {
        public Uri uri;

        public UriConfig build() {
            return new UriConfig(this);
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }
    }
}
