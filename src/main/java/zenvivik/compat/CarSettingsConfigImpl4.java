/*
 * Reads and writes boolean and integer car settings by forwarding each call, with the caller's
 * ContentResolver and key, to the static CarSettings.Config helpers. The getters take no default
 * value, and the put methods return the helper's boolean result. A missing key or a failed write
 * is therefore reported only in the way CarSettings.Config reports it.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Platform(isDecoupled = false, versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton=true)
public class CarSettingsConfigImpl4 implements IZenviVikCarSettingsConfig {
    @Override
    public boolean getBoolean(ContentResolver contentResolver, String key) {
        return CarSettings.Config.getBoolean(contentResolver, key);
    }

    @Override
    public int getInt(ContentResolver contentResolver, String key) {
        return CarSettings.Config.getInt(contentResolver, key);
    }

    @Override
    public boolean putBoolean(ContentResolver contentResolver, String key, boolean mode) {
        return CarSettings.Config.putBoolean(contentResolver, key, mode);
    }

    @Override
    public boolean putInt(ContentResolver contentResolver, String key, int mode) {
        return CarSettings.Config.putInt(contentResolver, key, mode);
    }
}
