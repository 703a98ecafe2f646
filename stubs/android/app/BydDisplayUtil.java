package android.app;

import android.content.Context;
import android.view.Display;

/**
 * Stand-in for the car framework's display naming helper, which android-all lacks. A car without
 * its vendor display setup has one display, the default one, with no car display name, and no
 * display is bound to another user.
 */
public class BydDisplayUtil {
    private static BydDisplayUtil instance;

    public static synchronized BydDisplayUtil sInstance(Context context) {
        if (instance == null) {
            instance = new BydDisplayUtil();
        }
        return instance;
    }

    public int getDisplayId(String displayName) {
        return Display.DEFAULT_DISPLAY;
    }

    public String getDisplayNameById(int displayId) {
        return null;
    }

    public int getUserIdByDisplayName(String displayName) {
        return 0;
    }

    public boolean isMutilUserDisplay() {
        return false;
    }
}
