/*
 * Exposes the travel-info section of CarStatusSetting through an interface, and forwards each
 * read, write and Uri lookup unchanged with the caller's resolver and key. Only getInt takes a
 * fallback, which is passed on as aDefault, while getString has none. getUriFor builds a Uri from
 * the key alone without any resolver, and the class holds no state between calls.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
public class CarTravelInfoSettingsProvider implements IZenviVikTravelInfoDataOfCarStatusSetting {
    @Override
    public int getInt(ContentResolver contentResolver, String key, int aDefault) {
        return CarStatusSetting.TravelInfoData.getInt(contentResolver, key, aDefault);
    }

    @Override
    public String getString(ContentResolver contentResolver, String key) {
        return CarStatusSetting.TravelInfoData.getString(contentResolver, key);
    }

    @Override
    public Uri getUriFor(String key) {
        return CarStatusSetting.TravelInfoData.getUriFor(key);
    }

    @Override
    public boolean putInt(ContentResolver contentResolver, String key, int value) {
        return CarStatusSetting.TravelInfoData.putInt(contentResolver, key, value);
    }

    @Override
    public boolean putString(ContentResolver contentResolver, String key, String value) {
        return CarStatusSetting.TravelInfoData.putString(contentResolver, key, value);
    }
}
