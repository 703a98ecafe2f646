/*
 * Runs downloads on a fixed pool of worker threads fed from a shared pending queue. offer, top,
 * resume, pause and cancel change the queue or a request's status under this object's monitor.
 * Each worker blocks in take, executes a DownloadCommand, and turns a SUCCESS, FAIL or CANCEL
 * event into status 100, 102 or 101, or a throwable into 102. After each run the worker posts the
 * request to the looper handler, whose executeFinish clears the handle and re-queues the request
 * if its status is 3.
 */
package quavolix.common.download.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import quavolix.common.download.DownloadManager;
import quavolix.common.download.DownloadRequest;
import quavolix.common.download.dump.LogDumper;
import quavolix.common.download.io.IoUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RequestProcessor implements Handler.Callback, Runnable {

    private Thread[] threads = null;
    /**
     * Requests in the order they will be taken; guarded by synchronized(this), and offer and top
     * each notify one waiting worker per added request.
     */
    private List<DownloadRequest> pending = new LinkedList<>();

    private Looper looper = null;
    private String name = null;
    private Handler handler;

    /**
     * Requests currently taken by workers; copy-on-write so top can iterate it while workers add
     * and remove entries.
     */
    private CopyOnWriteArrayList<DownloadRequest> running = new CopyOnWriteArrayList<>();

    /**
     * The threads start immediately and loop forever in run; a negative threadCount makes the
     * array allocation throw.
     */
    public RequestProcessor(Looper looper, int threadCount, String name) {
        this.looper = looper;
        this.name = name;

        handler = new Handler(this.looper, this);

        threads = new Thread[threadCount];
        for (int i = 0; i < threadCount; ++i) {
            threads[i] = new Thread(this);
            threads[i].setName(name + i);
            threads[i].start();
        }
    }

    /**
     * Returns the head of pending and stamps it with this processor as its handle, which makes
     * offer and top ignore it until executeFinish clears the handle. An InterruptedException from
     * wait propagates to run.
     */
    private DownloadRequest take() throws InterruptedException {
        synchronized (this) {
            // waits once; a wake-up without a pending request yields null
            if (pending.isEmpty()) {
                this.wait();
            }

            DownloadRequest ret = null;
            if (pending.size() > 0) {
                ret = pending.remove(0);
                ret.setHandle(this);
            } else {
                DownloadManager.getInstance().logDefault("take from empty list");
            }
            return ret;
        }
    }

    /**
     * Status 3 is what resume sets, so a request that is not done is re-queued after resume but
     * not after pause, which sets 2.
     */
    private boolean isQueued(DownloadRequest request) {
        return request.getDownloadStatus() == 3;
    }

    /**
     * Types 1 and 2 get a real LogDumper; every other type keeps LogDumper.EMPTY.
     */
    private boolean needsDumper(DownloadRequest request) {
        return request.getRequestType() == 1
                || request.getRequestType() == 2;
    }

    public final void executeFinish(DownloadRequest request) {
        if (request == null) {
            DownloadManager.getInstance().logDefault("executeFinish null");
            return;
        }

        synchronized (this) {
            // The handle must be cleared first, otherwise offer would reject the request as still
            // processing. Example: a request paused (status 2) while running is not re-queued
            // here; a later resume sets 3 and, with no handle left, offers it again.
            request.setHandle((RequestProcessor) null);

            if (!request.isDone()) {
                if (isQueued(request)) {
                    offer(request);
                }
            }
        }
    }

    public final void offer(DownloadRequest request) {
        if (request == null) {
            DownloadManager.getInstance().logDefault("offer null");
            return;
        }

        synchronized (this) {
            // Done or in-progress requests are never queued a second time; a running request that
            // is resumed is picked up afterwards by executeFinish instead.
            if (request.isDone() || request.hasHandle()) {
                DownloadManager.getInstance().logDefault(" ignore request by finish or isProcessing");
                return;
            }

            // Duplicates are found with contains, so DownloadRequest equality decides what counts
            // as the same request.
            if (!pending.contains(request)) {
                pending.add(request);
                this.notify();
            } else {
                DownloadManager.getInstance().logDefault(" ignore request by request in pend list");
            }
        }
    }

    public final void top(DownloadRequest request) {
        if (request == null) {
            DownloadManager.getInstance().logDefault("top null");
            return;
        }

        synchronized (this) {
            if (request.isDone() || request.hasHandle()) {
                DownloadManager.getInstance().logDefault(" ignore request by finish or isProcessing");
                return;
            }

            if (!pending.contains(request)) {
                // Every running request whose key differs is canceled, freeing workers for the
                // priority request, while one with the same key keeps running. The new request is
                // then inserted at the head rather than the tail.
                for (DownloadRequest r : running) {
                    if (TextUtils.equals(r.getKey(), request.getKey())) continue;
                    DownloadManager.getInstance().logDefault("cancel request " + r.getKey());
                    r.cancel();
                }
                pending.add(0, request);
                this.notify();
            } else {
                DownloadManager.getInstance().logDefault(" ignore request by request in pend list");
            }
        }
    }

    public final void resume(DownloadRequest request) {
        if (request == null) {
            DownloadManager.getInstance().logDefault("resume null");
            return;
        }

        synchronized (this) {
            if (request.isDone()) return;

            // The status is set before the handle check, so a request that is still running is
            // re-queued by executeFinish when its worker hands it back.
            request.setDownloadStatus(3);

            if (request.hasHandle()) return;

            offer(request);
        }
    }

    public final void pause(DownloadRequest request) {
        if (request == null) {
            DownloadManager.getInstance().logDefault("pause null");
            return;
        }

        synchronized (this) {
            if (request.isDone()) return;
            // Only records status 2, which keeps executeFinish from re-queuing the request once
            // its worker hands it back.
            request.setDownloadStatus(2);
        }
    }

    public final void cancel(DownloadRequest request) {
        if (request == null) {
            DownloadManager.getInstance().logDefault("pause null");
            return;
        }

        synchronized (this) {
            if (request.isDone()) return;

            // Only a request still waiting in pending is marked canceled (101) here; one already
            // taken by a worker is left untouched by this method.
            if (pending.remove(request)) {
                request.moveTo(101);
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Workers post only code 1 after each run, so executeFinish always runs on the looper
        // thread, one message at a time.
        if (message.what == 1) {
            DownloadRequest request = (DownloadRequest) message.obj;
            executeFinish(request);
        }
        return false;
    }

    @Override
    public final void run() {
        DownloadCommand command = null;
        LogDumper dumper;
        Message msg;
        while (true) {

            // Reset on each iteration, so a null take or an early failure leaves an empty dumper
            // and no command to close.
            dumper = LogDumper.EMPTY;
            command = null;

            DownloadRequest request = null;
            long beginTime = 0;
            try {
                try {
                    request = take();

                    if (request != null) {
                        DownloadManager.getInstance().logDefault("take request " + request + " by " + Thread.currentThread().getName());
                        running.add(request);
                    } else {
                        DownloadManager.getInstance().logDefault("take null request  by " + Thread.currentThread().getName());
                    }

                    // Measured just after take returns, so time spent waiting in the queue is
                    // excluded from the reported use time.
                    beginTime = SystemClock.uptimeMillis();
                    if (request != null) {
                        // A request canceled while still pending is reported through Event.happen
                        // with CANCEL before any command is built.
                        if (request.isCanceled()) {
                            Event.happen(EventType.CANCEL, "request cancel!");
                        }

                        if (needsDumper(request)) {
                            dumper = new LogDumper();
                        }
                        DownloadManager.getInstance().logDefault("use dumper " + dumper);

                        dumper.add(Thread.currentThread() + " begin download " + request.getUrl());
                        command = new DownloadCommand(request, this, dumper);
                        // The worker thread is recorded on the request before the command starts.
                        request.setWorkerThread(Thread.currentThread());
                        command.start();
                    }
                } catch (InterruptedException e) {
                } catch (Event event) {
                    // Events carry the outcome: SUCCESS maps to 100, FAIL to 102 with the event as
                    // the error, CANCEL to 101, and each case removes the request from running.
                    DownloadManager.getInstance().logDefault("DownloadRequestProcessor catch event!!");
                    if (request != null) {
                        request.setDownloadUseTimeMs(SystemClock.uptimeMillis() - beginTime);
                        switch (event.getEventType()) {
                            case SUCCESS:
                                request.moveTo(100);
                                dumper.add("finish download by SUCCESS " + event.getMessage());
                                running.remove(request);
                                break;
                            case FAIL:
                                DownloadManager.getInstance().logDefault("DownloadRequestProcessor catch event fail!!");
                                request.setError(event).moveTo(102);
                                dumper.add("finish download by FAIL " + event);
                                running.remove(request);
                                break;
                            case CANCEL:
                                request.moveTo(101);
                                dumper.add("finish download by CANCEL ");
                                running.remove(request);
                                break;
                        }
                    }
                } catch (Throwable throwable) {
                    // Any other failure is recorded as status 102, with the throwable as the
                    // error.
                    DownloadManager.getInstance().logDefault("DownloadRequestProcessor catch throwable!!");
                    if (request != null)
                        request.setDownloadUseTimeMs(SystemClock.uptimeMillis() - beginTime).setError(throwable).moveTo(102);
                    running.remove(request);

                    if (dumper != null) {
                        dumper.add("finish download by throwable " + Log.getStackTraceString(throwable));
                    } else {
                        DownloadManager.getInstance().logDefault("error " + Log.getStackTraceString(throwable));
                    }
                }
            } finally {

                // Example: with beginTime 1000 and the run ending at 4500, the log shows 3500ms.
                // If take was interrupted, beginTime is still 0, so the value is the full uptime.
                long totalTime = SystemClock.uptimeMillis() - beginTime;
                if (dumper != null) {
                    dumper.add("download total use time = " + totalTime + "ms " + request);
                    dumper.dump();
                }

                if (request != null) {
                    if (request.isDone()) {
                        if (!request.isFailed()) {
                            DownloadManager.getInstance().logDefault("DownloadRequestProcessor download finish " + totalTime + "ms " + request);
                        } else {
                            DownloadManager.getInstance().logDefault("DownloadRequestProcessor download fail " + totalTime + "ms " + request);
                        }
                    }
                }
                // Reached on every iteration, including when command is still null because no
                // request was taken or setup failed.
                IoUtils.closeQuietly(command);

                // hand the request back to the looper thread, which re-queues it if still waiting
                if (request != null) {
                    msg = handler.obtainMessage(1, request);
                    msg.sendToTarget();
                }
            }
        }
    }

    @Override
    public String toString() {
        return "DownloadRequestProcessor " + name;
    }
}
