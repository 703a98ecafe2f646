/*
 * A singleton that exposes the analytics session id. It keeps no id of its own and returns the one
 * SdkClient creates once per process.
 */
package zenvivik.compat;

/**
 * The analytics session this process reports under.
 */
public final class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    private SessionStore() {
    }

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return SdkClient.getInstance().getSessionId();
    }
}
