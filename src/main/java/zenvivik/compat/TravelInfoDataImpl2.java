/*
 * Exposes the TravelInfoData section of CarStatusSetting for the Di4.0_3.5UI platform. Each method
 * passes its arguments unchanged to the matching static CarStatusSetting.TravelInfoData method and
 * returns that result. The class keeps no state of its own: reads and writes go through the
 * caller's ContentResolver, and getUriFor gives the Uri for a key.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class TravelInfoDataImpl2 implements IZenviVikTravelInfoDataOfCarStatusSetting {

    @Override
    public int getInt(ContentResolver cr, String key, int defaultValue) {
        // What a missing key yields is decided inside CarStatusSetting; defaultValue is simply
        // passed along to it.
        return CarStatusSetting.TravelInfoData.getInt(cr, key, defaultValue);
    }

    @Override
    public String getString(ContentResolver cr, String key) {
        // Unlike getInt, this takes no default, so the result for a missing key comes only from
        // CarStatusSetting.
        return CarStatusSetting.TravelInfoData.getString(cr, key);
    }

    @Override
    public Uri getUriFor(String key) {
        return CarStatusSetting.TravelInfoData.getUriFor(key);
    }

    @Override
    public boolean putInt(ContentResolver cr, String key, int value) {
        // The boolean success flag comes from CarStatusSetting unchanged, with no retry or logging
        // here.
        return CarStatusSetting.TravelInfoData.putInt(cr, key, value);
    }

    @Override
    public boolean putString(ContentResolver cr, String key, String value) {
        // Like putInt, this relays the value and the returned success flag without checking
        // either.
        return CarStatusSetting.TravelInfoData.putString(cr, key, value);
    }
}
