package android.os;

import android.content.Context;
import android.hardware.display.BydDisplayManager;

/**
 * Stand-in for the car framework's power manager extension, which android-all lacks. Without the
 * car's power service the backlight mode is not driven, backlight requests change nothing, the
 * screen power status reads 0 and there are no car wake locks to dump.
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

    public BydDisplayManager.BacklightCtrl createBackLightCtrl(String tag) {
        return new BydDisplayManager.BacklightCtrl();
    }

    public int getPowerScreenStatus() {
        return 0;
    }

    public void turnBacklightOff(long time) {
    }

    public void turnBacklightOn(long time) {
    }

    /** The older platforms' spelling of turnBacklightOff. */
    public void TurnBacklightOff(long time) {
        turnBacklightOff(time);
    }

    /** The older platforms' spelling of turnBacklightOn. */
    public void TurnBacklightOn(long time) {
        turnBacklightOn(time);
    }
}
