/*
 * Binds a tag once and prints each message under it through the shared Logger; forTag builds a new
 * instance on each call.
 */
package privinix.support.trace;

import quavolix.common.utils.Logger;

/**
 * A logger bound to one tag.
 */
public final class TraceLogger {
    private final String tag;

    private TraceLogger(String tag) {
        this.tag = tag;
    }

    public static TraceLogger forTag(String tag) {
        return new TraceLogger(tag);
    }

    public void log(String msg) {
        Logger.getInstance().print(tag, msg);
    }
}
