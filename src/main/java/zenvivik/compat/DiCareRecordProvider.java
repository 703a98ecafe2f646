/*
 * Passes DiCareRecord reads and writes straight to the platform CarStatusSetting.DiCareRecord
 * calls on the RIES_RUI and RIES_5.0UI platforms, adding no logic of its own.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"}, isDecoupled = false)
@Singleton(singleton = true)
public class DiCareRecordProvider implements IZenviVikDiCareRecordOfCarStatusSetting {

    @Override
    public Cursor getDiCareRecord(ContentResolver resolver) {
        return CarStatusSetting.DiCareRecord.getDiCareRecord(resolver);
    }

    // Arguments reach the platform in the same order, and its boolean result is returned
    // unchanged.
    @Override
    public boolean insertDiCareRecord(ContentResolver resolver, long timeStamp, int type, int code, int level, String message) {
        return CarStatusSetting.DiCareRecord.insertDiCareRecord(resolver, timeStamp, type, code, level, message);
    }
}
