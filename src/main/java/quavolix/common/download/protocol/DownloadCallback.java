/*
 * Adapter over DownloadListener. Start, progress, header and failure events are forwarded to
 * onTaskCreated, onDownloadProgress, onDownloadStart and onDownloadError, which do nothing until
 * overridden. Stream data and success have no hook here, so they are dropped unless a subclass
 * overrides onStreamData or onSuccess itself.
 */
package quavolix.common.download.protocol;

import java.util.Map;

/**
 * A DownloadListener whose events reach the onTask and onDownload hooks that subclasses override.
 */
public abstract class DownloadCallback implements DownloadListener {

    @Override
    public void onStart(IDownloadRequest request, DownloadTaskInfo taskInfo) {
        onTaskCreated(request, taskInfo);
    }

    @Override
    public void onProgress(IDownloadRequest request, DownloadTaskInfo taskInfo, double progress) {
        onDownloadProgress(request, taskInfo, progress);
    }

    /**
     * The response headers mark the start of the content.
     */
    @Override
    public void onHttpHeaderResp(IDownloadRequest request, DownloadTaskInfo taskInfo, int code, Map<String, String> headers) {
        // No response code is checked here, so a 200 and a 404 both reach onDownloadStart the same
        // way.
        onDownloadStart(request, taskInfo, code, headers);
    }

    @Override
    public void onStreamData(IDownloadRequest request, DownloadTaskInfo taskInfo, byte[] data, long length, long sequenceId) {
    }

    @Override
    public void onSuccess(IDownloadRequest request, DownloadTaskInfo taskInfo) {
    }

    @Override
    public void onFail(IDownloadRequest request, DownloadTaskInfo taskInfo, Error error) {
        onDownloadError(request, taskInfo, error);
    }

    public void onTaskCreated(IDownloadRequest request, DownloadTaskInfo taskInfo) {
    }

    public void onDownloadProgress(IDownloadRequest request, DownloadTaskInfo taskInfo, double progress) {
    }

    public void onDownloadStart(IDownloadRequest request, DownloadTaskInfo taskInfo, int code, Map<String, String> headers) {
    }

    public void onDownloadError(IDownloadRequest request, DownloadTaskInfo taskInfo, Error error) {
    }
}
