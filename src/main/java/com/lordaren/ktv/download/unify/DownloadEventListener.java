/*
 * Forwards each unify-downloader task callback to the DownloadListener array given for that
 * request, converting TaskInfo through the one TaskInfoMapper this object holds. It also sends a
 * trace report for each finished download. The registry holds this object strongly from before
 * beginDownload, and only the success and failure callbacks drop it. With a null array, callbacks
 * are only logged or reported.
 */
package com.lordaren.ktv.download.unify;

import com.tencent.libunifydownload.IDownloadEvent;
import com.tencent.libunifydownload.TaskInfo;
import com.lordaren.ktv.log.KLog;
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter;

import quavolix.common.download.protocol.DownloadListener;
import quavolix.common.download.protocol.IDownloadRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 将统一下载器的回调转发给Download接口的监听器
 */
class DownloadEventListener implements IDownloadEvent {

    private final IDownloadRequest request;
    private final DownloadEventRegistry registry;
    private final TaskInfoMapper mapper = new TaskInfoMapper();
    private final DownloadListener[] listeners;

    public DownloadEventListener(DownloadEventRegistry registry, IDownloadRequest request, DownloadListener[] listeners) {
        this.registry = registry;
        this.request = request;
        this.listeners = listeners;
    }

    /**
     * Returns the request URL, which DownloadEventRegistry.addRef writes to its log line.
     */
    public String getSourceType() {
        return request.getUrl();
    }

    /**
     * Sends one trace event with the downloader, URL, size, speed and the request tag as source
     * type. Start time 0 and end time totalDownloadTime make the span equal to the download time:
     * 1500 gives 1500. The tag must be a String or null, or the cast throws. The result code is 0
     * on success and the downloader's error code on failure.
     */
    private void reportResult(TaskInfo info, int resultCode) {
        Map<String, String> map = new HashMap<>();
        map.put("downloader", "unify");
        map.put("download_url", info.url);
        map.put("file_size", String.valueOf(info.fileSize));
        map.put("speed", String.valueOf(info.downloadSpeed));
        map.put("src_type", (String) request.getTag());
        KtvReporter.INSTANCE.getReporter("kiot_download_download").start().putParams(map).setStartTime(0L).setEndTime(info.totalDownloadTime).report(resultCode, null);
    }

    @Override
    public void onDownloadSuccess(long taskId, TaskInfo info) {
        // The last callback of the download: the registry need not keep this listener any more.
        registry.removeRef(this);
        DownloadListener[] listeners = this.listeners;
        if (listeners != null) {
            for (DownloadListener listener : listeners) {
                // mapper.update(info) runs once for each listener, so every listener gets the
                // value returned for the same info.
                listener.onSuccess(request, mapper.update(info));
            }
        }
        reportResult(info, 0);
        KLog.info("UnifyDownloadEvent", "onDownloadSuccess: url =" + info.url + " ,time =" + mapper.getDownloadTime() + ", speed: " + info.downloadSpeed);
    }

    @Override
    public void onDownloadFail(long taskId, TaskInfo info, int errorCode) {
        // As on success, removed from the registry before the listeners run; each listener gets a
        // UnifyError built from the URL and error code.
        registry.removeRef(this);
        DownloadListener[] listeners = this.listeners;
        if (listeners != null) {
            for (DownloadListener listener : listeners) {
                listener.onFail(request, mapper.update(info), new UnifyError(info.url, errorCode));
            }
        }
        reportResult(info, errorCode);
        KLog.error("UnifyDownloadEvent", "onDownloadFail: url =" + info.url);
    }

    @Override
    public void onDownloadProgress(long taskId, TaskInfo info, double progress) {
        DownloadListener[] listeners = this.listeners;
        if (listeners != null) {
            for (DownloadListener listener : listeners) {
                listener.onProgress(request, mapper.update(info), progress);
            }
        }
    }

    @Override
    public void onHttpHeaderResp(long taskId, TaskInfo info, int code, Map<String, String> map) {
        DownloadListener[] listeners = this.listeners;
        if (listeners != null) {
            for (DownloadListener listener : listeners) {
                listener.onHttpHeaderResp(request, mapper.update(info), code, map);
            }
        }
    }

    @Override
    public void onStreamData(long taskId, TaskInfo info, byte[] bytes, long length, long sequenceId) {
        DownloadListener[] listeners = this.listeners;
        if (listeners != null) {
            for (DownloadListener listener : listeners) {
                listener.onStreamData(request, mapper.update(info), bytes, length, sequenceId);
            }
        }
    }

    @Override
    public void onDownloadStart(long taskId, TaskInfo info) {
        DownloadListener[] listeners = this.listeners;
        if (listeners != null) {
            for (DownloadListener listener : listeners) {
                listener.onStart(request, mapper.update(info));
            }
        }
        KLog.info("UnifyDownloadEvent", "onDownloadStart: url = " + info.url);
    }
}
