/*
 * Rejects instrument-info queries: the one method it implements throws
 * UnsupportedTargetPlatformException every time, so callers get that exception rather than a
 * boolean.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;

/**
 * Di4.0 implementation of IZenviVikMediaControl, built like UnsupportedMediaControl.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class MediaControlImpl4 implements IZenviVikMediaControl {
    @Override
    public boolean isInstrumentInfoApp(String packageName) {
        throw new UnsupportedTargetPlatformException("Di4.0 没有这个接口!");
    }
}
