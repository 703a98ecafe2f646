/*
 * Passes each read, write and change-URI lookup for a named travel-info setting straight to the
 * platform's CarStatusSetting.TravelInfoData, handing on the resolver, name, default and value
 * unchanged; the annotations mark it as a single instance for the listed platform versions.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

@Platform(isDecoupled = false, versions = {"Di3.0_3.5UI","Di3.0_3.0UI"})
@Singleton(singleton = true)
public class CarStatusTravelInfoProvider implements IZenviVikTravelInfoDataOfCarStatusSetting {
    @Override
    public int getInt(ContentResolver resolver, String name, int defaultValue) {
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
        return CarStatusSetting.TravelInfoData.putInt(resolver, name, value);
    }

    @Override
    public boolean putString(ContentResolver resolver, String name, String value) {
        return CarStatusSetting.TravelInfoData.putString(resolver, name, value);
    }
}
