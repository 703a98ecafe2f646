/*
 * Exposes the thread-pool API behind the IThreadPoolStub interface through a single enum instance.
 * Every method hands its arguments, unchanged, to the same-named method of
 * ThreadPoolFacade.INSTANCE and returns that result, so scheduling, grouping and rejection
 * behaviour all come from the facade. The only adaptation is in the fork variant that takes a
 * StubRejectedExecutionHandler, which is wrapped in a ForkRejectionHandler. The enum declares no
 * fields, so it keeps no state of its own between calls and needs no call order.
 */
package com.tencent.threadpool.stub;

import androidx.annotation.NonNull;

import com.tencent.threadpool.ForkRejectionHandler;
import com.tencent.threadpool.ForkThreadPoolExecutor;
import com.tencent.threadpool.ThreadPoolFacade;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * An enum with one constant gives a singleton that the JVM creates once when the class is
 * initialised, with no extra locking written here.
 */
public enum ThreadPoolStubImpl implements IThreadPoolStub {
    /**
     * The sole instance; callers reach every forwarding method through it.
     */
    INSTANCE;

    @Override
    public Future<?> compute(@NonNull Runnable task) {
        // The Runnable and Callable overloads differ only in the Future type returned: Future<?>
        // for a Runnable, Future<T> typed by the Callable's T.
        return ThreadPoolFacade.INSTANCE.compute(task);
    }

    @Override
    public Future<?> compute(@NonNull Runnable task, String taskGroup) {
        // taskGroup is passed through as given and null is not checked here, so its meaning is up
        // to the facade.
        return ThreadPoolFacade.INSTANCE.compute(task, taskGroup);
    }

    @Override
    public <T> Future<T> compute(@NonNull Callable<T> task) {
        return ThreadPoolFacade.INSTANCE.compute(task);
    }

    @Override
    public <T> Future<T> compute(@NonNull Callable<T> task, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.compute(task, taskGroup);
    }

    @Override
    public Future<?> computeDelay(@NonNull Runnable task, long delay) {
        // delay carries no TimeUnit and is passed without conversion, so its unit is whatever the
        // facade assumes.
        return ThreadPoolFacade.INSTANCE.computeDelay(task, delay);
    }

    @Override
    public Future<?> computeDelay(@NonNull Runnable task, long delay, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.computeDelay(task, delay, taskGroup);
    }

    @Override
    public <T> Future<T> computeDelay(@NonNull Callable<T> task, long delay) {
        return ThreadPoolFacade.INSTANCE.computeDelay(task, delay);
    }

    @Override
    public <T> Future<T> computeDelay(@NonNull Callable<T> task, long delay, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.computeDelay(task, delay, taskGroup);
    }

    @Override
    public Future<?> cycle(
            @NonNull Runnable task, long initialDelay, long delay) {
        // cycle and cycleRate share one shape: both pass initialDelay first, then cycle forwards
        // its last argument as delay and cycleRate as period, so swapping the two long arguments
        // at a call site silently changes the values the facade gets.
        return ThreadPoolFacade.INSTANCE.cycle(task, initialDelay, delay);
    }

    @Override
    public <T> Future<T> cycle(@NonNull Callable<T> task, long initialDelay, long delay) {
        return ThreadPoolFacade.INSTANCE.cycle(task, initialDelay, delay);
    }

    @Override
    public Future<?> cycleRate(
            @NonNull Runnable task, long initialDelay, long period) {
        return ThreadPoolFacade.INSTANCE.cycleRate(task, initialDelay, period);
    }

    @Override
    public <T> Future<T> cycleRate(
            @NonNull Callable<T> task, long initialDelay, long period) {
        return ThreadPoolFacade.INSTANCE.cycleRate(task, initialDelay, period);
    }

    @Override
    public Future<?> execute(@NonNull Runnable task) {
        return ThreadPoolFacade.INSTANCE.execute(task);
    }

    @Override
    public Future<?> execute(@NonNull Runnable task, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.execute(task, taskGroup);
    }

    @Override
    public <T> Future<T> execute(@NonNull Callable<T> task) {
        return ThreadPoolFacade.INSTANCE.execute(task);
    }

    @Override
    public <T> Future<T> execute(@NonNull Callable<T> task, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.execute(task, taskGroup);
    }

    @Override
    public Future<?> executeAtFront(@NonNull Runnable task, String taskGroup) {
        // executeAtFront exists only with a taskGroup argument; there is no group-less overload to
        // fall back on.
        return ThreadPoolFacade.INSTANCE.executeAtFront(task, taskGroup);
    }

    @Override
    public <T> Future<T> executeAtFront(@NonNull Callable<T> task, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.executeAtFront(task, taskGroup);
    }

    @Override
    public Future<?> executeDelay(@NonNull Runnable task, long delay) {
        return ThreadPoolFacade.INSTANCE.executeDelay(task, delay);
    }

    @Override
    public Future<?> executeDelay(@NonNull Runnable task, long delay, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.executeDelay(task, delay, taskGroup);
    }

