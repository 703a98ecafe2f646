/*
 * Carries what is needed to fetch and keep one song preview: an identifier, the resource URL and
 * name, a total MV size, and two LruDiskFile handles. One handle is for data while it arrives and
 * the other is for the finished file. It is a plain holder with one getter and one setter per
 * field and no checks.
 */
package com.tencent.karaoke.download.model;

import androidx.annotation.Keep;

import com.tencent.karaoke.download.resources.LruDiskFile;

@Keep
public class SongPreviewInfo {

    private String mid;

    private String resourceUrl;
    private String resourceName;
    private long mvTotalSize;

    /**
     * Two separate handles let the in-progress file and the final file be tracked on their own;
     * setters do not link them.
     */
    private LruDiskFile bufferingFile;
    private LruDiskFile targetFile;

    public LruDiskFile getBufferingFile() {
        return bufferingFile;
    }

    public String getMid() {
        return mid;
    }

    public long getMvTotalSize() {
        return mvTotalSize;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public LruDiskFile getTargetFile() {
        return targetFile;
    }

    public void setBufferingFile(LruDiskFile bufferingFile) {
        this.bufferingFile = bufferingFile;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMvTotalSize(long mvTotalSize) {
        this.mvTotalSize = mvTotalSize;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setTargetFile(LruDiskFile targetFile) {
        this.targetFile = targetFile;
    }
}
