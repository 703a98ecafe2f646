/*
 * Hands each Di5.1 care-record call directly to the platform's CarStatusSetting.DiCareRecord, so
 * callers of IZenviVikDiCareRecordOfCarStatusSetting reach the platform only through this class.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

/**
 * Di5.1 implementation of IZenviVikDiCareRecordOfCarStatusSetting, built like DiCareRecordProvider3.
 */
@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class CareRecordProviderImpl implements IZenviVikDiCareRecordOfCarStatusSetting {
    @Override
    public Cursor getDiCareRecord(ContentResolver contentResolver) {
        return CarStatusSetting.DiCareRecord.getDiCareRecord(contentResolver);
    }

    // Passes all five values through in the order given and returns the platform's result
    // unchanged, adding no checks of its own.
    @Override
    public boolean insertDiCareRecord(ContentResolver contentResolver, long num1, int num, int num2, int num3, String str) {
        return CarStatusSetting.DiCareRecord.insertDiCareRecord(contentResolver, num1, num, num2, num3, str);
    }
}
