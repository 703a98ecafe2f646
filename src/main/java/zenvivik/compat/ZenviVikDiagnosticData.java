/*
 * Wraps a BYDDiagnosticData from the RIES diagnostic client so it can travel behind
 * IZenviVikDiagnosticData. Every getter and setter forwards to the wrapped object. Values set here
 * are therefore the ones ZenviVikDiagnosticClient sends after unwrapping it, and reads reflect the
 * object's current contents.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class ZenviVikDiagnosticData implements IZenviVikDiagnosticData {
    // Public and non-final, so it can be swapped after construction; the client reads it at send
    // time, so whatever object it holds then is what gets sent.
    public BYDDiagnosticClient.BYDDiagnosticData diagnosticData;

    // Stores the reference as given, with no null check; if it is null, every accessor below
    // throws NullPointerException.
    public ZenviVikDiagnosticData(BYDDiagnosticClient.BYDDiagnosticData diagnosticData) {
        this.diagnosticData = diagnosticData;
    }

    // ZenviVikDiagnosticClient unwraps through this getter; a null value makes its send methods
    // throw IllegalArgumentException.
    public BYDDiagnosticClient.BYDDiagnosticData getDiagnosticData() {
        return diagnosticData;
    }

    @Override
    public String getCmd() {
        // Getters keep no copy of their own; each call asks the wrapped object.
        return this.diagnosticData.getCmd();
    }

    @Override
    public int getDTC() {
        return this.diagnosticData.getDTC();
    }

    @Override
    public int getDataDestination() {
        // dataDestination, moduleType, needTrace, state and uploadPathPara are plain ints here,
        // passed in both directions without range checks.
        return this.diagnosticData.getDataDestination();
    }

    @Override
    public String getDiagnosticInfo() {
        return this.diagnosticData.getDiagnosticInfo();
    }

    @Override
    public String getModuleName() {
        return this.diagnosticData.getModuleName();
    }

    @Override
    public int getModuleType() {
        return this.diagnosticData.getModuleType();
    }

    @Override
    public int getNeedTrace() {
        return this.diagnosticData.getNeedTrace();
    }

    @Override
    public int getState() {
        return this.diagnosticData.getState();
    }

    @Override
    public String getTraceInfo() {
        return this.diagnosticData.getTraceInfo();
    }

    @Override
    public String getUploadPath() {
        return this.diagnosticData.getUploadPath();
    }

    @Override
    public int getUploadPathPara() {
        return this.diagnosticData.getUploadPathPara();
    }

    // Setters write straight into the wrapped object, so anyone holding that same
    // BYDDiagnosticData sees the change, including another wrapper built on it.
    @Override
    public void setCmd(String cmd) {
        this.diagnosticData.setCmd(cmd);
    }

    @Override
    public void setDTC(int DTC) {
        this.diagnosticData.setDTC(DTC);
    }

    @Override
    public void setDataDestination(int dataDestination) {
        this.diagnosticData.setDataDestination(dataDestination);
    }

    @Override
    public void setDiagnosticInfo(String diagnosticInfo) {
        this.diagnosticData.setDiagnosticInfo(diagnosticInfo);
    }

    @Override
    public void setModuleName(String moduleName) {
        this.diagnosticData.setModuleName(moduleName);
    }

    @Override
    public void setModuleType(int moduleType) {
        this.diagnosticData.setModuleType(moduleType);
    }

    @Override
    public void setNeedTrace(int needTrace) {
        this.diagnosticData.setNeedTrace(needTrace);
    }

    @Override
    public void setState(int state) {
        this.diagnosticData.setState(state);
    }

    @Override
    public void setTraceInfo(String traceInfo) {
        this.diagnosticData.setTraceInfo(traceInfo);
    }

    @Override
    public void setUploadPath(String uploadPath) {
        this.diagnosticData.setUploadPath(uploadPath);
    }

    @Override
    public void setUploadPathPara(int uploadPathPara) {
        this.diagnosticData.setUploadPathPara(uploadPathPara);
    }
}
