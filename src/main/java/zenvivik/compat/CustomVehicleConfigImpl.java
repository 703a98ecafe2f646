/*
 * Exposes vehicle configuration for one platform build as a singleton: the device type is read
 * from the platform's per-context config instance, while per-area config values are unavailable on
 * this build and always raise an exception.
 */
package zenvivik.compat;

import android.app.vehicle.CustomVehicleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class CustomVehicleConfigImpl implements IZenviVikCustomVehicleConfig {
    @Override
    public int getDeviceType(Context context) {
        return CustomVehicleConfig.getInstance(context).getDeviceType();
    }

    @Override
    public int getVehicleConfigValue(Context context, int configArea) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("DiR 没有 getVehicleConfigValue 方法！");
    }
}
