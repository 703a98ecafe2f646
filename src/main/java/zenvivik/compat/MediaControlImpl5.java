/*
 * Platform binding that answers whether a package is an instrument info app by delegating straight
 * to the platform MediaControl API. It is registered as a decoupled singleton for one platform
 * version.
 */
package zenvivik.compat;

import android.media.MediaControl;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;

@Platform(versions = {"Di5.1_5.0UI"},isDecoupled = true)
@Singleton(singleton = true)
public class MediaControlImpl5 implements IZenviVikMediaControl {

    @Override
    public boolean isInstrumentInfoApp(String packageName) {
        return MediaControl.isInstrumentInfoApp(packageName);
    }
}
