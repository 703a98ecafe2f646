package quavolix.common.download.protocol;

/**
 * Where a downloader writes its own log lines.
 */
public interface DownloadSource {
    void debug(String message);

    void info(String message);

    void warn(String message);

    void error(String message);

    void trace(String message);
}
