/*
 * Calls reportDau once on start and then hourly on its own handler thread until stop. start and
 * stop are synchronized on the class and share the static handler, so a second start or stop does
 * nothing.
 */
package com.lordaren.ktv.reporter;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Sends the periodic reports (the daily-active report, at most once a day) while started.
 */
public class ReportScheduler {
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms between ticks.
     */
    private static final long PERIOD_MS = 60L * 60L * 1000L;
    private static Handler handler;
    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            EventReporter.reportDau();
            Handler h = handler;
            if (h != null) {
                h.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public static synchronized void start() {
        if (handler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("KtvReportScheduler");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(TICK);
    }

    public static synchronized void stop() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(TICK);
        // removeCallbacks first drops the pending tick, then quitSafely ends the thread once
        // messages already due have run.
        handler.getLooper().quitSafely();
        handler = null;
    }
}
