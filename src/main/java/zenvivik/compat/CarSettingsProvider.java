/*
 * Implements IZenviVikCarSettingsGlobal by passing each call straight to the platform CarSettings
 * API, which reads and writes boolean and int values in its global table through the caller's
 * ContentResolver. The class keeps no state of its own. Results, and any exceptions, come back
 * from CarSettings unchanged.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;

@Platform(isDecoupled = false, versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class CarSettingsProvider implements IZenviVikCarSettingsGlobal {

    @Override
    public boolean getBoolean(ContentResolver contentResolver, String name) {
        return CarSettings.Global.getBoolean(contentResolver, name);
    }

    @Override
    public int getInt(ContentResolver contentResolver, String name) {
        return CarSettings.Global.getInt(contentResolver, name);
    }

    @Override
    public Uri getUriFor(Uri uri, String name) {
        // Unlike the other four methods, this calls CarSettings itself rather than
        // CarSettings.Global.
        return CarSettings.getUriFor(uri, name);
    }

    @Override
    public boolean putBoolean(ContentResolver contentResolver, String name, boolean enabled) {
        return CarSettings.Global.putBoolean(contentResolver, name, enabled);
    }

    @Override
    public boolean putInt(ContentResolver contentResolver, String name, int intvalue) {
        return CarSettings.Global.putInt(contentResolver, name, intvalue);
    }
}
