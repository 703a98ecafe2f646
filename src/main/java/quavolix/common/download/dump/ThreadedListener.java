/*
 * Wraps a DownloadCallback so that every callback is re-posted through a Handler and runs on the
 * given Looper's thread instead of the caller's. Each override captures its arguments and posts
 * one Runnable, so the wrapped listener sees calls in posting order but after the fact, and the
 * caller never waits for it. The request and source are passed by reference, so their state read
 * inside the listener may have moved on since the call was posted.
 */
package quavolix.common.download.dump;

import android.os.Handler;
import android.os.Looper;

import quavolix.common.download.DownloadCallback;
import quavolix.common.download.DownloadRequest;
import quavolix.common.download.DownloadSource;

public class ThreadedListener extends DownloadCallback {
    /**
     * Bound to handlerLooper at construction. Every post runs on that Looper's thread.
     */
    private Handler handler;
    private DownloadCallback listener;

    public ThreadedListener(DownloadCallback listener, Looper handlerLooper) {
        // The listener is called without a null check, so it must be non-null.
        this.listener = listener;
        this.handler = new Handler(handlerLooper);
    }

    @Override
    public void onStart(final DownloadRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(request);
            }
        });
    }

    @Override
    public void onError(final DownloadRequest request, final Throwable e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(request, e);
            }
        });
    }

    @Override
    public void onSourceReady(final DownloadRequest request, final DownloadSource downloadSource) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSourceReady(request, downloadSource);
            }
        });
    }

    @Override
    public void onProgress(final DownloadRequest request, final DownloadSource downloadSource, final long finishedBytes, final int progress) {
        // Progress is queued, not merged: each chunk notification becomes its own posted message.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(request, downloadSource, finishedBytes, progress);
            }
        });
    }

    @Override
    public void onContentLength(final DownloadRequest request, final long currentLength) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentLength(request, currentLength);
            }
        });
    }

    @Override
    public void onSuccess(final DownloadRequest request) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(request);
            }
        });
    }

    @Override
    public void onResponse(final DownloadRequest request, final int code, final long contentLength, final String filename) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(request, code, contentLength, filename);
            }
        });
    }

    @Override
    public void onCancel(final DownloadRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(request);
            }
        });
    }

    @Override
    public void onPause(final DownloadRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPause(request);
            }
        });
    }
}
