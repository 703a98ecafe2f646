/*
 * A download handle whose setters return IDownloadRequest so calls can be chained.
 */
package quavolix.common.download.protocol;

public interface IDownloadRequest {
    IDownloadRequest setRetryCount(int retryCount);

    IDownloadRequest setTag(Object tag);

    Object getTag();

    String getUrl();

    long getTaskId();
}
