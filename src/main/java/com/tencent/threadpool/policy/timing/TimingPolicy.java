/*
 * Contract for a timing policy: find a task by its identifier, decide whether a task may run now,
 * and give its delay in the unit the caller passes.
 */
package com.tencent.threadpool.policy.timing;

import androidx.annotation.NonNull;

import com.tencent.threadpool.policy.ThreadPoolTask;

import java.util.concurrent.TimeUnit;

public interface TimingPolicy {
    /**
     * 查找某个任务
     */
    ThreadPoolTask findTask(String taskId);

    /**
     * 判断当前任务是否能执行
     */
    boolean shouldRun(ThreadPoolTask task);

    /**
     * 获取任务的延迟时间
     */
    long getDelay(ThreadPoolTask task, @NonNull TimeUnit unit);
}
