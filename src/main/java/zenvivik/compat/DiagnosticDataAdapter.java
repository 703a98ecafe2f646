/*
 * Wraps one BYDDiagnosticClient.BYDDiagnosticData and exposes it through IZenviVikDiagnosticData.
 * Each getter and setter forwards to the same-named method on the wrapped object, with no
 * conversion, checks or caching in between. Setters therefore change the wrapped object itself,
 * and the change is visible to any other holder of that object, including anyone who obtained it
 * through getData.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
public class DiagnosticDataAdapter implements IZenviVikDiagnosticData {
    // Public and reassignable; every interface call goes through whatever this field holds at that
    // moment, so replacing it redirects all later reads and writes.
    public BYDDiagnosticClient.BYDDiagnosticData data;

    // Stores the given reference as is; a null here only fails later, when the first forwarding
    // call dereferences it.
    public DiagnosticDataAdapter(BYDDiagnosticClient.BYDDiagnosticData data) {
        this.data = data;
    }

    // Gives code that needs the platform type the same instance this adapter reads and writes, not
    // a copy.
    public BYDDiagnosticClient.BYDDiagnosticData getData() {
        return data;
    }

    @Override
    public String getCmd() {
        return this.data.getCmd();
    }

    @Override
    public int getDTC() {
        return this.data.getDTC();
    }

    @Override
    public int getDataDestination() {
        return this.data.getDataDestination();
    }

    @Override
    public String getDiagnosticInfo() {
        return this.data.getDiagnosticInfo();
    }

    @Override
    public String getModuleName() {
        return this.data.getModuleName();
    }

    @Override
    public int getModuleType() {
        return this.data.getModuleType();
    }

    @Override
    public int getNeedTrace() {
        return this.data.getNeedTrace();
    }

    @Override
    public int getState() {
        return this.data.getState();
    }

    @Override
    public String getTraceInfo() {
        return this.data.getTraceInfo();
    }

    @Override
    public String getUploadPath() {
        return this.data.getUploadPath();
    }

    @Override
    public int getUploadPathPara() {
        return this.data.getUploadPathPara();
    }

    // Setters pass values through unchecked, so any range or format rules come only from the
    // wrapped platform object.
    @Override
    public void setCmd(String cmd) {
        this.data.setCmd(cmd);
    }

    @Override
    public void setDTC(int value) {
        this.data.setDTC(value);
    }

    @Override
    public void setDataDestination(int value) {
        this.data.setDataDestination(value);
    }

    @Override
    public void setDiagnosticInfo(String info) {
        this.data.setDiagnosticInfo(info);
    }

    @Override
    public void setModuleName(String moduleName) {
        this.data.setModuleName(moduleName);
    }

    @Override
    public void setModuleType(int moduleType) {
        this.data.setModuleType(moduleType);
    }

    @Override
    public void setNeedTrace(int needTrace) {
        this.data.setNeedTrace(needTrace);
    }

    @Override
    public void setState(int state) {
        this.data.setState(state);
    }

    @Override
    public void setTraceInfo(String traceInfo) {
        this.data.setTraceInfo(traceInfo);
    }

    @Override
    public void setUploadPath(String path) {
        this.data.setUploadPath(path);
    }

    @Override
    public void setUploadPathPara(int para) {
        this.data.setUploadPathPara(para);
    }
}
