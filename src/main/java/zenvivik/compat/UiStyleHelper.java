/*
 * Reads the vehicle device type and UI style from platform services and answers yes/no questions
 * about them, falling back to fixed values when a service throws. Device type falls back to 1 and
 * UI style to 0. The device-type and UI-style predicates query the services afresh on each call.
 * readSysUiStyle overwrites cachedUiStyle every time it runs.
 */
package zenvivik.compat;

import android.app.UiStyleConfig;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.car.DiCar;
import com.fenvevia.car.ICarCabinManager;
import com.fenvevia.zenvivik.ZenviVikServiceManager;
import com.fenvevia.zenvivik.app.IZenviVikUiStyleConfig;

public class UiStyleHelper {

    public static String tag = "BydUiStyleConfig";
    public static int cachedUiStyle ;
    /**
     * 获取当前车机设备类型，获取失败或为 -1 时返回 1
     */

    public static int getDeviceType() {
        // Any Throwable, including a null manager, returns 1, and so does a reported -1; other
        // values come from a second getDeviceType call.
        try {
            ICarCabinManager icarmanager = DiCar.getCarManager(Utils.getApp(), ICarCabinManager.class);
            int defaultDeviceType = icarmanager.getDeviceType();
            Logger.error(tag, "getDeviceType:" + defaultDeviceType);
            if (-1 == defaultDeviceType) {
                return 1;
            }
            return icarmanager.getDeviceType();
        } catch (Throwable e) {
            Logger.info(tag, "getDeviceType error" + " e.getMessage() = " + e.getMessage());
            return 1;
        }
    }

    /**
     * 依次从车机、ZenviVik 服务和系统配置读取 UIStyle，负值按 0 处理
     */

    public static int readSysUiStyle() {
        // Fallback order: the car cabin manager, then the ZenviVik service, then the system
        // UiStyleConfig. If all three throw, the result is 0.
        try {
            // Each later source is tried only when the one before it throws, so a working cabin
            // manager decides the result even if it reports a negative value.
            ICarCabinManager iCarCabinManager = DiCar.getCarManager(Utils.getApp(), ICarCabinManager.class);
            cachedUiStyle = iCarCabinManager.getUIStyle();
        } catch (Throwable e) {
            try {
                IZenviVikUiStyleConfig iZenviVikUiStyleConfig = ZenviVikServiceManager.with().getService(IZenviVikUiStyleConfig.class);
                cachedUiStyle = iZenviVikUiStyleConfig.getUiStyle();
            } catch (Throwable e1) {
                try {
                    cachedUiStyle = UiStyleConfig.getInstance(Utils.getApp()).getUiStyle();
                } catch (Throwable e2) {
                    Logger.warn(tag, "getSysUIStyle: error:" + e2);
                    cachedUiStyle = 0;
                }
            }
        }
        // Negative values from any source are clamped, for example -2 becomes 0.
        if (cachedUiStyle < 0) {
            cachedUiStyle = 0;
        }
        Logger.warn(tag, "getSysUIStyle: " + cachedUiStyle);
        return cachedUiStyle;
    }


    //获取当前UIStyle
    public static int getUiStyle2() {
        int uiStyle = readSysUiStyle();
        return uiStyle;
    }


    //判断Android原生UIStyle Android 1模式
    public static boolean isUiStyleOne() {
        int uiStyle = getUiStyle2();
        return uiStyle == 1 ? true : false;
    }


    //判断Android原生UIStyle Android 0模式
    public static boolean isUiStyleZero() {
        int uiStyle = getUiStyle2();
        return uiStyle == 0 ? true : false;
    }


    public static boolean isDeviceTypeTwo() {
        // Because failed lookups yield 1, an unreachable service makes this false.
        return getDeviceType() == 2 ? true : false;
    }

    //判断Android原生UIStyle Android 3模式
    public static boolean isUiStyleThree() {
        int uiStyle = getUiStyle2();
        return uiStyle == 3 ? true : false;
    }

    public static boolean isSupportedDeviceType() {
        int deviceType = getDeviceType();
        // Types 2, 3, 4 and 6 qualify; the fallback value 1 does not.
        if (deviceType == 3 || deviceType == 4 || deviceType == 2 || deviceType == 6) {
            return true;
        }
        return false;
    }

    public static boolean isFusionPlatformUi() {

        String platForm = DeviceInfoUtils.getPlatformCode();
        Logger.info(tag,"isFusionPlatformUI platformCode = "+platForm);
        // The first code must match exactly, while the others match as substrings, so any code
        // containing Di300VCP qualifies.
        if (platForm.equals("ZenviVik150_7.0UI") || platForm.contains("Di150VCP") || platForm.contains("ZenviVik300") ||
                platForm.contains("Di100VCP") || platForm.contains("Di300VCP")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isStandaloneDeviceType() {
        // Failed lookups also yield 1, so an unreachable service makes this true unless
        // DeviceInfoUtils.isDiPad() returns true.
        if (getDeviceType() == 1 && !DeviceInfoUtils.isDiPad()) {
            return true;
        }
        return false;
    }


    //判断Android原生UIStyle Android 2模式
    public static boolean isUiStyleTwo() {
        int uiStyle = getUiStyle2();
        return uiStyle == 2 ? true : false;
    }

    public static boolean isSpecialDeviceType() {
        int deviceType = getDeviceType();
        // Same set as isSupportedDeviceType except type 2.
        if (deviceType == 3 || deviceType == 4 || deviceType == 6) {
            return true;
        }
        return false;
    }
}
