/*
 * Hands out log entries stamped with a tag and the current local time as HH:mm:ss, reusing an
 * entry from a static list when one has been recycled.
 */
package privinix.support.trace;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 缓存的日志条
 */
public class LogEntry {

    public String tag;
    public String time;
    private long useCount;

    private static final List<LogEntry> pool = new LinkedList<LogEntry>();

    public LogEntry() {

    }

    private static String two(int value) {
        // Pads to two digits, e.g. 7 becomes 07 and 12 stays 12.
        if (value <= 9)
            return "0" + value;
        return "" + value;
    }

    public static LogEntry obtain(String tag) {
        synchronized (pool) {
            LogEntry log;
            if (pool.size() > 0) {
                log = pool.remove(0);
                // A reused entry has its tag and count wiped before being stamped again.
                log.tag = null;
                log.useCount = 0L;
            } else {
                log = new LogEntry();
            }
            Date date = new Date();
            log.time = two(date.getHours()) + ":" + two(date.getMinutes()) + ":" + two(date.getSeconds());
            log.tag = tag;
            return log;
        }
    }

    public void incrementUseCount() {
        // Counts up to 11 and then stays there.
        if (useCount > 10L)
            return;
        useCount++;
    }

    public void recycle() {
        synchronized (pool) {
            pool.add(this);
        }
    }
}
