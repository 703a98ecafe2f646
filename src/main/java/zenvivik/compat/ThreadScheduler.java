/*
 * Abstract scheduling facade over handlers and a ScheduledExecutorService, with two independent
 * shared instances. getInstance and init lazily create one DefaultThreadScheduler under the class
 * lock, while getDefault returns a separate one created through holder-class initialization.
 */
package zenvivik.compat;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ThreadScheduler {

    static public volatile ThreadScheduler instance;

    /**
     * Starts true and is read by isEnabled; nothing shown here changes it apart from direct writes
     * to this public field.
     */
    public boolean enabled = true;

    static public synchronized ThreadScheduler getInstance() {
        if (null == instance) {
            instance = new DefaultThreadScheduler();
        }
        return instance;
    }

    /**
     * Takes effect only before the first getInstance or init call; once instance is set, the
     * executor passed in is ignored.
     */
    static public synchronized void init(@NonNull ScheduledExecutorService executorService) {
        if (null == instance) {
            instance = new DefaultThreadScheduler(executorService);
        }
    }

    public static ThreadScheduler getDefault() {
        return ThreadScheduler.Holder.INSTANCE;
    }

    public abstract Handler getHandler(int type);

    public abstract void schedule(int type, long delay, long initDelay, @NonNull Runnable task);

    public abstract void setPriority(int type, boolean boosted);

    public abstract void postDelayed(long delay, @NonNull Runnable task);

    public abstract void post(@NonNull Runnable task);

    public abstract void setPaused(boolean paused);

    public abstract void cancel(int type);

    public boolean isEnabled() {
        return enabled;
    }

    public abstract void release();


    public static class Holder {
        public static final ThreadScheduler INSTANCE = new DefaultThreadScheduler();
    }
}
