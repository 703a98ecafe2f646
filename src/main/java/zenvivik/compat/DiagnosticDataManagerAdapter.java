/*
 * Creates diagnostic records for the Di3.0_3.5UI platform and returns each one inside
 * DiagnosticDataWrapper3. The short create form wraps a new empty record. The full form first
 * fills ten fields through DiagnosticDataManagerImpl.newData and then wraps the result, so both
 * forms give the same wrapper type.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticDataManager;
import com.fenvevia.zenvivik.anotation.Platform;

/**
 * Builds Di3.0_3.5UI diagnostic data records in the wrapper that DiagnosticClientImpl5 reads.
 */
@Platform(versions = {"Di3.0_3.5UI"})
@Singleton(singleton = true)
public class DiagnosticDataManagerAdapter implements IZenviVikDiagnosticDataManager {
    @Override
    public IZenviVikDiagnosticData create(Context context) {
        return wrap(new BYDDiagnosticClient.BYDDiagnosticData());
    }

    @Override
    public IZenviVikDiagnosticData create(Context context, int dtc, int needapr,
                                          int moduletype, int needTrace, int state,
                                          String cmd, String gnetinfo, String modulename, String tracetInfo,
                                          String logPath) {
        return wrap(DiagnosticDataManagerImpl.newData(dtc, needapr, moduletype, needTrace, state, cmd,
                gnetinfo, modulename, tracetInfo, logPath));
    }

    // Both create forms return through here, so the wrapper type chosen in this method is the one
    // every caller of this manager receives.
    private IZenviVikDiagnosticData wrap(BYDDiagnosticClient.BYDDiagnosticData data) {
        return new DiagnosticDataWrapper3(data);
    }
}
