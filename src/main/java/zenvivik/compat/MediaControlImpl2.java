/*
 * Answers whether a package is an instrument-info app by asking the platform's MediaControl
 * directly, with no check or caching of its own.
 */
package zenvivik.compat;

import android.media.MediaControl;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;

/**
 * Di5.1 implementation of IZenviVikMediaControl, built like MediaControlImpl5.
 */
@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class MediaControlImpl2 implements IZenviVikMediaControl {
    @Override
    public boolean isInstrumentInfoApp(String packageName) {
        return MediaControl.isInstrumentInfoApp(packageName);
    }
}
