/*
 * The client is built lazily on the first getInstance, the context is ignored, and every caller
 * shares that one object. BYDDiagnosticData is a plain holder whose fields start at null or 0
 * until their setters run. The send methods return without ever reading the record or buffer they
 * are given.
 */
package android.diagnosticservice;

import android.content.Context;

/**
 * Stand-in for the car's diagnostic service client, which android-all lacks. No diagnostic
 * service runs on a car without its vendor unit: every send answers RESULT_NO_SERVICE and nothing
 * leaves the app.
 */
public class BYDDiagnosticClient {
    /** Answer of every send: no diagnostic service took the data. */
    public static final int RESULT_NO_SERVICE = -1;

    private static BYDDiagnosticClient instance;

    public static synchronized BYDDiagnosticClient getInstance(Context context) {
        if (instance == null) {
            instance = new BYDDiagnosticClient();
        }
        return instance;
    }

    public int sendBuffer(byte[] data) {
        return RESULT_NO_SERVICE;
    }

    public int sendBuffer_1(byte[] data) {
        return RESULT_NO_SERVICE;
    }

    public int sendCloudData(BYDDiagnosticData data) {
        return RESULT_NO_SERVICE;
    }

    public int sendData(BYDDiagnosticData data) {
        return RESULT_NO_SERVICE;
    }

    public int sendDiagnosticData(int type, int tag) {
        return RESULT_NO_SERVICE;
    }

    /** One diagnostic record, as the callers fill and read it. */
    public static class BYDDiagnosticData {
        private String cmd;
        private int dtc;
        private int dataDestination;
        private String diagnosticInfo;
        private String moduleName;
        private int moduleType;
        private int needTrace;
        private int state;
        private String traceInfo;
        private String uploadPath;
        private int uploadPathPara;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public int getDTC() {
            return dtc;
        }

        public void setDTC(int dtc) {
            this.dtc = dtc;
        }

        public int getDataDestination() {
            return dataDestination;
        }

        public void setDataDestination(int dataDestination) {
            this.dataDestination = dataDestination;
        }

        public String getDiagnosticInfo() {
            return diagnosticInfo;
        }

        public void setDiagnosticInfo(String diagnosticInfo) {
            this.diagnosticInfo = diagnosticInfo;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public int getModuleType() {
            return moduleType;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public int getNeedTrace() {
            return needTrace;
        }

        public void setNeedTrace(int needTrace) {
            this.needTrace = needTrace;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTraceInfo() {
            return traceInfo;
        }

        public void setTraceInfo(String traceInfo) {
            this.traceInfo = traceInfo;
        }

        public String getUploadPath() {
            return uploadPath;
        }

        public void setUploadPath(String uploadPath) {
            this.uploadPath = uploadPath;
        }

        public int getUploadPathPara() {
            return uploadPathPara;
        }

        public void setUploadPathPara(int uploadPathPara) {
            this.uploadPathPara = uploadPathPara;
        }
    }
}
