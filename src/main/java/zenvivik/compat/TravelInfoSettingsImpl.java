/*
 * Exposes the platform's travel-info car status settings through the
 * IZenviVikTravelInfoDataOfCarStatusSetting interface. The class holds no state, and each method
 * forwards its arguments unchanged to CarStatusSetting.TravelInfoData and returns that result.
 * Reads and writes take the caller's ContentResolver, while getUriFor needs only the setting name.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

@Singleton(singleton = true)
@Platform(versions = {"DiR_RUI"} ,isDecoupled = false)
public class TravelInfoSettingsImpl implements IZenviVikTravelInfoDataOfCarStatusSetting {

    @Override
    public int getInt(ContentResolver resolver, String name, int defaultValue) {
        // defaultValue is passed to the platform along with the resolver and name, and the
        // platform's value is returned as is.
        return CarStatusSetting.TravelInfoData.getInt(resolver, name, defaultValue);
    }

    @Override
    public String getString(ContentResolver resolver, String name) {
        return CarStatusSetting.TravelInfoData.getString(resolver, name);
    }

    @Override
    public Uri getUriFor(String name) {
        return CarStatusSetting.TravelInfoData.getUriFor(name);
    }


    @Override
    public boolean putInt(ContentResolver resolver, String name, int value) {
        // The boolean is the platform's own write result and is not checked here.
        return CarStatusSetting.TravelInfoData.putInt(resolver, name, value);
    }

    @Override
    public boolean putString(ContentResolver resolver, String name, String value) {
        return CarStatusSetting.TravelInfoData.putString(resolver, name, value);
    }
}
