/*
 * Forwards reads and writes of global car settings to the platform's CarSettings.Global store
 * through the caller's content resolver, as a singleton for the listed builds. Each getter and
 * setter passes its arguments straight through, so defaults and failure results come from the
 * platform.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;

@Platform(isDecoupled = false,versions = {"RIES_RUI" , "RIES_5.0UI"})
@Singleton(singleton = true)
public class CarSettingsGlobalImpl2 implements IZenviVikCarSettingsGlobal {

    @Override
    public  boolean getBoolean(ContentResolver resolver, String key) {
        return CarSettings.Global.getBoolean(resolver, key);
    }

    @Override
    public  int getInt(ContentResolver resolver, String key) {
        return CarSettings.Global.getInt(resolver, key);
    }

    @Override
    public boolean putBoolean(ContentResolver resolver, String key, boolean value) {
        return CarSettings.Global.putBoolean(resolver, key, value);
    }

    @Override
    public boolean putInt(ContentResolver resolver, String key, int value) {
        return CarSettings.Global.putInt(resolver, key, value);
    }

    // Builds the URI from the base and path alone, through the platform's static helper; no
    // resolver is used.
    @Override
    public Uri getUriFor(Uri base, String path) {
        //static method
        return CarSettings.getUriFor(base, path);
    }
}
