package quavolix.common.download.protocol;

/**
 * Sees every request a downloader creates.
 */
public interface DownloadEngine {
    void onRequestCreated(String url, IDownloadRequest request);
}
