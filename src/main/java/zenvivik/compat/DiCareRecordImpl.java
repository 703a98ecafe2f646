/*
 * Implements the DiCareRecord part of the car status setting interface by delegating both calls to
 * CarStatusSetting.DiCareRecord. getDiCareRecord hands back the platform Cursor directly, and
 * insertDiCareRecord forwards the time, three integers and text unchanged and returns the
 * platform's result.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

@Platform(isDecoupled = false, versions = "Di3.0_3.5UI")
@Singleton(singleton = true)
public class DiCareRecordImpl implements IZenviVikDiCareRecordOfCarStatusSetting {

    @Override
    public Cursor getDiCareRecord(ContentResolver contentResolver) {
        return CarStatusSetting.DiCareRecord.getDiCareRecord(contentResolver);
    }

    @Override
    public boolean insertDiCareRecord(ContentResolver contentResolver, long time, int arg1, int arg2, int arg3, String text) {
        return CarStatusSetting.DiCareRecord.insertDiCareRecord(contentResolver, time, arg1, arg2, arg3, text);
    }
}
