/*
 * Adapts the platform's CarStatusTravelInfoData settings store, reached as
 * CarStatusSetting.TravelInfoData, to the IZenviVikTravelInfoDataOfCarStatusSetting interface.
 * Each method passes its arguments unchanged to the static TravelInfoData method of the same name
 * and returns that result, so defaults, write results and observer URIs are whatever the platform
 * gives.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

/**
 * Holds no fields, so one shared instance can serve all three listed FSE platform versions.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI",
    "FSE5.1_5.0UI"}, isDecoupled = false)
@Singleton(singleton = true)
public class CarStatusTravelInfoProvider2 implements IZenviVikTravelInfoDataOfCarStatusSetting {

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

    @Override
    public boolean putInt(ContentResolver cr, String name, int value) {
        return CarStatusSetting.TravelInfoData.putInt(cr, name, value);
    }

    @Override
    public boolean putString(ContentResolver cr, String name, String value) {
        return CarStatusSetting.TravelInfoData.putString(cr, name, value);
    }
}
