package android.hardware.bydauto.version;

import android.content.Context;

/**
 * Stand-in for the car's version device, which android-all lacks. No vehicle MCU is attached, so
 * its version is empty.
 */
public class BYDAutoVersionDevice {
    private static BYDAutoVersionDevice instance;

    public static synchronized BYDAutoVersionDevice getInstance(Context context) {
        if (instance == null) {
            instance = new BYDAutoVersionDevice();
        }
        return instance;
    }

    public String getMcuVersion() {
        return "";
    }
}
