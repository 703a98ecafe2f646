/*
 * Gives IBYDCrossListener subclasses empty default callbacks, so a subclass overrides only
 * onDataEventChanged or onError; onDataChanged is final and empty, so IBYDCrossEvent deliveries
 * are dropped for every subclass.
 */
package android.cross.device;

import android.cross.BYDCrossEventValue;
import android.cross.IBYDCrossEvent;
import android.cross.IBYDCrossListener;

public abstract class AbsBYDCrossListener implements IBYDCrossListener {
    private static final boolean DEBUG = true;
    public static final String TAG = "AbsBYDCrossListener";

    @Override // android.cross.IBYDCrossListener
    public final void onDataChanged(IBYDCrossEvent event) {
    }

    @Override // android.cross.IBYDCrossListener
    public void onDataEventChanged(int i, BYDCrossEventValue value) {
    }

    @Override // android.cross.IBYDCrossListener
    public void onError(int i, String str) {
    }
}
