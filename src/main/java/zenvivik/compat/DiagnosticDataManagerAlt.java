/*
 * Creates diagnostic records for the RIES platforms and returns each one inside
 * ZenviVikDiagnosticData. The short create form wraps a new empty record. The full form fills ten
 * fields through DiagnosticDataManagerImpl.newData before wrapping it, so callers get one wrapper
 * type whichever form they use.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticDataManager;
import com.fenvevia.zenvivik.anotation.Platform;

/**
 * Builds RIES diagnostic data records in the wrapper that ZenviVikDiagnosticClient reads.
 */
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class DiagnosticDataManagerAlt implements IZenviVikDiagnosticDataManager {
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

    // This is the only place where the wrapper type is set. Any client that unwraps records from
    // this manager sees ZenviVikDiagnosticData.
    private IZenviVikDiagnosticData wrap(BYDDiagnosticClient.BYDDiagnosticData data) {
        return new ZenviVikDiagnosticData(data);
    }
}
