/*
 * Implements IZenviVikPlatformConfig for the FSE versions in its annotation. No state is kept:
 * every call looks up PlatformConfig.getInstance with the passed context and returns the matching
 * getter's value, so answers always reflect the current platform instance.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

/**
 * FSE implementation of IZenviVikPlatformConfig, built like PlatformConfigImpl4.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class PlatformConfigImpl implements IZenviVikPlatformConfig {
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
