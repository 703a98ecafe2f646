/*
 * Forwards each integer, boolean and URI settings call unchanged to the platform CarSettings API
 * for the RCS_RUI version named in the annotation, returning its result as is.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;

@Platform(isDecoupled = false, versions = "RCS_RUI")
@Singleton(singleton = true)
public class CarSettingsGlobalImpl implements IZenviVikCarSettingsGlobal {

    @Override
    public int getInt(ContentResolver cr, String name) {
        return CarSettings.Global.getInt(cr, name);
    }

    @Override
    public boolean putInt(ContentResolver cr, String name, int val) {
        return CarSettings.Global.putInt(cr, name, val);
    }

    @Override
    public boolean putBoolean(ContentResolver cr, String name, boolean val) {
        return CarSettings.Global.putBoolean(cr, name, val);
    }

    @Override
    public boolean getBoolean(ContentResolver cr, String name) {
        return CarSettings.Global.getBoolean(cr, name);
    }

    @Override
    public Uri getUriFor(Uri baseUri, String name) {
        // Uses CarSettings.getUriFor directly rather than the Global variant used by the other
        // four methods.
        return CarSettings.getUriFor(baseUri, name);
    }
}
