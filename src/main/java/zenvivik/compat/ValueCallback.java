package zenvivik.compat;

/**
 * Receives one value, such as the Response of a car property change.
 */
public interface ValueCallback<T> {
    void onCallback(T value);
}
