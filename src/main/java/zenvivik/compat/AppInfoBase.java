package zenvivik.compat;

import android.util.Log;

/**
 * The app's report identity (service code and channel) and its error reports, which go to logcat
 * under that identity.
 */
public abstract class AppInfoBase {
    public abstract String getServiceCode();

    public abstract String getChannelId();

    public void report(String code, String message, Throwable t) {
        Log.e("AppInfo", getServiceCode() + "/" + getChannelId() + " error " + code + ": " + message, t);
    }
}
