/*
 * Adapts the platform display and power managers to IZenviVikDisplayManager. Calls without a
 * display id go to the power manager, and calls with one go to the display manager. Both managers
 * are fetched once in the constructor and shared by every method. Backlight controllers come back
 * wrapped in small adapter classes. One-key status listeners are wrapped through a callback
 * holder, so registering and unregistering must pass the same ZenviVik listener object.
 * setBacklightMode has no counterpart here and throws.
 */
package com.fenvevia.zenvivik_DiR.hardware.display;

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

/**
 * DiR_RUI 平台显示管理服务实现
 */
@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class ZenviVikDisplayManager implements IZenviVikDisplayManager {


    /**
     * Resolved once from the constructor's context; every overload that takes a display id routes
     * through this manager.
     */
    public BydDisplayManager displayManager;
    public BydPowerManager powerManager;

    public ZenviVikDisplayManager(Context context) {
        this.displayManager = BydDisplayManager.getInstance(context);
        this.powerManager = BydPowerManager.getInstance(context);
    }

    
    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String reason) throws UnsupportedTargetPlatformException {
        // Asks the power manager for a controller tagged with reason and wraps it; the wrapper's
        // constructor rejects a null controller unless self-check inner testing is active.
        return new PowerBacklightCtrl(powerManager.createBackLightCtrl(reason));
    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String reason, @NonNull int displayId) throws UnsupportedTargetPlatformException {
        // Same as the overload above, but the controller comes from the display manager for the
        // given display id.
        return new DisplayBacklightCtrl(displayManager.createBackLightCtrl(reason, displayId));
    }

    @Override
    public int getPowerScreenStatus() {
        return powerManager.getPowerScreenStatus();
    }

    @Override
    public int getPowerScreenStatus(int displayId) {
        return displayManager.getPowerScreenStatus(displayId);
    }

    /**
     * Only reached from the holder lambda in registerOnekeyStatusListener; a null handler is
     * passed straight to the display manager.
     */
    private void registerStatusListener(Handler handler,
                                       BydDisplayManager.OnekeyStatusListener statusListener) throws RemoteException {
        displayManager.registerOnekeyStatusListener(statusListener, handler);
    }

    private void unregisterStatusListener(BydDisplayManager.OnekeyStatusListener statusListener) throws RemoteException {
        displayManager.unregisterOnekeyStatusListener(statusListener);
    }

    /**
     * Maps each IZenviVikOnekeyStatusListener to an OnekeyStatusListener, the inner type that the
     * register and unregister helpers receive.
     */
    public static class ZenviVikDiR_OnekeyStatusListener extends ZenviVikCallbackHolders<IZenviVikOnekeyStatusListener, BydDisplayManager.OnekeyStatusListener> {

        /**
         * Wraps the ZenviVik callback in a DisplayManager listener that passes both status arguments
         * through unchanged.
         */
        @Override
        public BydDisplayManager.OnekeyStatusListener createInnerCallback(IZenviVikOnekeyStatusListener callback) {
            return new BydDisplayManager.OnekeyStatusListener() {
                @Keep
                @Override
                public void onOnekeyStatusChange(int i, int i1) {
                    callback.onOnekeyStatusChange(i, i1);
                }

            };
        }
    }

    /**
     * Shared by register and unregister, so both act on the inner listener tied to a given
     * ZenviVik listener.
     */
    public ZenviVikDiR_OnekeyStatusListener statusListeners = new ZenviVikDiR_OnekeyStatusListener();

    
    
    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener iZenviVikCallback, @Nullable Handler handler) {
        // The holder hands the lambda an inner OnekeyStatusListener, which is registered with the
        // display manager on the given handler; this method declares no RemoteException.
        statusListeners.addCallbackIgnoreRemoteException(iZenviVikCallback, callback -> registerStatusListener(handler, callback));
    }

    
    
    
    @Override
    public void setBacklightMode(int displayId, int powerScreenStatus) throws UnsupportedTargetPlatformException {
        // Always throws, so callers must handle UnsupportedTargetPlatformException for this call
        // on this platform.
        throw new UnsupportedTargetPlatformException("DiR找不到对应方法");
    }

    
    
    @Override
    public void turnBacklightOff(int displayId, long delayTime) {
        // delayTime is passed through unchanged; the id overloads use the display manager and the
        // others use the power manager.
        displayManager.turnBacklightOff(displayId, delayTime);
    }

    
    
    @Override
    public void turnBacklightOff(long delayTime) {
        powerManager.turnBacklightOff(delayTime);
    }

    
    
    @Override
    public void turnBacklightOn(int displayId, long delayTime) {
        displayManager.turnBacklightOn(displayId, delayTime);
    }

    
    
    @Override
    public void turnBacklightOn(long delayTime) {
        powerManager.turnBacklightOn(delayTime);
    }

    
    
    
    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener iZenviVikCallback) {
        // Goes through the same holder as registration, which supplies the inner listener handed
        // to unregisterStatusListener.
        statusListeners.removeCallbackIgnoreRemoteException(iZenviVikCallback, callback -> unregisterStatusListener(callback));
    }

    
    
    /**
     * Forwards backlight on and off to a controller obtained from the power manager; only the
     * source of ctrl differs from DisplayBacklightCtrl.
     */
    public class PowerBacklightCtrl implements IZenviVikBacklightCtrl {

        public BydDisplayManager.BacklightCtrl ctrl;

        public PowerBacklightCtrl(BydDisplayManager.BacklightCtrl ctrl) {
            // A null controller is rejected unless isNotSelfCheckInnerTest() returns false, in
            // which case null is stored as is.
            if (null == ctrl && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
                throw new IllegalArgumentException("backlightCtrl is null");
            }
            this.ctrl = ctrl;
        }

        @Override
        public void turnBacklightOff() {
            ctrl.turnBacklightOff();
        }

        @Override
        public void turnBacklightOn() {
            ctrl.turnBacklightOn();
        }
    }

    
    
    /**
     * Wraps a controller that the display manager created for a specific display id.
     */
    public class DisplayBacklightCtrl implements IZenviVikBacklightCtrl {

        public BydDisplayManager.BacklightCtrl ctrl;

        public DisplayBacklightCtrl(BydDisplayManager.BacklightCtrl ctrl) {
            if (null == ctrl && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
                throw new IllegalArgumentException("backlightCtrl is null");
            }
            this.ctrl = ctrl;
        }

        @Override
        public void turnBacklightOff() {
            ctrl.turnBacklightOff();
        }

        @Override
        public void turnBacklightOn() {
            ctrl.turnBacklightOn();
        }
    }
}
