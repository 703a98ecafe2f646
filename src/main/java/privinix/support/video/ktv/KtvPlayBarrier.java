/*
 * Lets one thread wait, with a timeout, for the success or failure reported by another thread, and
 * carries a play request between them. signal() stores the result and wakes a waiter, and await()
 * returns that result. timeoutMillis also tracks the handshake: above zero means "may still wait",
 * 1 means "already signalled" and 0 means "already awaited".
 */
package privinix.support.video.ktv;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用于做两个Runnable之间的等待作业, 第二个等待第一个的作业结果
 */
public class KtvPlayBarrier {

    public volatile long timeoutMillis = 0;
    /**
     * Written before the synchronized block in signal(), so a waiter that wakes up always reads
     * the stored result; it stays false if await() times out before any signal.
     */
    private AtomicBoolean succeeded = new AtomicBoolean(false);
    private KtvPlayRequestBuilder request;

    public KtvPlayBarrier(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setRequest(KtvPlayRequestBuilder request) {
        this.request = request;
    }

    public final void signal(boolean failed) {
        // The only caller (KtvPlayerImpl message 5) passes whether the start failed, so await()
        // reads true on success.
        this.succeeded.set(!failed);
        synchronized (this) {
            // If await() has already run and reset timeoutMillis to 0, nobody is waiting, so
            // notifyAll is skipped.
            if (timeoutMillis > 0)
                this.notifyAll();
            // After a signal, a later await() waits at most 1 ms instead of the full timeout
            // before it returns the stored result.
            timeoutMillis = 1;
        }
    }

    public boolean await() {
        synchronized (this) {
            if (timeoutMillis > 0) {
                try {
                    this.wait(timeoutMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
            // Zeroing here makes any further await() return at once and any later signal() skip
            // notifyAll.
            timeoutMillis = 0;

        }
        return succeeded.get();
    }

    public KtvPlayRequestBuilder getRequest() {
        return request;
    }
}
