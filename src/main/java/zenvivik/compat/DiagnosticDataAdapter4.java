/*
 * Adapts a platform diagnostic data record to the IZenviVikDiagnosticData interface. Each getter
 * and setter forwards to the wrapped record's method of the same name, so reads and writes go
 * straight to that record and the adapter holds no copy of any value. The record field is public
 * and mutable, and replacing it changes what every later call reads or writes. getDiagnosticData
 * hands back the raw record for code that needs the platform type rather than the interface.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = {"Di5.1_5.0UI"}, isDecoupled = true)
public class DiagnosticDataAdapter4 implements IZenviVikDiagnosticData {

    // Every accessor reads or writes this one object, so setter changes are visible to any other
    // holder of the same record.
    public BYDDiagnosticClient.BYDDiagnosticData diagnosticData;

    // Stores the reference as given, with no null check, so a null record makes every accessor
    // throw NullPointerException.
    public DiagnosticDataAdapter4(BYDDiagnosticClient.BYDDiagnosticData diagnosticData) {
        this.diagnosticData = diagnosticData;
    }

    // Returns the same record the adapter writes through, not a snapshot of it.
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

    // The setters return nothing and add no checks, so accepted values and ranges are whatever the
    // wrapped record allows.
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
    public void setModuleName(String moduleName) {
        diagnosticData.setModuleName(moduleName);
    }

    @Override
    public void setModuleType(int moduleType) {
        diagnosticData.setModuleType(moduleType);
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
