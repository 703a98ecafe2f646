/*
 * The events of one download task, each passed with the request and its task info. Progress comes
 * as a double, and a failure carries an Error.
 */
package quavolix.common.download.protocol;

import java.util.Map;

public interface DownloadListener {
    void onStart(IDownloadRequest request, DownloadTaskInfo taskInfo);

    void onProgress(IDownloadRequest request, DownloadTaskInfo taskInfo, double progress);

    void onHttpHeaderResp(IDownloadRequest request, DownloadTaskInfo taskInfo, int code, Map<String, String> headers);

    void onStreamData(IDownloadRequest request, DownloadTaskInfo taskInfo, byte[] data, long length, long sequenceId);

    void onSuccess(IDownloadRequest request, DownloadTaskInfo taskInfo);

    void onFail(IDownloadRequest request, DownloadTaskInfo taskInfo, Error error);
}
