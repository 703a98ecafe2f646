/*
 * Stands in for IZenviVikCustomVehicleConfig on the Di3.0_3.5UI version. Both lookups ignore their
 * arguments and throw UnsupportedTargetPlatformException, whose Chinese message says Di3.0 lacks
 * the named function. Callers must handle that exception instead of receiving a config value or a
 * device type.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

@Singleton(singleton = true)
@Platform(versions = {"Di3.0_3.5UI"})
public class VehicleConfigStub implements IZenviVikCustomVehicleConfig {

    @Override
    public int getVehicleConfigValue(Context context, int configId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 getVehicleConfigValue 这个函数！");
    }

    @Override
    public int getDeviceType(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 getDeviceType 这个函数！");
    }

}
