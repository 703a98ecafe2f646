package com.lordaren.ktv.midi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Named repeating timers for the score views, ticking on one shared background thread. Scheduling
 * a name again replaces its timer; a cancelled callback reports isCancelled, so ticks it already
 * posted elsewhere can tell.
 */
public final class TimerManager {
    private static final TimerManager INSTANCE = new TimerManager();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MidiTimer");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Entry> timers = new HashMap<>();

    private TimerManager() {
    }

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /** Ticks callback every periodMs after delayMs. */
    public synchronized void schedule(String name, long delayMs, long periodMs, final MidiCallback callback) {
        cancel(name);
        ScheduledFuture<?> future = executor.scheduleAtFixedRate(() -> {
            if (!callback.isCancelled()) {
                callback.onTick();
            }
        }, delayMs, periodMs, TimeUnit.MILLISECONDS);
        timers.put(name, new Entry(future, callback));
    }

    public synchronized void cancel(String name) {
        Entry entry = timers.remove(name);
        if (entry != null) {
            entry.callback.cancelled = true;
            entry.future.cancel(false);
        }
    }

    /** A timer's tick; runs on the timer thread. */
    public abstract static class MidiCallback {
        volatile boolean cancelled;

        public abstract void onTick();

        public final boolean isCancelled() {
            return cancelled;
        }
    }

    private static final class Entry {
        final ScheduledFuture<?> future;
        final MidiCallback callback;

        Entry(ScheduledFuture<?> future, MidiCallback callback) {
            this.future = future;
            this.callback = callback;
        }
    }
}