    @Override
    public <T> Future<T> executeDelay(@NonNull Callable<T> task, long delay) {
        return ThreadPoolFacade.INSTANCE.executeDelay(task, delay);
    }

    @Override
    public <T> Future<T> executeDelay(@NonNull Callable<T> task, long delay, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.executeDelay(task, delay, taskGroup);
    }

    @Override
    public ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize) {
        // poolName, corePoolSize and maximumPoolSize reach the facade unvalidated; any checks on
        // them are left to the facade.
        return ThreadPoolFacade.INSTANCE.forkExecutorService(poolName, corePoolSize, maximumPoolSize);
    }

    @Override
    public ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize, BlockingQueue<Runnable> workQueue) {
        // workQueue is passed as the same reference; this method makes no copy of it.
        return ThreadPoolFacade.INSTANCE.forkExecutorService(poolName, corePoolSize, maximumPoolSize, workQueue);
    }

    @Override
    public ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize, BlockingQueue<Runnable> workQueue, StubRejectedExecutionHandler handler) {
        // 将 stub 的拒绝策略适配为线程池的拒绝回调
        return ThreadPoolFacade.INSTANCE.forkExecutorService(poolName, corePoolSize, maximumPoolSize, workQueue, new ForkRejectionHandler() {
            @Override
            public void rejectedExecution(Runnable runnable, ForkThreadPoolExecutor forkThreadPoolExecutor) {
                // handler is captured by the anonymous class and only called on rejection, so a
                // null handler fails with NullPointerException at that moment, not when the pool
                // is forked.
                handler.rejectedExecution(runnable, forkThreadPoolExecutor);
            }
        });
    }

    @Override
    public ExecutorService forkSingleExecutorService(String poolName) {
        return ThreadPoolFacade.INSTANCE.forkSingleExecutorService(poolName);
    }

    @Override
    public Future<?> io(@NonNull Runnable task) {
        return ThreadPoolFacade.INSTANCE.io(task);
    }

    @Override
    public Future<?> io(@NonNull Runnable task, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.io(task, taskGroup);
    }

    @Override
    public <T> Future<T> io(@NonNull Callable<T> task) {
        return ThreadPoolFacade.INSTANCE.io(task);
    }

    @Override
    public <T> Future<T> io(@NonNull Callable<T> task, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.io(task, taskGroup);
    }

    @Override
    public Future<?> ioDelay(@NonNull Runnable task, long delay) {
        return ThreadPoolFacade.INSTANCE.ioDelay(task, delay);
    }

    @Override
    public Future<?> ioDelay(@NonNull Runnable task, long delay, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.ioDelay(task, delay, taskGroup);
    }

    @Override
    public <T> Future<T> ioDelay(@NonNull Callable<T> task, long delay) {
        return ThreadPoolFacade.INSTANCE.ioDelay(task, delay);
    }

    @Override
    public <T> Future<T> ioDelay(@NonNull Callable<T> task, long delay, String taskGroup) {
        return ThreadPoolFacade.INSTANCE.ioDelay(task, delay, taskGroup);
    }

    @Override
    public Future<?> persist(@NonNull Runnable task) {
        // persist and persistDelay take no taskGroup, so tasks submitted through them carry no
        // group name from this stub.
        return ThreadPoolFacade.INSTANCE.persist(task);
    }

    @Override
    public <T> Future<T> persist(@NonNull Callable<T> task) {
        return ThreadPoolFacade.INSTANCE.persist(task);
    }

    @Override
    public Future<?> persistDelay(@NonNull Runnable task, long delay) {
        return ThreadPoolFacade.INSTANCE.persistDelay(task, delay);
    }

    @Override
    public <T> Future<T> persistDelay(@NonNull Callable<T> task, long delay) {
        return ThreadPoolFacade.INSTANCE.persistDelay(task, delay);
    }

    @Override
    public boolean removeBy(String taskGroup) {
        // The boolean comes straight from the facade; this method adds no meaning to true or
        // false.
        return ThreadPoolFacade.INSTANCE.removeBy(taskGroup);
    }

    @Override
    public Future<?> ui(@NonNull Runnable task) {
        return ThreadPoolFacade.INSTANCE.ui(task);
    }

    @Override
    public <T> Future<T> ui(@NonNull Callable<T> task) {
        return ThreadPoolFacade.INSTANCE.ui(task);
    }

    @Override
    public Future<?> uiAtFront(@NonNull Runnable task) {
        // uiAtFront has only a Runnable form, with neither a Callable overload nor a taskGroup
        // parameter.
        return ThreadPoolFacade.INSTANCE.uiAtFront(task);
    }

    @Override
    public Future<?> uiDelay(@NonNull Runnable task, long delay) {
        return ThreadPoolFacade.INSTANCE.uiDelay(task, delay);
    }

    @Override
    public <T> Future<T> uiDelay(@NonNull Callable<T> task, long delay) {
        return ThreadPoolFacade.INSTANCE.uiDelay(task, delay);
    }

}
