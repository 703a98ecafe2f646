/*
 * Request callback that also receives a boolean flag paired with a string key.
 */
package zenvivik.compat;

public interface FlagStringCallback extends RequestCallback {
    void onFlagChanged(boolean flag, String key);
}
