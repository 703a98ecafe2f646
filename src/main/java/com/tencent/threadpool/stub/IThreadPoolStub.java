/*
 * Declares the thread-pool API that other modules call, with the same methods as ThreadPoolFacade
 * except the rejection handler for a fork. Here that handler is a StubRejectedExecutionHandler,
 * which receives a plain ThreadPoolExecutor, instead of a ForkRejectionHandler. Each one-shot
 * method returns a Future that can be cancelled on its own, while the taskGroup overloads let
 * removeBy cancel many tasks at once.
 */
package com.tencent.threadpool.stub;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The thread pool as other modules reach it: ui runs on the main thread, io and persist on
 * thread pools for blocking work, compute and execute on pools sized to the CPUs. Delays and
 * periods are in milliseconds; a taskGroup names tasks that removeBy(taskGroup) can cancel.
 */
public interface IThreadPoolStub {
    Future<?> compute(@NonNull Runnable task);

    Future<?> compute(@NonNull Runnable task, String taskGroup);

    <T> Future<T> compute(@NonNull Callable<T> task);

    <T> Future<T> compute(@NonNull Callable<T> task, String taskGroup);

    Future<?> computeDelay(@NonNull Runnable task, long delay);

    Future<?> computeDelay(@NonNull Runnable task, long delay, String taskGroup);

    <T> Future<T> computeDelay(@NonNull Callable<T> task, long delay);

    <T> Future<T> computeDelay(@NonNull Callable<T> task, long delay, String taskGroup);

    /**
     * In ThreadPoolFacade, the method with this signature counts delay from the end of each run,
     * while cycleRate counts period from each start.
     */
    Future<?> cycle(@NonNull Runnable task, long initialDelay, long delay);

    <T> Future<T> cycle(@NonNull Callable<T> task, long initialDelay, long delay);

    Future<?> cycleRate(@NonNull Runnable task, long initialDelay, long period);

    <T> Future<T> cycleRate(@NonNull Callable<T> task, long initialDelay, long period);

    Future<?> execute(@NonNull Runnable task);

    Future<?> execute(@NonNull Runnable task, String taskGroup);

    <T> Future<T> execute(@NonNull Callable<T> task);

    <T> Future<T> execute(@NonNull Callable<T> task, String taskGroup);

    /**
     * executeAtFront always takes a taskGroup; ThreadPoolFacade treats null as no group, so null
     * gives an ungrouped task.
     */
    Future<?> executeAtFront(@NonNull Runnable task, String taskGroup);

    <T> Future<T> executeAtFront(@NonNull Callable<T> task, String taskGroup);

    Future<?> executeDelay(@NonNull Runnable task, long delay);

    Future<?> executeDelay(@NonNull Runnable task, long delay, String taskGroup);

    <T> Future<T> executeDelay(@NonNull Callable<T> task, long delay);

    <T> Future<T> executeDelay(@NonNull Callable<T> task, long delay, String taskGroup);

    ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize);

    ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize, BlockingQueue<Runnable> workQueue);

    /**
     * handler is told of each task the forked executor turns away; the shorter overloads take no
     * handler.
     */
    ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize, BlockingQueue<Runnable> workQueue, StubRejectedExecutionHandler handler);

    ExecutorService forkSingleExecutorService(String poolName);

    Future<?> io(@NonNull Runnable task);

    Future<?> io(@NonNull Runnable task, String taskGroup);

    <T> Future<T> io(@NonNull Callable<T> task);

    <T> Future<T> io(@NonNull Callable<T> task, String taskGroup);

    Future<?> ioDelay(@NonNull Runnable task, long delay);

    Future<?> ioDelay(@NonNull Runnable task, long delay, String taskGroup);

    <T> Future<T> ioDelay(@NonNull Callable<T> task, long delay);

    <T> Future<T> ioDelay(@NonNull Callable<T> task, long delay, String taskGroup);

    /**
     * persist and ui have no taskGroup overloads, so removeBy cannot reach their tasks.
     */
    Future<?> persist(@NonNull Runnable task);

    <T> Future<T> persist(@NonNull Callable<T> task);

    Future<?> persistDelay(@NonNull Runnable task, long delay);

    <T> Future<T> persistDelay(@NonNull Callable<T> task, long delay);

    /**
     * In ThreadPoolFacade this is true only when the group still had tasks and at least one cancel
     * succeeded; an unknown group gives false.
     */
    boolean removeBy(String taskGroup);

    Future<?> ui(@NonNull Runnable task);

    <T> Future<T> ui(@NonNull Callable<T> task);

    Future<?> uiAtFront(@NonNull Runnable task);

    Future<?> uiDelay(@NonNull Runnable task, long delay);

    <T> Future<T> uiDelay(@NonNull Callable<T> task, long delay);
}
