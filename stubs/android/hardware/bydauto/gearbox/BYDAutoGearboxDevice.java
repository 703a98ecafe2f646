package android.hardware.bydauto.gearbox;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car's gearbox device, which android-all lacks. It acts as a parked car: the
 * gear reads P (1, in the callers' 0:D 1:P 2:R 3:N coding) and never changes, so listeners are
 * kept and never called.
 */
public class BYDAutoGearboxDevice {
    /** The gear code for P (park). */
    public static final int GEARBOX_AUTO_MODE_P = 1;

    private static BYDAutoGearboxDevice instance;

    private final List<AbsBYDAutoGearboxListener> listeners = new ArrayList<>();

    public static synchronized BYDAutoGearboxDevice getInstance(Context context) {
        if (instance == null) {
            instance = new BYDAutoGearboxDevice();
        }
        return instance;
    }

    public int getGearboxAutoModeType() {
        return GEARBOX_AUTO_MODE_P;
    }

    public void registerListener(AbsBYDAutoGearboxListener listener, int[] eventIds) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(AbsBYDAutoGearboxListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
