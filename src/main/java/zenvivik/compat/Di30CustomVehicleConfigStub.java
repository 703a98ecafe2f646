/*
 * Placeholder for the Di3.0_3.0UI platform, where no custom vehicle configuration class exists.
 * Both interface methods throw UnsupportedTargetPlatformException, so callers must handle that
 * checked exception instead of getting a value.
 */
package zenvivik.compat;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikCustomVehicleConfig;

@Platform(versions = "Di3.0_3.0UI")
@Singleton(singleton = true)
public class Di30CustomVehicleConfigStub implements IZenviVikCustomVehicleConfig {

    @Override
    public int getDeviceType(Context context) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有CustomVehicleConfig类!");
    }

    @Override
    public int getVehicleConfigValue(Context context, int key) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有CustomVehicleConfig类!");
    }
}
