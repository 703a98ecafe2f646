package android.app;

/**
 * Stand-in for the car framework's authorization manager ("byd_auth"), which android-all lacks.
 * No authorization service runs here, so a request is never granted: its listener is never
 * called.
 */
public class BYDAuthManager {
    public void requestAuth(int type, BYDAuthListener listener) {
    }
}
