/*
 * Abstract IBYDAutoListener that adds callbacks for a register-table request, a temperature-meter
 * percent alarm and whole-frame byte data to the interface's data, event and error callbacks.
 * Every body, the constructor's included, throws a RuntimeException when run.
 */
package android.hardware.bydauto.gb;

import android.hardware.IBYDAutoEvent;
import android.hardware.IBYDAutoListener;
import android.hardware.bydauto.BYDAutoEventValue;

public abstract class AbsBYDAutoGBListener implements IBYDAutoListener {
    public static final String TAG = "AbsBYDAutoGBListener";

    public AbsBYDAutoGBListener() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Declared final, so subclasses cannot override how a raw IBYDAutoEvent is received; every
     * other callback here stays overridable.
     */
    @Override
    public final void onDataChanged(IBYDAutoEvent event) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void onDataEventChanged(int eventType, BYDAutoEventValue value) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void onError(int errType, String anomalyStr) {
        throw new RuntimeException("Stub!");
    }

    public void onNeedRendRegisterTable(int feedbackType) {
        throw new RuntimeException("Stub!");
    }

    public void onTempMeterPercentAlarmChanged(int warnVale) {
        throw new RuntimeException("Stub!");
    }

    public void onWholeFrameDataChanged(byte[] data) {
        throw new RuntimeException("Stub!");
    }
}
