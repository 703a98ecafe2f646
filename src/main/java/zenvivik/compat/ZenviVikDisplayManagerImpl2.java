/*
 * Adapts the vendor display and power managers to IZenviVikDisplayManager. Overloads without a
 * display or screen id go to the power manager; overloads with one go to the display manager.
 * Backlight controllers from either manager are wrapped in inner classes that forward on and off.
 * The listener-registration and backlight-mode methods are not provided here and always throw
 * UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.hardware.display.BydDisplayManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.BydPowerManager;
import android.os.Handler;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.display.IZenviVikBacklightCtrl;
import com.fenvevia.zenvivik.hardware.display.IZenviVikDisplayManager;
import com.fenvevia.zenvivik.hardware.display.IZenviVikOnekeyStatusListener;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikDisplayManagerImpl2 implements IZenviVikDisplayManager
{
    public BydDisplayManager displayManager;
    public BydPowerManager powerManager;

    // Both managers are looked up once from the given context and kept for the life of this
    // object.
    public ZenviVikDisplayManagerImpl2(Context context)
    {
        this.displayManager = BydDisplayManager.getInstance(context);
        this.powerManager = BydPowerManager.getInstance(context);
    }

    // Takes the control from the power manager. PowerBacklightCtrl rejects null while
    // isNotSelfCheckInnerTest returns true.
    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String name) throws UnsupportedTargetPlatformException
    {
        BydDisplayManager.BacklightCtrl backlightCtrl = powerManager.createBackLightCtrl(name);
        return new PowerBacklightCtrl(backlightCtrl);
    }

    // Takes the control from the display manager for the given screen id. DisplayBacklightCtrl
    // stores it without a null check.
    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String name, @NonNull int screenId) throws UnsupportedTargetPlatformException
    {
        BydDisplayManager.BacklightCtrl backlightCtrl = displayManager.createBackLightCtrl(name, screenId);
        return new DisplayBacklightCtrl(backlightCtrl);
    }

    // Reports the power manager's status. The overload below asks the display manager for one
    // display.
    @Override
    public int getPowerScreenStatus() 
    {
        return powerManager.getPowerScreenStatus();
    }

    @Override
    public int getPowerScreenStatus(int displayId) throws UnsupportedTargetPlatformException 
    {
        return displayManager.getPowerScreenStatus(displayId);
    }

    // Throws whatever the listener and handler are, so callers must catch the exception rather
    // than expect callbacks.
    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener, @Nullable Handler handler) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("ries 没有 registerOnekeyStatusListener方法！");
    }

    @Override
    public void setBacklightMode(int value, int limit) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("ries 没有 setBacklightMode 方法！");
    }

    // Passes the display id and time straight to the display manager without checking them.
    @Override
    public void turnBacklightOff(int displayId, long timeMs) throws UnsupportedTargetPlatformException
    {
        displayManager.turnBacklightOff(displayId, timeMs);
    }

    @Override
    public void turnBacklightOff(long timeMs) throws UnsupportedTargetPlatformException
    {
        powerManager.turnBacklightOff(timeMs);
    }

    @Override
    public void turnBacklightOn(int displayId, long timeMs) throws UnsupportedTargetPlatformException
    {
        displayManager.turnBacklightOn(displayId, timeMs);
    }

    @Override
    public void turnBacklightOn(long timeMs)
    {
        powerManager.turnBacklightOn(timeMs);
    }

    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener) throws UnsupportedTargetPlatformException
    {
        throw new UnsupportedTargetPlatformException("ries 没有 unregisterOnekeyStatusListener方法！");
    }

    // As a non-static inner class, each instance holds a reference to the
    // ZenviVikDisplayManagerImpl2 that created it.
    public class PowerBacklightCtrl implements IZenviVikBacklightCtrl
    {
        public BydDisplayManager.BacklightCtrl ctrl;

        public PowerBacklightCtrl(BydDisplayManager.BacklightCtrl backlightCtrl) {
            if(backlightCtrl == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()){
                throw new IllegalArgumentException("backlightCtrl is null");
            }
            ctrl = backlightCtrl;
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

    // A null ctrl throws NullPointerException on the first on or off call.
    public class DisplayBacklightCtrl implements IZenviVikBacklightCtrl {

        public BydDisplayManager.BacklightCtrl ctrl;

        public DisplayBacklightCtrl(BydDisplayManager.BacklightCtrl backlightCtrl) {
            ctrl = backlightCtrl;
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
