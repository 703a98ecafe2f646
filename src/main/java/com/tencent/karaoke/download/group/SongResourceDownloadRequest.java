/*
 * Downloads one song resource (accompaniment, original, MV or another type) into a disk file of
 * its group, and reports progress, readiness to play and the outcome to a RequestGroup listener.
 * Both constructors resolve the group's LruDiskFile through SongResDownService. startDownload then
 * either finishes straight from the cache through finishFromCache, which replays the listener
 * callbacks locally, or it builds and starts a DownloadTask with this object as the
 * DownloadListener2. The task's callbacks update the volatile state flags, recompute whether
 * playback may begin, persist network metadata, report the result once and notify the listener.
 * restartDownload resets the flags after a failure or cancellation and then runs startDownload
 * again.
 */
package com.tencent.karaoke.download.group;

import com.tencent.karaoke.decodesdk.M4AInformation;
import com.tencent.karaoke.decodesdk.M4aDecoder;
import com.tencent.karaoke.download.cache.CacheInfo;
import com.tencent.karaoke.download.cache.DiskFileGroup;
import com.tencent.karaoke.download.constant.ResourceType;
import com.tencent.karaoke.download.listener.DownloadListener2;
import com.tencent.karaoke.download.model.QuicklyPlayInfo;
import com.tencent.karaoke.download.quickplay.QuicklyPlayUtils;
import com.tencent.karaoke.download.report.DownloadReporter;
import com.tencent.karaoke.download.resources.LruDiskFile;
import com.tencent.karaoke.download.task.DownloadTask;
import com.tencent.karaoke.download.task.DownloadTaskBuilder;
import com.tencent.karaoke.download.util.ChooseDownloadLibHelper;
import com.tencent.karaoke.download.util.FileChecker;
import com.lordaren.ktv.common.util.EncryptUtil;

