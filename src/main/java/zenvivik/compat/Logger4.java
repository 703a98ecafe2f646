package zenvivik.compat;

/**
 * Logging sink with four tagged levels and a throwable hook. logThrowable takes no tag, so each
 * implementation picks its own source label.
 */
public interface Logger4 {

    /**
     * Logs a debug statement.
     *
     * @param tag Identifies the source of this log statement
     * @param message message to log
     */
    void debug(String tag, String message);

    /**
     * Logs an info statement.
     *
     * @param tag Identifies the source of this log statement
     * @param message message to log
     */
    void info(String tag, String message);

    /**
     * Logs an error statement.
     *
     * @param tag Identifies the source of this log statement
     * @param message message to log
     */
    void error(String tag, String message);

    /**
     * Logs a warning statement.
     *
     * @param tag Identifies the source of this log statement
     * @param message message to log
     */
    void warn(String tag, String message);

    /**
     * Logs a throwable.
     *
     * @param tr thrown exception by the interface caller
     */
    void logThrowable(Throwable tr);
}
