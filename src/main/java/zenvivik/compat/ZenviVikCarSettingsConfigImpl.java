/*
 * Car settings access for the Di5.0_5.0UI platform. Each of the four methods passes its resolver,
 * key and value unchanged to the matching static method of CarSettings.Config and returns that
 * method's result. The put methods return the platform's success flag, and the get methods return
 * whatever value the platform reports for the key.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Platform(
        isDecoupled = false,
        versions = "Di5.0_5.0UI"
)
@Singleton(singleton = true)
public class ZenviVikCarSettingsConfigImpl implements IZenviVikCarSettingsConfig {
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
