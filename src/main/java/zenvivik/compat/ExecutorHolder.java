/*
 * Holds one shared set of executors, created eagerly with the static instance: a single worker
 * thread, a three-thread fixed pool, a three-core scheduled pool, and a main-looper executor that
 * also serves delayed posts. Callers reach it through getInstance and pick an executor by getter.
 * Nothing here shuts the pools down.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorHolder {

    public static  ExecutorHolder instance = new ExecutorHolder();

    public final Executor singleThreadExecutor;
    public final Executor fixedThreadPool;
    public final MainThreadExecutor mainThreadExecutor;
    public final ScheduledThreadPoolExecutor scheduledExecutor ;

    public ExecutorHolder() {
        singleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        fixedThreadPool = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
        mainThreadExecutor = new MainThreadExecutor();
        // AbortPolicy makes a task submitted after shutdown throw RejectedExecutionException
        // instead of being dropped silently.
        scheduledExecutor = new ScheduledThreadPoolExecutor(3, new NamedThreadFactory("sc"), new ThreadPoolExecutor.AbortPolicy());
    }

    public static ExecutorHolder getInstance() {
        return instance;
    }

    /**
     * Counts threads per factory instance, so the second thread made for the fixed pool is named
     * fixed-2-Thread.
     */
    public class NamedThreadFactory implements ThreadFactory{

        public final String threadName;
        public long threadCount = 0;

        public NamedThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            threadCount++;
            return new Thread(runnable, threadName +"-"+threadCount+"-Thread");
        }
    }

    public Executor getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    /**
     * Returns the same object as getMainThreadExecutor, seen through its delayed-posting view.
     */
    public DelayedExecutor getDelayedExecutor(){
        return mainThreadExecutor;
    }

    public interface DelayedExecutor {

        void postDelayed(Runnable runnable, long delay);
    }

    public static class MainThreadExecutor implements Executor, DelayedExecutor{

        /**
         * Bound to the main looper, so both execute and postDelayed run tasks on the main thread
         * in posting order; the delay is in milliseconds.
         */
        public Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void postDelayed(Runnable runnable, long delay) {
            handler.postDelayed(runnable, delay);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }

    public ScheduledThreadPoolExecutor getScheduledExecutor() {
        return scheduledExecutor;
    }

}
