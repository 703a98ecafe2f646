package com.tencent.libunifydownload;

/**
 * Stand-in for the unified download SDK's task state (the SDK is native code no JVM package
 * runs). Sizes in bytes, speed in bytes per second, times in ms; status is one of the STATUS_
 * values.
 */
public class TaskInfo {
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_FINISHED = 3;

    public String url;
    public String filePath;
    public String taskTag;
    public long fileSize;
    public long downloadedSize;
    public long downloadSpeed;
    public long totalDownloadTime;
    public int httpCode;
    public int status;

    void copyFrom(TaskInfo other) {
        url = other.url;
        filePath = other.filePath;
        taskTag = other.taskTag;
        fileSize = other.fileSize;
        downloadedSize = other.downloadedSize;
        downloadSpeed = other.downloadSpeed;
        totalDownloadTime = other.totalDownloadTime;
        httpCode = other.httpCode;
        status = other.status;
    }
}
