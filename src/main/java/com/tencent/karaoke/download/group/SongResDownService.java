/*
 * Runs song-resource downloads on one shared HandlerThread whose looper starts in the constructor.
 * Callers post work through submitGroup, cancelDownload and scheduleCheckStatus. handleMessage
 * then runs executeGroup, which hands each request of a playing group to executeRequest and each
 * request of a preload group to preloadRequest, reusing or cancelling entries in the two request
 * caches. Groups and caches are changed only on that thread, so these steps run one at a time in
 * the order they were posted. The cache manager must be set through Initializer.build before
 * findResource, getCacheDir or the cache-limit check run.
 */
package com.tencent.karaoke.download.group;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.karaoke.download.cache.AbstractCacheStrategy;
import com.tencent.karaoke.download.cache.CacheStrategyFacade;
import com.tencent.karaoke.download.cache.DiskFileGroup;
import com.tencent.karaoke.download.util.FileChecker;
import com.lordaren.ktv.common.util.HostEnvironment;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.storage.KvStorage;

import quavolix.common.utils.Logger;

import java.io.File;
import java.util.List;

public class SongResDownService extends HandlerThread implements Handler.Callback {
    /**
     * Created during class initialization, so the thread and its Handler exist before any caller
     * can obtain the instance.
     */
    private static final SongResDownService instance = new SongResDownService();
    private CacheStrategyFacade cacheManager;
    /**
     * Offline cache limit read from storage by loadCacheCount. A value of -1 means nothing is
     * stored, and checkCacheLimit then falls back to 100.
     */
    private int cacheCount = -1;

    /**
     * Call setStrategy first, then build. Only the first build of a given Initializer applies the
     * cache manager, and a build without setStrategy applies a null manager. Every build returns
     * the same shared instance.
     */
    public static class Initializer {
        private CacheStrategyFacade cacheManager;
        private boolean built = false;

        public SongResDownService build() {
            if (!built) {
                SongResDownService.applyCacheManager(SongResDownService.getSharedInstance(), this.cacheManager);
            }

            built = true;
            return SongResDownService.getSharedInstance();
        }

        public void setStrategy(AbstractCacheStrategy strategy) {
            this.cacheManager = new CacheStrategyFacade(strategy);
        }
    }

    private SongResDownService() {
        super("SongResDownService");
        // playingCache holds requests for the group being played; preloadCache holds those fetched
        // ahead for a following group.
        this.playingCache = new SongResDownRequestCache();
        this.preloadCache = new SongResDownRequestCache();
        this.logger = Logger.newBuilder("SongResDownService");
        // start() must come before the Handler is created, because getLooper only yields a looper
        // once the thread is running.
        start();
        this.handler = new Handler(this.getLooper(), this);
    }

    public static SongResDownService getInstance() {
        return instance;
    }

    public static void applyCacheManager(SongResDownService service, CacheStrategyFacade cacheManager) {
        service.setCacheManager(cacheManager);
    }


    /**
     * Dropping any pending check before posting a new one folds a burst of calls into a single
     * status check.
     */
    public void scheduleCheckStatus() {
        this.handler.removeMessages(4);
        this.handler.sendEmptyMessage(4);
    }

    private static final int MSG_EXECUTE = 1;
    private static final int MSG_CANCEL_DOWNLOAD = 3;
    private static final int MSG_CHECK_PRELOAD_STATUS = 4;
    private static final int MSG_WARN_CACHE_EXCEED = 9;
    private static final int MSG_CANCEL_ALL = 2;

    /**
     * Runs on the service thread. Returning false lets the Handler's own handleMessage run as
     * well, which does nothing on a plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CHECK_PRELOAD_STATUS:
                logger.log("MSG_CHECK_PRELOAD_STATUS");

                // The listener fires only when every playing request is ready and no preload group
                // is set. An existing preload group, whether ready or still loading, is only
                // logged.
                if (playingCache.checkAllReady("播放中 " + groupName(playingGroup))) {
                    if (preloadGroup == null) {
                        logger.log("开启预加载...");
                        notifyPrepareFinish();
                    } else if (preloadCache.checkAllReady("预加载 " + groupName(preloadGroup))) {
                        logger.log("ignore preloadGroup = " + preloadGroup + " is ready");
                    } else {
                        logger.log("ignore preloadGroup = " + preloadGroup + " is preloading");
                    }
                } else {
                    logger.log("playing not ready! preloadGroup = " + preloadGroup);
                }

                break;
            case MSG_WARN_CACHE_EXCEED:
                // arg1 and arg2 carry the cache count and the limit posted by checkCacheLimit; obj
                // is the first request of the rejected group.
                warnCacheExceeded(msg.arg1, msg.arg2, (SongResourceDownloadRequest) msg.obj);
                break;
            case MSG_EXECUTE:
                logger.log("MSG_EXECUTE");
                executeGroup((RequestGroup) msg.obj);
                break;
            case MSG_CANCEL_DOWNLOAD:
                logger.log("MSG_CANCEL_DOWNLOAD");
                // Removes the preparer's requests from the playing cache and then cancels the
                // preparer.
                handleCancelDownload((SongResourcePreparer) msg.obj);
                break;
            case MSG_CANCEL_ALL:
                logger.log("MSG_CANCEL_ALL");
                resetState();
            default:
                break;
        }

        return false;
    }

    /**
     * Fails the request with code 803 only when the count is strictly above the limit. With 100
     * cached and a limit of 100 nothing happens; with 101 the request fails.
     */
    private void warnCacheExceeded(int currentCountInt, int  maxCount, SongResourceDownloadRequest request) {
        if (currentCountInt > maxCount) {
            String warning = ("offline cache exceed " + currentCountInt + ">" + maxCount + ", need reduce offline cache");
            this.logger.log(warning);
            if (request != null) {
                request.onDownloadFailed(803, "离线歌曲数(" + currentCountInt + ")超过" + maxCount);
            }
        }

    }

