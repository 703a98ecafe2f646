package com.tencent.libunifydownload;

/**
 * Stand-in for the unified download SDK's log sink (the SDK is native code no JVM package runs).
 */
public interface IDownloadLogEvent {
    void debugLog(String message);

    void infoLog(String message);

    void warnLog(String message);

    void errorLog(String message);

    void traceLog(String message);
}
