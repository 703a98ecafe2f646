package android.app.vehicle;

import android.content.Context;

/**
 * Stand-in for the car framework's vehicle configuration, which android-all lacks. No vendor
 * configuration is present, so the device type and every configuration value read 0.
 */
public class CustomVehicleConfig {
    private static CustomVehicleConfig instance;

    public static synchronized CustomVehicleConfig getInstance(Context context) {
        if (instance == null) {
            instance = new CustomVehicleConfig();
        }
        return instance;
    }

    public int getDeviceType() {
        return 0;
    }

    public int getVehicleConfigValue(int id) {
        return 0;
    }
}
