/*
 * Collects vehicle and device identity and state for the app: vehicle type, VIN, SIM and modem
 * identifiers, system properties, software version, and whether a call is playing through the car
 * speakers. In getAutoType, getAutoVin, getIccid, getImei and getRealVin, failures from the
 * vehicle or telephony services are caught, logged through Logger3 and replaced by a fallback such
 * as 65535, "1" or the unique device id. The VIN readers share the static vin field and the
 * KEY_VIN and KEY_REAL_VIN entries in SPUtils. When UiStyleHelper.isStandaloneDeviceType() is
 * false they return the stored values as they are. Otherwise they ask the bodywork device and
 * write valid answers back.
 */
package zenvivik.compat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.bydauto.BYDAutoFeatureIds;
import android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice;
import android.hardware.bydauto.version.BYDAutoVersionDevice;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.zenvivik.ZenviVikServiceManager;
import com.fenvevia.zenvivik.media.IZenviVikAudioManager;

import java.lang.reflect.Method;

public class DeviceInfoUtils {

    /**
     * Cached VIN, loaded from SPUtils when the class initialises. getAutoVin replaces it in memory
     * and in preferences whenever the bodywork device reports a different valid VIN. The default
     * is a sentinel that isInvalidVin rejects because it contains sixteen zeros in a row.
     */
    public static String vin = SPUtils.getInstance().getString("KEY_VIN", "Invalid0000000000000000");

    public static int getAutoType() {
        // Stays 65535 if the bodywork read throws, so that value marks an unknown type. The result
        // is logged in decimal and hex either way.
        int type = 65535;
        try {
            type = BYDAutoBodyworkDevice.getInstance(Utils.getApp())
                    .get(new int[]{BYDAutoFeatureIds.Bodywork.BODYWORK_AUTO_TYPE}, int.class).intValue;
        } catch (Throwable e) {
            Logger3.d("DeviceInfoUtils", " DeviceInfoUtils:getAutoType:error:" + e);
        }
        Logger3.info("DeviceInfoUtils", "DeviceInfoUtils:getAutoType:" + type + ",hex:" + Integer.toHexString(type));
        return type;
    }

