/*
 * Stateless pass-through to the static MediaControl.isInstrumentInfoApp check for a package name,
 * so the single shared instance needs no setup.
 */
package zenvivik.compat;

import android.media.MediaControl;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.media.IZenviVikMediaControl;

@Platform(isDecoupled = false, versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class MediaControlAdapter implements IZenviVikMediaControl {
    @Override
    public boolean isInstrumentInfoApp(String packageName) {
        return MediaControl.isInstrumentInfoApp(packageName);
    }
}
