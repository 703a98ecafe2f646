package zenvivik.compat;

import android.util.Log;

/**
 * Logger is a facade for logging.
 */
public class Logger {
    /**
     * the logcat logger.
     */
    public static final LogSink logcatLogger = new LogSink() {

        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }

        // Logcat writes each message directly, so this sink has nothing to flush.
        @Override
        public void flush() {
        }
    };

    /**
     * The internal logger, the default is {@link #logcatLogger}.
     */
    public static volatile LogSink delegate = logcatLogger;

    /**
     * Returns the log sink.
     *
     * @return the log sink.
     */
    public static LogSink getLogger() {
        // The volatile field is read once into a local. A concurrent change to null between the
        // check and the return cannot then yield null.
        LogSink tmp = delegate;
        if (tmp != null) {
            return tmp;
        }
        // A null delegate falls back to logcat, so a sink is always available.
        return logcatLogger;
    }

    /**
     * Performs flush operation.
     */
    public static void flush() {
        // Flushes whichever sink is current at the moment of the call.
        getLogger().flush();
    }

    /**
     * Outputs the verbose log.
     *
     * @param tag The module tag.
     * @param msg The message body.
     */
    public static void verbose(String tag, String msg) {
        // Each call reads the sink again, so a replaced delegate takes effect from the next
        // message.
        getLogger().verbose(tag, msg);
    }

    /**
     * Outputs the debug log.
     *
     * @param tag The module tag.
     * @param msg The message body.
     */
    public static void debug(String tag, String msg) {
        getLogger().debug(tag, msg);
    }

    /**
     * Outputs the info log.
     *
     * @param tag The module tag.
     * @param msg The message body.
     */
    public static void info(String tag, String msg) {
        getLogger().info(tag, msg);
    }

    /**
     * Outputs the warn log.
     *
     * @param tag The module tag.
     * @param msg The message body.
     */
    public static void warn(String tag, String msg) {
        getLogger().warn(tag, msg);
    }

    /**
     * Outputs the error log.
     *
     * @param tag The module tag.
     * @param msg The message body.
     */
    public static void error(String tag, String msg) {
        getLogger().error(tag, msg);
    }

    /*
     * Gets the stacktrace string of a throwable.
     */
    public static String stackTraceOf(Throwable e) {
        // Android's helper returns an empty string for a null throwable.
        return Log.getStackTraceString(e);
    }

    /**
     * Outputs the warn log with the throwable.
     *
     * @param tag The module tag.
     * @param e   The throwable to print.
     */
    public static void warnThrowable(String tag, Throwable e) {
        // Only the trace is logged, with no message before it.
        getLogger().warn(tag, stackTraceOf(e));
    }

    /**
     * Outputs the warn log with the throwable and detail info.
     *
     * @param tag The module tag.
     * @param msg The message string.
     * @param e   The throwable to print.
     */
    public static void warnWithThrowable(String tag, String msg, Throwable e) {
        // The trace starts on its own line after msg. A null msg prints as "null".
        getLogger().warn(tag, msg + "\n" + stackTraceOf(e));
    }

    /**
     * Outputs the info log with the throwable and detail info.
     *
     * @param tag The module tag.
     * @param msg The message string.
     * @param e   The throwable to print.
     */
    public static void infoWithThrowable(String tag, String msg, Throwable e) {
        getLogger().info(tag, msg + "\n" + stackTraceOf(e));
    }

    /**
     * Outputs the error log with the throwable and detail info.
     *
     * @param tag The module tag.
     * @param msg The message string.
     * @param e   The throwable to print.
     */
    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        getLogger().error(tag, msg + "\n" + stackTraceOf(e));
    }

    /**
     * A log sink.
     */
    public interface LogSink {

        /**
         * Outputs the verbose log.
         *
         * @param tag The module tag.
         * @param msg The message body.
         */
        void verbose(String tag, String msg);

        /**
         * Outputs the debug log.
         *
         * @param tag The module tag.
         * @param msg The message body.
         */
        void debug(String tag, String msg);

        /**
         * Outputs the info log.
         *
         * @param tag The module tag.
         * @param msg The message body.
         */
        void info(String tag, String msg);

        /**
         * Outputs the warn log.
         *
         * @param tag The module tag.
         * @param msg The message body.
         */
        void warn(String tag, String msg);

        /**
         * Outputs the error log.
         *
         * @param tag The module tag.
         * @param msg The message body.
         */
        void error(String tag, String msg);

        /**
         * Performs the flush operation.
         */
        void flush();
    }
}
