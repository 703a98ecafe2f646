/*
 * Keeps one lazily created manager that, after init, forwards device queries to a BaseRequest that
 * ConfigFactory builds from the config. Each string getter turns null into an empty string. init
 * sets up the logger, data collector and event tracker, creates and initializes the info source,
 * and then passes the device capability config to DevCapReceiver. Until initService has run, the
 * string getters other than getUniqueId return empty strings and bindDevices does nothing.
 */
package zenvivik.compat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ktcp.devtype.broadcast.DevCapReceiver;

import java.util.List;

public class DeviceInfoManager {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    public volatile static DeviceInfoManager instance;

    public static DeviceInfoManager getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                // This second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }
        return instance;
    }

    public BaseRequest infoSource;

    @NonNull
    public final String emptyIfNull(@Nullable String input) {
        return input == null ? "" : input;
    }

    public final void initService(@NonNull Context context, @NonNull Config2 config) {
        infoSource = ConfigFactory.create(config);
        infoSource.init(context);
    }

    /**
     * 初始化App环境
     *
     * @param context 应用上下文
     * @param config  配置接口
     */
    public void init(@NonNull Context context, @NonNull Config2 config) {
        LoggerFacade.setLogger(config.getLogger());
        DataCollector.init(context, config.getCollectorConfig());
        EventTrackerRegistry.setTracker(config.getTracker());
        initService(context, config);

        DevCapReceiver.a(context, config.getDevCapConfig());
    }

    /**
     * @return 序列号，获取不到则为空字符串
     */
    @NonNull
    public String getSerialNumber(boolean isUrlEncode) {
        String value = infoSource != null ? infoSource.getSerialNumber(isUrlEncode) : null;
        return emptyIfNull(value);
    }

    @NonNull
    public String getDeviceId(boolean isUrlEncode) {
        String value = infoSource != null ? infoSource.getDeviceId(isUrlEncode) : null;
        return emptyIfNull(value);
    }

    @NonNull
    public String getDeviceName(boolean isUrlEncode) {
        String value = infoSource != null ? infoSource.getDeviceName(isUrlEncode) : null;
        return emptyIfNull(value);
    }

    /**
     * 获取用于唯一标识的标识符(目前为制造商信息)
     *
     * @return 制造商信息。
     */
    @NonNull
    public String getUniqueId(boolean isUrlEncode) {
        // Unlike the other getters, this reads the manufacturer directly and does not need
        // infoSource, so it works before init.
        String manufacturer = DeviceUtils2.getManufacturer();
        if (isUrlEncode) {
            manufacturer = DeviceUtils2.urlEncode(manufacturer);
        }
        return emptyIfNull(manufacturer);
    }

    public void bindDevices(List<String> did, @NonNull ResultCallback2 resultCallback) {
        // Without an info source the callback is never invoked.
        if (infoSource != null) {
            infoSource.bindDevices(did, resultCallback);
        }
    }

}
