/*
 * Maps the IZenviVikDisplayManager interface onto the platform's display and power managers, both
 * fetched once in the constructor from the given Context. The single-argument backlight,
 * screen-status and control-creation calls go straight to the power manager. Each variant taking
 * an extra int argument, plus setBacklightMode and both one-key listener methods, throws
 * UnsupportedTargetPlatformException instead. Backlight controls come back wrapped in the inner
 * BacklightCtrlWrapper, which forwards on and off to the platform control.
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

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class DisplayManagerImpl2 implements IZenviVikDisplayManager {
    public BydPowerManager powerManager;
    public BydDisplayManager displayManager;


    public DisplayManagerImpl2(Context context) {
        displayManager = BydDisplayManager.getInstance(context);
        // The power manager fetched here backs every delegating call below.
        powerManager = BydPowerManager.getInstance(context);
    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String id) throws UnsupportedTargetPlatformException {
        // The control comes from the power manager, even though its type is nested in the display
        // manager class.
        BydDisplayManager.BacklightCtrl ctrl = powerManager.createBackLightCtrl(id);
        return new BacklightCtrlWrapper(ctrl);
    }

    @NonNull
    @Override
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String s, @NonNull int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 createBackLightCtrl 方法！");
    }

    @Override
    public int getPowerScreenStatus() {
        return powerManager.getPowerScreenStatus();
    }

    @Override
    public int getPowerScreenStatus(int i) throws UnsupportedTargetPlatformException {
        // Only the no-argument form reaches the platform; this indexed form always throws.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getPowerScreenStatus 方法！");
    }

    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener, @Nullable Handler handler) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 registerOnekeyStatusListener 方法！");
    }

    @Override
    public void setBacklightMode(int i, int i1) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 setBacklightMode 方法！");
    }

    @Override
    public void turnBacklightOff(int i, long l) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 turnBacklightOff 方法！");
    }

    @Override
    public void turnBacklightOff(long l) throws UnsupportedTargetPlatformException {
        // The long argument is handed unchanged to the platform call, which defines its meaning.
        powerManager.TurnBacklightOff(l);
    }

    @Override
    public void turnBacklightOn(int i, long l) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 turnBacklightOn 方法！");
    }

    @Override
    public void turnBacklightOn(long l) {
        powerManager.TurnBacklightOn(l);
    }

    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 unregisterOnekeyStatusListener 方法！");
    }

    /**
     * Inner, non-static class, so each wrapper keeps a reference to the enclosing manager; it only
     * forwards the two calls to the held platform control.
     */
    public class BacklightCtrlWrapper implements IZenviVikBacklightCtrl {
        public BydDisplayManager.BacklightCtrl backlightCtrl;

        public BacklightCtrlWrapper(BydDisplayManager.BacklightCtrl backlightCtrl) {
            // A null control is rejected only when isNotSelfCheckInnerTest returns true; otherwise
            // null is accepted, and the turn methods must not then be called on that wrapper.
            if (backlightCtrl == null) {
                if (ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
                    throw new IllegalArgumentException("backlightCtrl is null");
                }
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
