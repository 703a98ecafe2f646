/*
 * Runs the app's background and main-thread work through one singleton that owns four pools, a
 * two-thread timer and a main-looper executor. Every one-shot call goes through submit, which
 * wraps the callable in a ThreadPoolTask, records it under its taskGroup and hands it to dispatch,
 * either at once or from the timer when the delay has passed. The task's done hook takes it out of
 * its group again, and removeBy cancels whatever a group still holds. Periodic work skips this
 * path and runs directly on the timer threads. The fork methods build separate executors that the
 * facade keeps no reference to.
 */
package com.tencent.threadpool;

import android.os.Handler;
import android.os.Looper;

import com.tencent.threadpool.policy.ThreadPoolTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared thread pools. ui runs on the main thread; io and persist on pools that grow
 * with blocking work; compute and execute on pools of one thread per CPU (execute's queue takes
 * executeAtFront tasks at its head). Delays and periods are in milliseconds; a delayed task waits
 * on a timer, then joins its pool. Tasks given a taskGroup can be cancelled together by removeBy
 * until they have run.
 */
public enum ThreadPoolFacade {
    INSTANCE;

    /**
     * compute and execute are separate fixed pools of the same size, so a backlog in one does not
     * hold up the other.
     */
    private final ThreadPoolExecutor computePool = fixedPool("compute");
    private final ThreadPoolExecutor executePool = fixedPool("execute");
    /**
     * With no core threads and a SynchronousQueue, each task goes to an idle thread or a new one,
     * so blocking io calls never wait behind each other; a thread idle for 60 seconds ends.
     */
    private final ThreadPoolExecutor ioPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(), ForkThreadPoolExecutor.threadFactory("io"));
    private final ThreadPoolExecutor persistPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(), ForkThreadPoolExecutor.threadFactory("persist"));
    /**
     * These two threads both wait out the delay of every delayed task and run the whole body of
     * every cycle and cycleRate task, so a long periodic task can hold back other delayed
     * dispatches.
     */
    private final ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(2,
            ForkThreadPoolExecutor.threadFactory("timer"));
    /**
     * Tasks go to the end of the main looper's queue; for uiAtFront, dispatch uses
     * postAtFrontOfQueue instead.
     */
    private final Executor uiExecutor = runnable -> mainHandler().post(runnable);
    /**
     * Maps a group name to the group's unfinished tasks and is guarded by its own monitor; an
     * entry is dropped as soon as its set empties, so no empty sets remain.
     */
    private final Map<String, Set<ThreadPoolTask<?>>> groups = new HashMap<>();
    private volatile Handler mainHandler;

    private static ThreadPoolExecutor fixedPool(String name) {
        // There are at least two threads even on a single-CPU device: 1 CPU gives 2 threads, 8
        // CPUs give 8.
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        // A deque rather than a plain queue lets dispatch call offerFirst on it; it has no
        // capacity given, so execute does not reject for lack of room.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(), ForkThreadPoolExecutor.threadFactory(name));
        // Idle workers wait on the queue, so a task put at its head runs next.
        pool.prestartAllCoreThreads();
        return pool;
    }

    private Handler mainHandler() {
        // The handler is created on first use rather than when the enum initialises, and it
        // targets the main looper whichever thread calls first.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private <T> Future<T> submit(Executor pool, Callable<T> callable, long delay, String taskGroup, boolean atFront) {
        // FutureTask calls done when the task completes, throws or is cancelled, so every outcome
        // takes the task out of its group.
        ThreadPoolTask<T> task = new ThreadPoolTask<T>(callable, taskGroup) {
            @Override
            protected void done() {
                untrack(this);
            }
        };
        // Delayed tasks are tracked before dispatch too, so removeBy can cancel a task while it
        // still waits on the timer.
        track(task);
        if (delay > 0) {
            // Only the hand-off runs on the timer; the task itself runs on the target pool. A
            // delay of zero or less dispatches at once, on the caller's thread.
            timer.schedule(() -> dispatch(pool, task, atFront), delay, TimeUnit.MILLISECONDS);
        } else {
            dispatch(pool, task, atFront);
        }
        return task;
    }

    private void dispatch(Executor pool, ThreadPoolTask<?> task, boolean atFront) {
        // A task that removeBy cancelled during its delay is already done, so it is dropped here
        // instead of being queued.
        if (task.isDone()) {
            return;
        }
        if (!atFront) {
            pool.execute(task);
        } else if (pool == uiExecutor) {
            mainHandler().postAtFrontOfQueue(task);
        } else {
            ((LinkedBlockingDeque<Runnable>) executePool.getQueue()).offerFirst(task);
        }
    }

    private void track(ThreadPoolTask<?> task) {
        // Ungrouped tasks are never stored, so removeBy cannot reach them.
        if (task.getTaskGroup() == null) {
            return;
        }
        synchronized (groups) {
            Set<ThreadPoolTask<?>> set = groups.get(task.getTaskGroup());
            if (set == null) {
                set = new HashSet<>();
                groups.put(task.getTaskGroup(), set);
            }
            set.add(task);
        }
    }

    private void untrack(ThreadPoolTask<?> task) {
        if (task.getTaskGroup() == null) {
            return;
        }
        synchronized (groups) {
            Set<ThreadPoolTask<?>> set = groups.get(task.getTaskGroup());
            // remove returns false when removeBy already took this task's set and new tasks with
            // the same name have formed a fresh one; that newer set is left alone.
            if (set != null && set.remove(task) && set.isEmpty()) {
                groups.remove(task.getTaskGroup());
            }
        }
    }

    /** Cancels the group's tasks that have not run yet; true when there were any. */
    public boolean removeBy(String taskGroup) {
        Set<ThreadPoolTask<?>> set;
        synchronized (groups) {
            // The set is taken out under the lock and cancelled outside it. Each cancel runs done,
            // whose untrack then finds no entry or a newer set, so this set never changes while
            // the loop iterates over it.
            set = groups.remove(taskGroup);
        }
        if (set == null) {
            return false;
        }
        boolean removed = false;
        for (ThreadPoolTask<?> task : set) {
            // cancel(false) does not interrupt a task that is already running, but it still marks
            // it cancelled and returns true, so a running task counts as removed as well.
            removed |= task.cancel(false);
        }
        return removed;
    }

    private static Callable<Object> callable(Runnable task) {
        return Executors.callable(task);
    }

    public Future<?> compute(Runnable task) {
        return submit(computePool, callable(task), 0, null, false);
    }

    public Future<?> compute(Runnable task, String taskGroup) {
        return submit(computePool, callable(task), 0, taskGroup, false);
    }

    public <T> Future<T> compute(Callable<T> task) {
        return submit(computePool, task, 0, null, false);
    }

    public <T> Future<T> compute(Callable<T> task, String taskGroup) {
        return submit(computePool, task, 0, taskGroup, false);
    }

    public Future<?> computeDelay(Runnable task, long delay) {
        return submit(computePool, callable(task), delay, null, false);
    }

    public Future<?> computeDelay(Runnable task, long delay, String taskGroup) {
        return submit(computePool, callable(task), delay, taskGroup, false);
    }

    public <T> Future<T> computeDelay(Callable<T> task, long delay) {
        return submit(computePool, task, delay, null, false);
    }

    public <T> Future<T> computeDelay(Callable<T> task, long delay, String taskGroup) {
        return submit(computePool, task, delay, taskGroup, false);
    }

    /** Runs task after initialDelay, then again delay ms after each run ends. */
    public Future<?> cycle(Runnable task, long initialDelay, long delay) {
        // Periodic tasks get no ThreadPoolTask and no group, so removeBy cannot stop them; only
        // cancelling the returned Future does.
        return timer.scheduleWithFixedDelay(task, initialDelay, delay, TimeUnit.MILLISECONDS);
    }

    @SuppressWarnings("unchecked")
    public <T> Future<T> cycle(Callable<T> task, long initialDelay, long delay) {
        // The cast is unchecked: a periodic Future never completes with the callable's value, so
        // get returns only by cancellation or with an exception.
        return (Future<T>) timer.scheduleWithFixedDelay(runnable(task), initialDelay, delay, TimeUnit.MILLISECONDS);
    }

    /** Runs task after initialDelay, then every period ms from the first start. */
    public Future<?> cycleRate(Runnable task, long initialDelay, long period) {
        // When a run takes longer than period, the next run starts late; runs never overlap.
        return timer.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS);
    }

    @SuppressWarnings("unchecked")
    public <T> Future<T> cycleRate(Callable<T> task, long initialDelay, long period) {
        return (Future<T>) timer.scheduleAtFixedRate(runnable(task), initialDelay, period, TimeUnit.MILLISECONDS);
    }

    /** A periodic Callable's failure ends its cycle, as a Runnable's would. */
    private static Runnable runnable(Callable<?> task) {
        return () -> {
            try {
                // The result is discarded. A checked exception is wrapped so it can leave run, and
                // any exception then stops later runs and becomes the Future's failure.
                task.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }

    public Future<?> execute(Runnable task) {
        return submit(executePool, callable(task), 0, null, false);
    }

    public Future<?> execute(Runnable task, String taskGroup) {
        return submit(executePool, callable(task), 0, taskGroup, false);
    }

    public <T> Future<T> execute(Callable<T> task) {
        return submit(executePool, task, 0, null, false);
    }

    public <T> Future<T> execute(Callable<T> task, String taskGroup) {
        return submit(executePool, task, 0, taskGroup, false);
    }

    public Future<?> executeAtFront(Runnable task, String taskGroup) {
        return submit(executePool, callable(task), 0, taskGroup, true);
    }

    public <T> Future<T> executeAtFront(Callable<T> task, String taskGroup) {
        return submit(executePool, task, 0, taskGroup, true);
    }

    public Future<?> executeDelay(Runnable task, long delay) {
        return submit(executePool, callable(task), delay, null, false);
    }

    public Future<?> executeDelay(Runnable task, long delay, String taskGroup) {
        return submit(executePool, callable(task), delay, taskGroup, false);
    }

    public <T> Future<T> executeDelay(Callable<T> task, long delay) {
        return submit(executePool, task, delay, null, false);
    }

    public <T> Future<T> executeDelay(Callable<T> task, long delay, String taskGroup) {
        return submit(executePool, task, delay, taskGroup, false);
    }

    public ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize) {
        // The default queue has no capacity given, so it never fills, the pool never grows past
        // corePoolSize, and maximumPoolSize has no effect.
        return forkExecutorService(poolName, corePoolSize, maximumPoolSize, new LinkedBlockingQueue<>());
    }

    public ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize,
                                               BlockingQueue<Runnable> workQueue) {
        return forkExecutorService(poolName, corePoolSize, maximumPoolSize, workQueue, null);
    }

    public ExecutorService forkExecutorService(String poolName, int corePoolSize, int maximumPoolSize,
                                               BlockingQueue<Runnable> workQueue, ForkRejectionHandler handler) {
        // The caller owns the returned executor and is the one to shut it down; its threads are
        // daemon threads named poolName-1, poolName-2 and so on.
        return new ForkThreadPoolExecutor(poolName, corePoolSize, maximumPoolSize, workQueue, handler);
    }

    public ExecutorService forkSingleExecutorService(String poolName) {
        // One thread with the default queue, so tasks run one at a time in the order they were
        // submitted.
        return forkExecutorService(poolName, 1, 1);
    }

    public Future<?> io(Runnable task) {
        return submit(ioPool, callable(task), 0, null, false);
    }

    public Future<?> io(Runnable task, String taskGroup) {
        return submit(ioPool, callable(task), 0, taskGroup, false);
    }

    public <T> Future<T> io(Callable<T> task) {
        return submit(ioPool, task, 0, null, false);
    }

    public <T> Future<T> io(Callable<T> task, String taskGroup) {
        return submit(ioPool, task, 0, taskGroup, false);
    }

    public Future<?> ioDelay(Runnable task, long delay) {
        return submit(ioPool, callable(task), delay, null, false);
    }

    public Future<?> ioDelay(Runnable task, long delay, String taskGroup) {
        return submit(ioPool, callable(task), delay, taskGroup, false);
    }

    public <T> Future<T> ioDelay(Callable<T> task, long delay) {
        return submit(ioPool, task, delay, null, false);
    }

    public <T> Future<T> ioDelay(Callable<T> task, long delay, String taskGroup) {
        return submit(ioPool, task, delay, taskGroup, false);
    }

    /**
     * persist and ui have no taskGroup overloads, so removeBy never cancels their tasks.
     */
    public Future<?> persist(Runnable task) {
        return submit(persistPool, callable(task), 0, null, false);
    }

    public <T> Future<T> persist(Callable<T> task) {
        return submit(persistPool, task, 0, null, false);
    }

    public Future<?> persistDelay(Runnable task, long delay) {
        return submit(persistPool, callable(task), delay, null, false);
    }

    public <T> Future<T> persistDelay(Callable<T> task, long delay) {
        return submit(persistPool, task, delay, null, false);
    }

    public Future<?> ui(Runnable task) {
        return submit(uiExecutor, callable(task), 0, null, false);
    }

    public <T> Future<T> ui(Callable<T> task) {
        return submit(uiExecutor, task, 0, null, false);
    }

    public Future<?> uiAtFront(Runnable task) {
        // The task is posted at the front of the main looper's queue, ahead of messages already
        // waiting.
        return submit(uiExecutor, callable(task), 0, null, true);
    }

    public Future<?> uiDelay(Runnable task, long delay) {
        return submit(uiExecutor, callable(task), delay, null, false);
    }

    public <T> Future<T> uiDelay(Callable<T> task, long delay) {
        return submit(uiExecutor, task, delay, null, false);
    }
}
