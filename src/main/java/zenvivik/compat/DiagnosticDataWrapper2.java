/*
 * Exposes a platform BYDDiagnosticData record through the IZenviVikDiagnosticData interface. Every
 * getter and setter forwards straight to the wrapped mData object, so reads show its current state
 * and writes change that same object, not a copy held here.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = {"FSE_5.0UI", "FSE5.1_5.0UI", "FSE_RUI"})
public class DiagnosticDataWrapper2 implements IZenviVikDiagnosticData {
    // Wrapped record. It is public and can be reassigned, and every accessor uses whatever object
    // it holds at the time of the call.
    public BYDDiagnosticClient.BYDDiagnosticData mData;

    // The argument is stored as given, with no null check; if it is null, the first accessor call
    // throws NullPointerException.
    public DiagnosticDataWrapper2(BYDDiagnosticClient.BYDDiagnosticData data){
        mData = data;
    }

    // Returns the wrapped instance itself, not a copy, so changes made through it and through this
    // wrapper's setters are visible to both.
    public BYDDiagnosticClient.BYDDiagnosticData getData() {
        return mData;
    }

    @Override
    public String getCmd() {
        return mData.getCmd();
    }

    @Override
    public int getDTC() {
        return mData.getDTC();
    }

    @Override
    public int getDataDestination() {
        return mData.getDataDestination();
    }

    @Override
    public String getDiagnosticInfo() {
        return mData.getDiagnosticInfo();
    }

    @Override
    public String getModuleName() {
        return mData.getModuleName();
    }

    @Override
    public int getModuleType() {
        return mData.getModuleType();
    }

    @Override
    public int getNeedTrace() {
        return mData.getNeedTrace();
    }

    @Override
    public int getState() {
        return mData.getState();
    }

    @Override
    public String getTraceInfo() {
        return mData.getTraceInfo();
    }

    @Override
    public String getUploadPath() {
        return mData.getUploadPath();
    }

    @Override
    public int getUploadPathPara() {
        return mData.getUploadPathPara();
    }

    // Setters write through to mData and return nothing, so any checks or side effects come from
    // the platform object.
    @Override
    public void setCmd(String cmd) {
        mData.setCmd(cmd);
    }

    @Override
    public void setDTC(int DTC) {
        mData.setDTC(DTC);
    }

    @Override
    public void setDataDestination(int dataDestination) {
        mData.setDataDestination(dataDestination);
    }

    @Override
    public void setDiagnosticInfo(String diagnosticInfo) {
        mData.setDiagnosticInfo(diagnosticInfo);
    }

    @Override
    public void setModuleName(String moduleName) {
        mData.setModuleName(moduleName);
    }

    @Override
    public void setModuleType(int moduleType) {
        mData.setModuleType(moduleType);
    }

    @Override
    public void setNeedTrace(int needTrace) {
        mData.setNeedTrace(needTrace);
    }

    @Override
    public void setState(int state) {
        mData.setState(state);
    }

    @Override
    public void setTraceInfo(String traceInfo) {
        mData.setTraceInfo(traceInfo);
    }

    @Override
    public void setUploadPath(String uploadPath) {
        mData.setUploadPath(uploadPath);
    }

    @Override
    public void setUploadPathPara(int uploadPathPara) {
        mData.setUploadPathPara(uploadPathPara);
    }
}
