package android.app;

/**
 * Stand-in for the car framework's authorization callback, which android-all lacks. Only the car's
 * authorization service calls it; none runs here.
 */
public interface BYDAuthListener {
    void callback(int authCode, int authResult, String errorMessage);
}
