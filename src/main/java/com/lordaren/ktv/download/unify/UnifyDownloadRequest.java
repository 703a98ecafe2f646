/*
 * Collects the URL, save path, retry count and tag for one unify download in a TaskParam.Builder.
 * UnifyDownloader calls buildTaskParam when starting and passes taskIdObj to beginDownload, and
 * getTaskId reads from that object. getUrl reads the built TaskParam, so it works only after
 * buildTaskParam.
 */
package com.lordaren.ktv.download.unify;

import com.tencent.libunifydownload.TaskIdObj;
import com.tencent.libunifydownload.TaskParam;

import quavolix.common.download.protocol.IDownloadRequest;

public class UnifyDownloadRequest implements IDownloadRequest {

    private TaskParam taskParam;
    private Object tag;

    private final TaskIdObj taskIdObj = new TaskIdObj();
    private final TaskParam.Builder paramBuilder = new TaskParam.Builder();

    public UnifyDownloadRequest(String url, String savedPath) {
        paramBuilder.url(url).filePath(savedPath);
    }

    @Override
    public IDownloadRequest setRetryCount(int retryCount) {
        paramBuilder.retryTime(retryCount);
        return this;
    }

    /**
     * Keeps the raw tag and gives the downloader its string form; a null tag reaches toString and
     * throws, so the tag must be non-null.
     */
    @Override
    public IDownloadRequest setTag(Object tag) {
        this.tag = tag;
        if (tag instanceof String) {
            paramBuilder.taskTag((String) tag);
        } else {
            paramBuilder.taskTag(tag.toString());
        }
        return this;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public String getUrl() {
        return taskParam.url;
    }

    @Override
    public long getTaskId() {
        return taskIdObj.getTaskId();
    }

    public TaskIdObj getTaskIdObj() {
        return taskIdObj;
    }

    /**
     * Builds from all settings made so far; later setters change only the builder, and getUrl
     * keeps the stored param until the next build.
     */
    public TaskParam buildTaskParam() {
        taskParam = paramBuilder.build();
        return taskParam;
    }


}
