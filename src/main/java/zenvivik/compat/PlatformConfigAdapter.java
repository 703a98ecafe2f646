/*
 * Implements IZenviVikPlatformConfig for the Di3.0 versions in its annotation by forwarding each
 * query to the platform PlatformConfig. Nothing is cached: each call looks up
 * PlatformConfig.getInstance with the given context, and the three methods differ only in the
 * getter they call.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

/**
 * Di3.0 implementation of IZenviVikPlatformConfig, built like ZenviVikPlatformConfigImpl.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class PlatformConfigAdapter implements IZenviVikPlatformConfig {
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