import quavolix.common.utils.Logger;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public class SongResourceDownloadRequest implements DownloadListener2 {
    /************ 是否使用分片下载 **************************************************/
    private final boolean useRangeDownload;
    /************ 文件总长度 *************************************************/
    private long fileSize;
    /**
     * Names the group whose DiskFileGroup owns the cache file. It is also part of the match key in
     * SongResDownRequestCache and part of getCacheKey.
     */
    private final String groupId;
    /************ 资源id *************************************************/
    private String resourceId;
    /************ M4A解码器 *************************************************/
    private M4aDecoder decoder;
    private LruDiskFile diskFile;
    private String bindDeviceId;
    private String cacheFileName;
    private DiskFileGroup cacheGroup;
    private ResourceType resourceType;
    private String resourceName;
    private String url;
    private String componentType;
    private int bitRate;
    /************ 监听回调 *************************************************/
    private RequestGroup listener;
    /**
     * Stays -1 unless the range-download constructor computes it.
     */
    private long audioThreshold = -1;

    /************ 日志 *************************************************/
    private Logger.LogBuilder logger = Logger.newBuilder("SongResDownRequest");
    /************ 文件总大小 *************************************************/
    private long totalSize = 0L;
    /**
     * Bytes already on disk when startDownload ran. Reports subtract this value, so the lengths
     * they send count only newly downloaded bytes.
     */
    private long initialLength;
    /************ 是否已经下载过 *************************************************/
    private boolean hasCachedBytes;
    /************ 是否是预下载 *************************************************/
    private boolean preload = false;
    private boolean useCachedData = false;
    /***************** 下载状态变量 **********************************/
    //可以播放所需的下载进度，单位是百分比
    private int maxProgress = 100;
    //下载进度（当前总进度），单位是百分比
    private volatile int downloadProgress = 0;
    /**
     * Progress value last passed to the listener. It is the base for throttling notifications to
     * steps of at least 10.
     */
    private int lastReportedProgress = 0;
    /**
     * startDownload claims this flag with compareAndSet, so concurrent calls start at most one
     * task. restartDownload clears it after a failure or cancellation.
     */
    private AtomicBoolean startedFlag = new AtomicBoolean(false);
    //是否停止
    private volatile boolean cancelled = false;
    //是否失败
    private volatile boolean failed = false;
    //是否可以播放
    private volatile boolean readyToPlay = false;
    //是否成功
    private volatile boolean succeeded = false;
    /************ 下载起始时间 *************************************************/
    private volatile long startTime;

    /************ 下载结果上报 *************************************************/
    private volatile DownloadReporter reporter = new DownloadReporter();
    private long downloadSpeed;
    /************ 播放阈值 *************************************************/
    private volatile long playThreshold;
    /**
     * The running task. It is set to null on cancel, failure, success and commit.
     */
    private DownloadTask downloadHandle;
    // 是否高品质
    private boolean isHq = false;
    /**
     * Set after the first decode attempt, whatever its result, so calcPlayThreshold tries the M4A
     * decoder at most once.
     */
    private boolean decodeFailed = false;
    private long networkSize;
    /************ 是否断点续下 *************************************************/
    private boolean resumeEnabled;
    /************ 是否自动下载 *************************************************/
    private boolean autoStart;

    /**
     * The play threshold is the whole fileSize when range download is on. Otherwise it is the
     * audio threshold derived from bitrate, duration and size. findResource must return a group
     * for groupId, because its result is dereferenced straight away.
     */
    public SongResourceDownloadRequest(ResourceType resourceType, String groupId,
                                       String url, String resourceId, int bitRate, long fileSize, long durationMs,
                                       String componentType, boolean isRangeDownload,
                                       boolean resumeDownload, boolean isAutoStart) {
        this.resourceType = resourceType;
        this.url = url;
        this.groupId = groupId;
        this.resourceId = resourceId;
        this.componentType = componentType;
        useRangeDownload = isRangeDownload;
        // Example: bitRate 128, durationMs 240000 and fileSize 4000000 give max(40960, 80000) =
        // 80000, which the 102400 floor then raises to 102400.
        audioThreshold = calcAudioThreshold(
                10, bitRate,
                durationMs, fileSize
        );
        long videoThreshold = fileSize;
        playThreshold = isRangeDownload ? videoThreshold : audioThreshold;
        cacheFileName = DiskFileGroup.buildVideoFile(resourceType, bitRate);
        this.fileSize = fileSize;
        // The disk file is created or reused through the group, so requests for the same group and
        // file name share one LruDiskFile.
        cacheGroup = SongResDownService.getInstance().findResource(groupId);
        diskFile = cacheGroup.getOrCreateFile(cacheFileName, url);
        resumeEnabled = resumeDownload;
        this.autoStart = isAutoStart;
        updateResourceName();
        logger.log("SongResourceDownloadRequest: " + diskFile + ", mGroupId=" + groupId);
    }

    /**
     * Audio-quality variant. Range download is off, isHq is set when quality is 3, and fileSize
     * and playThreshold keep their default of 0.
     */
    public SongResourceDownloadRequest(ResourceType resourceType, String groupId,
                                       String url, String resourceId,
                                       String componentType, int quality,
                                       boolean resumeDownload, boolean isAutoStart) {
        this.resourceType = resourceType;
        this.url = url;
        this.groupId = groupId;
        this.resourceId = resourceId;
        isHq = quality == 3;
        this.componentType = componentType;
        useRangeDownload = false;
        cacheFileName = DiskFileGroup.buildAudioFile(resourceType, quality);
        cacheGroup = SongResDownService.getInstance().findResource(groupId);
        diskFile = cacheGroup.getOrCreateFile(cacheFileName, url);
        resumeEnabled = resumeDownload;
        this.autoStart = isAutoStart;
        updateResourceName();

        logger.log("SongResourceDownloadRequest: " + diskFile.toString() + " mIsHq: " + isHq + " groupId: " + groupId + " resName: " + getResourceName() + " forceUseServerConfig: " + QuicklyPlayUtils.isEnabled());
    }

    /**
     * 计算音频文件是否播放的阈值
     */
    private long calcAudioThreshold(int calcBy, int bitRate,
                                    long durationMs, long totalFileSize) {
        // Takes the larger of two values: a per-minute estimate (5 KiB per minute, or 10 KiB above
        // 48 kbps) and 2% of the file size. The result has a floor of 102400. Minutes are
        // truncated, so 90000 ms counts as 1 minute and 50000 ms counts as 0, leaving only the 2%
        // term and the floor.
        long kbpsUnit = 5;
        if (bitRate > 48) {
            kbpsUnit = 10;
        }
        long calcByKbps = 1024L * kbpsUnit * (durationMs / 1000L / 60L);
        long calcByScale = totalFileSize / 50L; // /2%
        long calcValue = calcByScale > calcByKbps ? calcByScale : calcByKbps;
        return Math.max(102400L, calcValue);
    }

    private void updateResourceName() {
        // Builds componentType, an underscore and a label for the type. Types not listed fall back
        // to VIDEO when isVideo holds, and to UNKNOWN otherwise.
        resourceName = getComponentType() + "_" + (resourceType == ResourceType.ACC ? "ACC"
                : (resourceType == ResourceType.ORI ? "ORI"
                : (resourceType == ResourceType.MV ? "MV"
                : (resourceType == ResourceType.GLOBAL_AUDIO ? "GLOBAL_AUDIO"
                : (resourceType == ResourceType.BACKUP_MV ? "BACKUP_MV" : (isVideo() ? "VIDEO" : "UNKNOWN"))))));
    }

    /**
     * Key under which FileChecker records and looks up completion; for example, groupId g1 and
     * file f give g1/f.
     */
    private String getCacheKey() {
        return groupId + "/" + cacheFileName;
    }

    /**
     * Replays the task callbacks for data already on disk: the total size is set to the current
     * length, progress is set to 100 with a fixed speed of 1048576, and success is flagged as
     * cached so no download result is reported. The listener is therefore notified synchronously
     * on the caller's thread.
     */
    private void finishFromCache() {
        long fileLength = getDownloadedLength();
        onFileSize(fileLength);
        onDownloadProgressUpdate(100, 1048576L);
        onDownloadSuccess(true);
    }

    /**
     * Returns the progress percentage that must be reached before playback may start;
     * checkReadyToPlay stores it in maxProgress.
     */
    private int calcPlayThreshold() {
        boolean isAcc = isAccompaniment();
        long fileLength = this.diskFile.length();
        long fileSize = this.diskFile.getCacheInfo().getSize();
        // Reads the real bitrate from the M4A data only for a partially downloaded accompaniment
        // that already holds at least 409600 bytes, and only on the first attempt.
        if (isAcc && fileLength < fileSize && fileLength >= 409600L && !decodeFailed) {
            try {
                decoder = new M4aDecoder();
                decoder.init(this.diskFile.getPath(), true);
                M4AInformation info = decoder.getAudioInformation();
                if (info != null) {
                    bitRate = info.getBitrate();
                }
            } catch (Exception e) {
                logger.log("calAudioPlayThreshold exception  " + e.getMessage());
            } finally {
                // Set in finally, so both a failed and a successful attempt stop any later retry.
                decodeFailed = true;
                try {
                    if (decoder != null) {
                        decoder.release();
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
                logger.log("parse audio info songName: " + getResourceName() + "  mBitRate: " + bitRate
                        + " mDownloadSpeed:  " + downloadSpeed);
            }
        }

        // 伴奏尚未解析音频信息且未强制使用服务端配置时返回100
        if (isAcc && !decodeFailed && !QuicklyPlayUtils.isEnabled()) {
            return 100;
        }

        // bitRate / 8 converts bits to bytes. When no bitrate is known, or the server config is
        // forced, the configured buffer size (HQ) or piece size is used instead. The throttle
        // factor combines that value with the current speed.
        int riff = bitRate > 0 ? bitRate / 8 : 0;
        int desired = (riff <= 0 || QuicklyPlayUtils.isEnabled() ?
                (isHq ? QuicklyPlayUtils.getBufferSize() : QuicklyPlayUtils.getPieceSize())
                : riff);
        return QuicklyPlayUtils.getThrottleFactor(downloadSpeed, desired);
    }

    private boolean checkReadyToPlay() {
        // MV is ready as soon as it is checked. Every other type recomputes maxProgress on each
        // call and compares it with the current progress.
        if (resourceType == ResourceType.MV) {
            return true;
        }
        maxProgress = calcPlayThreshold();
        return downloadProgress >= maxProgress;
    }

    public String getCacheFileName() {
        return cacheFileName;
    }

    public ResourceType getResourceType() {
        return resourceType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getResourceId() {
        return resourceId;
    }

    /**
     * 上报下载结果
     */
    private void reportResult(int retCode, String errorMsg, String url, ResourceType resourceType, long tmpLength) {
        // Reports at most once per start: the reporter is set to null after use and is recreated
        // only by startDownload. The cost is measured from startTime.
        if (reporter != null) {
            long costTime = System.currentTimeMillis() - startTime;
            String libName = ChooseDownloadLibHelper.getInstance().getLibName();
            reporter.reportDownloadResult(resourceId, libName, retCode, errorMsg, costTime, url, resourceType, resourceName, tmpLength);
            reporter = null;
        }
    }

    public void cancelDownload() {
        // The flag is set even when no task is running, which lets restartDownload treat the
        // request as restartable.
        cancelled = true;
        if (downloadHandle == null) {
            return;
        }

        boolean handleCanceled = false;
        if (downloadHandle != null) {
            handleCanceled = downloadHandle.cancel();
            downloadHandle = null;
        }

        String resourceName = this.resourceName;
        String requestTag = String.valueOf(getRequestTag());
        int mDownloadProgress = this.downloadProgress;
        long fileLength = this.getDownloadedLength();
        logger.log("cancelDownload: " + resourceName + " requestTag: " + requestTag + " result: "
                + handleCanceled + " mDownloadProgress: " + mDownloadProgress + " fileLength:  " + fileLength);
    }

    @Override
    public void onNetworkInfo(int httpCode, long size, String md5) {
        // Only an HTTP 200 response records the size, URL, encrypted device id, name and md5 on
        // the disk file and commits them to disk.
        if (httpCode == HttpURLConnection.HTTP_OK) {
            networkSize = size;
            LruDiskFile diskFile = this.diskFile;
            diskFile.setNetworkResourceSize(size);
            diskFile.setNetworkUrl(url);
            diskFile.setBindDeviceId(EncryptUtil.getEncrypted(bindDeviceId));
            diskFile.setName(getResourceName());
            diskFile.setMd5(md5);
            diskFile.commitToDisk();
        }
    }

    @Override
    public void onDownloadPending() {

    }

    @Override
    public void onDownloadProgressUpdate(int progress, long speed) {
        this.downloadSpeed = speed;
        this.downloadProgress = progress;
        // Preload requests skip the readiness check, so readyToPlay is not updated for them.
        if (!isPreload()) {
            readyToPlay = checkReadyToPlay();
        }
        // Example: with 20 last reported, progress 27 is skipped, while 30 notifies and becomes
        // the new base. Reaching 100 notifies whenever the progress changed.
        int delta = progress - lastReportedProgress;
        if (delta == 0) {
            return;
        }
        // 进度变化不足10%且未完成时不通知
        if (delta < 10 && progress < 100) {
            return;
        }
        lastReportedProgress = progress;
        // Reads the field once into a local, so the null check and the call use the same listener.
        RequestGroup listener = this.listener;
        if (listener != null) {
            listener.onRequestProgress(this, this.downloadProgress);
        }
    }

    @Override
    public void onDownloadFailed(int errorCode, String errorMsg) {
        // The reported length counts only bytes added since startDownload.
        reportResult(errorCode, errorMsg, getUrl(), getResourceType(), this.getDownloadedLength() - this.initialLength);
        failed = true;
        downloadHandle = null;

        RequestGroup listener = this.listener;
        if (listener != null) {
            listener.onRequestFailed(this, errorCode, errorMsg);
        }
    }

    @Override
    public void onFileSize(long fileSize) {
        this.setTotalSize(fileSize);
    }

    public void setListener(RequestGroup listener) {
        this.listener = listener;
    }

    public Boolean isAutoStart() {
        return autoStart;
    }

    /**
     * Fills only the fields for MV, ORI or ACC; any other type leaves the model unchanged.
     */
    public void fillReportModel(QuicklyPlayInfo reportModel) {
        if (reportModel == null) {
            return;
        }
        if (resourceType == ResourceType.MV) {
            reportModel.setVideoPieceLength(getPlayThreshold());
            reportModel.setVideoPieceDownloadProgress(downloadProgress);
        }
        if (resourceType == ResourceType.ORI) {
            reportModel.setOriThreshold(maxProgress);
            reportModel.setOriTotalLen(totalSize);
            reportModel.setOriDownloadProgress(downloadProgress);
            reportModel.setOriDownloadSpeed(downloadSpeed);
        }
        if (resourceType == ResourceType.ACC) {
            reportModel.setAccThreshold(maxProgress);
            reportModel.setAccTotalLen(totalSize);
            reportModel.setAccDownloadProgress(downloadProgress);
            reportModel.setAccDownloadSpeed(downloadSpeed);
        }
    }

    public void setDeviceId(String deviceId) {
        this.bindDeviceId = deviceId;
    }

    @Override
    public void onDownloadSuccess(boolean useCachedData) {
        long fileLength = getDownloadedLength();
        StringBuilder logInfo = new StringBuilder();
        logInfo.append(" DownloadSuccess: ");
        logInfo.append(" mResourceName: ").append(resourceName);
        logInfo.append("  fileLength: ").append(fileLength);
        logInfo.append(" useCachedData ").append(useCachedData);
        logInfo.append(" isPreload:  ").append(isPreload());
        logInfo.append("  cost time: ").append(System.currentTimeMillis() - startTime);
        logger.log(logInfo.toString());

        // Results served from the cache are not reported as downloads.
        if (!useCachedData) {
            reportResult(0, null, getUrl(), getResourceType(), fileLength - initialLength);
        }
        FileChecker.saveRecord(getCacheKey(), true, fileLength);

        boolean isNotPreload = !isPreload();
        // The file is committed to the group before the cancel check, so a cancelled request still
        // keeps its completed file.
        commitCacheFile(isNotPreload);
        if (isCancelled()) {
            logInfo.append("  isCanceled  ");
            logger.log(logInfo.toString());
            return;
        }

        // Only a request that was not cancelled becomes succeeded and notifies the listener, so
        // checkAllReady keeps returning false while a cancelled request is stored.
        this.setUseCachedData(useCachedData);
        //标记下载成功
        succeeded = true;
        downloadHandle = null;

        RequestGroup listener = this.listener;
        if (listener != null) {
            listener.onDownloadSuccess(this);
        }
    }

    public SongResourceDownloadRequest setPreload(boolean isPreload) {
        if (this.preload != isPreload) {
            this.preload = isPreload;
        }
        return this;
    }

    public RequestGroup getListener() {
        return listener;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        logger.log("groupId: " + groupId + ", resourceName: " + resourceName + ", setTotalSize " + totalSize);
    }

    public String getResourceName() {
        return resourceName;
    }

    /**
     * Registers the disk file in the group under cacheFileName and drops the task handle.
     */
    public void commitCacheFile(boolean save) {
        LruDiskFile target = this.diskFile;
        cacheGroup.putFile(cacheFileName, target);
        diskFile = target;
        downloadHandle = null;
    }

    public void setUseCachedData(boolean useCachedData) {
        this.useCachedData = useCachedData;
    }

    public boolean isPreload() {
        return preload;
    }

    public long getPlayThreshold() {
        return playThreshold;
    }

    public long getFileSize() {
        return fileSize;
    }

    public final LruDiskFile getTargetDiskFile() {
        return diskFile.getTargetFile();
    }

    public final LruDiskFile getPendingFile() {
        return null;
    }

    /**
     * Returns true when it started a task or finished from the cache. Returns false when a started
     * download that has neither failed nor been cancelled has no reusable result yet. The checks
     * run in order: never started, then failed or cancelled (flags reset first), then FileChecker
     * reuse, then a video already past playThreshold.
     */
    public boolean restartDownload() {
        //如果没有开始下载，则重新开始下载
        if (!startedFlag.get()) {
            startDownload();
            logger.log("isStartDownload=false restartDownloadIfNeed ->  startDownloadIfNeed");
            return true;
        }

        //是失败或者取消
        boolean failOrCancel = failed || cancelled;
        if (failOrCancel) {
            startedFlag.set(false);
            failed = false;
            cancelled = false;
            startDownload();
            logger.log("failOrCancel restartDownloadIfNeed ->  startDownloadIfNeed");
            return true;
        }
        String resourceName = getResourceName();
        // Reached only while a started download has neither failed nor been cancelled.
        if (FileChecker.isFileReusable(getCacheKey(), resourceName, diskFile, url, resourceType)) {
            logger.log("restartDownloadIfNeed  resource success ");
            finishFromCache(); // ready to play now
            return true;
        }

        if (isVideo() && (getDownloadedLength() >= playThreshold)) {
            logger.log("restartDownloadIfNeed video success ");
            finishFromCache();
            return true;
        }

        logger.log("wait startDownloadIfNeed ,stop restartDownloadIfNeed");
        return false;
    }

    /**
     * Returns false only when the request was already started. Otherwise it either finishes from
     * the cache or launches a task, and returns true in both cases.
     */
    public boolean startDownload() {
        if (startedFlag.compareAndSet(false, true)) {
            reporter = new DownloadReporter();
            startTime = System.currentTimeMillis();
            initialLength = getDownloadedLength();
            // Existing bytes turn on resume support in the task builder further down.
            hasCachedBytes = initialLength > 0;

            int libType = ChooseDownloadLibHelper.getInstance().getLibType();

            String resourceName = getResourceName();
            boolean reusableCache = FileChecker.isFileReusable(getCacheKey(), resourceName, diskFile, url, resourceType);
            // 分片下载的MV未达到播放阈值时不使用缓存
            if ((!useRangeDownload || resourceType != ResourceType.MV
                    || getDownloadedLength() >= playThreshold) && reusableCache) {
                logger.log("reusableCache");
                finishFromCache();
                return true;
            }

            // need download
            DownloadTaskBuilder builder = new DownloadTaskBuilder();
            ResourceType resourceType = getResourceType();
            CacheInfo cacheInfo = diskFile.getCacheInfo();

            // Video downloads only up to playThreshold, using one thread. ACC and ORI reuse the
            // file when its recorded cache size equals the bytes on disk, and otherwise use two
            // threads. Other types take their thread count from the type value.
            if (isVideo()) {
                if (getDownloadedLength() >= playThreshold) {
                    logger.log("video piece use cache data ");
                    finishFromCache(); // ready to play now
                    return true;
                }
                builder.setThreadCount(1).setEndPosition(playThreshold).setTotalSize(fileSize);
            } else if (resourceType == ResourceType.ACC || resourceType == ResourceType.ORI) {
                long subSize = cacheInfo.getSize();
                // The subSize > 0 test keeps a zero-size record from counting as complete.
                if (subSize > 0 && subSize == initialLength) {
                    logger.log(resourceType + " -> Satisfy Condition of Use Cache : " + subSize);
                    finishFromCache(); // ready to play now
                    return true;
                }
                builder.setThreadCount(2);
            } else {
                int resourceTypeValue = resourceType.value;
                if (resourceTypeValue != 2) {
                    builder.setThreadCount(resourceTypeValue);
                } else {
                    builder.setThreadCount(2);
                }
            }

            DownloadTaskBuilder taskBuilder = builder.setUrl(url).setFilePath(diskFile.getPath())
                    .setFileKey(cacheInfo != null ? cacheInfo.getName() : "")
                    .setSupportResume(hasCachedBytes)
                    .setListener(this)
                    .setResourceName(resourceName)
                    .setPriority(libType);

            // The overwrite flag comes from the resumeDownload constructor argument, while resume
            // support depends on the bytes already on disk.
            downloadHandle = taskBuilder.setOverwrite(Boolean.valueOf(resumeEnabled)).build();
            downloadHandle.start();
            return true;
        } else {
            // nothing todo
            logger.log("startDownloadIfNeed: 2" + cacheFileName);
            return false;
        }
    }

    public final boolean isCompleted() {
        return isSucceeded();
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final boolean isSucceeded() {
        return succeeded;
    }

    public final boolean isFailed() {
        return failed;
    }

    public void notifyListenerReady() {
        RequestGroup listener = this.listener;
        if (listener != null) {
            listener.removeRequest(this);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getComponentType() {
        return componentType;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public int getTotalSizeInt() {
        return (int) totalSize;
    }

    public boolean isVideo() {
        // Type value 1 counts as video, and isAccompaniment below treats value 2 as accompaniment.
        return resourceType.value == 1;
    }

    @Override
    public String toString() {
        return "[SongResDownRequest " + resourceType + "->" + diskFile + "]";
    }

    public boolean isAccompaniment() {
        return resourceType.value == 2;
    }

    public Object getRequestTag() {
        // The resource type serves as the tag, so SongResDownRequestCache holds at most one
        // request per type.
        return resourceType;
    }

    public boolean isReusable() {
        // Video is always reusable; other types are reusable only after a success that was served
        // from the cache.
        if (isVideo()) return true;
        return useCachedData;
    }

    /****************** 磁盘缓存File ***********************************/

    public long getDownloadedLength() {
        LruDiskFile diskFile = this.diskFile;
        // A null disk file reads as 0 bytes.
        return diskFile == null ? 0L : diskFile.getLength();
    }

    public boolean isReadyToPlay() {
        return readyToPlay;
    }

    public boolean hasDownloadedData() {
        return getDownloadedLength() > 0;
    }
}
