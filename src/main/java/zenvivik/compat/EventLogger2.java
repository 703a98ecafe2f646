/*
 * Logging sink with four severity levels, each taking a tag and message.
 */
package zenvivik.compat;

public interface EventLogger2 {

    void logInfo(String tag, String msg);

    void logWarn(String tag, String msg);

    void logDebug(String tag, String msg);

    void logError(String tag, String msg);
}
