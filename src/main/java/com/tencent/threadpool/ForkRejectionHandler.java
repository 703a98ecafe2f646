package com.tencent.threadpool;

/**
 * Told of each task a forked executor rejects.
 */
public interface ForkRejectionHandler {
    void rejectedExecution(Runnable runnable, ForkThreadPoolExecutor forkThreadPoolExecutor);
}
