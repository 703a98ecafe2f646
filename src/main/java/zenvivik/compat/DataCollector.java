package zenvivik.compat;

import android.content.Context;

/**
 * Holds the app context and the collector settings that DeviceInfoManager sets up the device data
 * collection with.
 */
public final class DataCollector {
    public static Context context;
    public static Object config;

    private DataCollector() {
    }

    public static void init(Context context, Object config) {
        DataCollector.context = context.getApplicationContext();
        DataCollector.config = config;
    }
}
