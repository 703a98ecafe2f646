package android.hardware.bydauto.bodywork;

import android.content.Context;
import android.hardware.bydauto.BYDAutoEventValue;

/**
 * Stand-in for the car's bodywork device, which android-all lacks. No vehicle is attached, so
 * there is no VIN (an empty one, which the callers treat as invalid) and a feature read gives an
 * empty value.
 */
public class BYDAutoBodyworkDevice {
    private static BYDAutoBodyworkDevice instance;

    public static synchronized BYDAutoBodyworkDevice getInstance(Context context) {
        if (instance == null) {
            instance = new BYDAutoBodyworkDevice();
        }
        return instance;
    }

    public BYDAutoEventValue get(int[] featureIds, Class<?> type) {
        return new BYDAutoEventValue();
    }

    public String getAutoVIN() {
        return "";
    }

    public String getRealAutoVIN() {
        return "";
    }
}
