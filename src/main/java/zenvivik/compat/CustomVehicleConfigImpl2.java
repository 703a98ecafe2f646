/*
 * Implements IZenviVikCustomVehicleConfig for the RSE_5.0UI and RSE_RUI platforms. getDeviceType
 * reads the system CustomVehicleConfig for the Context. getVehicleConfigValue has no counterpart
 * on RSE and always throws UnsupportedTargetPlatformException, which callers must handle.
 */
package zenvivik.compat;

import android.app.vehicle.CustomVehicleConfig;
import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

@Platform(versions = {
        "RSE_5.0UI",
        "RSE_RUI"
})
@Singleton(singleton = true)
public class CustomVehicleConfigImpl2 implements IZenviVikCustomVehicleConfig {

    @Override
    public int getDeviceType(Context context) {
        return CustomVehicleConfig.getInstance(context).getDeviceType();
    }

    @Override
    public int getVehicleConfigValue(Context context, int id) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE没有 getVehicleConfigValue 方法！");
    }
}
