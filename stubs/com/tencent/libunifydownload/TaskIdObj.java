package com.tencent.libunifydownload;

/**
 * Stand-in for the unified download SDK's task id holder (the SDK is native code no JVM package
 * runs); beginDownload fills it in.
 */
public class TaskIdObj {
    volatile long taskId = -1;

    public long getTaskId() {
        return taskId;
    }
}
