/*
 * Serves the platform-config interface on RCS_RUI by passing each query to the system
 * PlatformConfig obtained from the given context and returning its answer unchanged.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class RcsPlatformConfig implements IZenviVikPlatformConfig {
    @Override
    public int getDeviceType(Context context){
        // Fetched again on every call rather than kept in a field, so this class holds no state.
        PlatformConfig p = PlatformConfig.getInstance( context );
        return p.getDeviceType();
    }

    @Override
    public String getUiGeneration(Context context){
        PlatformConfig p = PlatformConfig.getInstance( context );
        return p.getUiGeneration();
    }

    @Override
    public boolean isUiRGeneration(Context context) {
        PlatformConfig p = PlatformConfig.getInstance( context );
        return p.isUiRGeneration();
    }
}
