/*
 * Implements IZenviVikDisplayManager for this platform on top of a power manager obtained once
 * from the Context. Screen status, the single-argument backlight on/off calls and the name-only
 * createBackLightCtrl are forwarded to the power manager. Every overload taking a display id, a
 * mode or an extra parameter, and both onekey listener methods, always throw
 * UnsupportedTargetPlatformException, so callers must be ready to catch it. Backlight controllers
 * are returned wrapped in the inner BacklightCtrlWrapper.
 */
package zenvivik.compat;

import android.hardware.display.BydDisplayManager;
import android.content.Context;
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

@Platform(versions = {"Di3.0_3.5UI",
                      "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class DisplayManagerImpl implements IZenviVikDisplayManager {

    public BydDisplayManager displayManager;
    public BydPowerManager powerManager;

    // Both managers are fetched once here and reused by every later call, so the Context passed in
    // decides which instances this object serves.
    public DisplayManagerImpl(Context context) {
        displayManager =
                BydDisplayManager.getInstance(context);//安卓原生的
        powerManager = BydPowerManager.getInstance(context);
    }

    @Override
    public int getPowerScreenStatus() {
        return powerManager.getPowerScreenStatus();
    }

    // The display-specific form is not available on this platform, so callers get the exception
    // instead of a status for any displayId.
    @Override
    public int getPowerScreenStatus(int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 getPowerScreenStatus 方法！");
    }

    @Override
    public void turnBacklightOff(long value) {
        // The long value is passed through unchanged to the power manager's TurnBacklightOff.
        powerManager.TurnBacklightOff(value);
    }


    @Override
    public void turnBacklightOn(long value) {
        powerManager.TurnBacklightOn(value);
    }

    // Like the other overloads below, this throws unconditionally and never reaches the power
    // manager.
    @Override
    public void setBacklightMode(int mode, int value) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 setBacklightMode 方法！");
    }

    @Override
    public void turnBacklightOff(int value, long lParam) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 turnBacklightOff 方法！");
    }

    @Override
    public void turnBacklightOn(int value, long lParam) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 turnBacklightOn 方法！");
    }

    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener, @Nullable Handler handler) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 registerOnekeyStatusListener 方法！");
    }

    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 unregisterOnekeyStatusListener 方法！");
    }

    @Override
    @NonNull
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String name) throws UnsupportedTargetPlatformException {
        // The power manager returns a BacklightCtrl typed as a nested class of the display
        // manager; it is wrapped so that callers only see IZenviVikBacklightCtrl.
        BydDisplayManager.BacklightCtrl backlightCtrl = powerManager.createBackLightCtrl(name);
        return new BacklightCtrlWrapper(backlightCtrl);
    }

    @Override
    @NonNull
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String name, @NonNull int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 createBackLightCtrl 方法！");
    }

    // Non-static inner class, so each wrapper also keeps a reference to the enclosing
    // DisplayManagerImpl.
    public class BacklightCtrlWrapper implements IZenviVikBacklightCtrl {

        public BydDisplayManager.BacklightCtrl backlightCtrl;

        public BacklightCtrlWrapper(BydDisplayManager.BacklightCtrl backlightCtrl) {
            // The null check applies only while isNotSelfCheckInnerTest() returns true; otherwise
            // a null is stored and turnBacklightOff or turnBacklightOn then throws
            // NullPointerException.
            if (backlightCtrl == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
                throw new IllegalArgumentException("backlightCtrl is null");
            }
            this.backlightCtrl = backlightCtrl;
        }

        @Override
        public void turnBacklightOff() {
            backlightCtrl.TurnBacklightOff();
        }

        @Override
        public void turnBacklightOn() {
            backlightCtrl.TurnBacklightOn();
        }
    }
}
