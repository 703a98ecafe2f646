/*
 * Routes static log calls to one process-wide EventLogger2, which starts as a DefaultEventLogger
 * and can be swapped through setLogger at any time.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

public class LoggerFacade {
    @NonNull
    public static EventLogger2 logger = new DefaultEventLogger();

    /**
     * Replaces the logger; null is ignored.
     */
    public static void setLogger(EventLogger2 logger) {
        // Skipping null keeps the @NonNull field usable by every forwarding method.
        if (logger != null)
            LoggerFacade.logger = logger;
    }

    public static void info(String p1, String p2) {
        LoggerFacade.logger.logInfo(p1, p2);
    }

    public static void warn(String p1, String p2) {
        LoggerFacade.logger.logWarn(p1, p2);
    }

    public static void error(String p1, String p2) {
        LoggerFacade.logger.logError(p1, p2);
    }

    public static void debug(String p1, String p2) {
        LoggerFacade.logger.logDebug(p1, p2);
    }
}
