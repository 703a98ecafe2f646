/*
 * Answers device type and UI generation queries by looking up PlatformConfig.getInstance for the
 * given context on every call and returning its value unchanged; nothing is cached here.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class PlatformConfigProvider implements IZenviVikPlatformConfig {

    @Override // com.fenvevia.zenvivik.app.IZenviVikPlatformConfig
    public int getDeviceType(Context context) {
        return PlatformConfig.getInstance(context).getDeviceType();
    }

    @Override // com.fenvevia.zenvivik.app.IZenviVikPlatformConfig
    public String getUiGeneration(Context context) {
        return PlatformConfig.getInstance(context).getUiGeneration();
    }

    @Override // com.fenvevia.zenvivik.app.IZenviVikPlatformConfig
    public boolean isUiRGeneration(Context context) {
        // The flag comes from the platform and is not derived from getUiGeneration here.
        return PlatformConfig.getInstance(context).isUiRGeneration();
    }

}
