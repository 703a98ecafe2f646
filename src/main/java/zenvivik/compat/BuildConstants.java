package zenvivik.compat;

import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Values the build gives the app: its version code and the build hash that the karaoke open API
 * expects as the app secret. This build carries no secret, so the hash is empty and the open API
 * refuses the token exchange, as it does for any client without one.
 */
public class BuildConstants {
    public static String getBuildHash() {
        return "";
    }

    /** The installed app's version code; 0 when the package cannot be read. */
    public static long getVersionCode() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }
}
