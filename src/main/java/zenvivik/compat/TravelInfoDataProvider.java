/*
 * Exposes the travel-information table of the car status settings through the library interface on
 * the listed build. Every method is a static pass-through to CarStatusSetting.TravelInfoData with
 * the same arguments. Lookup, defaults and the put success flags therefore come from that class,
 * and this singleton holds no state.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

@Platform(versions = {"Di5.0_5.0UI"}, isDecoupled = false)
@Singleton(singleton = true)
public class TravelInfoDataProvider implements IZenviVikTravelInfoDataOfCarStatusSetting {

    @Override
    public Uri getUriFor(final String name) {
        return CarStatusSetting.TravelInfoData.getUriFor(name);
    }

    @Override
    public String getString(final ContentResolver cr, final String name) {
        return CarStatusSetting.TravelInfoData.getString(cr, name);
    }

    @Override
    public int getInt(final ContentResolver cr, final String name, final int defValue) {
        // defValue is handed to the platform call, which decides when it is returned instead of a
        // stored value.
        return CarStatusSetting.TravelInfoData.getInt(cr, name, defValue);
    }

    @Override
    public boolean putString(final ContentResolver cr, final String name, final String value) {
        return CarStatusSetting.TravelInfoData.putString(cr, name, value);
    }

    @Override
    public boolean putInt(final ContentResolver cr, final String name, final int value) {
        return CarStatusSetting.TravelInfoData.putInt(cr, name, value);
    }
}
