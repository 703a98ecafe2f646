/*
 * Builds the query string of app and device parameters for a report request from a ConfigTypeA and
 * the current device. bindDevices gives this builder, the URLs and the callback to a new
 * RequestExecutor on each call.
 */
package zenvivik.compat;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class ReportParamsBuilder extends BaseRequest {

    @NonNull
    public ConfigTypeA config;

    public ReportParamsBuilder(@NonNull ConfigTypeA config) {
        this.config = config;
    }

    @Override
    public void bindDevices(List<String> urls, @NonNull ResultCallback2 callback) {
        new RequestExecutor().execute(this, urls, callback);
    }

    @NonNull
    public ConfigTypeA getConfig() {
        return config;
    }

    @Override
    public String buildParams(Context context) {
        String qv = config.getPresetParams();
        // A non-empty preset replaces the whole build: it is URL-decoded and returned, and no
        // device values are read.
        if (!TextUtils.isEmpty(qv)) {
            return DeviceUtils2.urlDecode(qv);
        } else {
            String version = DeviceUtils2.getAppVersionName(context);
            String build = "0";
            String[] arr = version.split("\\.");
            if(arr.length >= 4){
                build = arr[3];
                version = arr[0] + "." + arr[1] + "." + arr[2];
            }
            String resolution = DeviceUtils2.getScreenResolution(context);
            StringBuilder sb = new StringBuilder();
            sb.append("QV=1");
            // PR, PT and CHID are appended as given, without the URL encoding applied to RL, VN
            // and SV.
            sb.append("&PR=" +config.getPr());
            sb.append("&PT=" +config.getPt());
            sb.append("&CHID=" +config.getChannelId());
            sb.append("&RL=" + DeviceUtils2.urlEncode(resolution));
            sb.append("&VN=" + DeviceUtils2.urlEncode(version));
            sb.append("&VN_CODE=" + DeviceUtils2.getAppVersionCode(context));
            sb.append("&VN_BUILD="+build);
            sb.append("&SV=" + DeviceUtils2.urlEncode(DeviceUtils2.getOsVersion()));
            sb.append("&SI=" + DeviceUtils2.getSdkInt());
            sb.append("&MD=" + getMdParam(true));
            sb.append("&DV=" + getDvParam(true));
            sb.append("&BD=" + getBdParam(true));
            sb.append("&DE=" + getDeParam(true));
            sb.append("&MF=" + DeviceUtils2.getManufacturer());

            // TVKPlatform is appended only when PR is exactly VIDEO or LAUNCHER.
            if (("VIDEO".equals(config.getPr())) ||
                    ("LAUNCHER".equals(config.getPr()))) {
                    sb.append("&TVKPlatform="+config.getTvkPlatform());
            }
            return sb.toString();
        }
    }
}
