package privinix.support.datasource;

import zenvivik.compat.MediaPlayerFactory;

/**
 * Maps a media URL to the one to fetch: through the resolver the player has installed, else
 * unchanged.
 */
public final class UrlResolver {
    private static final UrlResolver INSTANCE = new UrlResolver();

    private UrlResolver() {
    }

    public static UrlResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String url) {
        MediaPlayerFactory.LocalMediaResolver resolver = MediaPlayerFactory.urlResolver;
        return resolver != null ? resolver.resolve(url) : url;
    }
}
