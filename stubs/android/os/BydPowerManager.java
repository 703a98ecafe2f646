package android.os;

import android.content.Context;

/**
 * Stand-in for the car framework's power manager extension, which android-all lacks. Without the
 * car's power service the backlight mode is not driven and there are no car wake locks to dump.
 */
public class BydPowerManager {
    private static BydPowerManager instance;

    public static synchronized BydPowerManager getInstance(Context context) {
        if (instance == null) {
            instance = new BydPowerManager();
        }
        return instance;
    }

    public void dumpWakeLock() {
    }

    public void setBacklightMode(int mode) {
    }
}
