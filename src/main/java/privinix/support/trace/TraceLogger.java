package privinix.support.trace;

import com.lordaren.ktv.log.KLog;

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
        KLog.info(tag, msg);
    }
}
