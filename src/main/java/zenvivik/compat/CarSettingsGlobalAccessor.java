/*
 * Implements IZenviVikCarSettingsGlobal by passing each call straight to the platform CarSettings
 * API. Boolean and int reads and writes go to CarSettings.Global with the caller's
 * ContentResolver, and their results are returned as they are. The class keeps no state, so its
 * methods may be called in any order.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsGlobal;

@Platform(versions = "DiR_RUI", isDecoupled = false)
@Singleton(singleton = true)
public class CarSettingsGlobalAccessor implements IZenviVikCarSettingsGlobal {
    @Override
    public boolean getBoolean(ContentResolver resolver, String name) {
        return CarSettings.Global.getBoolean(resolver, name);
    }

    @Override
    public int getInt(ContentResolver resolver, String name) {
        return CarSettings.Global.getInt(resolver, name);
    }

    @Override
    public Uri getUriFor(Uri base, String name) {
        // Unlike the other four methods, this one calls CarSettings rather than CarSettings.Global
        // and takes a base Uri instead of a resolver.
        return CarSettings.getUriFor(base, name);
    }

    @Override
    public boolean putBoolean(ContentResolver resolver, String name, boolean value) {
        return CarSettings.Global.putBoolean(resolver, name, value);
    }

    @Override
    public boolean putInt(ContentResolver resolver, String name, int value) {
        return CarSettings.Global.putInt(resolver, name, value);
    }
}
