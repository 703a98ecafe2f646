/*
 * Adapts the platform display and power managers to the display manager interface for the versions
 * in its Platform annotation. The constructor fetches both managers from the given Context. After
 * that, each supported call that takes a displayId goes to displayManager, and each call without
 * one goes to powerManager. This split covers backlight controllers, screen power status and
 * backlight on and off. Controllers are wrapped in one of two inner classes that forward on and
 * off. The one-key status listener calls and setBacklightMode always throw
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

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class FseDisplayManager implements IZenviVikDisplayManager{

    public BydDisplayManager displayManager;
    public BydPowerManager powerManager;

    // Both lookups run once here, and every later call uses the manager instances stored in these
    // fields.
    public FseDisplayManager(Context context) {
        this.displayManager = BydDisplayManager.getInstance(context);
        this.powerManager = BydPowerManager.getInstance(context);
    }

    /**
     * 创建背光控制器实例
     */
    @Override
    @NonNull
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String tag) throws UnsupportedTargetPlatformException {
        // This controller comes from powerManager and is wrapped without any null check, unlike
        // the displayId overload.
        BydDisplayManager.BacklightCtrl backlightCtrl = powerManager.createBackLightCtrl(tag);
        return new PowerBacklightCtrl(backlightCtrl);
    }

    /**
     * 创建指定屏幕的背光控制器实例
     */
    @Override
    @NonNull
    public IZenviVikBacklightCtrl createBackLightCtrl(@NonNull String tag, @NonNull int displayId) throws UnsupportedTargetPlatformException {
        // The per-display controller goes into DisplayBacklightCtrl, whose constructor may reject
        // a null result.
        BydDisplayManager.BacklightCtrl backlightCtrl = displayManager.createBackLightCtrl(tag, displayId);
        return new DisplayBacklightCtrl(backlightCtrl);
    }

    /**
     * 获取屏幕电源状态值
     * @return 屏幕电源状态值
     */
    @Override
    public int getPowerScreenStatus() {
        return powerManager.getPowerScreenStatus();
    }

    /**
     * 获取指定屏幕的电源状态值
     * @param displayId 屏幕 ID
     * @return 屏幕电源状态值
     */
    @Override
    public int getPowerScreenStatus(int displayId) throws UnsupportedTargetPlatformException {
        return displayManager.getPowerScreenStatus(displayId);
    }

    /**
     * FSE 不支持，总是抛出 UnsupportedTargetPlatformException
     */
    @Override
    public void registerOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener, @Nullable Handler handler) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 registerOnekeyStatusListener 这个函数！");
    }

    /**
     * FSE 不支持，总是抛出 UnsupportedTargetPlatformException
     */
    @Override
    public void setBacklightMode(int backlightMode, int displayId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 setBacklightMode 方法！");
    }

    /**
     * 关闭指定屏幕的背光
     */
    @Override
    public void turnBacklightOff(int displayId, long delayMills) throws UnsupportedTargetPlatformException {
        // delayMills is passed through unchanged, so its unit and any handling of negative values
        // are left to displayManager.
        displayManager.turnBacklightOff(displayId, delayMills);
    }

    /**
     * 关闭背光
     */
    @Override
    public void turnBacklightOff(long delayMills) throws UnsupportedTargetPlatformException {
        powerManager.turnBacklightOff(delayMills);
    }

    /**
     * 打开指定屏幕的背光
     */
    @Override
    public void turnBacklightOn(int displayId, long delayMills) throws UnsupportedTargetPlatformException {
        displayManager.turnBacklightOn(displayId, delayMills);
    }

    /**
     * 打开背光
     */
    @Override
    public void turnBacklightOn(long delayMills) {
        powerManager.turnBacklightOn(delayMills);
    }

    /**
     * FSE 不支持，总是抛出 UnsupportedTargetPlatformException
     */
    @Override
    public void unregisterOnekeyStatusListener(@NonNull IZenviVikOnekeyStatusListener listener) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 unregisterOnekeyStatusListener 这个函数！");
    }

    // This is an inner, non-static class, so each instance holds a reference to the enclosing
    // FseDisplayManager, and both methods call straight through to the wrapped controller.
    public class DisplayBacklightCtrl implements IZenviVikBacklightCtrl{
        public BydDisplayManager.BacklightCtrl backlightCtrl;

        public DisplayBacklightCtrl(BydDisplayManager.BacklightCtrl backlightCtrl) {
            // A null controller is rejected only when
            // ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns true. Otherwise null is
            // stored, and a later turnBacklightOff or turnBacklightOn call would throw
            // NullPointerException.
            if (backlightCtrl == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest())
                throw new IllegalArgumentException("backlightCtrl is null");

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

    public class PowerBacklightCtrl implements IZenviVikBacklightCtrl{
        public BydDisplayManager.BacklightCtrl backlightCtrl;

        /**
         * Stores the controller as given, including null.
         */
        public PowerBacklightCtrl(BydDisplayManager.BacklightCtrl backlightCtrl) {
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
}
