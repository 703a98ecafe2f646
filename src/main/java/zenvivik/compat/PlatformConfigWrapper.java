/*
 * Forwards device type, UI-generation name and the R-generation check to
 * PlatformConfig.getInstance(context) for the version in @Platform. The wrapper itself holds no
 * state.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

@Singleton(singleton = true)
@Platform(isDecoupled = true, versions = {"Di5.1_5.0UI"})
public class PlatformConfigWrapper implements IZenviVikPlatformConfig {

    @Override
    public int getDeviceType(Context context) {
        // The context is passed through on every call, and nothing from the returned instance is
        // cached here.
        return PlatformConfig.getInstance(context).getDeviceType();
    }

    @Override
    public String getUiGeneration(Context context) {
        return PlatformConfig.getInstance(context).getUiGeneration();
    }

    @Override
    public boolean isUiRGeneration(Context context) {
        return PlatformConfig.getInstance(context).isUiRGeneration();
    }
}
