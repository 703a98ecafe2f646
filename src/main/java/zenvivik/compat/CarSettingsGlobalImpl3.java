/*
 * Reads and writes global car settings on the Di5.1 version. Each getter and setter forwards its
 * resolver, key and value to the static CarSettings.Global helpers, and getUriFor builds a
 * settings URI through CarSettings.getUriFor.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;

/**
 * Di5.1 implementation of IZenviVikCarSettingsGlobal, built like CarSettingsGlobalProvider2.
 */
@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class CarSettingsGlobalImpl3 implements IZenviVikCarSettingsGlobal {
    public boolean getBoolean(ContentResolver cr, String name) {
        return CarSettings.Global.getBoolean(cr, name);
    }

    public int getInt(ContentResolver cr, String name) {
        return CarSettings.Global.getInt(cr, name);
    }

    public Uri getUriFor(Uri prefix, String name) {
        // The prefix URI and name are combined by the platform helper, not here.
        return CarSettings.getUriFor(prefix, name);
    }

    public boolean putBoolean(ContentResolver cr, String name, boolean value) {
        // Returns the platform's success flag for the write unchanged.
        return CarSettings.Global.putBoolean(cr, name, value);
    }

    public boolean putInt(ContentResolver cr, String name, int value) {
        return CarSettings.Global.putInt(cr, name, value);
    }
}
