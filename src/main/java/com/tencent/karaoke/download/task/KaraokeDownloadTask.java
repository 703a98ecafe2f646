/*
 * Runs one download by handing the task's fields to DownloadManager as a DownloadRequest and
 * turning the request's callbacks into DownloadListener2 calls. start builds and enqueues the
 * request and keeps it in downloader so that cancel can release it. enqueue is given
 * SongResDownService's looper along with the callback. onDownloadStart resets the speed counters
 * and onDownloadProgress updates them. The other callbacks pass request values to the listener
 * when one is set.
 */
package com.tencent.karaoke.download.task;

import android.util.Log;

import com.tencent.karaoke.download.group.SongResDownService;

import quavolix.common.download.DownloadCallback;
import quavolix.common.download.DownloadManager;
import quavolix.common.download.DownloadRequest;
import quavolix.common.download.DownloadSource;

import java.io.File;

public class KaraokeDownloadTask extends DownloadTask {
    private DownloadRequest downloader;

    public KaraokeDownloadTask(final DownloadTaskBuilder downloadTaskBuilder) {
        super(downloadTaskBuilder);
    }

    /**
     * A non-null throwable can still return null from getMessage, so callers may receive null
     * here.
     */
    private String getErrorMessage(final Throwable t) {
        if (t == null) {
            return "";
        }
        return t.getMessage();
    }

    @Override
    public void start() {
        Log.i("KaraokeDownloadExecutor", "Download resourceName: " + this.resourceName + " mStartPosition: " + this.startPosition + " mEndPosition: " + this.endPosition);
        // Resumable, keep-partial and priority 3 are fixed here. The task is attached as user data
        // and fileKey as the tag, and overwrite is boxed for setForceRedownload.
        this.downloader = DownloadManager.getInstance().newRequest(this.url, new File(this.filePath)).setRequestType(this.threadCount).setResumable(true).setTimeoutMs(this.endPosition).setKeepPartial(true).setPriority(3).setUserAgent(this.resourceName).setUserData(this).markPrefetch().setTag(this.fileKey).setForceRedownload(Boolean.valueOf(this.overwrite)).enqueue(new DownloadCallback() {

            @Override
            public void onDownloadStart(final DownloadRequest downloadRequest) {
                super.onDownloadStart(downloadRequest);
                // Resetting the start time and byte count here makes getSpeed cover only the
                // current request.
                setStartTime(System.currentTimeMillis());
                setDownloadedBytes(0L);
            }

            @Override
            public void onDownloadStatus(final DownloadRequest downloadRequest, final int n, final long n2, final String s) {
                super.onDownloadStatus(downloadRequest, n, n2, s);
                // Each callback checks listener for null, because the builder never requires one.
                if (listener != null) {
                    listener.onNetworkInfo(n, n2, s);
                }
            }

            @Override
            public void onDownloadLength(final DownloadRequest downloadRequest, final long n) {
                super.onDownloadLength(downloadRequest, n);
                if (listener != null) {
                    final long maxAge = downloadRequest.getCacheMaxAgeMs();
                    listener.onFileSize(maxAge);
                }
            }

            @Override
            public void onDownloadSource(final DownloadRequest downloadRequest, final DownloadSource downloadSource) {
                super.onDownloadSource(downloadRequest, downloadSource);
                if (listener != null) {
                    final boolean deleteOnFailure = downloadRequest.isDeleteOnFailure();
                    listener.onDownloadSuccess(deleteOnFailure);
                }
            }

            @Override
            public void onDownloadProgress(final DownloadRequest downloadRequest, final DownloadSource downloadSource, final long downloadedBytes, final int n) {
                super.onDownloadProgress(downloadRequest, downloadSource, downloadedBytes, n);
                // The byte count is stored before the listener call, so getSpeed uses this
                // update's value.
                setDownloadedBytes(downloadedBytes);
                if (listener != null) {
                    listener.onDownloadProgressUpdate(n, getSpeed());
                }
            }

            @Override
            public void onDownloadFail(final DownloadRequest downloadRequest, final Throwable t) {
                super.onDownloadFail(downloadRequest, t);
                final StringBuilder sb = new StringBuilder();
                sb.append("onDownloadFail:  resourceName: ");
                sb.append(resourceName);
                sb.append(" reason: ");
                // getErrorMessage turns a null throwable into "" for the log line and the listener.
                sb.append(getErrorMessage(t));
                Log.i("KaraokeDownloadExecutor", sb.toString());
                if (listener != null) {
                    // The listener always receives failure code 1, whatever the throwable was.
                    listener.onDownloadFailed(1, getErrorMessage(t));
                }
            }

            @Override
            public void onDownloadSuccess(final DownloadRequest downloadRequest) {
                super.onDownloadSuccess(downloadRequest);
                if (listener != null) {
                    listener.onDownloadPending();
                }
            }
        }, SongResDownService.getInstance().getLooper());
    }

    @Override
    public boolean cancel() {
        // The flag is set first. If start was never called, downloader is null, so only the flag
        // and the log line change. The method returns true in every case.
        this.cancelled = true;
        if (this.downloader != null) {
            this.downloader.release();
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(" cancel_resourceName: ");
        sb.append(this.resourceName);
        Log.i("KaraokeDownloadExecutor", sb.toString());
        return true;
    }
}
