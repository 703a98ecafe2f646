/*
 * Prepares every download for one song. The constructor records which of the accompaniment,
 * original and video URLs are present. startDownload turns them into a single RequestGroup and
 * posts it to SongResDownService. Atomic flags ensure a preparer starts at most once and not after
 * cancel. SongResDownService.cancelDownload removes the group's requests from the playing cache
 * and then calls cancel here.
 */
package com.tencent.karaoke.download.group;

import android.text.TextUtils;

import com.tencent.karaoke.download.cache.DiskFileGroup;
import com.tencent.karaoke.download.constant.ResourceType;
import com.tencent.karaoke.download.quickplay.UrlFilter;
import com.tencent.karaoke.download.util.FileChecker;
import com.lordaren.ktv.audio.model.SongInfoModel;

import quavolix.common.download.DownloadManager;
import quavolix.common.utils.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 当前歌曲所有资源下载实现，通过RequestGroup进行逐步拆分任务并各自进行下载
 */
public class SongResourcePreparer {

    // 是否设置过音频路径
    private boolean hasSavePath = false;
    // 获取歌曲的相关信息
    private SongInfoModel info;
    // 当前的group
    private RequestGroup currentGroup;
    // 当前歌曲的音质
    private int accQuality = 1;
    // 当前歌曲是不是预加载
    private boolean isPreload = true;
    private String savePath;
    private boolean offlinePlay = false;
    /**
     * Set by the first successful startDownload; later calls are ignored.
     */
    private AtomicBoolean downloadStarted = new AtomicBoolean(false);
    /**
     * Set by cancel. Once true, startDownload does nothing.
     */
    private AtomicBoolean downloadCancelled = new AtomicBoolean(false);
    private boolean md5Check;
    /**
     * Resource types whose URL was non-empty at construction; buildGroup only creates requests for
     * these types.
     */
    private Set<Object> addedResources = new HashSet<>(3);
    private Logger.LogBuilder logger = Logger.newBuilder("SongResourceDownloader");

    public SongResourcePreparer(SongInfoModel songInfo, boolean preloadNow, boolean offlinePlay, boolean md5Check, String savePath) {
        this.offlinePlay = offlinePlay;
        this.md5Check = md5Check;
        this.isPreload = preloadNow; // 立即预加载
        this.savePath = savePath;
        this.hasSavePath = !TextUtils.isEmpty(savePath);
        this.info = songInfo;
        this.accQuality = songInfo.getAccQuality();
        // Static field, so the most recently constructed preparer sets the value for all of them.
        FileChecker.bindId = savePath;
        addResource(ResourceType.ACC, info.getAccUrl());
        addResource(ResourceType.ORI, info.getOriUrl());
        addResource(ResourceType.MV, info.getVideoUrl());
    }

