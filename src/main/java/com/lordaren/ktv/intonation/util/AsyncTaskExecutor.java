package com.lordaren.ktv.intonation.util;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * AsyncTaskExecutor performs background operations and publishes their results on the main
 * thread or on a given looper without having to manipulate threads and/or handlers.
 * <p>
 * An asynchronous task is defined by 3 generic types, called <code>Params</code>,
 * <code>Progress</code> and <code>Result</code>, and the steps <code>onPreExecute</code>,
 * <code>doInBackground2</code>, <code>onProgressUpdate</code> and <code>onPostExecute</code>.
 */
public abstract class AsyncTaskExecutor<Params, Progress, Result> {


    /**
     * Indicates the current status of a task.
     */
    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that {@link AsyncTaskExecutor#onPostExecute} has finished.
         */
        FINISHED,
    }

    private static final String TAG = "AsyncTaskExecutor";
    private volatile Status mStatus = Status.PENDING;
    private final AtomicBoolean mCancelled = new AtomicBoolean();
    private final AtomicBoolean mTaskInvoked = new AtomicBoolean();
    private final Handler mHandler;
    private final WorkerRunnable<Params, Result> mWorker;
    private final FutureTask<Result> mFuture;
    private static InternalHandler sMainHandler;
    private static LinkedBlockingQueue<Runnable> sWorkQueue;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTaskExecutor #" + threadNumber.getAndIncrement());
        }
    };
    /**
     * THREAD_POOL_EXECUTOR rejects a task when all 20 threads are busy, because its
     * SynchronousQueue holds nothing. Such tasks run on a fallback pool of 5 threads with an
     * unbounded queue, created once under this handler's lock. Idle threads of that pool exit
     * after 3 seconds.
     */
    private static final RejectedExecutionHandler sRejectedExecutionHandler = new RejectedExecutionHandler() {
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            Log.w(TAG, "Exceeded ThreadPoolExecutor pool size");
            // Rejected tasks go to a lazily created fallback pool with an unbounded queue.
            synchronized (this) {
                if (null == sThreadPoolExecutor) {
                    sWorkQueue = new LinkedBlockingQueue<>();
                    sThreadPoolExecutor = new ThreadPoolExecutor(5, 5, 3L,
                            TimeUnit.SECONDS, sWorkQueue, sThreadFactory);
                    sThreadPoolExecutor.allowCoreThreadTimeOut(true);
                }
            }
            sThreadPoolExecutor.execute(r);
        }
    };
    private static ThreadPoolExecutor sThreadPoolExecutor;
    public static final Executor THREAD_POOL_EXECUTOR;
    static {
        // One core thread, up to 20 in total. Each submission needs a free or new thread;
        // otherwise it goes to sRejectedExecutionHandler.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 20, 3L,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), sThreadFactory);
        executor.setRejectedExecutionHandler(sRejectedExecutionHandler);
        THREAD_POOL_EXECUTOR = executor;
    }
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * default is serial execute
     */
    private static volatile Executor sDefaultExecutor = SERIAL_EXECUTOR;

    /**
     * Runs submitted tasks one at a time, in submission order, on THREAD_POOL_EXECUTOR.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
        public Runnable mActive;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable r) {
            // The wrapper schedules the next task in finally, so a task that throws does not stall
            // the queue.
            mTasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // mActive is null only when no task is running; otherwise the running task's wrapper
            // picks this one up.
            if (mActive == null) {
                scheduleNext();
            }
        }

        /**
         * Called from the worker thread when a task ends. It is synchronized with execute so that
         * mActive and mTasks change together.
         */
        public synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(mActive);
            }
        }
    }

    /**
     * Creates a new asynchronous task whose results are delivered on the main looper.
     *
     * @param name   task name
     */
    public AsyncTaskExecutor(String name) {
        this(name, null);
    }

    /**
     * <p>Creates a new asynchronous task.</p>
     *
     * @param name   task name
     * @param looper the callback (onPostExecute) looper; null means the main looper
     */
    public AsyncTaskExecutor(@NonNull String name, @Nullable Looper looper) {
        // All main-looper tasks share one lazily created InternalHandler.
        mHandler = looper == null || looper == Looper.getMainLooper() ? getMainHandler() :
                new InternalHandler(looper);

        mWorker = new WorkerRunnable<Params, Result>() {
            @Override
            public Result call() throws Exception {
                // Set first so that the FutureTask's done() does not post a second result.
                mTaskInvoked.set(true);

                Result result = null;
                try {
                    android.os.Process
                            .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    result = doInBackground2(mParams);
                    Binder.flushPendingCommands();
                } catch (Throwable tr) {
                    // An exception marks the task cancelled, so finish calls onCancelledWithResult
                    // instead of onPostExecute.
                    mCancelled.set(true);
                    throw tr;
                } finally {
                    // Posts in every case, with a null result when doInBackground2 threw.
                    postResult(result);
                }
                return result;
            }
        };

        mWorker.mTaskName = name;
        mFuture = new FutureTask<Result>(mWorker) {
            @Override
            public void done() {
                try {
                    // If call() never ran because the future was cancelled before starting, get()
                    // throws CancellationException. A null result is still posted so that the
                    // callbacks fire.
                    postResultIfNotInvoked(get());
                } catch (InterruptedException e) {
                    Log.w(TAG, e);
                } catch (ExecutionException e) {
                    // The worker's exception surfaces here, on the executing thread, after its
                    // result has already been posted.
                    throw new RuntimeException("An error occurred while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    postResultIfNotInvoked(null);
                }
            }
        };
    }

    private Result postResult(Result result) {
        // What 1 makes InternalHandler call finish with the first data element.
        @SuppressWarnings("unchecked") Message message = getHandler().obtainMessage(1,
                new AsyncTaskResult<>(this, result));
        message.sendToTarget();
        return result;
    }
    private void postResultIfNotInvoked(Result result) {
        if (!mTaskInvoked.get()) {
            postResult(result);
        }
    }

    /**
     * Override this method to perform a computation on a background thread. The specified parameters
     * are the parameters passed to {@link #execute3} by the caller of this task.
     *
     * @param params The parameters of the task.
     * @return A result, defined by the subclass of this task.
     *
     * @see #onPreExecute()
     * @see #onPostExecute
     */
    @WorkerThread
    public abstract Result doInBackground2(Params... params);

    @MainThread
    public void onPreExecute() {
    }

    /**
     * Runs on the callback looper after {@link #doInBackground2}. The specified result is the value
     * returned by {@link #doInBackground2}.
     *
     * <p>This method won't be invoked if the task was cancelled.</p>
     *
     * @param result The result of the operation computed by {@link #doInBackground2}.
     *
     * @see #onPreExecute
     * @see #doInBackground2
     * @see #onCancelledWithResult(Object)
     */
    @MainThread
    public void onPostExecute(Result result) {
    }

    /**
     * <p>Runs on the callback looper instead of {@link #onPostExecute} when the task was
     * cancelled. Called by the default implementation of {@link #onCancelledWithResult(Object)}.</p>
     *
     * @see #isCancelled()
     */
    @MainThread
    public void onCancelled() {
    }

    /**
     * <p>Runs on the callback looper instead of {@link #onPostExecute} when the task was
     * cancelled. The default implementation calls {@link #onCancelled()}.</p>
     *
     * @param result the result available when the task was cancelled
     *
     * @see #isCancelled()
     */
    @MainThread
    public void onCancelledWithResult(Result result) {
        onCancelled();
    }

    /**
     * Runs on the callback looper when a progress message arrives.
     *
     * @param values The values indicating progress.
     *
     * @see #doInBackground2
     */
    @SuppressWarnings("WeakerAccess")
    @MainThread
    public void onProgressUpdate(Progress... values) {
    }

    /**
     * <p>Executes the task with the given parameters on the given executor.</p>
     *
     * @param executor     use the executor. eg:AsyncTaskExecutor.SERIAL_EXECUTOR
     * @param params       params
     *                     <p/>
     *                     ==The method must be called on the UI thread.==
     */
    @MainThread
    public final AsyncTaskExecutor<Params, Progress, Result> execute3(Executor executor,
            Params... params) {
        // A task can be executed only once; any call after the first throws.
        if (mStatus != Status.PENDING) {
            switch (mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already " +
                            "running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already " +
                            "been executed (a task can be executed only once)");
            }
        }

        mStatus = Status.RUNNING;
        // Runs on the calling thread before the task is submitted.
        onPreExecute();

        // Set before submission so that the worker reads these parameters.
        mWorker.mParams = params;

        // The FutureTask is submitted rather than mWorker, so done() runs after completion or
        // cancellation.
        executor.execute(mFuture);
        return this;
    }

    private Handler getHandler() {
        return mHandler;
    }

    /**
     * Returns the fallback executor created for rejected tasks, or null if none was needed yet.
     */
    public static ThreadPoolExecutor getThreadPoolExecutor() {
        return sThreadPoolExecutor;
    }

    public static LinkedBlockingQueue getWorkQueue() {
        return sWorkQueue;
    }
    public static ThreadFactory getThreadFactory() {
        return sThreadFactory;
    }

    /**
     * Returns {@code true} if the background computation of this task ended with an exception.
     *
     * @return {@code true} if task was cancelled before it completed
     */
    public final boolean isCancelled() {
        return mCancelled.get();
    }

    private void finish(Result result) {
        if (isCancelled()) {
            onCancelledWithResult(result);

        } else {
            onPostExecute(result);
        }
        // The status becomes FINISHED only after the callback returns.
        mStatus = Status.FINISHED;
    }

    public abstract static class WorkerRunnable<Params, Result> implements Callable<Result> {
        public String mTaskName;
        public Params[] mParams;

        private WorkerRunnable() {
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class InternalHandler extends Handler {
        public InternalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked") AsyncTaskResult result = (AsyncTaskResult) msg.obj;
            // What 1 carries a result for finish; what 2 passes the whole data array to
            // onProgressUpdate.
            switch (msg.what) {
                case 1:
                    // the result is always the first element
                    result.mExecutor.finish(result.mData[0]);
                    break;
                case 2:
                    result.mExecutor.onProgressUpdate(result.mData);
                    break;
            }
        }
    }

    public static class AsyncTaskResult<Data> {
        public final AsyncTaskExecutor mExecutor;
        public final Data[] mData;

        public AsyncTaskResult(AsyncTaskExecutor executor, Data... data) {
            mExecutor = executor;
            mData = data;
        }
    }

    private static InternalHandler getMainHandler() {
        // The class lock ensures that concurrent constructors create only one main handler.
        synchronized (AsyncTaskExecutor.class) {
            if (sMainHandler == null) {
                sMainHandler = new InternalHandler(Looper.getMainLooper());
            }
            return sMainHandler;
        }
    }
}
