/*
 * Collects download settings through chained setters that each return this. build checks that url
 * and filePath are non-empty, then creates a KaraokeDownloadTask from the builder's current field
 * values. The defaults are supportResume false, startPosition 0 and endPosition -1. Every other
 * field keeps the Java default (null, 0 or false) until it is set.
 */
package com.tencent.karaoke.download.task;

import android.text.TextUtils;

import com.tencent.karaoke.download.listener.DownloadListener2;

public class DownloadTaskBuilder {
    public String url;
    public String filePath;
    public String resourceName;
    public DownloadListener2 listener;
    public boolean supportResume;
    public int threadCount;
    public long startPosition;
    public long endPosition;
    public long totalSize;
    public int priority;
    public String fileKey;
    public boolean overwrite;

    public DownloadTaskBuilder() {
        this.supportResume = false;
        this.startPosition = 0L;
        this.endPosition = -1L;
    }

    public DownloadTaskBuilder setUrl(final String url) {
        this.url = url;
        return this;
    }

    public DownloadTaskBuilder setFilePath(final String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadTaskBuilder setEndPosition(final long endPosition) {
        this.endPosition = endPosition;
        return this;
    }

    public DownloadTaskBuilder setTotalSize(final long totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    public DownloadTaskBuilder setListener(final DownloadListener2 listener) {
        this.listener = listener;
        return this;
    }

    public DownloadTaskBuilder setSupportResume(final boolean supportResume) {
        this.supportResume = supportResume;
        return this;
    }

    public DownloadTaskBuilder setThreadCount(final int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public DownloadTaskBuilder setResourceName(final String resourceName) {
        this.resourceName = resourceName;
        return this;
    }

    public DownloadTaskBuilder setPriority(final int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTaskBuilder setFileKey(final String fileKey) {
        this.fileKey = fileKey;
        return this;
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws NullPointerException
     * here rather than at build time.
     */
    public DownloadTaskBuilder setOverwrite(final Boolean overwrite) {
        this.overwrite = overwrite;
        return this;
    }

    private void checkRequired(final String value) {
        // TextUtils.isEmpty treats both null and a zero-length string as missing, so either one
        // makes build throw IllegalArgumentException.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("necessary params is null ");
        }
    }

    public DownloadTask build() {
        // Only url and filePath are validated; the other fields pass through unchecked. For
        // example, a threadCount that was never set reaches the task as 0.
        this.checkRequired(this.url);
        this.checkRequired(this.filePath);
        return new KaraokeDownloadTask(this);
    }
}
