/*
 * Adapts the IZenviVikCarSettingsGlobal interface to the CarSettings platform API by forwarding
 * each call unchanged. Boolean and int reads and writes go through CarSettings.Global with the
 * caller's ContentResolver, and the put methods pass the platform's success flag straight back.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;

@Platform(versions = "Di5.0_5.0UI", isDecoupled = false)
@Singleton(singleton = true)
public class CarSettingsGlobalProvider2 implements IZenviVikCarSettingsGlobal {

    public boolean getBoolean(ContentResolver cr, String name) {
        return CarSettings.Global.getBoolean(cr, name);
    }

    public int getInt(ContentResolver cr, String name) {
        return CarSettings.Global.getInt(cr, name);
    }

    /**
     * Unlike the other methods, this calls CarSettings.getUriFor rather than a Global method and
     * needs no ContentResolver.
     */
    public Uri getUriFor(Uri prefix, String name) {
        return CarSettings.getUriFor(prefix, name);
    }

    public boolean putBoolean(ContentResolver cr, String name, boolean value) {
        return CarSettings.Global.putBoolean(cr, name, value);
    }

    public boolean putInt(ContentResolver cr, String name, int value) {
        return CarSettings.Global.putInt(cr, name, value);
    }

}
