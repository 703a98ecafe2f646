/*
 * Implements the DiCare record interface for the Di4.0 3.5UI platform. It forwards reads and
 * inserts of records to CarStatusSetting.DiCareRecord through the caller's ContentResolver.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class DiCareRecordAdapter implements IZenviVikDiCareRecordOfCarStatusSetting {
    @Override
    public Cursor getDiCareRecord(ContentResolver cr) {
        return CarStatusSetting.DiCareRecord.getDiCareRecord(cr);
    }

    @Override
    public boolean insertDiCareRecord(ContentResolver cr, long date, int level, int errorCode, int exceptionId, String msg) {
        // The boolean comes straight from the platform insert call.
        return CarStatusSetting.DiCareRecord.insertDiCareRecord(cr, date, level, errorCode, exceptionId, msg);
    }
}
