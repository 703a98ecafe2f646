/*
 * Adapts the platform display and power services to IZenviVikDisplayManager. Calls that take no
 * display id go to the BydPowerManager captured at construction. Calls that take a display or
 * screen index look up BydDisplayManager on each call from the stored application context. Onekey
 * status listeners are kept in a callback holder that wraps each client listener in a platform
 * OnekeyStatusListener. Registering and unregistering hand that platform listener to
 * BydDisplayManager. Backlight controls are returned wrapped, so callers only ever see the
 * interface type.
 */
package com.fenvevia.zenvivik51.hardware.display;

import android.content.Context;
import android.hardware.display.BydDisplayManager;
import android.os.BydPowerManager;
import android.os.Handler;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.hardware.display.IZenviVikBacklightCtrl;
import com.fenvevia.zenvivik.hardware.display.IZenviVikDisplayManager;
import com.fenvevia.zenvivik.hardware.display.IZenviVikOnekeyStatusListener;

import zenvivik.compat.Singleton;

@Platform(isDecoupled = true, versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikDisplayManager implements IZenviVikDisplayManager {
    public Context context;
    public BydPowerManager powerManager;
    /**
     * One holder per manager instance. Unregistering must pass the same client listener, and the
     * holder then supplies the platform listener that goes with it.
     */
    public ZenviVik5_1_Decouple_OnekeyStatusListener onekeyListeners = new ZenviVik5_1_Decouple_OnekeyStatusListener();

    public static class ZenviVik5_1_Decouple_OnekeyStatusListener extends ZenviVikCallbackHolders<IZenviVikOnekeyStatusListener, BydDisplayManager.OnekeyStatusListener> {
        @Override
        public BydDisplayManager.OnekeyStatusListener createInnerCallback(final IZenviVikOnekeyStatusListener listener) {
            return new BydDisplayManager.OnekeyStatusListener() {
                @Keep
                @Override
                public void onOnekeyStatusChange(int id, int state) {
                    // Forwards id and state unchanged. The final captured listener ties each
                    // platform callback to exactly one client listener.
                    listener.onOnekeyStatusChange(id, state);
                }
            };
        }
    }

    public ZenviVikDisplayManager(Context context) {
        // The manager is a singleton, so it keeps the application context rather than the caller's
        // to avoid pinning an Activity or another short-lived context.
        this.context = context.getApplicationContext();
        this.powerManager = BydPowerManager.getInstance(context);
    }

    /**
     * The handler comes straight from registerOnekeyStatusListener, where it is nullable, and is
     * passed on unchanged.
     */
    private void registerBydOnekeyListener(Handler handler, BydDisplayManager.OnekeyStatusListener listener) throws RemoteException {
        BydDisplayManager.getInstance(context).registerOnekeyStatusListener(listener, handler);
    }

    private void unregisterBydOnekeyListener(BydDisplayManager.OnekeyStatusListener listener) throws RemoteException {
        BydDisplayManager.getInstance(context).unregisterOnekeyStatusListener(listener);
    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String tag) throws UnsupportedTargetPlatformException {
        // With no display id, the choice of display is left to the platform's one-argument
        // overload.
        BydDisplayManager.BacklightCtrl ctrl = BydDisplayManager.getInstance(context).createBackLightCtrl(tag);
        return new BacklightCtrlWrapper(ctrl);
    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String tag, @NonNull int displayId) {
        BydDisplayManager.BacklightCtrl ctrl = BydDisplayManager.getInstance(context).createBackLightCtrl(tag, displayId);
        return new BacklightCtrlWrapper(ctrl);
    }

    @Override
    public int getPowerScreenStatus() {
        // The no-index variant asks the power manager, while the indexed overload below asks the
        // display manager for the given index.
        return powerManager.getPowerScreenStatus();
    }

    @Override
    public int getPowerScreenStatus(int idx) {
        return BydDisplayManager.getInstance(context).getPowerScreenStatus(idx);
    }

    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener, @Nullable Handler handler) {
        // The lambda captures the caller's handler and registers whichever platform listener the
        // holder passes it.
        onekeyListeners.addCallbackIgnoreRemoteException(
                listener, innerCallback -> registerBydOnekeyListener(handler, innerCallback));
    }

    @Override
    public void setBacklightMode(int count, int mode) throws UnsupportedTargetPlatformException {
        BydDisplayManager.getInstance(context).setBacklightMode(count, mode);
    }

    @Override
    public void turnBacklightOff(int displayId, long time) {
        BydDisplayManager.getInstance(context).turnBacklightOff(displayId, time);
    }

    @Override
    public void turnBacklightOff(long time) {
        // The time-only on/off variants act through the power manager, whereas the displayId
        // variants go through BydDisplayManager.
        this.powerManager.turnBacklightOff(time);
    }

    @Override
    public void turnBacklightOn(int displayId, long time) {
        BydDisplayManager.getInstance(context).turnBacklightOn(displayId, time);
    }

    @Override
    public void turnBacklightOn(long time) {
        this.powerManager.turnBacklightOn(time);
    }

    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener) {
        onekeyListeners.removeCallbackIgnoreRemoteException(
                listener, innerCallback -> unregisterBydOnekeyListener(innerCallback));
    }

    /**
     * A non-static inner class, so each wrapper also keeps a reference to the manager that created
     * it.
     */
    public class BacklightCtrlWrapper implements IZenviVikBacklightCtrl {

        public BydDisplayManager.BacklightCtrl backlightCtrl;

        public BacklightCtrlWrapper(BydDisplayManager.BacklightCtrl ctrl) {
            this.backlightCtrl = ctrl;
        }

        @Override
        public void turnBacklightOff() {
            // Delegates to the platform control built with the tag, and display id if any, given
            // to createBackLightCtrl.
            backlightCtrl.turnBacklightOff();
        }

        @Override
        public void turnBacklightOn() {
            backlightCtrl.turnBacklightOn();
        }
    }
}
