package zenvivik.compat;

import com.blankj.utilcode.util.Utils;
import com.lordaren.ktv.api.KAppInfoAdapter;

/**
 * What the app tells the karaoke SDK about itself: its open-platform app id (the one AccountManager
 * sends as X-Open-App-ID), the signed-in user and the device id; the other values keep the SDK's
 * defaults.
 */
public class KtvAppInfoProvider extends KAppInfoAdapter {
    private static final String APP_ID = "100148";

    @Override
    public String getAppId() {
        return APP_ID;
    }

    @Override
    public String getChannelId() {
        return APP_ID;
    }

    @Override
    public String getUid() {
        return AccountManager.getInstance().getUserId();
    }

    @Override
    public String getImei() {
        return DeviceInfoUtils.getImei(Utils.getApp());
    }
}
