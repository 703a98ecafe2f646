package zenvivik.compat;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Static factory that creates and initialises the logging class, either the custom one
 * if set or the default one.
 */
public class LoggerFactory {

    public static final String SOURCE_NAME
            = "spi.jw0";
    public static String customLoggerClass = null;
    public static String defaultLoggerClass = DefaultLogger.class.getName();

    /**
     * Return an instance of the appropriate logging class
     *
     * @param bundleName the desired resource bundle associated with this Log instance
     * @return an instance of an initialized Log interface implementation
     * @throws MissingResourceException if the logging class cannot be loaded or instantiated
     */
    public static LogSink getLogger(String bundleName, String caller) {
        // A custom class name, when set, takes precedence over the default logger.
        String className = customLoggerClass;
        if (className == null) {
            className = defaultLoggerClass;
        }
        // ResourceBundle.getBundle throws MissingResourceException itself if the bundle is
        // missing, before any class is loaded.
        LogSink target = LoggerFactory.instantiateLogger(className,
                ResourceBundle.getBundle(bundleName),
                caller, null);
        if (target != null) {
            return target;
        }
        throw new MissingResourceException("Error locating the logging class", SOURCE_NAME,
                caller);
    }

    /**
     * Creates and initialises the logger, or returns null if the class cannot be loaded
     * or instantiated.
     */
    public static LogSink instantiateLogger(String className,
            ResourceBundle resources,
            String caller,
            String namespace) {
        Class<?> loggerClass;
        try {
            // Load and instantiation failures return null so that getLogger can report a single
            // MissingResourceException. The class needs an accessible no-argument constructor.
            loggerClass = Class.forName(className);
        } catch (NoClassDefFoundError | ClassNotFoundException ex) {
            return null;
        }
        LogSink result;
        try {
            // A class that is not a LogSink throws ClassCastException here instead of returning
            // null.
            result = (LogSink) loggerClass.newInstance();
        } catch (IllegalAccessException | InstantiationException
                | ExceptionInInitializerError | SecurityException ex) {
            return null;
        }
        result.logLocalized(resources, caller, namespace);
        return result;
    }
}
