/*
 * getDeviceType reads the device type from the CustomVehicleConfig instance for the given context.
 * getVehicleConfigValue always throws UnsupportedTargetPlatformException, so callers on this
 * platform must not rely on indexed config values.
 */
package zenvivik.compat;

import android.app.vehicle.CustomVehicleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

/**
 * RCS_RUI 平台的 IZenviVikCustomVehicleConfig 实现
 */
@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class VehicleConfigProvider implements IZenviVikCustomVehicleConfig {

    @Override
    public int getDeviceType(Context context) {
        return CustomVehicleConfig.getInstance(context).getDeviceType();
    }

    @Override
    public int getVehicleConfigValue(Context context, int index)
            throws UnsupportedTargetPlatformException {
        // The index is never read, and every call ends in this exception whatever its value.
        throw new UnsupportedTargetPlatformException("rcs没有 getVehicleConfigValue 方法！");
    }

}
