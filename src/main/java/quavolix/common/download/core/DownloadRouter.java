/*
 * Dispatches download requests to per-type RequestProcessor instances by posting them onto a
 * single looper thread. route and cancel only enqueue messages. handleMessage, running on that
 * looper, picks the processor registered for the request's type (or the default one) and calls
 * top, offer, resume, pause or cancel according to the message code. Every processor is built with
 * the same looper, so their own handler callbacks run on the same thread as this routing.
 */
package quavolix.common.download.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import quavolix.common.download.DownloadManager;
import quavolix.common.download.DownloadRequest;
import com.lordaren.ktv.thread.handler.ThreadHandlers;

public class DownloadRouter implements Handler.Callback {
    private Handler handler;

    /**
     * Worker count for the default processor; it is replaced only when the constructor gets a
     * positive defaultThreadCount.
     */
    private int threadCount = 2;

    private SparseArray<RequestProcessor> processorsByType = new SparseArray<>();
    private RequestProcessor defaultProcessor;

    /**
     * Each entry in processors maps a request type to a worker count. For example, {1:3, 3:0} with
     * defaultThreadCount 0 yields a 2-thread default processor and a 3-thread processor for type
     * 1. Type 3 is skipped and later falls back to the default. Every processor starts its worker
     * threads as soon as it is constructed here.
     */
    public DownloadRouter(SparseIntArray processors, int defaultThreadCount) {
        Looper looper = ThreadHandlers.getLooper();
        handler = new Handler(looper, this);

        if (defaultThreadCount > 0) this.threadCount = defaultThreadCount;
        defaultProcessor = new RequestProcessor(looper, this.threadCount, "Download_DefaultType");

        final int size = processors.size();
        for (int i = 0; i < size; ++i) {
            int type = processors.keyAt(i);
            // This local per-type count shadows the field, which only sizes the default processor.
            int threadCount = processors.valueAt(i);
            if (threadCount > 0) {
                processorsByType.put(type, new RequestProcessor(looper, threadCount, "Download_Type $" + typeName(type)));
            }
        }
    }

    /**
     * Used only to build a processor's thread-name suffix; an unlisted type still gets its own
     * processor.
     */
    private String typeName(int type) {
        switch (type) {
            case 3:
                return "_TYPE_APK";
            case 2:
                return "_TYPE_AUDIO";
            case 4:
                return "_TYPE_TEXT";
            case 1:
                return "_TYPE_VIDEO";
            default:
                return "_UNKOWN";
        }
    }

    /**
     * Types without a dedicated processor, including those configured with zero threads, go to the
     * default processor, so the result is non-null once the constructor has run.
     */
    private RequestProcessor processorFor(DownloadRequest request) {
        RequestProcessor p = processorsByType.get(request.getRequestType());
        return p != null ? p : defaultProcessor;
    }

    /**
     * Returns immediately; the work happens later on the looper thread, where message code 1
     * chooses between offer and top.
     */
    public final void route(DownloadRequest request) {
        if (request == null) {
            return;
        }

        Message msg = handler.obtainMessage(1, request);
        msg.sendToTarget();
    }

    /**
     * Code 4 makes handleMessage call the processor's cancel, which only affects requests still
     * waiting in that processor's pending list.
     */
    public final void cancel(DownloadRequest request) {
        if (request == null) return;
        Message msg = handler.obtainMessage(4, request);
        msg.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message message) {
        // A message without a request object falls through and does nothing.
        DownloadRequest request = message.obj != null ? (DownloadRequest) message.obj : null;

        if (request != null) {
            DownloadManager.getInstance().logDefault("DownloadRouter accept request = " + request.getUrl());
            RequestProcessor processor = processorFor(request);
            DownloadManager.getInstance().logDefault("use processor = " + processor);
            if (processor == null) return false;
            switch (message.what) {
                case 1:
                    DownloadManager.getInstance().logDefault("offer " + request + " " + request.isPriority());
                    // Priority requests go to the head of the queue via top, which also cancels
                    // the processor's other running requests.
                    if (request.isPriority()) {
                        processor.top(request);
                    } else {
                        processor.offer(request);
                    }
                    break;
                case 2:
                    DownloadManager.getInstance().logDefault("resume " + request);
                    processor.resume(request);
                    break;
                case 3:
                    DownloadManager.getInstance().logDefault("pause " + request);
                    processor.pause(request);
                    break;
                case 4:
                    DownloadManager.getInstance().logDefault("cancel " + request);
                    processor.cancel(request);
                    break;
            }
        }
        // Returning false lets the Handler run its own handleMessage after this callback as well.
        return false;
    }
}
