/*
 * Reads vehicle configuration through CustomVehicleConfig. It fetches the instance for the given
 * context on every call, returns either the device type or the value for the requested config
 * item, and caches nothing itself.
 */
package zenvivik.compat;

import android.app.vehicle.CustomVehicleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"})
public class CustomVehicleConfigProvider implements IZenviVikCustomVehicleConfig {
    @Override
    public int getDeviceType(Context context) {
        return CustomVehicleConfig.getInstance(context).getDeviceType();
    }

    @Override
    public int getVehicleConfigValue(Context context, int vehicleConfig) {
        return CustomVehicleConfig.getInstance(context).getVehicleConfigValue(vehicleConfig);
    }
}
