/*
 * Adapts the IZenviVikCarSettingsGlobal interface to the platform CarSettings API. Each method
 * passes its arguments unchanged to CarSettings.Global or CarSettings.getUriFor and returns that
 * call's result, with no caching, defaults or checks of its own.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;

@Singleton(singleton = true)
@Platform(versions = "Di4.0_3.5UI")
public class CarSettingsGlobalProvider implements IZenviVikCarSettingsGlobal {
    @Override
    public boolean getBoolean(ContentResolver cr, String name) {
        return CarSettings.Global.getBoolean(cr, name);
    }

    @Override
    public int getInt(ContentResolver cr, String name) {
        return CarSettings.Global.getInt(cr, name);
    }

    @Override
    public boolean putBoolean(ContentResolver cr, String name, boolean value) {
        return CarSettings.Global.putBoolean(cr, name, value);
    }

    @Override
    public boolean putInt(ContentResolver cr, String name, int value) {
        return CarSettings.Global.putInt(cr, name, value);
    }

    /**
     * Unlike the other methods, this calls CarSettings itself rather than CarSettings.Global, and
     * passes the base uri straight through.
     */
    @Override
    public Uri getUriFor(Uri uri, String name) {
        return CarSettings.getUriFor(uri, name);
    }
}
