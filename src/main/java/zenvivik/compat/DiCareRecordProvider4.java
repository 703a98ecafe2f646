/*
 * Forwards DiCare record reads and inserts straight to the platform's
 * CarStatusSetting.DiCareRecord helpers. The caller's ContentResolver and arguments pass through
 * unchanged. The methods return the platform's Cursor or its boolean insert result as given.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

@Singleton(singleton = true)
@Platform(versions = {"RSE_5.0UI", "RSE_RUI"}, isDecoupled = false)
public class DiCareRecordProvider4 implements IZenviVikDiCareRecordOfCarStatusSetting {

    @Override
    public Cursor getDiCareRecord(ContentResolver contentResolver) {
        return CarStatusSetting.DiCareRecord.getDiCareRecord(contentResolver);
    }

    @Override
    public boolean insertDiCareRecord(ContentResolver contentResolver, long time, int status, int diCareType, int playState, String path) {
        return CarStatusSetting.DiCareRecord.insertDiCareRecord(contentResolver, time, status, diCareType, playState, path);
    }
}
