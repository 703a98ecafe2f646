/*
 * Supplies one shared, lazily created AppInfo that reports fixed service-code and channel-id
 * strings.
 */
package zenvivik.compat;

public class AppInfo extends AppInfoBase {
    public static volatile AppInfo sAppInfo;

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        if (sAppInfo == null) {
            synchronized (AppInfo.class) {
                // Checked again under the class lock so that two threads that both saw null on the
                // first check create only one instance.
                if (sAppInfo == null) {
                    sAppInfo = new AppInfo();
                }
            }
        }
        return sAppInfo;
    }

    @Override
    public String getServiceCode() {
        return "YOUR_SERVICE_CODE";
    }

    @Override
    public String getChannelId() {
        return "YOUR_CHANNEL_ID";
    }
}
