/*
 * Gives Di3.0 3.5UI and 3.0UI builds an implementation of the car settings config interface in
 * which every get and put throws UnsupportedTargetPlatformException, with a message saying Di3.0
 * lacks the CarSettings.Config inner class. Callers must catch it, because no default value is
 * ever returned.
 */
package zenvivik.compat;

import android.content.ContentResolver;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Singleton(singleton = true)
@Platform(
        isDecoupled = false,
        versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"}
)
public class Di3CarSettingsConfig implements IZenviVikCarSettingsConfig {

    // The resolver and path are ignored, so no settings lookup happens before the throw.
    @Override
    public boolean getBoolean(ContentResolver resolver, String path) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 CarSettings.Config 内部类");
    }

    @Override
    public int getInt(ContentResolver resolver, String path) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 CarSettings.Config 内部类");
    }

    @Override
    public boolean putBoolean(ContentResolver resolver, String path, boolean values) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 CarSettings.Config 内部类");
    }

    @Override
    public boolean putInt(ContentResolver resolver, String path, int values) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 CarSettings.Config 内部类");
    }
}
