/*
 * Runs compute() on its own thread with a 512 KB stack, started as soon as the object is
 * constructed. awaitResult waits up to a timeout and returns the computed value only if compute
 * finished without throwing; otherwise it returns the caller's default.
 */
package privinix.support.audio.utils;

import java.util.concurrent.atomic.AtomicBoolean;

abstract public class BlockAsyncResult<T> implements Runnable {
    private static final TagLogger logger = new TagLogger("BlockAsyncResult");
    private volatile AtomicBoolean finished = new AtomicBoolean(false);
    private volatile AtomicBoolean failed = new AtomicBoolean(false);
    private volatile Thread thread;
    private volatile T result;

    /**
     * 创建一个在子线程准备commpute结果，主线程在awaitResult时阻塞对应时间的.
     */
    public BlockAsyncResult() {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        thread = new Thread(group, this, "BlockAsyncResult", 512 * 1024);
        thread.start();
    }

    /**
     * 在期望的时间内，获取子线程的计算结果.
     */
    public T awaitResult(long timeout, T defValue) {
        try {
            // Thread.join(0) waits without limit, so a timeout of 0 blocks until compute ends.
            thread.join(timeout);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return (finished.get() && !failed.get()) ? result : defValue;
    }

    /**
     * 表示子线程需要并行计算的内容.
     */
    abstract public T compute();

    @Override
    public void run() {
        try {
            result = compute();
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throwable marks failure, so awaitResult returns the default even though finished
            // is set.
            failed.set(true);
        } finally {
            finished.set(true);
        }
    }
}
