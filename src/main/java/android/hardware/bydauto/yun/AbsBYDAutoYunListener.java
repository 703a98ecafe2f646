/*
 * Declares an abstract listener that implements IBYDAutoListener, with a final onDataChanged and
 * overridable hooks for event values, errors, a register-table request and whole-frame byte data.
 * Every constructor and method body throws RuntimeException, so callers can compile against these
 * types but no call succeeds at run time.
 */
package android.hardware.bydauto.yun;

import android.hardware.IBYDAutoEvent;
import android.hardware.IBYDAutoListener;
import android.hardware.bydauto.BYDAutoEventValue;

public abstract class AbsBYDAutoYunListener implements IBYDAutoListener {
    public static final String TAG = "AbsBYDAutoYunListener";

    public AbsBYDAutoYunListener() {
        throw new RuntimeException("Stub!");
    }

    @Override // android.hardware.IBYDAutoListener
    public final void onDataChanged(IBYDAutoEvent event) {
        throw new RuntimeException("Stub!");
    }

    @Override // android.hardware.IBYDAutoListener
    public void onDataEventChanged(int eventType, BYDAutoEventValue val) {
        throw new RuntimeException("Stub!");
    }

    @Override // android.hardware.IBYDAutoListener
    public void onError(int errCode, String msg) {
        throw new RuntimeException("Stub!");
    }

    public void onNeedRendRegisterTable(int i) {
        throw new RuntimeException("Stub!");
    }

    public void onWholeFrameDataChanged(byte[] msg) {
        throw new RuntimeException("Stub!");
    }
}
