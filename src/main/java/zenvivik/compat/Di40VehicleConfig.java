/*
 * Implements the custom vehicle config interface for Di4.0_3.5UI, where both methods throw
 * UnsupportedTargetPlatformException, so no device type or config value is ever returned.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class Di40VehicleConfig implements IZenviVikCustomVehicleConfig {

    @Override
    public int getDeviceType(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getDeviceType 这个函数！");
    }

    /**
     * The context and options are ignored, and nothing is looked up before the throw.
     */
    @Override
    public int getVehicleConfigValue(Context context, int options) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 getVehicleConfigValue 这个函数！");
    }
}
