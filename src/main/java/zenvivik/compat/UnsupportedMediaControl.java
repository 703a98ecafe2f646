/*
 * Implements IZenviVikMediaControl for the Di3.0_3.0UI platform; isInstrumentInfoApp ignores its
 * package name and always throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;

@Platform(versions = "Di3.0_3.0UI", isDecoupled = false)
@Singleton(singleton = true)
public class UnsupportedMediaControl implements IZenviVikMediaControl {
    @Override
    public boolean isInstrumentInfoApp(String packageName) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }
}
