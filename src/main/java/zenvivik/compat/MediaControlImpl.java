/*
 * Forwards the check whether a package is an instrument-info app straight to the platform
 * MediaControl, for the FSE platform versions listed in the annotation.
 */
package zenvivik.compat;

import android.media.MediaControl;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;

@Platform(isDecoupled = false, versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class MediaControlImpl implements IZenviVikMediaControl {

    @Override
    public boolean isInstrumentInfoApp(String packName) {
        return MediaControl.isInstrumentInfoApp(packName);
    }
}
