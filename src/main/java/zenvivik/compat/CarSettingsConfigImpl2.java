/*
 * Forwards reads and writes of car configuration settings to the platform's CarSettings.Config
 * store through the caller's content resolver, as a singleton for the listed builds. Each method
 * passes its arguments straight through, so defaults, handling of missing keys and the success
 * flags of the put methods all come from the platform.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.provider.CarSettings;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikCarSettingsConfig;

@Platform(isDecoupled = false,versions = {"RIES_RUI" , "RIES_5.0UI"})
@Singleton(singleton = true)
public class CarSettingsConfigImpl2 implements IZenviVikCarSettingsConfig {
    @Override
    public  boolean getBoolean(ContentResolver resolver, String key) {
        return CarSettings.Config.getBoolean(resolver, key);
    }

    @Override
    public  int getInt(ContentResolver resolver,String key) {
        return CarSettings.Config.getInt(resolver, key);
    }

    @Override
    public boolean putBoolean(ContentResolver resolver,String key, boolean value) {
        return CarSettings.Config.putBoolean(resolver, key, value);
    }

    @Override
    public boolean putInt(ContentResolver resolver,String key, int value) {
        return CarSettings.Config.putInt(resolver, key, value);
    }
}
