/*
 * Downloads a song's resources as one step of the play-request chain. execute logs the
 * environment, refreshes config and user info, and checks offline use, the chain name and play
 * permission. It then builds a SongResourcePreparer, starts it with a DownloadCallback and
 * registers it on the chain. The callback forwards progress, turns failures into chain errors,
 * caches the song info and starts the chain. Offline-download songs start when all resources
 * finish; other songs start when the download reaches its start-play point.
 */
package privinix.support.video.preload;

import android.text.TextUtils;
import android.util.Pair;

import com.tencent.karaoke.download.group.GroupDownloadListener;
import com.tencent.karaoke.download.group.RequestGroup;
import com.tencent.karaoke.download.group.SongResourcePreparer;
import com.tencent.karaoke.download.model.QuicklyPlayInfo;
import com.lordaren.ktv.audio.exceptions.PlayException;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.common.os.info.NetworkMonitor;
import com.lordaren.ktv.common.util.CommonUtil;
import com.lordaren.ktv.common.util.DisplayUtil;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.common.util.HostConfigStore;
import com.lordaren.ktv.common.util.KServiceManager;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.log.TagLogger;
import com.lordaren.ktv.player.SongInfoCache;
import com.lordaren.ktv.player.report.PlayReport;
import com.lordaren.ktv.plugin.module.config.ConfigRepo;
import com.lordaren.ktv.plugin.module.user.IKUser;

import privinix.support.audio.utils.MediaCodecUtils;
import privinix.support.video.ktv.KtvPlayRequestChain;
import privinix.support.video.ktv.KtvPlayRequestStep;
import privinix.support.video.ktv.playback.KtvPlayController;

/**
 * 资源预下载环节
 */
public class ResourcePreloadStep extends KtvPlayRequestStep {
    /**
     * execute sets this field and createDownloadListener reads it, so it must be set before the
     * listener is built.
     */
    public KtvPlayRequestChain ktvRequest = null;
    /**
     * Holds only a preparer that this step created itself, so onCancel never cancels one that was
     * already registered on the chain.
     */
    private SongResourcePreparer downloader;
    private TagLogger log = new TagLogger("Preloader-PrepareResources");

    public static class DownloadCallback implements GroupDownloadListener {
        public KtvPlayRequestChain request;
        public boolean quickStart;
        /**
         * Set once a progress of 100 or more has been passed on; reports after that are held back
         * until a lower value clears it.
         */
        private boolean progressFinished = false;
        private boolean prepared = false;
        private final TagLogger log;

        public DownloadCallback(KtvPlayRequestChain ktvRequest, TagLogger log, boolean quickStart) {
            this.log = log;
            this.request = ktvRequest;
            this.quickStart = quickStart;
            // Clears the chain's paused flag; the finish callbacks below test that flag so that
            // completion is handled only once.
            ktvRequest.setPausedAsync(false);
            prepared = false;
        }

        @Override
        public void onDownloadProgress(RequestGroup requestGroup, int progress) {
            log.info2("onRequestGroupDownloadProgress -> " + requestGroup.getMid() + ",progress: " + progress
                    + ", isFinishedProgress: " + progressFinished
                    + ", hashcode: " + hashCode());
            // Example: the reports 40, 100 and 100 pass on 40 and the first 100, and the second
            // 100 is dropped; a 50 after that is also dropped, but it resets the flag to false.
            if (!progressFinished) {
                // 进度到达100后不再通知
                request.notifyProgress(progress);
            }
            progressFinished = progress >= 100;
        }

        @Override
        public void onDownloadFailed(RequestGroup requestGroup, int what, String msg) {
            log.info2("onRequestGroupDownloadFail -> " + requestGroup.getMid());
            // Records whether the group was fully ready along with the failure code, then fails
            // the whole chain with the downloader's code and message.
            PlayReport.INSTANCE.reportCacheHit(requestGroup.isAllReady(), what, msg);
            request.onError(new PlayException(what, msg));
        }

