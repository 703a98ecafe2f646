package zenvivik.compat;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The ThreadScheduler in use unless another is set: tasks run on a scheduled executor (by default
 * four beacon threads); periodic tasks are kept by type so that cancel can stop them, and each
 * type can have a handler thread of its own. While paused, new tasks are dropped.
 */
public class DefaultThreadScheduler extends ThreadScheduler {
    private final ScheduledExecutorService executor;
    private final SparseArray<ScheduledFuture<?>> periodicTasks = new SparseArray<>();
    private final SparseArray<HandlerThread> handlerThreads = new SparseArray<>();

    public DefaultThreadScheduler() {
        this(Executors.newScheduledThreadPool(4, new BeaconThreadFactory()));
    }

    public DefaultThreadScheduler(@NonNull ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public synchronized Handler getHandler(int type) {
        HandlerThread thread = handlerThreads.get(type);
        if (thread == null) {
            thread = new HandlerThread("beacon-handler-" + type);
            thread.start();
            handlerThreads.put(type, thread);
        }
        return new Handler(thread.getLooper());
    }

    /**
     * Runs task every delay ms after initDelay ms, in place of the type's earlier periodic task.
     */
    @Override
    public synchronized void schedule(int type, long delay, long initDelay, @NonNull Runnable task) {
        if (!isEnabled()) {
            return;
        }
        cancel(type);
        periodicTasks.put(type, executor.scheduleAtFixedRate(task, initDelay, delay, TimeUnit.MILLISECONDS));
    }

    @Override
    public synchronized void setPriority(int type, boolean boosted) {
        HandlerThread thread = handlerThreads.get(type);
        if (thread != null) {
            thread.setPriority(boosted ? Thread.MAX_PRIORITY : Thread.NORM_PRIORITY);
        }
    }

    @Override
    public void postDelayed(long delay, @NonNull Runnable task) {
        if (isEnabled()) {
            executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void post(@NonNull Runnable task) {
        if (isEnabled()) {
            executor.execute(task);
        }
    }

    @Override
    public void setPaused(boolean paused) {
        enabled = !paused;
    }

    @Override
    public synchronized void cancel(int type) {
        ScheduledFuture<?> future = periodicTasks.get(type);
        if (future != null) {
            future.cancel(false);
            periodicTasks.remove(type);
        }
    }

    @Override
    public synchronized void release() {
        for (int i = 0; i < periodicTasks.size(); i++) {
            periodicTasks.valueAt(i).cancel(false);
        }
        periodicTasks.clear();
        for (int i = 0; i < handlerThreads.size(); i++) {
            handlerThreads.valueAt(i).quit();
        }
        handlerThreads.clear();
        executor.shutdown();
    }
}
