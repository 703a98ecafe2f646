package com.lordaren.ktv.download.unify;

import com.tencent.libunifydownload.TaskInfo;

import java.io.File;

import quavolix.common.download.protocol.DownloadTaskInfo;

/**
 * The unified downloader's TaskInfo seen as the download protocol's DownloadTaskInfo. update points
 * it at the latest TaskInfo of a task and returns this same object.
 */
public class TaskInfoMapper implements DownloadTaskInfo {

    private TaskInfo info;

    public TaskInfoMapper() {
    }

    public TaskInfoMapper(TaskInfo info) {
        this.info = info;
    }

    public DownloadTaskInfo update(TaskInfo info) {
        this.info = info;
        return this;
    }

    /** The task's total download time in ms; 0 before any TaskInfo. */
    public long getDownloadTime() {
        return info == null ? 0L : info.totalDownloadTime;
    }

    @Override
    public String getFileName() {
        return info == null || info.filePath == null ? null : new File(info.filePath).getName();
    }

    /** The file size the server announced. */
    @Override
    public long getSize() {
        return info == null ? 0L : info.fileSize;
    }

    /** The bytes downloaded so far. */
    @Override
    public long getTotalSize() {
        return info == null ? 0L : info.downloadedSize;
    }

    @Override
    public int getStatus() {
        return info == null ? TaskInfo.STATUS_WAITING : info.status;
    }
}
