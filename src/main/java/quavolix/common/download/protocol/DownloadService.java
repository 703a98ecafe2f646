package quavolix.common.download.protocol;

/**
 * A downloader that DownloaderMgr looks up by name.
 */
public interface DownloadService {
    void init(DownloadConfig config);

    IDownloadRequest newRequest(String url, String savedPath);

    boolean startDownload(IDownloadRequest request, DownloadListener... listeners);

    /**
     * Reads downloaded bytes of a running task; returns the count read, or a negative code.
     */
    int readData(long taskId, byte[] buffer, long offset, long maxBytes, long timeoutMs);

    DownloadTaskInfo getTaskInfo(IDownloadRequest request);
}
