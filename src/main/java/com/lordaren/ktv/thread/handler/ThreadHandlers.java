/*
 * Lazily starts two background HandlerThreads, "ktv-handler" and "ktv-work", on the first call to
 * any getter. getLooper and getHandler serve the first thread; getWorkLooper serves the second.
 */
package com.lordaren.ktv.thread.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Shared background loopers of the SDK: one for short handler work, one for longer work.
 */
public final class ThreadHandlers {
    private static HandlerThread thread;
    private static HandlerThread workThread;
    private static Handler handler;

    private ThreadHandlers() {
    }

    private static synchronized void start() {
        // Both threads and the handler are created together under the class lock, so a null thread
        // means none exist yet, and later calls just return.
        if (thread == null) {
            thread = new HandlerThread("ktv-handler");
            thread.start();
            handler = new Handler(thread.getLooper());
            workThread = new HandlerThread("ktv-work");
            workThread.start();
        }
    }

    public static Looper getLooper() {
        start();
        return thread.getLooper();
    }

    public static Handler getHandler() {
        start();
        return handler;
    }

    public static Looper getWorkLooper() {
        start();
        return workThread.getLooper();
    }
}
