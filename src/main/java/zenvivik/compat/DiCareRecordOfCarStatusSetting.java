/*
 * Stubs the car-status care-record interface for the Di3.0_3.0UI platform: both methods throw
 * UnsupportedTargetPlatformException before using any argument.
 */
package zenvivik.compat;

import android.content.ContentResolver;
import android.database.Cursor;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.provider.IZenviVikDiCareRecordOfCarStatusSetting;

@Platform(isDecoupled = false, versions = {"Di3.0_3.0UI"})
@Singleton(singleton = true)
public class DiCareRecordOfCarStatusSetting implements IZenviVikDiCareRecordOfCarStatusSetting {
    @Override
    public Cursor getDiCareRecord(ContentResolver resolver) {
        // The resolver is never queried, so no Cursor is opened and there is nothing for callers
        // to close.
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }

    @Override
    public boolean insertDiCareRecord(ContentResolver resolver, long drivedistance, int waringCode, int waringLevel, int polltionLevel, String gps) {
        throw new UnsupportedTargetPlatformException("Di3.0 没有这个接口!");
    }
}
