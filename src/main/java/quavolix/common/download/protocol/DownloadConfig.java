/*
 * Carries the settings for a download: context, a callback and bit flags, plus enablement, thread
 * count, timeout, retry count, auto-retry and source read through getters. The setters return the
 * same object so that calls can be chained.
 */
package quavolix.common.download.protocol;

import android.content.Context;

public class DownloadConfig {
    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 是否启用
     */
    private boolean enabled;

    /**
     * 下载线程数
     */
    private int threadCount;
    /**
     * 超时时间
     */
    private long timeout;
    /**
     * 重试次数
     */
    private int retryCount;
    /**
     * 是否自动重试
     */
    private boolean autoRetry;

    private DownloadSource source;

    private int flags = 0;

    private DownloadAppInfo callback;

    /**
     * Returns the shared static downloader, which is null until something assigns it.
     */
    public static DownloadEngine getDefaultDownloader() {
        return defaultDownloader;
    }

    public DownloadConfig(){}

    private static DownloadEngine defaultDownloader;

    public Context getContext() {
        return context;
    }

    /**
     * Returns this for chaining, e.g. new DownloadConfig().setContext(c).setCallback(info).
     */
    public DownloadConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public DownloadConfig setCallback(DownloadAppInfo downloadAppInfo){
        callback = downloadAppInfo;
        return this;
    }

    /**
     * True when any bit of flag is also set in flags. With flags 0b0110, flag 0b0010 gives true
     * and 0b1001 gives false. With flags at its initial 0, every check is false.
     */
    public boolean hasFlag(int flag){
        return (flag & flags) != 0;
    }

    public DownloadAppInfo getCallback() {
        return callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public DownloadSource getSource() {
        return source;
    }

}
