/*
 * Forwards boolean and int reads and writes of named config values to the platform
 * CarSettings.Config store through the caller's ContentResolver, for the platform versions its
 * annotation lists. Each method returns the platform result unchanged, so behaviour on unknown
 * names or failed writes is whatever CarSettings.Config gives.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Platform(isDecoupled = false, versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class CarSettingsConfigImpl5 implements IZenviVikCarSettingsConfig {
    @Override
    public boolean getBoolean(ContentResolver resolver, String name) {
        return CarSettings.Config.getBoolean(resolver, name);
    }

    @Override
    public int getInt(ContentResolver resolver, String name) {
        return CarSettings.Config.getInt(resolver, name);
    }

    @Override
    public boolean putBoolean(ContentResolver resolver, String name, boolean value) {
        return CarSettings.Config.putBoolean(resolver, name, value);
    }

    @Override
    public boolean putInt(ContentResolver resolver, String name, int value) {
        return CarSettings.Config.putInt(resolver, name, value);
    }
}
