package android.hardware.bydauto.gearbox;

import android.hardware.IBYDAutoEvent;
import android.hardware.IBYDAutoListener;
import android.hardware.bydauto.BYDAutoEventValue;

/**
 * Stand-in for the car's gearbox listener base, which android-all lacks. Subclasses override the
 * events they want; the base does nothing with them.
 */
public abstract class AbsBYDAutoGearboxListener implements IBYDAutoListener {
    @Override
    public void onDataChanged(IBYDAutoEvent event) {
    }

    @Override
    public void onDataEventChanged(int eventType, BYDAutoEventValue value) {
    }

    @Override
    public void onError(int errorCode, String message) {
    }
}
