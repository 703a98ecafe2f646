/*
 * Implements IZenviVikPlatformConfig for the RIES versions in its annotation. Each of the three
 * queries fetches PlatformConfig.getInstance for the given context on every call and returns that
 * getter's answer unchanged, so this class keeps no state.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

/**
 * RIES implementation of IZenviVikPlatformConfig, built like PlatformConfigImpl4.
 */
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class PlatformConfigAlt implements IZenviVikPlatformConfig {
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
