package quavolix.common.download.protocol;

/**
 * State of one download task.
 */
public interface DownloadTaskInfo {
    String getFileName();

    /**
     * Size of the content as the server announced it.
     */
    long getSize();

    long getTotalSize();

    int getStatus();
}
