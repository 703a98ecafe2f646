/*
 * Exposes one platform diagnostic data record through IZenviVikDiagnosticData for the platform
 * version in the annotation. Each getter reads the wrapped record and each setter writes it
 * directly. The adapter does no copying or caching of its own, so every value comes from the
 * record at the moment of the call. getData hands back that record for platform calls that need
 * the native type.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

/**
 * rcs_rui 版本下， android.diagnosticservice.BYDDiagnosticClient.BYDDiagnosticData 适配器
 */
@Platform(versions = {"RCS_RUI"})
public class DiagnosticDataAdapter3 implements IZenviVikDiagnosticData {

    public DiagnosticDataAdapter3(final BYDDiagnosticClient.BYDDiagnosticData data) {
        // The record is not copied; the adapter and the caller share one instance.
        this.data = data;
    }

    public BYDDiagnosticClient.BYDDiagnosticData getData() {
        return data;
    }

    // Public and not final, so it can be replaced after construction. Every getter and setter
    // follows whatever record it holds at call time, and a null record makes them throw
    // NullPointerException.
    public BYDDiagnosticClient.BYDDiagnosticData data;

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

    @Override
    public void setCmd(String cmd) {
        // No check is made here on the value passed; each setter writes it straight through.
        data.setCmd(cmd);
    }

    @Override
    public void setDTC(int DTC) {
        data.setDTC(DTC);
    }

    @Override
    public void setDataDestination(int destination) {
        data.setDataDestination(destination);
    }

    @Override
    public void setDiagnosticInfo(String info) {
        data.setDiagnosticInfo(info);
    }

    @Override
    public void setModuleName(String name) {
        data.setModuleName(name);
    }

    @Override
    public void setModuleType(int type) {
        data.setModuleType(type);
    }

    @Override
    public void setNeedTrace(int need) {
        data.setNeedTrace(need);
    }

    @Override
    public void setState(int state) {
        data.setState(state);
    }

    @Override
    public void setTraceInfo(String traceinfo) {
        data.setTraceInfo(traceinfo);
    }

    @Override
    public void setUploadPath(String path) {
        data.setUploadPath(path);
    }

    @Override
    public void setUploadPathPara(int para) {
        data.setUploadPathPara(para);
    }
}
