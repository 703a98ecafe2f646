/*
 * Answers device-type and vehicle-config lookups on its annotated platform version by passing each
 * call straight to the platform's CustomVehicleConfig instance for the given context.
 */
package zenvivik.compat;

import android.app.vehicle.CustomVehicleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

/**
 * Di5.0 implementation of IZenviVikCustomVehicleConfig, built like CustomVehicleConfigProvider.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di5.0_5.0UI"})
public class CustomVehicleConfigAltImpl implements IZenviVikCustomVehicleConfig {
    @Override
    public int getDeviceType(Context context) {
        return CustomVehicleConfig.getInstance(context).getDeviceType();
    }

    @Override
    public int getVehicleConfigValue(Context context, int vehicleConfig) {
        // The id goes to the platform unchanged, and the platform's value is returned as is.
        return CustomVehicleConfig.getInstance(context).getVehicleConfigValue(vehicleConfig);
    }
}
