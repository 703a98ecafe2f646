/*
 * Base type for one download job. The constructor copies settings from a DownloadTaskBuilder, and
 * subclasses supply start and cancel. Progress callbacks record the downloaded bytes and a start
 * time so that getSpeed can report a rate. cancelled is volatile, so a write from one thread is
 * seen by the others.
 */
package com.tencent.karaoke.download.task;

import com.tencent.karaoke.download.listener.DownloadListener2;

public abstract class DownloadTask {
    public String resourceName;
    public String url;
    public String filePath;
    public DownloadListener2 listener;
    public int threadCount;
    public int priority;
    public boolean overwrite;
    public boolean supportResume;
    public final String fileKey;
    public volatile boolean cancelled;
    public long startPosition;       public long endPosition;           public long totalSize;
    private long downloadedBytes;    private long startTime;

    /**
     * startPosition is set to 0 and never taken from the builder; endPosition, totalSize and
     * supportResume are first zeroed and then replaced by the builder's values.
     */
    public DownloadTask(final DownloadTaskBuilder builder) {
        this.supportResume = false;
        this.cancelled = false;
        this.startPosition = 0L;
        this.endPosition = 0L;
        this.totalSize = 0L;
        this.url = builder.url;
        this.filePath = builder.filePath;
        this.supportResume = builder.supportResume;
        this.threadCount = builder.threadCount;
        this.listener = builder.listener;
        this.endPosition = builder.endPosition;
        this.resourceName = builder.resourceName;
        this.priority = builder.priority;
        this.totalSize = builder.totalSize;
        this.fileKey = builder.fileKey;
        this.overwrite = builder.overwrite;
    }

    public abstract void start();

    public abstract boolean cancel();

    public void setDownloadedBytes(final long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    // Bytes per second since the start time, with the elapsed time kept at least 1 ms.
    public long getSpeed() {
        // Adding 1 ms first means a start time equal to now still divides by 1. For example, 5000
        // bytes with startTime 2000 ms back gives 5000*1000/2001 = 2498 bytes/s. If setStartTime
        // was never called, startTime is 0, the divisor is the whole epoch time and the rate comes
        // out near zero.
        long l = System.currentTimeMillis() + 1L - this.startTime;
        if (l <= 0L) {
            l = 1L;
        }
        return this.downloadedBytes * 1000L / l;
    }
}
