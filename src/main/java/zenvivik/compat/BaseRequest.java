package zenvivik.compat;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A device-info source of DeviceInfoManager, made by ConfigFactory from the app's config. Set up
 * once with the app's context, it tells the device's serial number, id and name and the device
 * fields of its query (model MD, device DV, board BD, device name DE), URL-encoded when asked;
 * it builds that query and binds device ids through RequestExecutor.
 */
public abstract class BaseRequest {
    public Context context;

    public void init(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract void bindDevices(List<String> ids, @NonNull ResultCallback2 callback);

    public abstract String buildParams(Context context);

    public String getSerialNumber(boolean urlEncode) {
        return encode(SystemPropertiesUtils.getProperty("ro.serialno", ""), urlEncode);
    }

    /** Null before init. */
    public String getDeviceId(boolean urlEncode) {
        return context == null ? null
                : encode(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), urlEncode);
    }

    /** Null before init. */
    public String getDeviceName(boolean urlEncode) {
        return context == null ? null
                : encode(Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME), urlEncode);
    }

    public String getMdParam(boolean urlEncode) {
        return encode(DeviceUtils2.getModel(), urlEncode);
    }

    public String getDvParam(boolean urlEncode) {
        return encode(DeviceUtils2.getDevice(), urlEncode);
    }

    public String getBdParam(boolean urlEncode) {
        return encode(DeviceUtils2.getBoard(), urlEncode);
    }

    public String getDeParam(boolean urlEncode) {
        return getDeviceName(urlEncode);
    }

    private static String encode(String value, boolean urlEncode) {
        return urlEncode ? DeviceUtils2.urlEncode(value) : value;
    }
}
