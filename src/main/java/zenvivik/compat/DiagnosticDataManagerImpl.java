/*
 * Builds diagnostic records for several platforms and also provides the shared newData helper,
 * which the other data managers call to fill a record. The two create forms make either an empty
 * record or a filled one and pass it to wrap. wrap checks the running platform at each call and
 * picks the wrapper type for it.
 */
package zenvivik.compat;

import android.content.Context;
import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticDataManager;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.ZenviVik;
import com.fenvevia.zenvivik.ZenviVikPlatformImpl;

/**
 * Builds diagnostic data records for the RSE, DiR, RCS and Di4.0 platforms, each in the wrapper that
 * the platform's diagnostic client reads.
 */
@Platform(versions = {"RSE_5.0UI", "RSE_RUI", "DiR_RUI", "RCS_RUI", "Di4.0_3.5UI"})
@Singleton(singleton = true)
public class DiagnosticDataManagerImpl implements IZenviVikDiagnosticDataManager {
    /**
     * A record with every field that the full create form names; needapr is the data destination
     * and gnetinfo the diagnostic info.
     */
    public static BYDDiagnosticClient.BYDDiagnosticData newData(int dtc, int needapr, int moduletype,
                                                              int needTrace, int state, String cmd,
                                                              String gnetinfo, String modulename,
                                                              String tracetInfo, String logPath) {
        // A new record is made on every call, so no two callers share one. setUploadPathPara is
        // not among the setters called, so that field stays as the new record has it.
        BYDDiagnosticClient.BYDDiagnosticData data = new BYDDiagnosticClient.BYDDiagnosticData();
        data.setDTC(dtc);
        // The parameter names do not match the record's setters. needapr goes to the data
        // destination and logPath goes to the upload path, so keep the argument order exactly as
        // the full create form passes it.
        data.setDataDestination(needapr);
        data.setModuleType(moduletype);
        data.setNeedTrace(needTrace);
        data.setState(state);
        data.setCmd(cmd);
        data.setDiagnosticInfo(gnetinfo);
        data.setModuleName(modulename);
        data.setTraceInfo(tracetInfo);
        data.setUploadPath(logPath);
        return data;
    }

    @Override
    public IZenviVikDiagnosticData create(Context context) {
        // The context is not read; the record starts with the platform class's defaults.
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

    private IZenviVikDiagnosticData wrap(BYDDiagnosticClient.BYDDiagnosticData data) {
        // Each platform's diagnostic client accepts only its own wrapper type.
        if (ZenviVikPlatformImpl.isPlatform(ZenviVik.VERSION_NAME_4_0)) {
            return new DiagnosticDataAdapter2(data);
        }
        // The checks run in order and the first match wins. On Di4.0 the DiR check is never
        // reached. RSE, RCS and any other platform fall through to DiagnosticDataAdapter.
        if (ZenviVikPlatformImpl.isPlatform(ZenviVik.VERSION_NAME_DiR_RUI)) {
            return new DiagnosticDataWrapper(data);
        }
        return new DiagnosticDataAdapter(data);
    }
}
