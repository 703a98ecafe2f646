package com.tencent.libunifydownload;

import java.util.Map;

/**
 * Stand-in for the unified download SDK's task events (the SDK is native code no JVM package
 * runs). Called on the SDK's download threads.
 */
public interface IDownloadEvent {
    void onDownloadStart(long taskId, TaskInfo info);

    void onHttpHeaderResp(long taskId, TaskInfo info, int code, Map<String, String> headers);

    void onDownloadProgress(long taskId, TaskInfo info, double progress);

    void onStreamData(long taskId, TaskInfo info, byte[] data, long length, long sequenceId);

    void onDownloadSuccess(long taskId, TaskInfo info);

    void onDownloadFail(long taskId, TaskInfo info, int errorCode);
}