    private SongResDownService.PrepareFinishListener callback;
    private RequestGroup playingGroup;
    private SongResDownRequestCache playingCache;
    private RequestGroup preloadGroup;
    private SongResDownRequestCache preloadCache;
    private Logger.LogBuilder logger;
    private Handler handler;

    private void setCacheManager(CacheStrategyFacade cacheManager) {
        this.cacheManager = cacheManager;
    }

    public void setPrepareFinishListener(SongResDownService.PrepareFinishListener listener) {
        this.callback = listener;
    }

    /**
     * A still-usable preload entry is swapped into the group and restarted, and a stale one is
     * removed and cancelled. A match already in the playing cache is not duplicated.
     */
    private void preloadRequest(SongResourceDownloadRequest request) {
        if (request == null) {
            logger.log("preload request is null... ");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" resourceName: ").append(request.getResourceName()).append(" fileName: ").append(request.getCacheFileName()).append(" ");
        SongResourceDownloadRequest preloadRequest = preloadCache.obtainCached(request);
        if (canReuse(preloadRequest)) {
            request.getListener().replaceRequest(request, preloadRequest);
            logger.log(sb.append("preload request can reusable..").toString());
            preloadRequest.restartDownload();
            return;
        }

        preloadRequest = preloadCache.removeMatching(request);
        if (preloadRequest != null) {
            preloadRequest.cancelDownload();
        }

        preloadRequest = playingCache.findMatching(request);
        if (preloadRequest != null) {
            logger.log(sb.append(" preload request is same as nonPreload request... ").toString());
            // When the playing download already covers this request, the group only gets a start
            // message if both requests belong to the same group.
            RequestGroup currentGroup = request.getListener();
            if (currentGroup.isSameGroup(preloadRequest.getListener())) {
                currentGroup.sendStartMessage();
            }
            return;
        }

        boolean hasFreeSpace2 = this.cacheManager.hasFreeSpace();
        int count = 0;
        // Free space is checked at most three times, with a trim between checks. Counts 0 and 1
        // each trim; at count 2 the request is dropped without starting.
        while (!hasFreeSpace2) {
            sb.append(" ignore preload because no disk to prepare : tryCount = " + count);
            logger.log(sb.toString());
            if (count >= 2) {
                return;
            }
            this.cacheManager.trimSpace();
            hasFreeSpace2 = this.cacheManager.hasFreeSpace();
            count++;
        }

        request.setPreload(true);
        // For video, a known file size becomes the total size up front. A size of 0 or less leaves
        // the total untouched.
        if (request.isVideo() && request.getFileSize() > 0) {
            request.setTotalSize(request.getFileSize());
        }
        preloadCache.put(request);

        // The flag variable is reused to hold startDownload's result, which is only logged.
        hasFreeSpace2 = request.startDownload();
        logger.log(sb.append(" now start preDownload by new request ").append(hasFreeSpace2).toString());
    }

