/*
 * Reads and writes boolean and int entries in CarSettings.Config through a given ContentResolver,
 * passing each name and value straight to the matching static CarSettings.Config method. The class
 * has no fields, so a single shared instance can serve every caller.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Singleton(singleton = true)
@Platform(versions = "DiR_RUI", isDecoupled = false)
public class CarSettingsConfig implements IZenviVikCarSettingsConfig {
    @Override
    public boolean getBoolean(ContentResolver contentResolver, String name) {
        return CarSettings.Config.getBoolean(contentResolver, name);
    }

    @Override
    public int getInt(ContentResolver contentResolver, String name) {
        return CarSettings.Config.getInt(contentResolver, name);
    }

    @Override
    public boolean putBoolean(ContentResolver contentResolver, String name, boolean value) {
        // The result is whatever CarSettings.Config.putBoolean returned; no retry or check happens
        // here.
        return CarSettings.Config.putBoolean(contentResolver, name, value);
    }

    @Override
    public boolean putInt(ContentResolver contentResolver, String name, int value) {
        return CarSettings.Config.putInt(contentResolver, name, value);
    }
}
