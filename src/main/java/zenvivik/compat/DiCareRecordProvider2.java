/*
 * Forwards DiCare record queries and inserts straight to the platform
 * CarStatusSetting.DiCareRecord API, using the ContentResolver the caller supplies. Nothing is
 * cached or checked here, and the returned Cursor and success flag come unchanged from the
 * platform.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

@Platform(isDecoupled = false, versions = "DiR_RUI")
@Singleton(singleton = true)
public class DiCareRecordProvider2 implements IZenviVikDiCareRecordOfCarStatusSetting {

    @Override
    public Cursor getDiCareRecord(ContentResolver resolver) {
        return CarStatusSetting.DiCareRecord.getDiCareRecord(resolver);
    }

    @Override
    public boolean insertDiCareRecord(ContentResolver resolver, long time, int type, int level, int status, String faultIds) {
        return CarStatusSetting.DiCareRecord.insertDiCareRecord(resolver, time, type, level, status, faultIds);
    }
}
