/*
 * Forwards care record reads and inserts to the platform's CarStatusSetting.DiCareRecord static
 * methods, passing every argument unchanged and in the same order.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CarStatusSetting;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = false)
@Singleton(singleton = true)
public class DiCareRecordProvider3 implements IZenviVikDiCareRecordOfCarStatusSetting {

    @Override // com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting
    public Cursor getDiCareRecord(ContentResolver contentResolver) {
        // The platform cursor is returned as is; this method does not close it.
        return CarStatusSetting.DiCareRecord.getDiCareRecord(contentResolver);
    }

    @Override // com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting
    public boolean insertDiCareRecord(ContentResolver contentResolver, long num1, int num, int num2, int num3, String str) {
        // The boolean comes straight from the platform insert.
        return CarStatusSetting.DiCareRecord.insertDiCareRecord(contentResolver, num1, num, num2, num3, str);
    }

}
