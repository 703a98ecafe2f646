/*
 * Collects playback analytics for one event type through chained setters, then delivers the record
 * once to a static PlayReportHandler. Reports can be registered under chain ids in a shared static
 * map so other code can look them up with obtain, and that lookup falls back to a preset
 * EMPTY_REPORT. report() uses an atomic flag so delivery happens at most once, then removes every
 * map entry that points to the report. fillMap copies only non-null fields, under keys chosen by
 * the event. run() marks the report as blocked, records a thread's stack and reports it.
 */
package privinix.support.audio.report;

import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class PlayReport implements Runnable {

    private static final String TAG = "PlayReport";

    /**
     * Maps chainId.toString() to a report. Every access locks on this map, and one report may sit
     * under several keys.
     */
    private static Map<String, PlayReport> reportMap = new HashMap<>();
    /**
     * Returned by obtain when a chain id has no entry, so callers get a non-null object. It is
     * built with the no-arg constructor, so its event is null.
     */
    private static final PlayReport EMPTY_REPORT = new PlayReport();

    static {
        // Pre-marked as reported so that report(), run() and endRecordRender on the shared
        // fallback never reach the handler.
        EMPTY_REPORT.isReported.set(true);
    }

    private String anchor;
    private String event;
    private String time;
    private String method;
    private String id;
    private String buffering = "false";
    private String decodeName;
    private String stack;
    private String exception;
    private AtomicBoolean isReported = new AtomicBoolean(false);
    private Thread monitorThread;
    /**
     * A single static handler shared by all reports. If it is null when report() runs, the report
     * is marked as reported and dropped.
     */
    private static PlayReportHandler playReportHandler;
    private String audioChannel;
    private ReportEvent reportEvent;
    private long beginDecodeTime;
    private String renderWaitingTime = null;
    private String globalPlay = null;
    private String ts;
    private PlayReport() {
    }

    private PlayReport(ReportEvent event) {
        this.event = event.toString();
        reportEvent = event;
    }

    public static PlayReport createPlayerDecode() {
        return new PlayReport(ReportEvent.player_first_decode);
    }

    public static PlayReport createPlayerStatus() {
        return new PlayReport(ReportEvent.player_status);
    }

    /**
     * Used for player_first_decode. Null fields are skipped, so the wait time is left out unless
     * endRecordRender has measured it.
     */
    private void fillMapByPlayerRenderWaitingTimeInternal(Map<String, String> map) {
        Log.d(TAG, "report " + renderWaitingTime  + " ms" + " ,event = " + event);
        put(map, "play_render_wait_time", renderWaitingTime).put(map, "key_global_play", globalPlay).put(map, "key_ts", ts);
    }

    /**
     * Used for player_status. Buffering always appears because it defaults to "false", while the
     * other keys appear only if their setters ran.
     */
    private void fillMapByPlayerStatusInternal(Map<String, String> map) {
        put(map, "play_error_method", method)
                .put(map, "play_error_time", time)
                .put(map, "play_error_stack", stack)
                .put(map, "key_decode_type", decodeName)
                .put(map, "play_error_exception", exception)
                .put(map, "key_audio_channel", audioChannel)
                .put(map, "play_error_anchor", anchor)
                .put(map, "play_buffering", buffering)
                .put(map, "key_global_play", globalPlay)
                .put(map, "key_ts", ts);
    }

    /**
     * Keeps the segment after the last dot, so "a.b.Decoder" becomes "Decoder", and null gives
     * "NULL".
     */
    private String getSimpleClassName(String className) {
        if (className == null) {
            return "NULL";
        }

        final String[] splits = className.split("[.]");
        if (splits == null || splits.length <= 0) {
            return className;
        }

        return splits[splits.length - 1];
    }

    /**
     * The key is chainId.toString(), so a null chainId throws. The lookup is done under the map
     * lock.
     */
    public static PlayReport obtain(Object chainId) {
        synchronized (reportMap) {
            PlayReport report = reportMap.get(chainId.toString());
            if (null == report) {
                return EMPTY_REPORT;
            } else {
                return report;
            }
        }
    }

    /**
     * Each non-null argument removes all of its own map entries. Null head, null chain array and
     * null elements are skipped.
     */
    public static void release(PlayReport head, PlayReport... chain) {
        if (null != head) {
            head.recycle();
        }
        if (null != chain) {
            for (PlayReport report : chain) {
                if (null != report) {
                    report.recycle();
                }
            }
        }
    }

    public static void setPlayReportHandler(PlayReportHandler handler) {
        playReportHandler = handler;
    }

    /**
     * A later call with the same key replaces the earlier report under that key.
     */
    public PlayReport addChainNode(Object chainId) {
        synchronized (reportMap) {
            reportMap.put(chainId.toString(), this);
        }
        return this;
    }

    public PlayReport anchor(String anchor) {
        this.anchor = anchor;
        return this;
    }

    public PlayReport audioChannel(String channel) {
        this.audioChannel = channel;
        return this;
    }

    public PlayReport blockException() {
        this.exception = "BLOCK";
        return this;
    }

    /**
     * One-way: passing false never resets an earlier true back to "false".
     */
    public PlayReport buffering(boolean buffering) {
        if (buffering) {
            this.buffering = "true";
        }
        return this;
    }

    public PlayReport decode(String decodeName) {
        this.decodeName = decodeName;
        return this;
    }

    /**
     * Does nothing unless startRecordRender set beginDecodeTime, since the field defaults to 0.
     * The parameter is not used.
     */
    public PlayReport endRecordRender(boolean isOpenSLLowLatencyAvailable) {
        if (beginDecodeTime <= 0) {
            return this;
        }

        // Elapsed uptime since startRecordRender, as text. For example, begin 1000 and now 1250
        // gives "250". It is then reported right away.
        renderWaitingTime = "" + (SystemClock.uptimeMillis() - beginDecodeTime);
        report();
        return this;
    }

    /**
     * For a Throwable only its simple class name is kept, so an IOException gives "IOException".
     * Any other object gives toString(), and a null argument throws.
     */
    public PlayReport exception(Object exception) {
        this.exception = exception instanceof Throwable ? exception.getClass().getSimpleName() : exception.toString();
        return this;
    }

    public void fillMap(Map<String, String> map) {
        switch (reportEvent) {
            case player_status:
                fillMapByPlayerStatusInternal(map);
                break;
            case player_first_decode:
                fillMapByPlayerRenderWaitingTimeInternal(map);
                break;
            default:
                break;
        }
    }

    public String getEvent() {
        return event;
    }

    public PlayReport globalPlay(boolean isGlobalPlay) {
        globalPlay = isGlobalPlay ? "true" : "false";
        return this;
    }

    public PlayReport method(String method) {
        this.method = method;
        return this;
    }

    public PlayReport mid(String mid) {
        return this;
    }

    /**
     * Null values are skipped rather than stored. It returns this so the fill methods can chain
     * calls.
     */
    public PlayReport put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
        return this;
    }

    /**
     * Scans every entry and removes those whose value is this exact instance, so all keys added
     * through addChainNode go away.
     */
    public void recycle() {
        synchronized (reportMap) {
            Iterator<Map.Entry<String, PlayReport>> iterator = reportMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PlayReport> next = iterator.next();
                if (next.getValue() == this) {
                    iterator.remove();
                }
            }
        }
    }

    public void report() {
        // getAndSet makes delivery happen at most once, even when several threads call report() at
        // the same time.
        if (!isReported.getAndSet(true)) {
            // Reading the static once into a local means a concurrent setPlayReportHandler cannot
            // switch handlers between the null check and the call.
            PlayReportHandler handler = playReportHandler;
            if (null != handler) {
                handler.onReport(this);
            }
            // Recycling happens even without a handler, so once a report is reported, obtain no
            // longer finds it.
            recycle();
        }
    }

    /**
     * As a Runnable it records a block. The stack comes from the monitorThread field, and when
     * that field is null the stack becomes "[Empty stack]".
     */
    @Override
    public void run() {
        blockException().stack(monitorThread);
        report();
    }

    private static final int MAX_STACK_SIZE = 5;

    public PlayReport stack(Thread monitorThread) {

        if (monitorThread != null) {
            StringBuilder stackBuilder = new StringBuilder();
            StackTraceElement[] stackTraces = monitorThread.getStackTrace();
            int maxStackSize = MAX_STACK_SIZE;
            for (StackTraceElement stack : stackTraces) {
                // Frames whose class name contains dalvik.system or java.lang, such as
                // Thread.getStackTrace, are skipped along with this method's own frame.
                if (stack.getClassName().contains("dalvik.system")) {
                    continue;
                }

                if (stack.getClassName().contains("java.lang")) {
                    continue;
                }

                // skip PlayReport.stack
                if (stack.getClassName().equalsIgnoreCase(getClass().getCanonicalName())
                        && stack.getMethodName().equalsIgnoreCase("stack")) {
                    continue;
                }

                stackBuilder.append(getSimpleClassName(stack.getClassName()) + ":" + stack.getMethodName());
                stackBuilder.append("\n");

                // The check comes after the append, so the cap of 5 allows up to 6 frames: appends
                // 1 to 5 count down to 0, and append 6 then breaks.
                if (maxStackSize <= 0) {
                    break;
                }
                maxStackSize -= 1;
            }
            this.stack = stackBuilder.toString();
        } else {
            this.stack = "[Empty stack]";
        }
        return this;
    }

    /**
     * Sets the start time read by endRecordRender. Calling it again restarts the measurement.
     */
    public PlayReport startRecordRender() {
        beginDecodeTime = SystemClock.uptimeMillis();
        return this;
    }

    public PlayReport time(ReportTime time) {
        this.time = time.toString();
        return this;
    }

    public PlayReport ts(boolean ts) {
        this.ts = ts ? "true" : "false";
        return this;
    }

    private static final HandlerThread TIME_OUT = new HandlerThread("timeout");
}
