/*
 * Declares an abstract listener for the RSE device that implements IBYDAutoListener and adds two
 * RSE-specific callbacks; as shown, the constructor and every method throw a RuntimeException, so
 * creating one or delivering any event fails at runtime.
 */
package android.hardware.bydauto.rse;

import android.hardware.IBYDAutoEvent;
import android.hardware.IBYDAutoListener;
import android.hardware.bydauto.BYDAutoEventValue;

public abstract class AbsBYDAutoRSEListener implements IBYDAutoListener {
    public static final String TAG = "AbsBYDAutoRSEListener";

    public AbsBYDAutoRSEListener() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Marked final, so subclasses cannot override this entry point and can override only the other
     * callbacks.
     */
    @Override // android.hardware.IBYDAutoListener
    public final void onDataChanged(IBYDAutoEvent event) {
        throw new RuntimeException("Stub!");
    }

    @Override // android.hardware.IBYDAutoListener
    public void onError(int deviceType, String msg) {
        throw new RuntimeException("Stub!");
    }

    @Override // android.hardware.IBYDAutoListener
    public void onDataEventChanged(int eventType, BYDAutoEventValue eventValue) {
        throw new RuntimeException("Stub!");
    }

    public void onAudioRequestFromRseChanged(int eventType, int audioRequest) {
        throw new RuntimeException("Stub!");
    }

    public void onWriteFeedbackFromRseChanged(int eventType, int writeFeedback, int driverDistraction) {
        throw new RuntimeException("Stub!");
    }
}