    public static String getAutoVin() {
        // Non-standalone devices never query the bodywork device here. They only get the persisted
        // VIN, or the invalid sentinel if none was stored.
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            return SPUtils.getInstance().getString("KEY_VIN", "Invalid0000000000000000");
        }
        try {
            BYDAutoBodyworkDevice bydAutoBodyworkDevice = BYDAutoBodyworkDevice.getInstance(Utils.getApp());
            String autoVIN = bydAutoBodyworkDevice.getAutoVIN();
            // Fallback order for an invalid reading is the cached vin if it is valid, else
            // DeviceUtils.getUniqueDeviceId(). Any exception from the bodywork device also ends at
            // the unique device id.
            if(isInvalidVin(autoVIN)) {
                if(isInvalidVin(vin)) {
                    return DeviceUtils.getUniqueDeviceId();
                } else {
                    return vin;
                }
            } else {
                // Only a changed VIN is written, so repeated calls with the same VIN do not
                // rewrite preferences.
                if(!autoVIN.equals(vin)) {
                    vin = autoVIN;
                    SPUtils.getInstance().put("KEY_VIN", vin);
                }
                return vin;
            }
        } catch (Throwable e) {
            Logger3.log(" DeviceInfoUtils:getAutoVin:error:" + e);
        }
        return DeviceUtils.getUniqueDeviceId();
    }

    public static String getIccid(Context ctx) {

        String iccid = "1";
        try {
            // Without READ_PHONE_STATE the placeholder "1" is returned. The same placeholder is
            // kept when TelephonyManager is missing or the read throws.
            if (ctx.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return iccid;
            }
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                iccid = tm.getSimSerialNumber();
            }
        } catch (Throwable e) {
            Logger3.log("DeviceInfoUtils:getICCIDNumber error:" + e);
        }
        return iccid;
    }

    public static String getImei(Context ctx) {

        String imei = "1";
        try {
            // Same permission check and "1" placeholder as getIccid, here reading the IMEI.
            if (ctx.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return imei;
            }
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getImei();
            }
        } catch (Throwable e) {
            Logger3.log("DeviceInfoUtils:getIMEINumber error:" + e);
        }
        return imei;

    }

    public static String getSystemProperty(Context context, String key) throws IllegalArgumentException {

        // Reads the hidden android.os.SystemProperties.get(String) through reflection. Because get
        // is static, the receiver passed to invoke is ignored. An IllegalArgumentException from
        // invoke is rethrown to the caller. Every other Exception, including an
        // InvocationTargetException wrapping an error thrown inside get, leaves the empty string.
        String ret = "";
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class systemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class};
            Method get = systemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = {key};
            ret = (String) get.invoke(systemProperties, params);
        } catch (IllegalArgumentException iAE) {
            throw iAE;
        } catch (Exception e) {
            // property not readable: fall back to an empty string
        }
        return ret;
    }

    public static String getPlatformCode() {
        // "unknown" is kept only if getSystemProperty throws. A property that cannot be read
        // yields an empty string instead.
        String version = "unknown";
        try {
            version = getSystemProperty(Utils.getApp(), "ro.vehicle.type");
        } catch (Exception e) {
            Logger3.e(" DeviceInfoUtils:getPlatformCode:error=" + e.getMessage());
        }
        return version;
    }

    public static String getRealVin() {

        // Like getAutoVin, non-standalone devices return the stored value without touching the
        // hardware.
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            return SPUtils.getInstance().getString("KEY_REAL_VIN", "Invalid0000000000000000");
        }

        String vin = "Invalid0000000000000000";
        try {
            BYDAutoBodyworkDevice bydAutoBodyworkDevice = BYDAutoBodyworkDevice.getInstance(Utils.getApp());
            vin = bydAutoBodyworkDevice.getRealAutoVIN();
        } catch (Throwable e) {
            Logger3.d("DeviceInfoUtils", "getVehicleVin: error:" + e);
        }
        // Unlike getAutoVin, there is no in-memory cache here. An invalid reading is replaced by
        // the unique device id, and whatever results is persisted under KEY_REAL_VIN on every
        // call.
        if (isInvalidVin(vin)) {
            vin = DeviceUtils.getUniqueDeviceId();
        }
        SPUtils.getInstance().put("KEY_REAL_VIN", vin);
        return vin;
    }

    public static String getSystemVersion() {
        String version = SystemPropertiesUtils.getProperty("apps.setting.product.outswver", null);
        // The MCU version is appended after a dot only when ro.vehicle.type starts with Di1. For
        // example, an outswver of A and an MCU version of M give A.M, and a failed MCU read gives
        // "A." with nothing after the dot.
        if (getPlatformCode().startsWith("Di1")) {
            BYDAutoVersionDevice bydAutoVersionDevice = BYDAutoVersionDevice.getInstance(Utils.getApp());
            String mcuVersion;
            try {
                mcuVersion = bydAutoVersionDevice.getMcuVersion();
            } catch (Throwable e) {
                Logger3.d("DeviceInfoUtils", "getSystemVersion: error:" + e);
                mcuVersion = "";
            }
            version = version + "." + mcuVersion;
        }
        return version;
    }

    public static boolean isUseCarSound() {
        // With FeatureFlags.enabled, the audio service's head-unit output device decides the
        // answer. If that call throws, the same VehicleAudioEnv channel-type check used when the
        // flag is off is tried next, and any failure there returns false.
        if (FeatureFlags.enabled) {
            try {
                int state = ZenviVikServiceManager.with().getService(IZenviVikAudioManager.class).getHeadUnitOutputDevice();
                return state == 0;//车机扬声器
            } catch (Throwable e) {
                Logger3.log("isUseCarSound:error: " + e);
                try {
                    int state = VehicleAudioEnv.getAudioSoundChannelType();
                    return 11 == state;
                } catch (Throwable err) {
                    Logger3.log("isUseCarSound:error: " + err);
                }
            }
            return false;
        } else {
            try {
                int state = VehicleAudioEnv.getAudioSoundChannelType();
                // With the flag off, only a channel type equal to 11 counts as car sound; an
                // exception gives false.
                return 11 == state;
            } catch (Throwable e) {
                Logger3.log("isUseCarSound:error: " + e);
            }
            return false;
        }
    }

    public static boolean isTargetDevice() {
        // This is a substring match, not an equality test, so a device name such as abc300x passes
        // because it contains 300.
        String testId = SystemPropertiesUtils.getProperty("ro.product.device", "");
        return testId.contains("8678") || testId.contains("300");
    }

    public static boolean isDiPad() {
        // Unlike getPlatformCode, this calls getSystemProperty without a catch, so an
        // IllegalArgumentException from it reaches the caller. The value is logged at error level
        // on every call.
        String testId = getSystemProperty(Utils.getApp(), "ro.vehicle.type");
        Log.e("DeviceInfoUtils", "isDiPad: " + testId);
        if (testId.contains("DiPad")) {
            return true;
        }

        return false;
    }

    public static boolean isInCall() {
        // Each check runs in its own try, so a failure in one only defaults that flag to false and
        // the other is still evaluated.
        boolean isInCall = false;
        try {
            isInCall = isPhoneState();
        } catch (Throwable e) {
            Logger3.log(" DeviceInfoUtils:isInCall:VehicleAudioStateManager error:" + e);
        }

        boolean isCarSoundOutput = false;
        try {
            isCarSoundOutput = isUseCarSound();
        } catch (Throwable e) {
            Logger3.log(" DeviceInfoUtils:isInCall:VehicleEnv.getAudioSoundChannelType error:" + e);
        }
        // The toast is a side effect of every call that finds both conditions true, so repeated
        // checks during one call show it repeatedly.
        if(isInCall && isCarSoundOutput) {
            ToastUtils.showToast(Utils.getApp(), Utils.getApp().getString(R.string.call_blocks_casting), Toast.LENGTH_LONG);
        }
        Logger3.log(" DeviceInfoUtils:isInCall:" + isInCall + ",isCarSoundOutput:" + isCarSoundOutput);

        return isInCall && isCarSoundOutput;
    }

    public static boolean isInvalidVin(String vin) {

        // A VIN is invalid when it is null or empty, when it contains sixteen consecutive zeros
        // (as the sentinel default does), or when it contains "tes" anywhere, for example a value
        // holding the word test.
        return TextUtils.isEmpty(vin) || vin.contains("0000000000000000") || vin.contains("tes");
    }

    public static boolean isPhoneState() {
        // A call is reported only when FeatureFlags.enabled is set and the vehicle phone state is
        // nonzero. Failures and a disabled flag both give false.
        if (FeatureFlags.enabled) {
            try {
                int state = ZenviVikServiceManager.with().getService(IZenviVikAudioManager.class).getVehiclePhoneState(Utils.getApp());
                return state != 0;
            } catch (Throwable e) {
                Logger3.log("isPhoneState:error: " + e);
            }
            return false;
        } else {
            return false;
        }
    }
}
