package zenvivik.compat;

import android.util.Log;

/**
 * The logging sink LoggerFacade starts with: each level goes to android.util.Log under the tag.
 */
public class DefaultEventLogger implements EventLogger2 {

    @Override
    public void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
