/*
 * Creates threads for an executor, naming each "beacon-thread-" plus a shared counter that starts
 * at 1, and returns null instead of throwing when a thread cannot be built.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BeaconThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public String nextThreadName() {
        return "beacon-thread-" + this.threadCounter.getAndIncrement();
    }

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        Thread thread = null;
        try {
            thread = new Thread(runnable, nextThreadName());
        } catch (Exception e) {
            Log2.error(e);
        } catch (OutOfMemoryError unused) {
            Log2.log("[task] memory not enough, create thread failed.");
        }

        // Null here means construction failed; the exception or the out-of-memory case has already
        // been logged.
        return thread;
    }
}
