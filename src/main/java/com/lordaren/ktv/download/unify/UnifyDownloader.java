/*
 * Implements the download service on the unify downloader library. init builds an InitParam from
 * the config and calls initInterface. startDownload pushes device info if still needed, builds the
 * request's task param, registers an event listener and begins the task. readData and getTaskInfo
 * pass straight through by task id. Return code 1000 counts as success for every library call
 * here. Requests must be UnifyDownloadRequest objects, as newRequest makes them.
 */
package com.lordaren.ktv.download.unify;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.libunifydownload.DownloadInterface;
import com.tencent.libunifydownload.IDownloadLogEvent;
import com.tencent.libunifydownload.InitParam;
import com.tencent.libunifydownload.TaskInfo;
import com.tencent.libunifydownload.TaskParam;
import com.lordaren.ktv.log.KLog;

import quavolix.common.download.protocol.DownloadAppInfo;
import quavolix.common.download.protocol.DownloadConfig;
import quavolix.common.download.protocol.DownloadListener;
import quavolix.common.download.protocol.DownloadService;
import quavolix.common.download.protocol.DownloadSource;
import quavolix.common.download.protocol.DownloadTaskInfo;
import quavolix.common.download.protocol.IDownloadRequest;

/**
 * 统一下载器的Download接口实现
 */
public class UnifyDownloader implements DownloadService {

    private final DownloadEventRegistry eventRegistry = new DownloadEventRegistry();
    /**
     * Set by init and read by updateDeviceInfoIfNeeded, so init must run before the first
     * startDownload.
     */
    private DownloadAppInfo protocolConfig;

    /**
     * Becomes true only after device info with a non-zero appId and three non-empty strings has
     * been pushed.
     */
    private volatile boolean initialized;

    private boolean isSuccessCode(int code) {
        return code == 1000;
    }

    /**
     * Until initialized, each startDownload pushes the current appId, udid, uid and qua, with
     * "none" for empty strings; the double-checked lock lets only one thread push at a time.
     * Example: a uid that is empty at the first start is sent as "none" and pushed again at the
     * next start.
     */
    private void updateDeviceInfoIfNeeded() {
        if (initialized) {
            return;
        }

        synchronized (this) {
            if (initialized) {
                return;
            }

            int appID = protocolConfig.getAppId();
            String uid = protocolConfig.getUid();
            String udid = protocolConfig.getUdid();
            String qua = protocolConfig.getQua();
            DownloadInterface.updateDeviceInfo(appID, TextUtils.isEmpty(udid) ? "none": udid, TextUtils.isEmpty(uid) ? "none" : uid, TextUtils.isEmpty(qua) ? "none" : qua);
            KLog.info("UnifyDownloader", "updateDeviceInfoIfNeed: update device info , appID = " + appID  + " , udid = " + udid + " , uid = " + uid + " , qua = " + qua);
            if (appID != 0 && !TextUtils.isEmpty(udid) && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(qua)) {
                initialized = true;
            }
        }
    }

    /**
     * Copies the app info, using "none" for empty strings. Each option is set only when hasFlag is
     * true for its code: 1 sets runMode (background when isEnabled), 2 sets maxDownloadingTasks
     * from getThreadCount, 4 sets maxDownloadSpeed from getTimeout, 8 sets reportSample from
     * getRetryCount, and 16 sets useHttpDNS from isAutoRetry. Library logs go to the source only
     * when one is given.
     */
    private InitParam buildInitParam(DownloadConfig config) {
        InitParam.Builder builder = new InitParam.Builder();
        DownloadAppInfo callback = config.getCallback();
        builder.appID(callback.getAppId());
        String udid = callback.getUdid();
        builder.udid(TextUtils.isEmpty(udid) ? "none": udid);
        String uid = callback.getUid();
        builder.uid(TextUtils.isEmpty(uid)? "none": uid);
        String qua = callback.getQua();
        builder.QUA(TextUtils.isEmpty(qua)? "none": qua);
        if (config.hasFlag(1)) {
            builder.runMode(config.isEnabled() ? InitParam.RunMode.RM_BACKGROUND: InitParam.RunMode.RM_FOREGROUND);
        }
        if (config.hasFlag(2)) {
            builder.maxDownloadingTasks(config.getThreadCount());
        }
        if (config.hasFlag(4)) {
            builder.maxDownloadSpeed(config.getTimeout());
        }
        if (config.hasFlag(8)) {
            builder.reportSample(config.getRetryCount());
        }
        if (config.hasFlag(16)) {
            builder.useHttpDNS(config.isAutoRetry());
        }
        if (config.getSource() != null) {
            builder.logEvent(new LogEventBridge(config.getSource()));
        }
        return builder.build();
    }