    /**
     * Resolves a playing request in this order. First it reuses a live entry in playingCache.
     * Otherwise it cancels any stale entry, then takes a match out of preloadCache and promotes it
     * if still reusable. Failing that, it cancels the match and starts the new request.
     */
    private void executeRequest(SongResourceDownloadRequest request) {
        long start;
        if (request == null) {
            this.logger.log("executeInternal request is null... ");
            return;
        }

        start = System.currentTimeMillis();
        SongResourceDownloadRequest findFromCacheRequet = playingCache.obtainCached(request);
        StringBuilder sb = new StringBuilder();
        sb.append(" ResourceName: ").append(request.getResourceName()).append(" fileName: ").
                append(request.getCacheFileName()).append("  ").append(" isOfflinePlay: ")
                .append(request.isAutoStart());
        if (this.canReuse(findFromCacheRequet)) {
            // The group uses the cached request in place of the new one, and no new download
            // starts.
            request.getListener().replaceRequest(request, findFromCacheRequet);
            sb.append(" canReusable =true ").append(" costTime: ");
            this.logger.log(sb.append(System.currentTimeMillis() - start).toString());
            return;
        }

        findFromCacheRequet = this.playingCache.removeMatching(request);
        if (findFromCacheRequet != null) {
            findFromCacheRequet.cancelDownload();
        }

        sb.append(" not find usable request in cachedPlayingDownloadRequest ");
        findFromCacheRequet = this.preloadCache.removeMatching(request);
        if (findFromCacheRequet != null) {
            // The match has left preloadCache. Its preload flag is cleared before the reuse check,
            // so if kept it is stored in playingCache as a playing request.
            findFromCacheRequet.setPreload(false);
            sb.append(" move from preload to downloading ");
            this.logger.log(sb.toString());
        }

        if (this.canReuse(findFromCacheRequet)) {
            request.getListener().replaceRequest(request, findFromCacheRequet);
            this.playingCache.put(findFromCacheRequet);
            sb.append(" preloadRequest Can  Reusable true ").append(" costTime: ");
            this.logger.log(sb.append(System.currentTimeMillis() - start).toString());
            return;
        }

        if (findFromCacheRequet != null) {
            findFromCacheRequet.cancelDownload();
        }

        if (request.isVideo() && request.getFileSize() > 0) {
            sb.append(" mv size = ").append(request.getFileSize());
            request.setTotalSize(request.getFileSize());
        }

        request.setPreload(false);
        this.playingCache.put(request);
        boolean startPrepare = request.startDownload();
        sb.append("now start download resource by new request ").append(startPrepare).append(" cost time: ");
        this.logger.log(sb.append(System.currentTimeMillis() - start).toString());
    }

    /**
     * A playing group replaces playingGroup and clears preloadGroup. If that preload group is the
     * same group now being played, it first gets a start message. A preload group only sets
     * preloadGroup.
     */
    private void executeGroup(RequestGroup group) {
        if (group == null) {
            return;
        }

        boolean isPreload = group.isPreload();
        if (!isPreload) {
            playingGroup = group;
            logger.log("播放: " + group.getName());
            if (preloadGroup != null && preloadGroup.isSameGroup(group)) {
                preloadGroup.sendStartMessage();
            }
            preloadGroup = null;
        } else {
            preloadGroup = group;
            logger.log("预加载: " + group.getName());
        }

        // The stored limit is read again for every group, so a changed value applies to the next
        // submission.
        loadCacheCount();

        List<SongResourceDownloadRequest> sourceRequests = group.getRequests();
        if ((sourceRequests != null) && !sourceRequests.isEmpty()) {
            // Only the first request is checked against the limit and, on rejection, receives the
            // failure. The whole group is then skipped and no status check is scheduled.
            if (!checkCacheLimit(sourceRequests.get(0))) {
                return;
            }
            // Iterating over an array copy means changes to the group's list during dispatch do
            // not affect this loop.
            SongResourceDownloadRequest[] requests = sourceRequests.toArray(new SongResourceDownloadRequest[0]);
            SongResourceDownloadRequest request;

            for (SongResourceDownloadRequest request2 : requests) {
                request = request2;
                if (!isPreload) {
                    executeRequest(request);
                } else {
                    preloadRequest(request);
                }
            }
        }

        // Each dispatched group triggers a readiness check that may fire the prepare-finish
        // listener.
        scheduleCheckStatus();
    }

    private void handleCancelDownload(SongResourcePreparer preparer) {
        if (preparer == null) {
            return;
        }
        RequestGroup removeGroup = preparer.getGroup();
        if (removeGroup == null) {
            return;
        }
        List<SongResourceDownloadRequest> requests = removeGroup.getRequests();
        if (requests == null) {
            return;
        }
        SongResourceDownloadRequest[] sourceRequest = requests.toArray(new SongResourceDownloadRequest[0]);
        SongResourceDownloadRequest[] request;
        for (SongResourceDownloadRequest request2 : request = sourceRequest) {
            // Only the playing cache is cleared here; matching preload entries stay.
            playingCache.removeMatching(request2);
        }
        // 取消当前正在更新的资源
        preparer.cancel();
    }

    private String groupName(RequestGroup group) {
        return group == null ? "Empty" : group.getName();
    }

