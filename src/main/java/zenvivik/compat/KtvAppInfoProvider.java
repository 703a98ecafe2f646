package zenvivik.compat;

import com.blankj.utilcode.util.Utils;
import com.lordaren.ktv.api.KAppInfoAdapter;

/**
 * What the app tells the karaoke SDK about itself: the signed-in user and the device id; the
 * other values keep the SDK's defaults.
 */
public class KtvAppInfoProvider extends KAppInfoAdapter {
    @Override
    public String getUid() {
        return AccountManager.getInstance().getUserId();
    }

    @Override
    public String getImei() {
        return DeviceInfoUtils.getImei(Utils.getApp());
    }
}
