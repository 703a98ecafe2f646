/*
 * Base callback for a DownloadRequest that turns the short events into onDownload* hooks. Each
 * short hook only forwards, some of them in two steps. onProgress with a length goes through
 * onContentLength to onDownloadLength. onSuccess with a source first reports the source through
 * onSourceReady, then calls onSuccess(request). A subclass may override either level, but
 * overriding a short hook without calling super cuts off the onDownload* hook behind it.
 * onRunning, onPending, onPause and onCancel have no onDownload* counterpart and do nothing.
 */
package quavolix.common.download;

/**
 * Callbacks of a DownloadRequest. The request and its command call the short hooks (onStart,
 * onProgress, onSuccess, ...); each hands on to the matching onDownload* hook that listeners
 * override.
 */
public abstract class DownloadCallback {

    public void onStart(DownloadRequest request) {
        onDownloadStart(request);
    }

    public void onRunning(DownloadRequest request) {
    }

    public void onPending(DownloadRequest request) {
    }

    public void onPause(DownloadRequest request) {
    }

    public void onCancel(DownloadRequest request) {
    }

    /**
     * State 1: the response has come and the content length is known.
     */
    public void onProgress(DownloadRequest request, long contentLength) {
        onContentLength(request, contentLength);
    }

    public void onContentLength(DownloadRequest request, long contentLength) {
        onDownloadLength(request, contentLength);
    }

    public void onResponse(DownloadRequest request, int code, long contentLength, String fileName) {
        onDownloadStatus(request, code, contentLength, fileName);
    }

    public void onProgress(DownloadRequest request, DownloadSource source, long finishedBytes, int progress) {
        onDownloadProgress(request, source, finishedBytes, progress);
    }

    /**
     * State 100: the source holds the whole content.
     */
    public void onSuccess(DownloadRequest request, DownloadSource source) {
        // The source is reported first, so a listener already has it when onDownloadSuccess runs.
        onSourceReady(request, source);
        onSuccess(request);
    }

    public void onSourceReady(DownloadRequest request, DownloadSource source) {
        onDownloadSource(request, source);
    }

    public void onSuccess(DownloadRequest request) {
        onDownloadSuccess(request);
    }

    /**
     * State 102.
     */
    public void onFail(DownloadRequest request, Throwable error) {
        // Goes through onError to onDownloadFail, so a subclass can step in at either point.
        onError(request, error);
    }

    public void onError(DownloadRequest request, Throwable error) {
        onDownloadFail(request, error);
    }

    public void onDownloadStart(DownloadRequest request) {
    }

    public void onDownloadStatus(DownloadRequest request, int code, long contentLength, String fileName) {
    }

    public void onDownloadLength(DownloadRequest request, long contentLength) {
    }

    public void onDownloadSource(DownloadRequest request, DownloadSource source) {
    }

    public void onDownloadProgress(DownloadRequest request, DownloadSource source, long downloadedBytes, int progress) {
    }

    public void onDownloadFail(DownloadRequest request, Throwable error) {
    }

    public void onDownloadSuccess(DownloadRequest request) {
    }
}
