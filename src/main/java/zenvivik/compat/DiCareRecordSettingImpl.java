/*
 * Reads and adds DiCare records on the FSE platform versions in its annotation by forwarding each
 * call to the platform's static CarStatusSetting.DiCareRecord methods with the given content
 * resolver.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

/**
 * FSE implementation of IZenviVikDiCareRecordOfCarStatusSetting, built like DiCareRecordProvider4.
 */
@Singleton(singleton = true)
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
public class DiCareRecordSettingImpl implements IZenviVikDiCareRecordOfCarStatusSetting {
    @Override
    public Cursor getDiCareRecord(ContentResolver contentResolver) {
        // The platform's cursor is returned unchanged, so closing it is left to the caller.
        return CarStatusSetting.DiCareRecord.getDiCareRecord(contentResolver);
    }

    @Override
    public boolean insertDiCareRecord(ContentResolver contentResolver, long time, int status, int diCareType, int playState, String path) {
        // The values time, status, diCareType, playState and path are passed on in the same order,
        // and the platform's success flag is returned as is.
        return CarStatusSetting.DiCareRecord.insertDiCareRecord(contentResolver, time, status, diCareType, playState, path);
    }
}
