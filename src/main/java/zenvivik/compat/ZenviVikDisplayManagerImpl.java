/*
 * Implements IZenviVikDisplayManager for a platform that offers only part of the interface.
 * getPowerScreenStatus(), the turnBacklightOn and turnBacklightOff overloads taking a long screen
 * type, and createBackLightCtrl(name) go to the power manager fetched in the constructor. The
 * other methods throw UnsupportedTargetPlatformException at once; these include the overloads
 * taking an int screen index, setBacklightMode and the listener methods.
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

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class ZenviVikDisplayManagerImpl implements IZenviVikDisplayManager {
    public BydPowerManager powerManager;
    public BydDisplayManager displayManager;

    @Override
    public void setBacklightMode(int mode, int value) throws UnsupportedTargetPlatformException {

        throw new UnsupportedTargetPlatformException("rcs 没有 setBacklightMode 方法！");
    }

    /**
     * Adapts a platform BacklightCtrl to IZenviVikBacklightCtrl by forwarding turn-on and
     * turn-off. As an inner class, each instance also keeps a reference to its enclosing manager.
     */
    public class BacklightCtrlWrapper implements IZenviVikBacklightCtrl {
        public BydDisplayManager.BacklightCtrl backlightCtrl;
        public BacklightCtrlWrapper(BydDisplayManager.BacklightCtrl backlightCtrl) {
            // A null control is rejected only when isNotSelfCheckInnerTest() returns true;
            // otherwise a null control is stored as it is.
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

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String name, @NonNull int screen) throws UnsupportedTargetPlatformException {

        throw new UnsupportedTargetPlatformException("rcs 没有 createBackLightCtrl！");
    }

    @Override
    public int getPowerScreenStatus(int screen) throws UnsupportedTargetPlatformException {

        throw new UnsupportedTargetPlatformException("rcs 没有 getPowerScreenStatus！");
    }

    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener, @Nullable Handler handler) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 registerOnekeyStatusListener方法！");
    }

    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 unregisterOnekeyStatusListener方法！");
    }

    public ZenviVikDisplayManagerImpl(Context context) {
        // Both managers are fetched with getInstance(context) when the object is built and are
        // kept for its lifetime.
        displayManager = BydDisplayManager.getInstance(context);
        powerManager = BydPowerManager.getInstance(context);
    }

    @Override
    public int getPowerScreenStatus() {
        // This delegates to the power manager, as do both turnBacklight methods taking a long
        // screen type, which pass that value through unchanged.
        return powerManager.getPowerScreenStatus();
    }

    @Override
    public void turnBacklightOff(long screenType) throws UnsupportedTargetPlatformException {
        powerManager.turnBacklightOff(screenType);
    }

    @Override
    public void turnBacklightOn(long screenType) {
        powerManager.turnBacklightOn(screenType);
    }

    @Override
    public void turnBacklightOn(int screen, long time) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 turnBacklightOn方法！");
    }

    @Override
    public void turnBacklightOff(int screen, long time) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 turnBacklightOff方法！");

    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String name) throws UnsupportedTargetPlatformException {
        // The name goes to the power manager's createBackLightCtrl, not to displayManager, and the
        // returned control is wrapped, so a null result reaches the wrapper's null check.
        BydDisplayManager.BacklightCtrl backlightCtrl = powerManager.createBackLightCtrl(name);

        return new BacklightCtrlWrapper(backlightCtrl);
    }
}
