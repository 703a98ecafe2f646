package com.lordaren.ktv.thread.qq;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

/**
 * The SDK's background task thread (ThreadHelper). Every task kind runs on it in order.
 */
public final class ThreadDispatcher {
    private static Handler handler;

    private ThreadDispatcher() {
    }

    /** Starts the dispatcher thread once; later calls do nothing. */
    public static synchronized void setup() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ktv-dispatcher");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static Handler getHandler() {
        setup();
        return handler;
    }

    /**
     * @param type   the caller's task kind (ThreadStats groups timings by it)
     * @param token  handler token the task is posted with, so it can be removed; may be null
     * @param front  run before every queued task
     * @param delayMs delay before the task runs; ignored with front
     */
    public static void post(Runnable runnable, int type, Object token, boolean front, long delayMs) {
        Handler h = getHandler();
        if (front) {
            Message msg = Message.obtain(h, runnable);
            msg.obj = token;
            h.sendMessageAtFrontOfQueue(msg);
        } else {
            h.postAtTime(runnable, token, SystemClock.uptimeMillis() + Math.max(0L, delayMs));
        }
    }
}