    /**
     * Null when there are no listeners; addRef ignores null, and beginDownload then gets a null
     * event.
     */
    private DownloadEventListener createEventListener(IDownloadRequest request, DownloadListener... listeners) {
        if (listeners == null || listeners.length == 0) {
            return null;
        }
        return new DownloadEventListener(eventRegistry, request, listeners);
    }

    @Override
    public void init(@NonNull DownloadConfig koszarConfig) {
        protocolConfig = koszarConfig.getCallback();
        InitParam initParam = buildInitParam(koszarConfig);
        int code = DownloadInterface.initInterface(koszarConfig.getContext(), initParam);
        // A failing code is logged and passed to source.error; init neither throws nor retries.
        if (!isSuccessCode(code)) {
            KLog.error("UnifyDownloader", "Unify downloader init fail, error code = " + code);
            DownloadSource source = koszarConfig.getSource();
            if (source != null) {
                source.error("Unify downloader init fail, error code = " + code);
            }
        } else {
            KLog.error("UnifyDownloader", "Unify downloader init ok = " + code);
        }
    }

    @Override
    public boolean startDownload(IDownloadRequest request, DownloadListener... listeners) {
        updateDeviceInfoIfNeeded();
        // Any other IDownloadRequest type throws ClassCastException here.
        UnifyDownloadRequest unifyRequest = (UnifyDownloadRequest) request;
        DownloadEventListener downloadEventListener = createEventListener(request, listeners);
        TaskParam taskParam = unifyRequest.buildTaskParam();
        // Registered before the start, which keeps the listener reachable for the task's callbacks;
        // the download's last callback, which may come before beginDownload returns, removes it.
        eventRegistry.addRef(downloadEventListener);
        int code = DownloadInterface.beginDownload(taskParam, downloadEventListener, unifyRequest.getTaskIdObj());
        if (isSuccessCode(code)) {
            return true;
        }
        // Not started: no callback will come to remove it.
        eventRegistry.removeRef(downloadEventListener);
        return false;
    }

    @Override
    public int readData(long taskId, byte[] bytes, long offset, long maxBytes, long timeOut) {
        return DownloadInterface.readData(taskId, bytes, offset, maxBytes, timeOut);
    }

    @Override
    public IDownloadRequest newRequest(String url, String savedPath) {
        return createRequest(url, savedPath);
    }

    /**
     * Before returning the request, notifies the default downloader's onRequestCreated if one is
     * set.
     */
    public UnifyDownloadRequest createRequest(String url, String savedPath) {
        UnifyDownloadRequest request = new UnifyDownloadRequest(url, savedPath);
        if (DownloadConfig.getDefaultDownloader() != null) {
            DownloadConfig.getDefaultDownloader().onRequestCreated(url, request);
        }
        return request;
    }

    @Override
    public DownloadTaskInfo getTaskInfo(IDownloadRequest request) {
        return queryTaskInfo(request);
    }

    /**
     * Fills a fresh TaskInfo by task id and returns null when the code is not 1000.
     */
    public TaskInfoMapper queryTaskInfo(IDownloadRequest request) {
        TaskInfo info = new TaskInfo();
        int code = DownloadInterface.getTaskInfo(request.getTaskId(), info);
        if (isSuccessCode(code)) {
            return new TaskInfoMapper(info);
        }
        return null;
    }

    /**
     * Sends each library log level to the DownloadSource method of the same level.
     */
    public static class LogEventBridge implements IDownloadLogEvent {

        private final DownloadSource logger;

        public LogEventBridge(@NonNull DownloadSource logger) {
            this.logger = logger;
        }

        @Override
        public void debugLog(String message) {
            logger.debug(message);
        }

        @Override
        public void errorLog(String message) {
            logger.error(message);
        }

        @Override
        public void infoLog(String message) {
            logger.info(message);
        }

        @Override
        public void traceLog(String message) {
            logger.trace(message);
        }

        @Override
        public void warnLog(String message) {
            logger.warn(message);
        }
    }

}
