/*
 * Declares the contract for a logging backend. Messages arrive as plain text or as a format string
 * with an argument array, each with a tag and a suffix, at several severities. They may carry a
 * Throwable or be resolved from a ResourceBundle key. The backend also reports whether an int
 * level is enabled.
 */
package zenvivik.compat;

import java.util.ResourceBundle;

public interface LogSink {

    void logPlain(String tag, String msg, String suffix);

    void logLocalized(ResourceBundle bundle, String key, String span);

    void logFormatted(String tag, String fmt, String suffix, Object[] args);

    void logFormattedThrowable(String tag, String fmt, String suffix, Object[] args, Throwable throwable);

    void logWarning(String tag, String msg, String suffix);

    void setTag(String tag);

    void logWarningFormatted(String tag, String fmt, String suffix, Object[] args);

    void logErrorFormatted(String tag, String fmt, String suffix, Object[] args);

    boolean isLevelEnabled(int level);

    void logErrorThrowable(String tag, String fmt, String suffix, Object[] args, Throwable throwable);
}
