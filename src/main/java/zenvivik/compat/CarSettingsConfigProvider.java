/*
 * Reads and writes boolean and integer configuration values through CarSettings.Config, passing
 * each call's resolver and key straight through. The class keeps no state, adds no defaults or
 * checks, and returns the platform call's result unchanged, so behaviour for missing keys and
 * failed writes comes from CarSettings.Config alone.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = false)
public class CarSettingsConfigProvider implements IZenviVikCarSettingsConfig {
    @Override
    public boolean getBoolean(ContentResolver contentResolver, String key) {
        return CarSettings.Config.getBoolean(contentResolver, key);
    }

    @Override
    public int getInt(ContentResolver contentResolver, String key) {
        return CarSettings.Config.getInt(contentResolver, key);
    }

    @Override
    public boolean putBoolean(ContentResolver contentResolver, String key, boolean value) {
        return CarSettings.Config.putBoolean(contentResolver, key, value);
    }

    @Override
    public boolean putInt(ContentResolver contentResolver, String key, int value) {
        return CarSettings.Config.putInt(contentResolver, key, value);
    }
}
