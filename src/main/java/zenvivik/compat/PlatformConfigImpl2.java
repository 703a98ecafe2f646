/*
 * Answers device-type and UI-generation queries by fetching the platform config instance for the
 * given context on every call and forwarding to it; nothing is cached.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class PlatformConfigImpl2 implements IZenviVikPlatformConfig {

    @Override
    public int getDeviceType(Context context) {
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
