package privinix.support.audio.utils;

/**
 * A simple logger delegating to {@code com.lordaren.ktv.log.TagLogger}.
 *
 * @Deprecated better use {@code com.lordaren.ktv.log.TagLogger}
 */
@Deprecated
public class TagLogger {

    private com.lordaren.ktv.log.TagLogger delegate;

    /**
     * Enabled by default.
     */
    public TagLogger(String tag) {
        this(tag, true);
    }

    /**
     * A simple wrapper for a tagged log.
     *
     * @param enable whether this log instance is enabled.
     */
    public TagLogger(String tag, boolean enable) {
        delegate = new com.lordaren.ktv.log.TagLogger(tag, enable);
    }

    /**
     * Log a message.
     */
    public void log(String msg) {
        // Every message goes through the delegate's info2, whatever its level.
        delegate.info2(msg);
    }

    /**
     * enable logging.
     */
    public void setEnabled(boolean isEnable) {
        delegate.setEnabled(isEnable);
    }

    /**
     * whether this TagLogger enabled.
     */
    public boolean isEnabled() {
        return delegate.isEnabled();
    }
}
