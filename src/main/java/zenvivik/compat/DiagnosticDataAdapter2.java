/*
 * Adapts a platform BYDDiagnosticClient.BYDDiagnosticData to the IZenviVikDiagnosticData interface
 * for the Di4.0_3.5UI platform. Every getter and setter forwards to the wrapped object with no
 * conversion or caching, except the four upload-path members. Those throw
 * UnsupportedTargetPlatformException, so callers must catch it or avoid them on this platform.
 */
package zenvivik.compat;

import android.diagnosticservice.BYDDiagnosticClient;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.acquisitionservice.IZenviVikDiagnosticData;
import com.fenvevia.zenvivik.anotation.Platform;

@Platform(versions = "Di4.0_3.5UI")
public class DiagnosticDataAdapter2 implements IZenviVikDiagnosticData {
    /**
     * The wrapped object is public and mutable, and it is not null-checked, so a null given to the
     * constructor makes every forwarding call throw NullPointerException.
     */
    public BYDDiagnosticClient.BYDDiagnosticData data;

    public DiagnosticDataAdapter2(BYDDiagnosticClient.BYDDiagnosticData data) {
        this.data = data;
    }

    /**
     * Returns the wrapped object itself, so changes made through it are seen by this adapter's
     * getters and the reverse.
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

    /**
     * Always throws, with a message saying Di4.0 has no such interface; nothing is read from the
     * wrapped data.
     */
    @Override
    public String getUploadPath() {
        throw new UnsupportedTargetPlatformException("Di4.0 没有此接口!");
    }

    @Override
    public int getUploadPathPara() {
        throw new UnsupportedTargetPlatformException("Di4.0 没有此接口!");
    }

    @Override
    public void setCmd(String s) {
        data.setCmd(s);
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
    public void setDiagnosticInfo(String s) {
        data.setDiagnosticInfo(s);
    }

    @Override
    public void setModuleName(String s) {
        data.setModuleName(s);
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
    public void setTraceInfo(String s) {
        data.setTraceInfo(s);
    }

    /**
     * The setter throws before touching the wrapped data, so a failed call leaves its state
     * unchanged.
     */
    @Override
    public void setUploadPath(String s) {
        throw new UnsupportedTargetPlatformException("Di4.0 没有此接口!");
    }

    @Override
    public void setUploadPathPara(int i) {
        throw new UnsupportedTargetPlatformException("Di4.0 没有此接口!");
    }
}
