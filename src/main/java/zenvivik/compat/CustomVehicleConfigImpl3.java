/*
 * Reports the device type on the FSE platform versions in its annotation through the platform's
 * CustomVehicleConfig instance for the given context. Vehicle config values cannot be read on
 * these platforms.
 */
package zenvivik.compat;

import android.app.vehicle.CustomVehicleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

/**
 * FSE implementation of IZenviVikCustomVehicleConfig, built like CustomVehicleConfigImpl2.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class CustomVehicleConfigImpl3 implements IZenviVikCustomVehicleConfig {
    @Override
    public int getDeviceType(Context context) {
        return CustomVehicleConfig.getInstance(context).getDeviceType();
    }

    @Override
    public int getVehicleConfigValue(Context context, int id) throws UnsupportedTargetPlatformException {
        // Always throws, whatever the id, so callers on these platforms must handle
        // UnsupportedTargetPlatformException.
        throw new UnsupportedTargetPlatformException("FSE没有 getVehicleConfigValue 方法！");
    }
}
