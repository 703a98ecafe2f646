/*
 * Forwards car travel-info setting reads and writes to the static methods of
 * CarStatusSetting.TravelInfoData, passing each argument and result through unchanged. The class
 * holds no state of its own.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

@Platform(isDecoupled = false, versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class TravelInfoDataImpl implements IZenviVikTravelInfoDataOfCarStatusSetting {
    @Override // com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting
    public int getInt(ContentResolver cr, String name, int def) {
        // def is handed straight to the framework, which decides when it is returned instead of a
        // stored value.
        return CarStatusSetting.TravelInfoData.getInt(cr, name, def);
    }

    @Override // com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting
    public String getString(ContentResolver cr, String name) {
        return CarStatusSetting.TravelInfoData.getString(cr, name);
    }

    @Override // com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting
    public Uri getUriFor(String name) {
        // Takes no ContentResolver; the returned Uri comes straight from the framework for the
        // given name.
        return CarStatusSetting.TravelInfoData.getUriFor(name);
    }

    @Override // com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting
    public boolean putInt(ContentResolver cr, String name, int value) {
        // The boolean from the framework is returned as is; this layer adds no retry or check.
        return CarStatusSetting.TravelInfoData.putInt(cr, name, value);
    }

    @Override // com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting
    public boolean putString(ContentResolver cr, String name, String value) {
        return CarStatusSetting.TravelInfoData.putString(cr, name, value);
    }
}
