/*
 * Records named timing sections and prints stack dumps through a shared logger. beginSection
 * appends a new entry to a static list and stamps the start uptime, and endSection writes the
 * elapsed milliseconds into that entry. The recording methods lock on the class, so threads are
 * serialized but share one current entry.
 */
package quavolix.common.debugs;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import quavolix.common.utils.TaggedLogger;

import java.util.LinkedList;
import java.util.List;

public final class DebugTrace {
    private static long lastElapsedMs;
    private static TraceEntry currentEntry;
    private static long startTimeMs;
    private static List<TraceEntry> sections = new LinkedList<>();

    private static Thread workerThread;
    private static final TaggedLogger LOG = new TaggedLogger(DebugTrace.class);//for print

    private static final HandlerThread handlerThread = new HandlerThread("DebugUtils");
    private static Handler handler = null;

    static {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private static final StackDumper stackDumper = new StackDumper();

    public static class TraceEntry {
        public String label;
        public long durationMs;
    }

    public static class StackDumper implements Runnable {
        public String label;

        private StackDumper() {
        }

        public void run() {
            LOG.log(" stack begin: " + label);
            DebugTrace.dumpStack();
        }
    }

    public static synchronized void dumpStack() {
        workerThread = Thread.currentThread();
        StackTraceElement[] elements = workerThread.getStackTrace();
        // Index 0 is skipped because it belongs to the stack capture call, not the caller.
        for (int i = 1; i < elements.length; ++i) {
            LOG.log("   [" + i + "] " + elements[i].getClassName() + "." + elements[i].getMethodName() + "()");
        }
        LOG.log("-------------");
        LOG.log("    ");
    }

    public static synchronized void beginSection(String label) {
        // Replaces any open entry, so when sections overlap only the last one begun receives a
        // duration.
        currentEntry = new TraceEntry();
        currentEntry.label = label;
        sections.add(currentEntry);
        startTimeMs = SystemClock.uptimeMillis();
    }

    public static synchronized void endSection() {
        // A begin at uptime 5000 and an end at 5016 store 16; with no open entry the value is
        // dropped.
        long durationMs = SystemClock.uptimeMillis() - startTimeMs;
        if (currentEntry != null) {
            currentEntry.durationMs = durationMs;
            currentEntry = null;
        }
    }
    public static TaggedLogger getLog(){
        return LOG;
    }
}
