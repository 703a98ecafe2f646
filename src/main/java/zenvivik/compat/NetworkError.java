/*
 * Holds the failure text of an analytics request, which toString wraps in braces after the class
 * name.
 */
package zenvivik.compat;

/**
 * Why an analytics request failed.
 */
public class NetworkError {
    public final String message;

    public NetworkError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "NetworkError{" + message + "}";
    }
}
