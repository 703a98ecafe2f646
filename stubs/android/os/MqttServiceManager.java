package android.os;

import android.content.Context;

/**
 * Stand-in for the car framework's cloud MQTT service manager, which android-all lacks. No cloud
 * MQTT service runs on a car without its vendor telematics unit, so a listener cannot be
 * registered or removed by fid: both calls answer false.
 */
public class MqttServiceManager {
    private static MqttServiceManager instance;

    public static synchronized MqttServiceManager getMqttServiceManager(Context context) {
        if (instance == null) {
            instance = new MqttServiceManager();
        }
        return instance;
    }

    public boolean registerListenerByFid(int fid, IBYDCloudMqttListener listener) {
        return false;
    }

    public boolean unregisterListenerByFid(int fid, IBYDCloudMqttListener listener) {
        return false;
    }
}