        @Override
        public void onAllResourcesFinished(RequestGroup request, SongInfoModel song) {
            log.info2("onAllResourcesDownloadFinished -> " + request.getMid() + ", isBuffering: " + this.request.isStopped());

            KtvPlayRequestChain ktvRequest = this.request;
            // Returns when the chain is already marked paused, for example after
            // onAllAudioFinished has handled an online song.
            if (ktvRequest.isPaused()) {
                return;
            }

            // Marks the chain paused and sends a final 100 through onDownloadProgress, so
            // completion is reported even if the downloader never reported 100 itself.
            ktvRequest.setPausedAsync(true);
            onDownloadProgress(request, 100);

            // Offline-download songs start playing only here, after everything is downloaded;
            // online songs start from onReachedStartPlay instead.
            if (song != null && song.isOfflineDownload()) {
                cacheSong(ktvRequest.getSong(), this.request);
            }
        }

        @Override
        public void onReachedStartPlay(RequestGroup requestGroup, SongInfoModel song, QuicklyPlayInfo quicklyPlayInfo, boolean isQuicklyPlay) {
            log.info2("onRequestGroupReachedStartPlay -> " + requestGroup.getMid() + ",isQuicklyPlay=" + isQuicklyPlay);
            PlayReport.INSTANCE.reportCacheHit(requestGroup.isAllReady(), 0, null);

            // Online songs cache their info and start the chain as soon as enough data for
            // playback has arrived.
            if (song != null && !song.isOfflineDownload()) {
                cacheSong(request.getSong(), request);
            }
        }

        @Override
        public void onDownloadOffline(RequestGroup requestGroup, boolean isPreload) {
            log.info2("onRequestGroupDownloadOffline -> " + requestGroup.getMid() + ", isPreload=" + isPreload);
        }

        @Override
        public void onAllAudioFinished(RequestGroup request, SongInfoModel song) {
            log.info2("onAllAudioResourcesDownloadFinished -> " + request.getMid()
                    + ", isPreparedState: " + this.request.isPaused()
                    + ", isAudioBufferState: " + this.request.isStopped()
                    + ", song: " + (song != null ? song.getSimpleInfo() : "NULL")
            );
            KtvPlayRequestChain ktvRequest = this.request;
            // Offline-download songs wait for onAllResourcesFinished, so the end of the audio
            // alone does not mark them paused.
            if (song != null && song.isOfflineDownload()) {
                return;
            }

            if (ktvRequest.isPaused()) {
                return;
            }

            ktvRequest.setPausedAsync(true);
            onDownloadProgress(request, 100);
        }
    }

    public static void cacheSong(SongInfoObject song, KtvPlayRequestChain request) {
        cacheSongAndFinish(song, request);
    }

    /**
     * Caches the song info under its resource id when a song is given, then always starts the
     * chain, so a null song still lets playback go on.
     */
    private static void cacheSongAndFinish(SongInfoObject song, KtvPlayRequestChain request) {
        if (song != null) {
            SongInfoCache.INSTANCE.putCache(song.getResourceId(), song);
        }
        request.start();
    }

    private static void updateConfigAndUser() {
        // 更新最新的配置
        ConfigRepo.INSTANCE.updateConfig(false);
        // 更新最新的用户信息
        IKUser userService = KServiceManager.INSTANCE.getService(IKUser.class);
        if (userService != null) {
            userService.requestUserInfo(null);
        }
    }

    private void logPlayEnvironment() {
        log.info2(KtvSdkManager.getInstance().getDebugInfo());
        log.info2("screen: " + DisplayUtil.getScreenWidth() + "x" + DisplayUtil.getScreenHeight()
                + ", density="
                + DisplayUtil.getDensity()
                + ", authMode="
                + HostConfigStore.INSTANCE.isForceAuth()
                + ", networkType="
                + NetworkMonitor.getCurrentState().getNetworkType());
        // Logs the offset from server time only when it is over one second; for example, 1500 ms
        // is logged and 800 ms is not.
        if (CommonUtil.INSTANCE.getTimeDiffMs() > 1000) {
            log.info2("TimeManager device local time not sync.serverTimeDiffMs: " + CommonUtil.INSTANCE.getTimeDiffMs());
        }
    }

