/*
 * For RIES_RUI and RIES_5.0UI, implements the travel-info settings interface. Each get, put and
 * URI lookup is forwarded to CarStatusSetting.TravelInfoData with its arguments and results
 * unchanged.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

/**
 * The class holds no fields, so the single shared instance carries no state between calls.
 */
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"}, isDecoupled = false)
@Singleton(singleton = true)
public class TravelInfoSettingsAdapter implements IZenviVikTravelInfoDataOfCarStatusSetting {

    @Override
    public int getInt(ContentResolver cr, String name, int def) {
        return CarStatusSetting.TravelInfoData.getInt(cr, name, def);
    }

    @Override
    public String getString(ContentResolver cr, String name) {
        return CarStatusSetting.TravelInfoData.getString(cr, name);
    }

    @Override
    public Uri getUriFor(String name) {
        return CarStatusSetting.TravelInfoData.getUriFor(name);
    }

    // The boolean result is passed through as returned, with no retry or check here; putString
    // does the same.
    @Override
    public boolean putInt(ContentResolver cr, String name, int value) {
        return CarStatusSetting.TravelInfoData.putInt(cr, name, value);
    }

    @Override
    public boolean putString(ContentResolver cr, String name, String value) {
        return CarStatusSetting.TravelInfoData.putString(cr, name, value);
    }
}
