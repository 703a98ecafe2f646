/*
 * Implements the travel-info settings interface for the RSE versions by forwarding each get, put
 * and URI lookup to CarStatusSetting.TravelInfoData. The annotation marks it as not decoupled, and
 * the class is marked as a singleton. No state is kept, so the platform class decides every
 * result.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikTravelInfoDataOfCarStatusSetting;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"}, isDecoupled = false)
@Singleton(singleton = true)
public class TravelInfoDataAdapter implements IZenviVikTravelInfoDataOfCarStatusSetting {

    @Override
    public int getInt(ContentResolver cr, String name, int def) {
        // The def value and the returned int pass through unchanged.
        return CarStatusSetting.TravelInfoData.getInt(cr, name, def);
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
    public boolean putInt(ContentResolver cr, String name, int value) {
        return CarStatusSetting.TravelInfoData.putInt(cr, name, value);
    }

    @Override
    public boolean putString(ContentResolver resolver, String name, String value) {
        return CarStatusSetting.TravelInfoData.putString(resolver, name, value);
    }
}
