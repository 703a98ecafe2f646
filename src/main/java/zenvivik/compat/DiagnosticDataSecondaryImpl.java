/*
 * Exposes a platform diagnostic record through the diagnostic data interface. Each getter and
 * setter goes straight to the matching accessor on the one held record, with no checks or
 * conversion. Since nothing is copied, the wrapper and getBydData always show the same state. A
 * record filled by DiagnosticDataManagerImpl.newData keeps its values when wrapped here, and edits
 * made through this wrapper reach whoever later sends the raw record.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

/**
 * Di3.0 implementation of IZenviVikDiagnosticData, built like DiagnosticDataWrapper3.
 */
@Platform(versions = {"Di3.0_3.0UI"})
public class DiagnosticDataSecondaryImpl implements IZenviVikDiagnosticData {
    // Public and not final, so code outside the class can swap the record. After a swap, every
    // accessor and getBydData act on the new record.
    public BYDDiagnosticClient.BYDDiagnosticData data;

    // A null record is not rejected here. The failure shows up later, as a NullPointerException on
    // the first getter or setter.
    public DiagnosticDataSecondaryImpl(BYDDiagnosticClient.BYDDiagnosticData data) {
        this.data = data;
    }

    // This returns the live record, not a copy, so changes made through it show up in this
    // wrapper's getters too.
    public BYDDiagnosticClient.BYDDiagnosticData getBydData() {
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

    // This is the one field that the shared newData helper does not set. Unless setUploadPathPara
    // is called, it reads as the record's own default.
    @Override
    public int getUploadPathPara() {
        return data.getUploadPathPara();
    }

    @Override
    public void setCmd(String str) {
        data.setCmd(str);
    }

    @Override
    public void setDTC(int i) {
        data.setDTC(i);
    }

    @Override
    public void setDataDestination(int i) {
        data.setDataDestination(i);
    }

    @Override
    public void setDiagnosticInfo(String str) {
        data.setDiagnosticInfo(str);
    }

    @Override
    public void setModuleName(String str) {
        data.setModuleName(str);
    }

    @Override
    public void setModuleType(int i) {
        data.setModuleType(i);
    }

    @Override
    public void setNeedTrace(int i) {
        data.setNeedTrace(i);
    }

    @Override
    public void setState(int i) {
        data.setState(i);
    }

    @Override
    public void setTraceInfo(String str) {
        data.setTraceInfo(str);
    }

    @Override
    public void setUploadPath(String str) {
        data.setUploadPath(str);
    }

    @Override
    public void setUploadPathPara(int i) {
        data.setUploadPathPara(i);
    }
}
