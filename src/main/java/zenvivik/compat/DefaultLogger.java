/*
 * Adapts the LogSink calls onto one paho JSR47Logger held by each instance. logLocalized sets that
 * logger up through initialise with the bundle and names, and setTag later replaces its resource
 * name. Plain, formatted and throwable lines go out at the fine level, warnings at the warning
 * level, and both error forms at severe.
 */
package zenvivik.compat;

import org.eclipse.paho.client.mqttv3.logging.JSR47Logger;

import java.util.ResourceBundle;

/**
 * The LogSink that LoggerFactory makes when no other class is set: it hands each call on to paho's
 * java.util.logging logger (plain and formatted lines at FINE, warnings at WARNING, errors at
 * SEVERE).
 */
public class DefaultLogger implements LogSink {
    /**
     * Every method below shares this one logger, so the setup from logLocalized and the name from
     * setTag apply to all later calls on this sink.
     */
    private final JSR47Logger logger = new JSR47Logger();

    @Override
    public void logLocalized(ResourceBundle bundle, String loggerId, String resourceName) {
        logger.initialise(bundle, loggerId, resourceName);
    }

    @Override
    public void setTag(String tag) {
        logger.setResourceName(tag);
    }

    @Override
    public boolean isLevelEnabled(int level) {
        // The level number is handed over unchanged, so it follows the logger's own level
        // numbering.
        return logger.isLoggable(level);
    }

    @Override
    public void logPlain(String sourceClass, String sourceMethod, String msg) {
        logger.fine(sourceClass, sourceMethod, msg);
    }

    @Override
    public void logFormatted(String sourceClass, String sourceMethod, String msg, Object[] inserts) {
        // The inserts are passed on unformatted, and the logger fills them into msg.
        logger.fine(sourceClass, sourceMethod, msg, inserts);
    }

    @Override
    public void logFormattedThrowable(String sourceClass, String sourceMethod, String msg, Object[] inserts, Throwable thrown) {
        // The throwable is logged at the fine level, the same as plain lines, not as an error.
        logger.fine(sourceClass, sourceMethod, msg, inserts, thrown);
    }

    @Override
    public void logWarning(String sourceClass, String sourceMethod, String msg) {
        logger.warning(sourceClass, sourceMethod, msg);
    }

    @Override
    public void logWarningFormatted(String sourceClass, String sourceMethod, String msg, Object[] inserts) {
        logger.warning(sourceClass, sourceMethod, msg, inserts);
    }

    @Override
    public void logErrorFormatted(String sourceClass, String sourceMethod, String msg, Object[] inserts) {
        logger.severe(sourceClass, sourceMethod, msg, inserts);
    }

    @Override
    public void logErrorThrowable(String sourceClass, String sourceMethod, String msg, Object[] inserts, Throwable thrown) {
        // The throwable travels with the inserts, so the logger can record it together with the
        // severe line.
        logger.severe(sourceClass, sourceMethod, msg, inserts, thrown);
    }
}
