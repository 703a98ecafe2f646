/*
 * Takes download log lines as a tag plus message text.
 */
package quavolix.common.download.io;

public interface DownloadLogger {
    void log(String tag, String message);
}
