/*
 * Fills the car settings config interface for Di4.0_3.5UI, where every read and write of a boolean
 * or int setting throws UnsupportedTargetPlatformException without touching the ContentResolver.
 * The message says Di4.0 has no CarSettings.Config inner class, so callers need to handle the
 * exception.
 */
package zenvivik.compat;

import android.content.ContentResolver;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class Di40CarSettingsConfig implements IZenviVikCarSettingsConfig {

    @Override
    public boolean getBoolean(ContentResolver contentResolver, String key) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 CarSettings.Config 内部类");
    }

    @Override
    public int getInt(ContentResolver contentResolver, String key) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 CarSettings.Config 内部类");
    }

    /**
     * Neither put method ever returns true or false here; each throws before any result is
     * produced.
     */
    @Override
    public boolean putBoolean(ContentResolver contentResolver, String key, boolean value) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 CarSettings.Config 内部类");
    }

    @Override
    public boolean putInt(ContentResolver contentResolver, String key, int value) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 CarSettings.Config 内部类");
    }
}
