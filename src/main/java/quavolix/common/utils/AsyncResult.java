/*
 * Abstract Runnable base sharing one background HandlerThread named "ASYNC", which is started when
 * the class loads, and a Handler bound to its looper. TimeOutException records the thread that
 * timed out, that thread's stack at that moment, and a fallback value.
 */
package quavolix.common.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public abstract class AsyncResult<T> implements Runnable {
    /**
     * Static, so every subclass shares this one thread, and tasks posted to its handler run one
     * after another.
     */
    private static final HandlerThread asyncThread = new HandlerThread("ASYNC");
    private static Handler handler;

    static {
        asyncThread.start();
        handler = new Handler(asyncThread.getLooper());
    }

    /**
     * 为异步结果定制的超时异常<br>
     * 保留了超时的stack和线程<br>
     * 外部读取stack和线程可以检测错误的类型
     *
     */
    public static class TimeOutException extends IOException {
        private StackTraceElement[] stackTraceElements;
        private Thread executeThread;
        /**
         * Stored as Object; callers cast it back to the expected type.
         */
        private Object defaultValue;

        public TimeOutException(Object defaultValue, Thread thread) {
            this.defaultValue = defaultValue;
            this.executeThread = thread;
            // The stack is captured in the constructor. The snapshot shows where the thread was
            // when the exception was created, not when it is read later.
            this.stackTraceElements = thread.getStackTrace();
        }

        public StackTraceElement[] getBlockStack() {
            return stackTraceElements;
        }

        public Object getDefaultValue() {
            return defaultValue;
        }

        public Thread getExecuteThread() {
            return executeThread;
        }
    }
}
