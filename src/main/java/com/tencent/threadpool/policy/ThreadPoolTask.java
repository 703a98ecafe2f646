package com.tencent.threadpool.policy;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A task handed to the thread pool, with the group it may be removed by (null for none).
 */
public class ThreadPoolTask<V> extends FutureTask<V> {
    private final String taskGroup;

    public ThreadPoolTask(Callable<V> callable, String taskGroup) {
        super(callable);
        this.taskGroup = taskGroup;
    }

    public ThreadPoolTask(Runnable runnable, V result, String taskGroup) {
        super(runnable, result);
        this.taskGroup = taskGroup;
    }

    public String getTaskGroup() {
        return taskGroup;
    }
}
