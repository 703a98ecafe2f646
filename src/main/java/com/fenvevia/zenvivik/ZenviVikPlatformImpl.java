package com.fenvevia.zenvivik;

import android.content.Context;

import androidx.annotation.Keep;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;
import com.fenvevia.zenvivik.log.ZenviVikSDKLog;

import zenvivik.compat.StringUtils;
import zenvivik.compat.SystemPropertyUtil;

/**
 * ZenviVik platform detection.
 * @hide
 */

@NonSPI(category = ApiCategory.Others)
@Keep
public class ZenviVikPlatformImpl {

    private static final String TAG = "ZenviVikPlatformImpl";

    public static final String SDK_VERSION = "0.0.2-rc.3";
    private static final String DECOUPLE_INDICATOR = "com.fenvevia.annotation.BydAutoRegistry";
    private static final String SELF_CHECK_INNER_TEST = "com.fenvevia.dilinksdk.demo.SelfCheckInnerTest";
    private static boolean sIsSelfCheckOpen = false;

    /**
     * Both flags are volatile. sIsForceUseDecoupleApi is written before sIsInnerTestPropChecked,
     * so a thread that sees the checked flag also sees the computed value.
     */
    private static volatile boolean sIsInnerTestPropChecked = false;
    private static volatile boolean sIsForceUseDecoupleApi = false;

    private static String sVersionName;

    static {
        // Self-check mode depends only on whether this class is on the classpath, read once at
        // class load.
        try {
            Class.forName(SELF_CHECK_INNER_TEST);
            sIsSelfCheckOpen = true;
            ZenviVikSDKLog.d("self check is open!");
        } catch (ClassNotFoundException e) {
            sIsSelfCheckOpen = false;
            ZenviVikSDKLog.d("self check is close!");
        }
    }

    /**
     * Di Link Service Version Name
     */

    public static final String VERSION_NAME_DI300 = "ZenviVik300_7.0UI";


    /**
     * Return the current version name of the device.
     * @return String
     */
    public static String getVersionName(Context context) {
        // The name is cached after the first call. Later calls ignore the context and skip
        // verification.
        if (!StringUtils.isEmpty(sVersionName)) {
            return sVersionName;
        }
        // A missing property gives "unknown", which is not in the supported list, so verification
        // throws.
        sVersionName = SystemPropertyUtil.getPropertyWithDefault(context, "ro.vehicle.type","unknown");
        ZenviVikSDKLog.d("ZenviVikServiceManager->vehicleType: " + sVersionName);
        // sVersionName is assigned before this check, so after a throw later calls return the
        // unsupported name without checking again.
        verifyPlatformAvailable(sVersionName);
        return sVersionName;
    }

    private static boolean hasDecoupleIndicatorClass(){
        try {
            Class.forName(DECOUPLE_INDICATOR);
            ZenviVikSDKLog.d("Current platform has DecoupleIndicatorClass!");
            return true;
        } catch (ClassNotFoundException ignored) {
            ZenviVikSDKLog.d("Current platform has no DecoupleIndicatorClass!");
        }
        return false;
    }

    /**
     * If the current platform has implemented the zenvivik decouple api.
     * @return boolean
     */
    private static boolean isCurrentPlatformDecoupled(){
        return isForceUseDecoupledApi();
    }

    /**
     * Regulations : If system prop "zenvivik.sdk.inner_test" is 110, use non-decoupled api,
     * otherwise use decoupled api when the decouple indicator class is present.
     * @return boolean
     */
    private static boolean isForceUseDecoupledApi(){
        if(sIsInnerTestPropChecked){
            return sIsForceUseDecoupleApi;
        }
        // Reads the context stored by ZenviVikServiceManager.init, so init must run first.
        int innerTest = SystemPropertyUtil.getIntProperty(ZenviVikServiceManager.getApplicationContext(), "zenvivik.sdk.inner_test", 0);
        ZenviVikSDKLog.d("prop [zenvivik.sdk.inner_test] = " + innerTest);
        // The value 110 forces the non-decoupled API. Otherwise the decoupled API is used only
        // when the indicator class exists.
        sIsForceUseDecoupleApi = innerTest != 110 && hasDecoupleIndicatorClass();
        ZenviVikSDKLog.d("sIsForceUseDecoupleApi = " + sIsForceUseDecoupleApi);
        // Must stay after the value write; see the field note on ordering.
        sIsInnerTestPropChecked = true;
        return sIsForceUseDecoupleApi;
    }

    /**
     * 自检模式是否关闭
     * @return boolean
     */
    public static boolean isNotSelfCheckInnerTest(){
        return !sIsSelfCheckOpen;
    }

    /**
     * Return whether the current version is the same as the argument version name.
     * @return true/false
     */
    public static boolean isPlatform(String versionName){
        // sVersionName is null until getVersionName has run, which init does.
        return sVersionName.equals(versionName);
    }

    /**
     * Return whether the current version is the same as the argument version name and it's decouple equals to the decouple parameter.
     * @return true/false
     */
    public static boolean isPlatform(String versionName, boolean decouple){
        return sVersionName.equals(versionName) && isCurrentPlatformDecoupled() == decouple;
    }

    /**
     * Any name not listed here, including "unknown", throws RuntimeException.
     */
    private static void verifyPlatformAvailable(String currentVersion) {
        switch (currentVersion) {
            case ZenviVik.VERSION_NAME_3_0:
            case ZenviVik.VERSION_NAME_3_0_3_0:
            case ZenviVik.VERSION_NAME_4_0:
            case ZenviVik.VERSION_NAME_5_0:
            case ZenviVik.VERSION_NAME_FSE_RUI:
            case ZenviVik.VERSION_NAME_RSE_RUI:
            case ZenviVik.VERSION_NAME_RSE_5_0:
            case ZenviVik.VERSION_NAME_RIES:
            case ZenviVik.VERSION_NAME_RIES_5_0:
            case ZenviVik.VERSION_NAME_DiR_RUI:
            case ZenviVik.VERSION_NAME_FSE_5_0:
            case ZenviVik.VERSION_NAME_FSE_5_1:
            case ZenviVik.VERSION_NAME_RCS:
            case ZenviVik.VERSION_NAME_5_1:
            case VERSION_NAME_DI300:
                break;
            default: {
                throw new RuntimeException("Unsupported Target Platform: " + currentVersion);
            }
        }
    }
}
