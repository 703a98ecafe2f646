package android.hardware.display;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's display power manager, which android-all lacks. Without the
 * car's display service the backlight is not driven: backlight requests change nothing and the
 * power status of every screen reads 0, and one-key screen listeners are kept and never called.
 */
public class BydDisplayManager {
    private static BydDisplayManager instance;

    private final List<OnekeyStatusListener> onekeyListeners = new ArrayList<>();

    public static synchronized BydDisplayManager getInstance(Context context) {
        if (instance == null) {
            instance = new BydDisplayManager();
        }
        return instance;
    }

    public BacklightCtrl createBackLightCtrl(String tag) {
        return new BacklightCtrl();
    }

    public BacklightCtrl createBackLightCtrl(String tag, int displayId) {
        return new BacklightCtrl();
    }

    public int getPowerScreenStatus(int index) {
        return 0;
    }

    public void setBacklightMode(int count, int mode) {
    }

    public void turnBacklightOff(int displayId, long time) {
    }

    public void turnBacklightOn(int displayId, long time) {
    }

    public void registerOnekeyStatusListener(OnekeyStatusListener listener, Handler handler) {
        synchronized (onekeyListeners) {
            onekeyListeners.add(listener);
        }
    }

    public void unregisterOnekeyStatusListener(OnekeyStatusListener listener) {
        synchronized (onekeyListeners) {
            onekeyListeners.remove(listener);
        }
    }

    /** Hears the one-key screen switch. */
    public interface OnekeyStatusListener {
        void onOnekeyStatusChange(int status, int displayId);
    }

    /** A handle on one display's backlight. */
    public static class BacklightCtrl {
        public void turnBacklightOff() {
        }

        public void turnBacklightOn() {
        }

        /** The older platforms' spelling of turnBacklightOff. */
        public void TurnBacklightOff() {
            turnBacklightOff();
        }

        /** The older platforms' spelling of turnBacklightOn. */
        public void TurnBacklightOn() {
            turnBacklightOn();
        }
    }
}