    /**
     * Builds at most three requests, in the order accompaniment, original, video. The video
     * request is also skipped when UrlFilter filters its URL. Its duration is cast to long before
     * multiplying, so 215 seconds becomes 215000 milliseconds without int overflow.
     */
    private RequestGroup buildGroup(boolean isPreload, int accQuality, boolean md5Check, String savePath) {
        RequestGroupBuilder builder = RequestGroupBuilder.create();

        String title = info.getSingerName() + "_" + info.getSongName();
        String accUrl = info.getAccUrl();
        if (hasResource(ResourceType.ACC) && !TextUtils.isEmpty(accUrl)) {
            String accMid = info.getMid();
            String ugcId = info.getResourceGroupId();
            SongResourceDownloadRequest accRequest = new SongResourceDownloadRequest(ResourceType.ACC, ugcId, accUrl, accMid, title, accQuality, info.isPreloadNow(), info.isOfflinePlay());
            accRequest.setDeviceId(savePath);
            builder.addRequest(accRequest);
            logger.log("accMid---> " + accMid + " acc_Url = " + accUrl);
        }
        String oriUrl = info.getOriUrl();
        if (hasResource(ResourceType.ORI) && !TextUtils.isEmpty(oriUrl)) {
            String oriMid = info.getMid();
            String ugcId = info.getResourceGroupId();
            SongResourceDownloadRequest oriRequest = new SongResourceDownloadRequest(ResourceType.ORI, ugcId,
                    oriUrl, oriMid, title, accQuality, info.isPreloadNow(), info.isOfflinePlay());

            oriRequest.setDeviceId(savePath);
            builder.addRequest(oriRequest);
            logger.log("oriMid---> " + oriMid + " ori_url = " + oriUrl);
        }
        String videoUrl = info.getVideoUrl();
        if (hasResource(ResourceType.MV) && !TextUtils.isEmpty(videoUrl) && !UrlFilter.isFiltered(videoUrl)) {
            SongResourceDownloadRequest videoRequest = new SongResourceDownloadRequest(ResourceType.MV, info.getResourceGroupId(), videoUrl
                    , info.getMid(), info.getVideoQuality(), info.getMvFileSize(), (long) info.getDuration() * 1000, title, md5Check, info.isPreloadNow(), info.isOfflinePlay());
            videoRequest.setDeviceId(savePath);
            builder.addRequest(videoRequest);
            logger.log("video url---> " + videoUrl);
        }
        // The group's preload flag comes from the isPreload argument, while each request takes its
        // own preload flag from the song info.
        return builder.build().setName(info.getSongName()).setPreload(isPreload).setSongInfo(info);
    }

    /**
     * Null and empty URLs are skipped, leaving that type unregistered.
     */
    private void addResource(Object type, String url) {
        if (url == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        addedResources.add(type);
    }

    private boolean hasResource(Object type) {
        return addedResources.contains(type);
    }

    public void clearListener() {
        logger.log("clearListener");
        // Before any group has been built there is nothing to clear.
        if (currentGroup != null) {
            currentGroup.startDownload((GroupDownloadListener) null);
        }
    }

    /**
     * 构建Group任务和任务参数，开始进行下载
     */
    public void startDownload(GroupDownloadListener downloadListener) {
        // compareAndSet lets only one caller through even when calls race, and a preparer already
        // cancelled is never started.
        if (!downloadCancelled.get() && downloadStarted.compareAndSet(false, true)) {
            String songName = info.getSongName();
            String mid = info.getMid();
            boolean isPreload = this.isPreload;
            String listener = String.valueOf(downloadListener);
            // This debug-mode flag is only logged. The md5Check field passed to the constructor is
            // what reaches the video request.
            boolean md5 = DownloadManager.getInstance().isDebugMode();
            logger.log("startDownload----> " + songName + " mid---> " + mid + " isPreload---> " + isPreload + "listener---> " + listener + " md5Check---> " + md5);
            // Clears the listener of any earlier group before currentGroup is replaced.
            clearListener();
            currentGroup = buildGroup(isPreload, accQuality, md5Check, savePath);
            currentGroup.startDownload(downloadListener);
            // For offline play the group is marked stopped right after its listener is attached.
            currentGroup.setStopped(offlinePlay);
            // The group runs on the service thread, so this method returns before any download
            // begins.
            SongResDownService.getInstance().submitGroup(currentGroup);
        } else {
            logger.log("ignore by isStartDownload = " + downloadStarted.get());
        }
    }

    /**
     * 取消全部资源下载（伴奏，原唱，MV），并移除对应的缓存，线程安全
     */
    public synchronized void cancel() {
        // Only the first call acts. A cancel that comes before startDownload has no group to
        // touch, but it still blocks any later start.
        if (downloadCancelled.compareAndSet(false, true)) {
            this.logger.log("SongResourcesPreparer.cancel ");
            if (this.currentGroup != null) {
                this.currentGroup.resetFailedRequests();
                this.currentGroup.startDownload((GroupDownloadListener) null);
            }
        }

    }

    /**
     * 获取所有资源缓存文件
     */
    public DiskFileGroup getCache() {
        // May return null; see SongResDownService.findResource.
        return SongResDownService.getInstance().findResource(info.getResourceGroupId());
    }

    public RequestGroup getGroup() {
        return currentGroup;
    }
}
