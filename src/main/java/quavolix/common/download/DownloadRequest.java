/*
 * Describes one download: its URL, source, transfer settings and user data, plus the lifecycle
 * state that drives callbacks. enqueue wraps the caller's callback together with a looper and
 * hands the request to the manager's router, at most once. State changes made through transitionTo
 * or moveTo, and status changes made through setDownloadStatus, fire the matching callback
 * methods. release cancels the request in the router and turns any later enqueue into a no-op.
 */
package quavolix.common.download;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import quavolix.common.download.core.RequestProcessor;
import quavolix.common.download.dump.ThreadedListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DownloadRequest {
    private static final HandlerThread callbackThread = new HandlerThread("DEFAULT_CALLBACK_THREAD");
    private String url;
    private Throwable error;

    /**
     * Set by the first enqueue or by release, so a request is routed at most once.
     */
    private AtomicBoolean enqueued = new AtomicBoolean(false);
    private boolean canceled = false;
    private boolean notifyEnabled = true;
    private long downloadUseTimeMs = 0L;
    /**
     * Bound to the singleton when the request is created; its router must exist before enqueue or
     * release is called.
     */
    private DownloadManager manager = DownloadManager.getInstance();
    private RequestProcessor handle;
    private long bytesRead = 0;
    /**
     * Default 3; requests created by DownloadManager.newRequest overwrite it with the manager's
     * maxConcurrent.
     */
    private int priority = 3;
    private long timeoutMs = -1;
    private long enqueueStartMs;
    private long enqueueDurationMs;
    private boolean prefetch = false;
    private long expectedBytes = -1;
    private long cacheMaxAgeMs = -1;
    private boolean keepPartial = false;
    private Boolean forceRedownload;
    private Thread workerThread;
    private String tag;
    /**
     * Stays -1 until the first transition. States only rise unless a downgrade is allowed, and
     * 100, 101 and 102 are the terminal states checked by isDone.
     */
    private int state = -1;
    /**
     * Starts at 3, so an initial setDownloadStatus(3) changes nothing and notifies no one.
     */
    private int downloadStatus = 3;
    private Looper looper;
    private String userAgent;
    private int requestType;
    private  boolean resumable;
    private long totalBytes = -1;
    private String fileName;
    private boolean deleteOnFailure = false;
    private long Length = 0;
    private volatile boolean released = false;

    //for request
    private DownloadSource source;
    private DownloadCallback callback;

    private Map<String, Object> extras = new HashMap<>(); //外部数据槽
    private String filePath;
    private Object userData;

    public DownloadRequest(String url, DownloadSource source) {
        // Null and empty URLs throw; the source is not checked and may be null.
        if (url == null || TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is empty!");
        }
        this.url = url;
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public DownloadSource getSource() {
        return source;
    }

    public int getPriority() {
        return priority;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public long getCacheMaxAgeMs() {
        return cacheMaxAgeMs;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getExpectedBytes() {
        return expectedBytes;
    }

    public boolean isKeepPartial() {
        return keepPartial;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public final DownloadRequest enqueue(DownloadCallback callback, Looper looper) {
        // getAndSet makes repeated or concurrent calls route the request only once; later calls
        // just return this.
        if (!enqueued.getAndSet(true)) {
            this.looper = looper;
            // The start time is taken before routing, so updateEnqueueDuration measures from this
            // point.
            enqueueStartMs = SystemClock.uptimeMillis();
            // Every later notification goes through this ThreadedListener, built from the caller's
            // callback and looper, rather than through the raw callback.
            this.callback = new ThreadedListener(callback, looper);
            manager.getScheduler().route(this);
        }
        return this;
    }

    /**
     * 释放请求：从调度器取消并标记为已释放。
     */
    public final void release() {
        // A repeated call returns early without cancelling in the router again.
        if (released) {
            return;
        }
        // 标记为已释放
        released = true;
        manager.getScheduler().cancel(this);
        // Marking the request as enqueued makes any later enqueue call a no-op.
        enqueued.set(true);
    }

    public DownloadRequest setDownloadUseTimeMs(long downloadUseTimeMs) {
        this.downloadUseTimeMs = downloadUseTimeMs;
        return this;
    }

    // 更新 downloadStatus，有变化且已有状态时通知回调
    public final synchronized void setDownloadStatus(int newStatus) {
        // An existing state means state is at least 0, that is, after the first transition. A null
        // callback also skips notification, and statuses other than 2 and 3 are stored silently.
        if (downloadStatus == newStatus) return;
        downloadStatus = newStatus;
        if (state < 0) return;
        if (callback == null) return;
        switch (newStatus) {
            case 2:
                callback.onRunning(this);
                break;
            case 3:
                callback.onPending(this);
                break;
        }
    }


    public void setHandle(RequestProcessor handle) {
        this.handle = handle;
    }

    public void setWorkerThread(Thread thread) {
        this.workerThread = thread;
    }

    public boolean hasHandle() {
        if (handle == null) {
            return false;
        }
        return true;
    }

    // state transitions
    public final synchronized boolean transitionTo(int newState, boolean allowDowngrade) {
        // Equal states are ignored; otherwise, without allowDowngrade, only a higher state is
        // accepted. From state 1, moveTo(0) returns false, while moveTo(100) sets 100 and fires
        // onSuccess.
        if (state == newState) return false;
        if (state >= newState && !allowDowngrade) return false;
        state = newState;
        // With no callback yet, the state still changes and true is returned, so transitions made
        // before enqueue are silent.
        if (callback == null) {
            return true;
        }
        // Callbacks run while this request's monitor is held, so they block other synchronized
        // calls on the request until they return.
        switch (newState) {
            case 0:
                callback.onStart(this);
                break;
            case 1:
                // Progress reports the expected byte count, which stays -1 unless setExpectedBytes
                // was called.
                callback.onProgress(this, this.getExpectedBytes());
                break;
            case 100:
                callback.onSuccess(this, getSource());
                break;
            case 101:
                callback.onCancel(this);
                break;
            case 102:
                // The error comes from setError, so it must be set before moving to 102, or onFail
                // receives null.
                callback.onFail(this, error);
                break;
            default:
                break;
        }
        return true;
    }

    public final boolean moveTo(int newState) {
        return this.transitionTo(newState, false);
    }

    public final synchronized int getDownloadStatus() {
        return downloadStatus;
    }

    public boolean isReleased() {
        return released;
    }

    public DownloadCallback getCallback() {
        return this.callback;
    }


    public boolean isDone() {
        return state == 101 || state == 102 || state == 100;
    }

    public boolean isFailed() {
        return state == 102;
    }

    public DownloadRequest setError(Throwable error) {
        this.error = error;
        return this;
    }

    public DownloadRequest setKeepPartial(boolean keep) {
        this.keepPartial = keep;
        return this;
    }

    public final DownloadRequest setForceRedownload(Boolean force) {
        this.forceRedownload = force;
        return this;
    }

    public Boolean getForceRedownload() {
        return forceRedownload;
    }

    public final DownloadRequest setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public final DownloadRequest setUserData(Object data) {
        this.userData = data;
        return this;
    }

    public DownloadRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getKey() {
        return tag;
    }

    /**
     * Only sets the flag; unlike release, it does not cancel the request in the router.
     */
    public void cancel() {
        canceled = true;
    }

    public boolean isPriority() {
        // Returns the flag set by markPrefetch.
        return prefetch;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public DownloadRequest setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public DownloadRequest setExpectedBytes(long bytes) {
        this.expectedBytes = bytes;
        return this;
    }

    public DownloadRequest setCacheMaxAgeMs(long maxAgeMs) {
        // keeps the first positive value
        if (this.cacheMaxAgeMs > 0) return this;
        this.cacheMaxAgeMs = maxAgeMs;
        return this;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final DownloadRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadRequest setRequestType(int normal) {
        this.requestType = normal;
        return this;
    }

    public int getRequestType() {
        return requestType;
    }

    public DownloadRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public void updateEnqueueDuration() {
        this.enqueueDurationMs = SystemClock.uptimeMillis() - enqueueStartMs;
    }

    public DownloadRequest setTotalBytes(long downloadtotalBytes) {
        totalBytes = downloadtotalBytes;
        return this;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public DownloadRequest markPrefetch() {
        this.prefetch = true;
        return this;
    }

    public final boolean isResumable() {
        return this.resumable;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileLength(long fileLength) {
        this.Length = fileLength;
    }

    public long getFileLength() {
        return Length;
    }

    public void setDeleteOnFailure(boolean b) {
        this.deleteOnFailure = b;
    }

    public boolean isDeleteOnFailure() {
        return deleteOnFailure;
    }

    @Override
    public String toString() {
        // Enqueue time prints 0 until updateEnqueueDuration runs, and download time shows only
        // what setDownloadUseTimeMs stored.
        return "[DownloadRequest: " +
                "url = " + url +
                ", type = " + getTypeName() +
                ",enqueueTimeMs = " + enqueueDurationMs +
                ",downloadUseTimeMs = " + downloadUseTimeMs +
                "]";
    }

    /**
     * 获取对应 type 的名称
     */
    private String getTypeName() {
        // Types 1 to 5 have names; any other value, including the default 0, yields the fallback
        // string.
        String typeName = "unkown";
        switch (requestType) {
            case 1: {
                typeName = "video";
                break;
            }
            case 2: {
                typeName = "audio";
                break;
            }
            case 3: {
                typeName = "apk";
                break;
            }
            case 4: {
                typeName = "text";
                break;
            }
            case 5: {
                typeName = "test";
                break;
            }
        }
        return typeName;
    }

    static {
        callbackThread.start();
    }
}
