/*
 * Adapts the platform display and power managers to IZenviVikDisplayManager by forwarding each
 * call to one of two handles taken from the Context at construction. Overloads that take an extra
 * int selector go to displayManager, and those without it go to powerManager. The same split
 * decides which BacklightCtrl wrapper createBackLightCtrl returns. One-key status listeners are
 * wrapped through onekeyStatusListeners, and the resulting platform listeners are registered on
 * and removed from displayManager.
 */
package com.fenvevia.zenvivik51_main.hardware.display;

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

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikDisplayManager implements IZenviVikDisplayManager {
    /**
     * Serves every overload that carries an int selector: createBackLightCtrl(String, int),
     * getPowerScreenStatus(int), setBacklightMode and the timed on/off calls that take an int. It
     * also holds the one-key listener registrations.
     */
    public BydDisplayManager displayManager;
    /**
     * Serves the overloads without that int: createBackLightCtrl(String), getPowerScreenStatus()
     * and turnBacklightOn/Off(long).
     */
    public BydPowerManager powerManager;

    public ZenviVikDisplayManager(Context context) {
        this.displayManager = BydDisplayManager.getInstance(context);
        this.powerManager = BydPowerManager.getInstance(context);
    }

    /**
     * Adapts each IZenviVikOnekeyStatusListener to a BydDisplayManager.OnekeyStatusListener that passes
     * both ints through unchanged.
     */
    public static class ZenviVik5_1_OnekeyStatusListener extends ZenviVikCallbackHolders<IZenviVikOnekeyStatusListener, BydDisplayManager.OnekeyStatusListener> {

        @Override
        public BydDisplayManager.OnekeyStatusListener createInnerCallback(IZenviVikOnekeyStatusListener listener) {
            return new BydDisplayManager.OnekeyStatusListener() {
                @Keep
                @Override
                public void onOnekeyStatusChange(int i, int i2) {
                    // Both ints are forwarded in the order received, with no mapping.
                    listener.onOnekeyStatusChange(i, i2);
                }
            };
        }
    }

    /**
     * Shared by register and unregister, so both operate on the same set of wrapped listeners.
     */
    public ZenviVik5_1_OnekeyStatusListener onekeyStatusListeners = new ZenviVik5_1_OnekeyStatusListener();

    public class PowerBacklightCtrl implements IZenviVikBacklightCtrl {
        public BydDisplayManager.BacklightCtrl ctrl;

        public PowerBacklightCtrl(BydDisplayManager.BacklightCtrl backlightCtrl) {
            // The null check applies only when isNotSelfCheckInnerTest returns true; otherwise a
            // null control is stored as is.
            if (backlightCtrl == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
                throw new IllegalArgumentException("backlightCtrl is null");
            }
            this.ctrl = backlightCtrl;
        }

        @Override
        public void turnBacklightOff() {
            // Delegates straight to the wrapped control, as turnBacklightOn below does.
            this.ctrl.turnBacklightOff();
        }

        @Override
        public void turnBacklightOn() {
            this.ctrl.turnBacklightOn();
        }
    }

    public class DisplayBacklightCtrl implements IZenviVikBacklightCtrl {
        public BydDisplayManager.BacklightCtrl ctrl;

        /**
         * Follows the same null rule as PowerBacklightCtrl; the two classes differ only in which
         * manager produced the control they wrap.
         */
        public DisplayBacklightCtrl(BydDisplayManager.BacklightCtrl backlightCtrl) {
            if (backlightCtrl == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
                throw new IllegalArgumentException("backlightCtrl is null");
            }
            this.ctrl = backlightCtrl;
        }

        @Override
        public void turnBacklightOff() {
            this.ctrl.turnBacklightOff();
        }

        @Override
        public void turnBacklightOn() {
            this.ctrl.turnBacklightOn();
        }
    }


    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String s) throws UnsupportedTargetPlatformException {
        // The String alone selects the control here. The platform result goes to
        // PowerBacklightCtrl unchecked, so a null result is rejected only by that constructor's
        // flag-dependent check.
        BydDisplayManager.BacklightCtrl backlightCtrl = this.powerManager.createBackLightCtrl(s);
        return new PowerBacklightCtrl(backlightCtrl);
    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String s, @NonNull int i) {
        // Works like the single-argument overload, but the control comes from displayManager and
        // is wrapped in DisplayBacklightCtrl.
        BydDisplayManager.BacklightCtrl backlightCtrl = this.displayManager.createBackLightCtrl(s, i);
        return new DisplayBacklightCtrl(backlightCtrl);
    }

    @Override
    public int getPowerScreenStatus() {
        return this.powerManager.getPowerScreenStatus();
    }

    @Override
    public int getPowerScreenStatus(int i) {
        return this.displayManager.getPowerScreenStatus(i);
    }

    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener, @Nullable Handler handler) {
        // The handler may be null and is passed unchanged to
        // displayManager.registerOnekeyStatusListener. The lambda receives the platform listener
        // and registers it through registerOnekeyListener.
        onekeyStatusListeners.addCallbackIgnoreRemoteException(listener, (registerListener)->registerOnekeyListener(handler, registerListener));
    }

    @Override
    public void setBacklightMode(int i, int i2) throws UnsupportedTargetPlatformException {
        this.displayManager.setBacklightMode(i, i2);
    }

    @Override
    public void turnBacklightOff(int i, long l) {
        // The int and long are passed unchanged; the long-only overload below goes to powerManager
        // instead.
        this.displayManager.turnBacklightOff(i, l);
    }

    @Override
    public void turnBacklightOff(long l) {
        this.powerManager.turnBacklightOff(l);
    }

    @Override
    public void turnBacklightOn(int i, long l) {
        this.displayManager.turnBacklightOn(i, l);
    }

    @Override
    public void turnBacklightOn(long l) {
        this.powerManager.turnBacklightOn(l);
    }

    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener) {
        // Unregistering passes only the platform listener to displayManager, so the handler given
        // at registration plays no part here.
        onekeyStatusListeners.removeCallbackIgnoreRemoteException(listener, (unregisterListener) -> unregisterOnekeyListener(unregisterListener));
    }


    /**
     * Declares RemoteException so it fits the holder's registration lambda. It takes the handler
     * first, while the platform call takes the listener first.
     */
    private void registerOnekeyListener(Handler handler, BydDisplayManager.OnekeyStatusListener listener) throws RemoteException {
        this.displayManager.registerOnekeyStatusListener(listener, handler);
    }

    private void unregisterOnekeyListener(BydDisplayManager.OnekeyStatusListener listener) throws RemoteException {
        this.displayManager.unregisterOnekeyStatusListener(listener);
    }
}
