/*
 * Reads and writes boolean and int values in the platform's car settings config store. Each call
 * goes straight to CarSettings.Config with the caller's ContentResolver and key. The class keeps
 * no state, so defaults for missing keys and the meaning of the put results come from the platform
 * methods.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled =  true)
@Singleton(singleton = true)
public class CarSettingsConfigImpl implements IZenviVikCarSettingsConfig {
    @Override
    public boolean getBoolean(ContentResolver contentProvider, String key) {
        return CarSettings.Config.getBoolean(contentProvider, key);
    }

    @Override
    public int getInt(ContentResolver contentProvider, String key) {
        return CarSettings.Config.getInt(contentProvider, key);
    }

    @Override
    public boolean putBoolean(ContentResolver contentProvider, String key, boolean value) {
        return CarSettings.Config.putBoolean(contentProvider, key, value);
    }

    @Override
    public boolean putInt(ContentResolver contentProvider, String key, int value) {
        return CarSettings.Config.putInt(contentProvider, key, value);
    }
}
