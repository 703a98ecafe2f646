package com.tencent.karaoke.download.listener;

/**
 * Events of one download task.
 */
public interface DownloadListener2 {
    /**
     * The response came: its code, the content length and the MD5 the server names.
     */
    void onNetworkInfo(int httpCode, long size, String md5);

    void onFileSize(long fileSize);

    void onDownloadProgressUpdate(int progress, long speed);

    void onDownloadFailed(int errorCode, String errorMsg);

    /**
     * The file is complete; useCachedData when it was already on disk.
     */
    void onDownloadSuccess(boolean useCachedData);

    /**
     * The task has handed over its last event.
     */
    void onDownloadPending();
}
