package com.tencent.threadpool.stub;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Told of each task an executor forked through IThreadPoolStub rejects.
 */
public interface StubRejectedExecutionHandler {
    void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor);
}
