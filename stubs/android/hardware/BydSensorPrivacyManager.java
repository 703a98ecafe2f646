package android.hardware;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car framework's sensor privacy manager, which android-all lacks. No car sensor
 * (cabin camera, microphone) is attached: the list of sensors is empty, no privacy deadline or
 * period is set, and a privacy request changes nothing.
 */
public class BydSensorPrivacyManager {
    private static BydSensorPrivacyManager instance;

    public static synchronized BydSensorPrivacyManager getInstance(Context context) {
        if (instance == null) {
            instance = new BydSensorPrivacyManager();
        }
        return instance;
    }

    public List<Integer> getAvailableSensorIds() {
        return new ArrayList<>();
    }

    public long getSensorPrivacyDeadTime(int sensor) {
        return 0;
    }

    public long getSensorStateForPeriod(int sensor) {
        return 0;
    }

    public void setSensorPrivacy(int sensor, int state, boolean enabled, long time) {
    }
}