    /**
     * Null, cancelled and failed requests are never reused. A preload request is reused even when
     * completed; any other request is reused only while it is not completed.
     */
    private boolean canReuse(SongResourceDownloadRequest request) {
        if (request == null) {
            return false;
        } else if (request.isCancelled()) {
            return false;
        } else if (request.isFailed()) {
            return false;
        } else if (request.isPreload()) {
            return true;
        }

        return !request.isCompleted();
    }

    public static SongResDownService getSharedInstance() {
        return instance;
    }

    private boolean checkCacheLimit(SongResourceDownloadRequest request) {
        List<String> cachedNames = cacheManager.getCachedNames();
        // A null list counts as zero cached entries.
        int cacheSize = cachedNames != null ? cachedNames.size() : 0;

        // The limit is 100 when no count is stored. A stored 0 is honoured, so any cache holding
        // one or more entries rejects the group.
        int maxCount = 100;
        if (cacheCount >= 0) {
            maxCount = cacheCount;
        }
        if (HostEnvironment.INSTANCE.isDev()) {
            KLog.info("SongResDownService", "cacheSize: " + cacheSize + ", cacheMaxCount: " + maxCount);
        }

        if (cacheSize > maxCount) {
            // The warning is posted rather than handled inline, so the failure callback runs after
            // the current message finishes.
            Message.obtain(this.handler, 9, cacheSize, maxCount, request).sendToTarget();
            return false;
        }

        return true;
    }

    /**
     * 判断当前缓存目录是否可用
     *
     * @return true 当前缓存目录可用
     * false 当前缓存目录不可用
     */
    private boolean isCacheDirValid() {
        // With journal checks switched off, the directory is always treated as valid.
        if (!FileChecker.journalCheckEnabled) {
            logger.log("disableLastCacheDir: false");
            return true;
        } else {
            try {
                String cacheDir = getCacheDir();
                // A ".journal" file inside the media directory marks the directory invalid.
                File journal = new File(cacheDir, ".journal");
                if (journal.exists()) {
                    logger.log("invalid cache dir: " + cacheDir);
                    return false;
                }
                return true;
            } catch (Exception e) {
                // Any error counts as valid. This includes a null cache manager throwing in
                // getCacheDir, which findResource then handles with its own null check.
                logger.log("read cache error: " + e);
                return true;
            }
        }
    }

    private void loadCacheCount() {
        try {
            String cacheCountStr = KvStorage.getString("cache_count", null);
            // A missing or empty value gives -1, which selects the default limit. A non-numeric
            // value throws, the exception is swallowed, and the previous cacheCount stays in
            // place.
            int cacheCount = cacheCountStr != null && !TextUtils.isEmpty(cacheCountStr) ? Integer.parseInt(cacheCountStr) : -1;
            logger.log("setCacheCount: " + cacheCount);
            this.cacheCount = cacheCount;
        } catch (Exception e) {
            // empty
        }

    }

    /**
     * Clears both groups and cancels every request held in both caches.
     */
    private final void resetState() {
        playingGroup = null;
        preloadGroup = null;
        preloadCache.cancelAll();
        playingCache.cancelAll();
    }

    private void notifyPrepareFinish() {
        if (callback != null) {
            try {
                // Listener failures are caught and logged, so they cannot escape handleMessage on
                // the service thread.
                callback.onPrepareFinish(playingGroup);
            } catch (Throwable throwable) {
                logger.log("MSG_CHECK_PRELOAD_STATUS onAllResourcePrepareFinish fail " + Log.getStackTraceString(throwable));
            }
        }

    }

    /**
     * Returns the cached file group for the id, or null when the cache directory is invalid or no
     * cache manager is set.
     */
    public DiskFileGroup findResource(String mid) {
        if (!isCacheDirValid()) {
            return null;
        } else if (cacheManager == null) {
            KLog.error("SongResDownService: ", "downloadCacheManager is null");
            return null;
        } else {
            return cacheManager.getCache(mid);
        }
    }

    public void submitGroup(RequestGroup requestGroup) {
        logger.log("start execute requestGroup---->" + requestGroup.getName());
        // The group is handled later on the service thread by executeGroup. A null group throws
        // here on getName.
        Message.obtain(handler, 1, requestGroup).sendToTarget();
    }

    public void cancelDownload(SongResourcePreparer preparer) {
        if (preparer == null) {
            return;
        }
        // 删除多余的取消下载进程
        handler.removeMessages(MSG_CANCEL_DOWNLOAD, preparer);
        Message.obtain(handler, 3, preparer).sendToTarget();
    }

    public String getCacheDir() {
        // Throws if no cache manager was set through Initializer.
        return this.cacheManager.getMediaDirPath();
    }

    public void removeCacheDir(String cacheFileName) {
        this.cacheManager.deleteCache(cacheFileName);
    }

    public interface PrepareFinishListener {
        void onPrepareFinish(RequestGroup preparingTask);
    }
}
