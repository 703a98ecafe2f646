/*
 * Implements IZenviVikCustomVehicleConfig for the Di5.1_5.0UI platform. Both calls go to the
 * system CustomVehicleConfig instance obtained for the given Context each time, and its device
 * type or config value for an id is returned unchanged.
 */
package zenvivik.compat;

import android.app.vehicle.CustomVehicleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

@Platform(versions = "Di5.1_5.0UI", isDecoupled = true)
@Singleton(singleton = true)
public class CustomVehicleConfigDi51Impl implements IZenviVikCustomVehicleConfig {

    @Override
    public int getDeviceType(Context context) {
        return CustomVehicleConfig.getInstance(context).getDeviceType();
    }

    @Override
    public int getVehicleConfigValue(Context context, int id) {
        return CustomVehicleConfig.getInstance(context).getVehicleConfigValue(id);
    }
}
