/*
 * Implements IZenviVikPlatformConfig for the RSE_5.0UI and RSE_RUI platforms. The device type, UI
 * generation and R-generation check each come from the system PlatformConfig instance obtained for
 * the given Context on every call.
 */
package zenvivik.compat;

import android.app.PlatformConfig;
import android.content.Context;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.IZenviVikPlatformConfig;

@Platform(versions = {
        "RSE_5.0UI",
        "RSE_RUI"
})
@Singleton(singleton = true)
public class PlatformConfigImpl4 implements IZenviVikPlatformConfig {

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
