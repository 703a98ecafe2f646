/*
 * Exposes the platform's display and power services through IZenviVikDisplayManager by forwarding
 * each call to one of two managers fetched in the constructor. Calls that take a displayId go to
 * displayManager and act on that display. The overloads without a displayId go to powerManager.
 * Onekey status listeners pass through a callback holder that keeps one platform listener per
 * caller listener, so unregistering can hand back the exact object that was registered. Backlight
 * controllers returned here wrap the platform controller of whichever manager created them, and
 * setBacklightMode has no platform counterpart and always throws.
 */
package com.fenvevia.zenvivik50.hardware.display;

import android.hardware.display.BydDisplayManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.BydPowerManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.callbackholder.ZenviVikCallbackHolders;
import com.fenvevia.zenvivik.hardware.display.IZenviVikBacklightCtrl;
import com.fenvevia.zenvivik.hardware.display.IZenviVikDisplayManager;
import com.fenvevia.zenvivik.hardware.display.IZenviVikOnekeyStatusListener;

import zenvivik.compat.Singleton;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikDisplayManager implements IZenviVikDisplayManager {

    // Handles every per-display call: backlight on/off and controller creation by displayId,
    // per-display screen status, and onekey listener registration and removal.
    public BydDisplayManager displayManager;
    public ZenviVik5_0_OnekeyStatusListener onekeyStatusListeners;
    // Handles the overloads that name no display: the owner-only controller, screen status and
    // timed backlight on/off.
    public BydPowerManager powerManager;

    // Adapts each IZenviVikOnekeyStatusListener to a platform OnekeyStatusListener, so the holder
    // can register that inner object and later unregister the same one.
    public static class ZenviVik5_0_OnekeyStatusListener extends
            ZenviVikCallbackHolders<IZenviVikOnekeyStatusListener, BydDisplayManager.OnekeyStatusListener> {
        /**
         * Each call builds a new anonymous platform listener that holds the caller's listener and
         * forwards status and displayId unchanged.
         */
        @Override
        public BydDisplayManager.OnekeyStatusListener createInnerCallback(IZenviVikOnekeyStatusListener iZenviVikOnekeyStatusListener) {

            return new BydDisplayManager.OnekeyStatusListener() {
                @Keep
                @Override
                public void onOnekeyStatusChange(int status, int displayId) {
                    iZenviVikOnekeyStatusListener.onOnekeyStatusChange(status, displayId);
                }
            };
        }
    }

    // Wraps a controller made by displayManager for one display; both turn methods delegate
    // straight to it.
    public class DisplayBacklightCtrl implements IZenviVikBacklightCtrl {

        public BydDisplayManager.BacklightCtrl backlightCtrl;

        public DisplayBacklightCtrl(BydDisplayManager.BacklightCtrl backlightCtrl) {
            if (backlightCtrl == null) {
                // A null controller is rejected only when isNotSelfCheckInnerTest() returns true;
                // otherwise the null is stored as is and reaches the turn methods.
                if (ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
                    throw new IllegalArgumentException("backlightCtrl is null");
                }
            }
            this.backlightCtrl = backlightCtrl;
        }

        @Override
        public void turnBacklightOff() {
            backlightCtrl.turnBacklightOff();
        }

        @Override
        public void turnBacklightOn() {
            backlightCtrl.turnBacklightOn();
        }
    }

    // Same delegation as DisplayBacklightCtrl, but for controllers from
    // powerManager.createBackLightCtrl(owner), which take no displayId.
    public class PowerBacklightCtrl implements IZenviVikBacklightCtrl {

        public BydDisplayManager.BacklightCtrl backlightCtrl;

        public PowerBacklightCtrl(BydDisplayManager.BacklightCtrl backlightCtrl) {
            if (backlightCtrl == null) {
                if (ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
                    throw new IllegalArgumentException("backlightCtrl is null");
                }
            }
            this.backlightCtrl = backlightCtrl;
        }

        @Override
        public void turnBacklightOff() {
            backlightCtrl.turnBacklightOff();
        }

        @Override
        public void turnBacklightOn() {
            backlightCtrl.turnBacklightOn();
        }
    }

    // The listener holder is built here, before any register call can reach it; both managers come
    // from getInstance with the given context.
    public ZenviVikDisplayManager(Context context) {
        onekeyStatusListeners = new ZenviVik5_0_OnekeyStatusListener();
        displayManager = BydDisplayManager.getInstance(context);
        powerManager = BydPowerManager.getInstance(context);
    }

    // Swaps the arguments into the platform's (listener, handler) order; handler may be null, as
    // registerOnekeyStatusListener allows.
    private void registerOnekeyListener(Handler handler, BydDisplayManager.OnekeyStatusListener listener) throws RemoteException {
        displayManager.registerOnekeyStatusListener(listener, handler);
    }

    private void unregisterOnekeyListener(BydDisplayManager.OnekeyStatusListener listener) throws RemoteException {
        displayManager.unregisterOnekeyStatusListener(listener);
    }

    @Override
    public void setBacklightMode(int mode, int value) throws UnsupportedTargetPlatformException {
        // Throws for every mode and value, so callers of this interface method must be ready to
        // catch UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("Di5.0找不到对应方法");
    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String owner) throws UnsupportedTargetPlatformException {
        // The platform controller goes straight into PowerBacklightCtrl, whose constructor
        // performs the null check.
        BydDisplayManager.BacklightCtrl backlightCtrl = powerManager.createBackLightCtrl(owner);
        return new PowerBacklightCtrl(backlightCtrl);
    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String owner,@NonNull int displayId) {
        BydDisplayManager.BacklightCtrl backlightCtrl = displayManager.createBackLightCtrl(owner, displayId);
        return new DisplayBacklightCtrl(backlightCtrl);
    }

    @Override
    public int getPowerScreenStatus() {
        return powerManager.getPowerScreenStatus();
    }

    @Override
    public int getPowerScreenStatus(int displayId) {
        return displayManager.getPowerScreenStatus(displayId);
    }

    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener, @Nullable Handler handler) {
        // The helper can throw RemoteException but this method declares none, so the holder's
        // IgnoreRemoteException variant absorbs it and the caller gets no failure signal.
        onekeyStatusListeners.addCallbackIgnoreRemoteException(listener, (inner) -> registerOnekeyListener(handler, inner));
    }

    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener) {
        // Goes through the same holder, which supplies the inner listener made at registration, so
        // displayManager receives the identical object it registered.
        onekeyStatusListeners.removeCallbackIgnoreRemoteException(listener, (inner) -> unregisterOnekeyListener(inner));
    }

    // millisec is forwarded unchanged; the overloads without displayId send the same request to
    // powerManager instead.
    @Override
    public void turnBacklightOff(int displayId, long millisec) {
        displayManager.turnBacklightOff(displayId, millisec);
    }

    @Override
    public void turnBacklightOff(long millisec) {
        powerManager.turnBacklightOff(millisec);
    }

    @Override
    public void turnBacklightOn(int displayId, long millisec) {
        displayManager.turnBacklightOn(displayId, millisec);
    }

    @Override
    public void turnBacklightOn(long millisec) {
        powerManager.turnBacklightOn(millisec);
    }


}
