/*
 * Reads and writes global car settings on the Di3.0 versions by forwarding each call to the static
 * CarSettings.Global helpers. getUriFor goes to CarSettings.getUriFor. Each argument and result
 * passes through unchanged, and no state is kept between calls.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;

/**
 * Di3.0 implementation of IZenviVikCarSettingsGlobal, built like CarSettingsGlobalProvider.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
public class CarSettingsGlobalAdapter implements IZenviVikCarSettingsGlobal {
    @Override
    public boolean getBoolean(ContentResolver cr, String name) {
        // The resolver and key go to the platform as given. Any missing-key behaviour is the
        // platform's own.
        return CarSettings.Global.getBoolean(cr, name);
    }

    @Override
    public int getInt(ContentResolver cr, String name) {
        return CarSettings.Global.getInt(cr, name);
    }

    @Override
    public boolean putBoolean(ContentResolver cr, String name, boolean value) {
        // The boolean result is the platform's report of whether the write succeeded, returned
        // unchanged.
        return CarSettings.Global.putBoolean(cr, name, value);
    }

    @Override
    public boolean putInt(ContentResolver cr, String name, int value) {
        return CarSettings.Global.putInt(cr, name, value);
    }

    @Override
    public Uri getUriFor(Uri uri, String name) {
        return CarSettings.getUriFor(uri, name);
    }
}
