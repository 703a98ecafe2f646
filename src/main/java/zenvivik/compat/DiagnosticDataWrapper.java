/*
 * Adapts a platform diagnostic data object to the app's diagnostic data interface. Every getter
 * reads from the wrapped object and every setter writes into it, so nothing is stored here except
 * the one reference. Changes made through the setters are seen by any other holder of the object
 * returned by getData, and the reverse is true as well. Every accessor dereferences data, so
 * wrapping null makes each call throw NullPointerException.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = "DiR_RUI")
public class DiagnosticDataWrapper implements IZenviVikDiagnosticData {
    /**
     * The single piece of state, and it is public, so replacing it redirects every later getter
     * and setter.
     */
    public BYDDiagnosticClient.BYDDiagnosticData data;


    public DiagnosticDataWrapper(BYDDiagnosticClient.BYDDiagnosticData data) {
        this.data = data;
    }

    /**
     * Returns the same wrapped instance rather than a copy, so code that passes it to platform
     * APIs sees values set through this wrapper.
     */
    public BYDDiagnosticClient.BYDDiagnosticData getData() {
        return data;
    }

    @Override
    public String getCmd() {
        return data.getCmd();
    }

    @Override
    public int getDTC() {
        return data.getDTC();
    }

    @Override
    public int getDataDestination() {
        return data.getDataDestination();
    }

    @Override
    public String getDiagnosticInfo() {
        return data.getDiagnosticInfo();
    }

    @Override
    public String getModuleName() {
        return data.getModuleName();
    }

    @Override
    public int getModuleType() {
        return data.getModuleType();
    }

    @Override
    public int getNeedTrace() {
        return data.getNeedTrace();
    }

    @Override
    public int getState() {
        return data.getState();
    }

    @Override
    public String getTraceInfo() {
        return data.getTraceInfo();
    }

    @Override
    public String getUploadPath() {
        return data.getUploadPath();
    }

    @Override
    public int getUploadPathPara() {
        return data.getUploadPathPara();
    }

    /**
     * Setters change the platform object in place and return nothing, so no value is checked here.
     */
    @Override
    public void setCmd(String cmd) {
        data.setCmd(cmd);
    }

    @Override
    public void setDTC(int DTC) {
        data.setDTC(DTC);
    }

    @Override
    public void setDataDestination(int dataDestination) {
        data.setDataDestination(dataDestination);
    }

    @Override
    public void setDiagnosticInfo(String diagnosticInfo) {
        data.setDiagnosticInfo(diagnosticInfo);
    }

    @Override
    public void setModuleName(String moduleName) {
        data.setModuleName(moduleName);
    }

    @Override
    public void setModuleType(int moduleType) {
        data.setModuleType(moduleType);
    }

    @Override
    public void setNeedTrace(int needTrace) {
        data.setNeedTrace(needTrace);
    }

    @Override
    public void setState(int state) {
        data.setState(state);
    }

    @Override
    public void setTraceInfo(String traceInfo) {
        data.setTraceInfo(traceInfo);
    }

    @Override
    public void setUploadPath(String uploadPath) {
        data.setUploadPath(uploadPath);
    }

    @Override
    public void setUploadPathPara(int uploadPathPara) {
        data.setUploadPathPara(uploadPathPara);
    }
}
