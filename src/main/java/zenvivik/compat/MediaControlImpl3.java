/*
 * Implements the media-control interface by forwarding the instrument-info app check for a package
 * name straight to the platform MediaControl class.
 */
package zenvivik.compat;

import android.media.MediaControl;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;

@Platform(isDecoupled = false, versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class MediaControlImpl3 implements IZenviVikMediaControl {

    @Override
    public boolean isInstrumentInfoApp(String pkgName) {
        return MediaControl.isInstrumentInfoApp(pkgName);
    }
}
