/*
 * Exposes the platform's device type, UI generation string and R-generation flag through
 * IZenviVikPlatformConfig, fetching PlatformConfig.getInstance(context) on each call and returning
 * its answer unchanged.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class ZenviVikPlatformConfigImpl implements IZenviVikPlatformConfig {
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
