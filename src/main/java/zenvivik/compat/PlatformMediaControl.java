/*
 * Forwards the instrument-info app check for RIES platforms straight to the platform's static
 * MediaControl call, keeping that platform class out of callers' code.
 */
package zenvivik.compat;

import android.media.MediaControl;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;

@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"}, isDecoupled = false)
public class PlatformMediaControl implements IZenviVikMediaControl{
    @Override
    public boolean isInstrumentInfoApp(String packageName) {
        return MediaControl.isInstrumentInfoApp(packageName);
    }
}
