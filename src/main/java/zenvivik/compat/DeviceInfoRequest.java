/*
 * Wraps a ConfigTypeB. For a non-empty key list, it hands itself, the keys and the callback to a
 * new RequestExecutor. buildParams assembles a query string of device facts.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public class DeviceInfoRequest extends BaseRequest {

    @NonNull
    public ConfigTypeB params;

    public DeviceInfoRequest(@NonNull ConfigTypeB params) {
        this.params = params;
    }

    @Override
    public void bindDevices(List<String> requestKeys, @NonNull ResultCallback2 resultCallback) {
        // A null or empty key list is reported through onError, and no executor is created.
        if (requestKeys == null || requestKeys.isEmpty()) {
            resultCallback.onError("requestKeys is empty, need not to perform request");
        } else {
            RequestExecutor requestExecutor = new RequestExecutor();
            requestExecutor.execute(this, requestKeys, resultCallback);
        }
    }

    @Override
    public String buildParams(Context context) {
        // Joins seven key=value pairs with "&" in a fixed order from CPU to MF, inserting each
        // DeviceUtils2 result as returned, e.g. "CPU=8&MEM=...".
        return "CPU=" + DeviceUtils2.getCpuCount()
                + "&MEM=" + DeviceUtils2.getTotalMemory()
                + "&SD=" + DeviceUtils2.getExternalStorageTotal()
                + "&RL=" + DeviceUtils2.getScreenResolution(context)
                + "&SV=" + DeviceUtils2.getOsVersion()
                + "&SI=" + DeviceUtils2.getSdkInt()
                + "&MF=" + DeviceUtils2.getManufacturer();
    }

    @NonNull
    public ConfigTypeB getParams() {
        return params;
    }
}
