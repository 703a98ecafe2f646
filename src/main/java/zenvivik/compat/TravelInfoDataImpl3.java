/*
 * Every IZenviVikTravelInfoDataOfCarStatusSetting call on Di5.1_5.0UI goes straight to the
 * platform CarStatusSetting.TravelInfoData with the same arguments, and the class keeps no state
 * of its own. Reads and writes use the ContentResolver the caller passes. The values, default
 * handling and boolean results are exactly those the platform class gives.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

/**
 * Di5.1 implementation of IZenviVikTravelInfoDataOfCarStatusSetting, built like CarTravelInfoSettingsProvider.
 */
@Singleton(singleton = true)
@Platform(versions = {"Di5.1_5.0UI"})
public class TravelInfoDataImpl3 implements IZenviVikTravelInfoDataOfCarStatusSetting {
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
        // The boolean from the platform is returned as is; this class adds no check or retry
        // around the write.
        return CarStatusSetting.TravelInfoData.putInt(contentResolver, key, value);
    }

    @Override
    public boolean putString(ContentResolver contentResolver, String key, String value) {
        return CarStatusSetting.TravelInfoData.putString(contentResolver, key, value);
    }
}