    @Override
    public void execute(KtvPlayRequestChain ktvRequest) throws Throwable {
        //打印运行环境
        logPlayEnvironment();
        updateConfigAndUser();

        PlayReport.INSTANCE.reportMvPrepare(ktvRequest.getSongId(), ktvRequest.getSongType(), ktvRequest.getChainName());

        this.ktvRequest = ktvRequest;
        // If a preparer is already registered on this chain, the else branch only logs, and no
        // second download is started.
        SongResourcePreparer downloader = ktvRequest.getService(SongResourcePreparer.class);

        if (downloader == null) {
            // 检查离线
            if ((ktvRequest.getSong().isOfflineDownload() || ktvRequest.getSong().isOfflinePlay())
                    && !HostConfigStore.INSTANCE.isOfflinePlayEnabled()) {
                // Offline download or offline play is refused with code -1 when the host has
                // offline play turned off.
                ktvRequest.onError(new PlayException(-1, "offline download song error"));
                return;
            }

            // 检查歌曲信息
            if (TextUtils.isEmpty(ktvRequest.getChainName())) {
                ktvRequest.onError(new PlayException(3002, "invalid song params：" + ktvRequest.getChainName()));
                return;
            }

            // 检查权限
            Pair<Integer, String> result = KtvPlayController.checkPlayPermission(ktvRequest.getSong());
            // checkPlayPermission gives back a code and a message; any nonzero code becomes the
            // chain error.
            if (result.first != 0) {
                ktvRequest.onError(new PlayException(result.first, result.second));
                return;
            }

            downloader = buildDownloader(ktvRequest, isQuickStart());

            // The preparer is stored and published as a service only after startDownload returns,
            // so if startDownload throws, nothing is registered.
            downloader.startDownload(createDownloadListener());
            this.downloader = downloader;
            this.ktvRequest.putService(SongResourcePreparer.class, downloader);
        } else {
            KLog.debug("KtvPlayRequest", "SongResDownloader.class != null, ignore");
        }
        log.info2("onInterceptKtvPlay chain " + this.ktvRequest);
    }

    /**
     * For offline-download songs this passes true as the third constructor argument and the
     * isEnableDownloadMv setting as the fourth; other songs get quickStart and false. Both kinds
     * use the request's retry flag and the device id from getImei.
     */
    private static SongResourcePreparer buildDownloader(KtvPlayRequestChain request, boolean quickStart) {
        KLog.debug("KtvPlayRequest", "buildSongResourcesDownloader " + request.getSong().isOfflineDownload() + ", disableQuicklyStartPlay: " + quickStart);
        String device = KtvSdkManager.getInstance().getImei();
        if (request.getSong().isOfflineDownload()) {
            KLog.debug("KtvPlayRequest", "buildSongResourcesDownloader isOfflineDownload, enableDownloadMV: " + GlobalConfig.INSTANCE.isEnableDownloadMv());
            return new SongResourcePreparer(request.getSong(), request.isRetryable(), true, GlobalConfig.INSTANCE.isEnableDownloadMv(), device);
        } else {

            return new SongResourcePreparer(request.getSong(), request.isRetryable(), quickStart, false, device);
        }
    }

    /**
     * Returns true whenever MediaCodecUtils reports force-disabled; otherwise it returns the
     * buffering field, which starts as false.
     */
    public boolean isQuickStart() {
        if (MediaCodecUtils.isForceDisabled()) {
            return true;
        }
        return buffering;
    }

    private boolean buffering = false;

    public GroupDownloadListener createDownloadListener() {
        return new DownloadCallback(ktvRequest, log, isQuickStart());
    }

    @Override
    public void onCancel(KtvPlayRequestChain ktvRequest) {
        // Cancels only the preparer this step started and then drops it, so a second cancel does
        // nothing.
        if (downloader != null) {
            downloader.cancel();
        }
        downloader = null;
    }
}
