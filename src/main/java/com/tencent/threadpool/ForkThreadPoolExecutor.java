package com.tencent.threadpool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An executor of its own, forked from the facade: its threads are named after the pool, and a
 * rejected task goes to the given handler, else RejectedExecutionException is thrown.
 */
public class ForkThreadPoolExecutor extends ThreadPoolExecutor {
    private final String poolName;

    public ForkThreadPoolExecutor(String poolName, int corePoolSize, int maximumPoolSize,
                                  BlockingQueue<Runnable> workQueue, ForkRejectionHandler handler) {
        super(corePoolSize, maximumPoolSize, 60L, TimeUnit.SECONDS, workQueue, threadFactory(poolName),
                handler == null ? new AbortPolicy()
                        : (runnable, executor) -> handler.rejectedExecution(runnable, (ForkThreadPoolExecutor) executor));
        this.poolName = poolName;
    }

    public String getPoolName() {
        return poolName;
    }

    static ThreadFactory threadFactory(String poolName) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, poolName + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
