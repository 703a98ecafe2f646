/*
 * Holds one shared set of executors: a single background thread, a fixed pool of three threads, a
 * scheduled pool with three core threads, and a main-thread executor that posts to a Handler on
 * the main Looper. The static instance field is filled eagerly when the class loads, and
 * getInstance returns it. The public constructor can still build further sets, each with its own
 * threads. The main-thread executor also serves as the DelayedExecutor.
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

public class AppExecutors {
    public interface DelayedExecutor {
        void executeDelayed(Runnable command, long delayMillis);
    }

    public final Executor singleExecutor;
    //最大可同时执行三个线程的线程池
    public final Executor fixedExecutor;
    //主线程线程池
    public final MainThreadExecutor mainExecutor;
    //执行定时任务的线程池
    public final ScheduledThreadPoolExecutor scheduledExecutor;
    public static AppExecutors instance = new AppExecutors();

    public static AppExecutors getInstance() {
        return instance;
    }

    public AppExecutors() {
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        fixedExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
        mainExecutor = new MainThreadExecutor();
        // With AbortPolicy, a task the pool refuses, for example after shutdown, makes the submit
        // call throw RejectedExecutionException instead of being dropped silently.
        scheduledExecutor = new ScheduledThreadPoolExecutor(3,
                new NamedThreadFactory("sc"), new ThreadPoolExecutor.AbortPolicy());
    }

    public Executor getSingleExecutor() {
        return singleExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    /**
     * Returns the same object as getMainExecutor, so delayed tasks also run on the main thread
     * through Handler.postDelayed.
     */
    public DelayedExecutor getDelayedExecutor() {
        return mainExecutor;
    }

    public Executor getFixedExecutor() {
        return fixedExecutor;
    }

    public static class MainThreadExecutor implements Executor, DelayedExecutor {
        public Handler handler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {}

        @Override
        public void executeDelayed(Runnable command, long delayMillis) {
            handler.postDelayed(command, delayMillis);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }

    /**
     * This is an inner class, so each factory keeps a reference to its AppExecutors. The counter
     * is incremented before the name is built, so the threads are named "fixed-1-Thread", then
     * "fixed-2-Thread", and so on.
     */
    public class NamedThreadFactory implements ThreadFactory {
        public final String threadName;
        public long count = 0;

        public NamedThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            ++count;
            return new Thread(r, threadName + "-" + count + "-Thread");
        }
    }
}
