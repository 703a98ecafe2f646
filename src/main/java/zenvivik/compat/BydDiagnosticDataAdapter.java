/*
 * Wraps a platform BYDDiagnosticClient.BYDDiagnosticData so callers can read and write it through
 * IZenviVikDiagnosticData on the Di5.0_5.0UI platform. Every getter and setter forwards straight
 * to the wrapped object, so each write changes that object and no state is kept in the adapter.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = "Di5.0_5.0UI")
public class BydDiagnosticDataAdapter implements IZenviVikDiagnosticData {
    /**
     * The wrapped object is public and non-final, so it can be swapped after construction, and
     * each call uses whatever it holds at that moment. If it is null, every forwarding method
     * throws NullPointerException.
     */
    public BYDDiagnosticClient.BYDDiagnosticData diagnosticData;

    /**
     * Stores the given object as is, with no null check.
     */
    public BydDiagnosticDataAdapter(BYDDiagnosticClient.BYDDiagnosticData diagnosticData) {
        this.diagnosticData = diagnosticData;
    }

    /**
     * Returns the wrapped object itself rather than a copy, so changes made through it show up in
     * this adapter's getters.
     */
    public BYDDiagnosticClient.BYDDiagnosticData getDiagnosticData() {
        return diagnosticData;
    }

    @Override
    public String getCmd() {
        return diagnosticData.getCmd();
    }

    @Override
    public int getDTC() {
        return diagnosticData.getDTC();
    }

    @Override
    public int getDataDestination() {
        return diagnosticData.getDataDestination();
    }

    @Override
    public String getDiagnosticInfo() {
        return diagnosticData.getDiagnosticInfo();
    }

    @Override
    public String getModuleName() {
        return diagnosticData.getModuleName();
    }

    @Override
    public int getModuleType() {
        return diagnosticData.getModuleType();
    }

    @Override
    public int getNeedTrace() {
        return diagnosticData.getNeedTrace();
    }

    @Override
    public int getState() {
        return diagnosticData.getState();
    }

    @Override
    public String getTraceInfo() {
        return diagnosticData.getTraceInfo();
    }

    @Override
    public String getUploadPath() {
        return diagnosticData.getUploadPath();
    }

    @Override
    public int getUploadPathPara() {
        return diagnosticData.getUploadPathPara();
    }

    @Override
    public void setCmd(String cmd) {
        diagnosticData.setCmd(cmd);
    }

    @Override
    public void setDTC(int dtc) {
        diagnosticData.setDTC(dtc);
    }

    @Override
    public void setDataDestination(int dataDestination) {
        diagnosticData.setDataDestination(dataDestination);
    }

    @Override
    public void setDiagnosticInfo(String diagnosticInfo) {
        diagnosticData.setDiagnosticInfo(diagnosticInfo);
    }

    @Override
    public void setModuleName(String name) {
        diagnosticData.setModuleName(name);
    }

    @Override
    public void setModuleType(int type) {
        diagnosticData.setModuleType(type);
    }

    @Override
    public void setNeedTrace(int needTrace) {
        diagnosticData.setNeedTrace(needTrace);
    }

    @Override
    public void setState(int state) {
        diagnosticData.setState(state);
    }

    @Override
    public void setTraceInfo(String traceInfo) {
        diagnosticData.setTraceInfo(traceInfo);
    }

    @Override
    public void setUploadPath(String uploadPath) {
        diagnosticData.setUploadPath(uploadPath);
    }

    @Override
    public void setUploadPathPara(int uploadPathPara) {
        diagnosticData.setUploadPathPara(uploadPathPara);
    }
}
