/*
 * Runs one karaoke play request as a step in a chain. onChainStart cancels the loader the builder
 * already holds, puts itself in its place, binds a handler to the calling thread's looper and
 * dispatches the start message. startPlay checks that the song is ready and permitted, then starts
 * a SongResourcePreparer download that reports back to this controller. Download callbacks become
 * message codes that go straight through dispatchMessage, which changes state and calls the
 * listener; only errors from startPlay go through the handler. Once the state counts as terminal,
 * the next dispatch releases loader, pending messages and listener and returns false.
 */
package privinix.support.video.ktv.playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.tencent.karaoke.download.group.GroupDownloadListener;
import com.tencent.karaoke.download.group.RequestGroup;
import com.tencent.karaoke.download.group.SongResourcePreparer;
import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.common.util.CommonUtil;
import com.lordaren.ktv.common.util.GlobalConfig;
import com.lordaren.ktv.common.util.HostConfigStore;
import com.lordaren.ktv.common.util.KServiceManager;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.player.SongInfoCache;
import com.lordaren.ktv.plugin.module.user.IKUser;
import com.lordaren.ktv.plugin.module.user.UserStoreInfo;

import quavolix.common.app.ActivityStateTracker;
import quavolix.common.download.DownloadHttpException;
import quavolix.common.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

import privinix.support.video.ktv.KtvPlayRequestBuilder;

public class KtvPlayController extends ExecutableLoader implements Handler.Callback, GroupDownloadListener, Runnable {
    private static Logger.LogBuilder log = Logger.newBuilder("ResourcesLoader").addSubTag("KtvPlayer");
    /**
     * Message codes for dispatchMessage, passed either directly by the download callbacks or as
     * the what field of a handler message.
     */
    public static final int MESSAGE_START = 1;
    public static final int MESSAGE_CANCEL = 0x02;
    public static final int MESSAGE_DOWNLOAD_PROGRESS = 0x03;
    public static final int MESSAGE_DOWNLOAD_ERROR = 0x04;
    public static final int MESSAGE_DOWNLOAD_FINISHED = 0x05;
    public static final int MESSAGE_DOWNLOAD_REACHED_START_PLAY = 0x06;
    public static final int MESSAGE_ON_PLAY = 0x07;
    public static final int MESSAGE_DOWNLOAD_COMPLETE = 0x08;
    public static final int MESSAGE_ON_COMPLETE = 0x09;
    /**
     * Values of state; CANCEL and COMPLETE end the controller, and QUICK_PLAY also ends it when
     * startTime is positive (see isStartable).
     */
    public static final int STATE_START = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_DOWNLOAD_COMPLETE = 4;
    public static final int STATE_COMPLETE = 5;
    public static final int STATE_CANCEL = 6;
    public static final int STATE_QUICK_PLAY = 7;
    private SongResourcePreparer loader;
    private final Handler workHandler;
    /**
     * Created in onChainStart; until then sendError can only log.
     */
    private Handler handler;
    /**
     * Cleared by release and after onExecuteFinish, so every call on it is null-checked.
     */
    private KtvChainListener listener;
    /**
     * Volatile so a change made on one thread is seen by reads on another.
     */
    public volatile int state = STATE_START;
    /**
     * When positive, reaching STATE_QUICK_PLAY makes the next dispatch release the controller
     * instead of handling the message.
     */
    private long startTime;
    /**
     * Passed negated as disableQuickStart; also chooses whether 100% progress is reported on audio
     * completion (true) or on full completion (false).
     */
    private boolean quickStartEnabled = true;
    private boolean progressComplete = false;

    /**
     * The listener goes to the superclass and is also kept here so release can drop it.
     */
    public KtvPlayController(KtvChainListener listener, long startTime) {
        super(listener);
        this.listener = listener;
        this.startTime = startTime;
        this.workHandler = ActivityStateTracker.getInstance().getWorkHandler();
    }


    /**
     * Returns (0, null) when play is allowed, otherwise a code and message: 3005 for missing VIP
     * rights, 3006 when the offline period has run out. A null song is refused with 3005; a song
     * that is neither offline-download nor offline-play is allowed without further checks.
     */
    public static Pair<Integer, String> checkPlayPermission(SongInfoObject song) {
        IKUser user = KServiceManager.INSTANCE.getService(IKUser.class);
        if (song == null) {
            log.log("allow case 4: song is NULL");
            return new Pair<>(3005, "此功能需要VIP权限");
        }
        if (song.isOfflineDownload() || song.isOfflinePlay()) {
            if (user == null) {
                log.log("allow case 0");
                return new Pair<>(3005, "此功能需要VIP权限");
            }
            UserStoreInfo storeInfo = user.readLocalStoreInfo();
            long lastVipExpireTime = user.getLastVipExpireTime();
            log.log("lastVipExpireTime: " + lastVipExpireTime);
            // A negative last VIP expiry time is refused before the stored info is looked at.
            if (lastVipExpireTime < 0) {
                log.log("allow case 5");
                return new Pair<>(3005, "此功能需要VIP权限");
            }
            if (storeInfo == null || storeInfo.userInfo == null || storeInfo.updateTime == 0) {
                log.log("allow case 2");
                return new Pair<>(3006, "该设备离线时长已超时，需连接网络进行验证");
            }
            // The newer of the stored and global update times counts as the last online check; if
            // that was 10 hours ago and offlineMaxTime is 8 hours in milliseconds, the result is
            // 3006.
            long lastTime = Math.max(storeInfo.updateTime, CommonUtil.INSTANCE.getLatestUpdateTime());
            long offlineMaxTime = (Long) GlobalConfig.INSTANCE.getOfflineMaxTime().get();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            log.log("lastTime: " + sdf.format(lastTime) + ", updateTime: " + storeInfo.updateTime + ", latestUpdateTime: " + CommonUtil.INSTANCE.getLatestUpdateTime() + ", offlineMaxTime: " + offlineMaxTime);
            if (System.currentTimeMillis() - lastTime >= offlineMaxTime) {
                log.log("allow case 3");
                return new Pair<>(3006, "该设备离线时长已超时，需连接网络进行验证");
            }
            // Without live user info, the stored VIP end time gets one day of grace: access is
            // refused only once now is 24 hours or more past it. With live info, isVipSafely
            // decides.
            if (user.getUserInfo().getValue() == null) {
                if (System.currentTimeMillis() - 24 * 3600 * 1000L >= storeInfo.userInfo.getVipEndTime()) {
                    log.log("allow case 4");
                    return new Pair<>(3005, "此功能需要VIP权限");
                }
            } else if (!user.isVipSafely()) {
                log.log("allow case 6");
                return new Pair<>(3005, "此功能需要VIP权限");
            }
        }
        return new Pair<>(0, null);
    }

    /**
     * progressComplete is recomputed on every call: reporting 100 sets it, so a second 100 from
     * the other completion path is skipped. A call below 100 after that is also skipped but clears
     * the flag again.
     */
    private void notifyProgress(int progress) {
        if (!progressComplete && listener != null) {
            listener.onExecuteProgress(this, progress);
        }
        progressComplete = progress >= 100;
    }

    /**
     * Errors are posted rather than handled inline, so they arrive after startPlay returns and
     * still pass dispatchMessage's terminal check.
     */
    private void sendError(int errorCode, String errorMsg) {
        if (handler != null) {
            Message.obtain(handler, MESSAGE_DOWNLOAD_ERROR, errorCode, 0, errorMsg).sendToTarget();
        } else {
            log.log("mHandler is NULL");
        }
    }

    private void setState(int state) {
        this.state = state;
    }

    /**
     * Start is reported before validation, so a rejected song produces onExecuteStart and later
     * onExecuteFail.
     */
    private void startPlay(KtvPlayRequestBuilder builder) {
        setState(STATE_START);
        if (listener != null) {
            listener.onExecuteStart(this);
        }
        SongInfoObject songInfo = builder.getSongInfo();
        if (!isSongReady(songInfo)) {
            sendError(3002, "invalid song info: " + (songInfo == null ? null : songInfo.getMid()) + ", call PlayPreLoader.preload() first!");
            return;
        }
        Pair<Integer, String> pair = checkPlayPermission(songInfo);
        if (pair.first != 0) {
            sendError(pair.first, pair.second);
            return;
        }
        SongResourcePreparer loader = createLoader(songInfo, !quickStartEnabled);
        loader.startDownload(this);
        this.loader = loader;
        log.log("onInterceptKtvPlay chain " + listener);
    }

    /**
     * MV download is requested only for offline-download songs, and only while the global MV
     * download setting is on.
     */
    private static SongResourcePreparer createLoader(SongInfoObject songInfo, boolean disableQuickStart) {
        boolean enableMv = songInfo.isOfflineDownload() && GlobalConfig.INSTANCE.isEnableDownloadMv();
        return new SongResourcePreparer(songInfo, false, disableQuickStart, enableMv, KtvSdkManager.getInstance().getImei());
    }

    /**
     * With startTime 0 this is always false; with startTime 5000 it turns true once quick play has
     * been reached.
     */
    private boolean isStartable() {
        if (startTime > 0) {
            return state == STATE_QUICK_PLAY;
        }
        return false;
    }

    /**
     * Repeat calls do nothing. The listener hears onExecuteCancel before release drops it.
     */
    private void cancelPlay() {
        if (isCancelled()) {
            return;
        }
        setState(STATE_CANCEL);
        if (listener != null) {
            listener.onExecuteCancel(this);
        }
        release();
    }

    /**
     * Cancels and drops the loader, removes every queued handler message including posted errors,
     * and drops the listener. The state is not changed, so later dispatches still find it
     * terminal.
     */
    private void release() {
        log.log("clearListener start");
        if (loader != null) {
            loader.cancel();
        }
        loader = null;
        // This clears the pending callbacks and messages on this controller's own handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        listener = null;
        log.log("clearListener done");
    }

    private boolean isCancelled() {
        return state == STATE_CANCEL;
    }

    private boolean isFinished() {
        return state == STATE_COMPLETE;
    }

    /**
     * Either state blocks a later quick-play message and a repeated audio-finish message.
     */
    private boolean isStopping() {
        return state == STATE_DOWNLOAD_COMPLETE || state == STATE_COMPLETE;
    }

    /**
     * Download callbacks call dispatchMessage on the thread they arrive on, not through handler.
     */
    @Override
    public void onDownloadProgress(RequestGroup group, int progress) {
        log.log("onRequestGroupDownloadProgress ------>" + group.getMid() + ",progress=" + progress);
        dispatchMessage(MESSAGE_DOWNLOAD_PROGRESS, progress, group);
    }

    @Override
    public void onDownloadFailed(RequestGroup group, int error, String reason) {
        log.log("onRequestGroupDownloadFail ------>" + group.getMid());
        dispatchMessage(MESSAGE_DOWNLOAD_ERROR, error, reason);
    }

    @Override
    public void onAllResourcesFinished(RequestGroup group, SongInfoModel infoModel) {
        log.log("onAllResourcesDownloadFinished ------>" + group.getMid());
        // Full completion maps to MESSAGE_ON_COMPLETE, which is distinct from
        // MESSAGE_DOWNLOAD_COMPLETE used for audio completion.
        dispatchMessage(MESSAGE_ON_COMPLETE, 0, null);
    }

    @Override
    public void onReachedStartPlay(RequestGroup group, SongInfoModel mSongInfoModel, com.tencent.karaoke.download.model.QuicklyPlayInfo mIResource, boolean isAccResource) {
        log.log("onRequestGroupReachedStartPlay ------>" + group.getMid() + ",disableQuicklyStartPlay=" + !quickStartEnabled);
        dispatchMessage(MESSAGE_DOWNLOAD_REACHED_START_PLAY, 0, null);
    }

    @Override
    public void onDownloadOffline(RequestGroup group, boolean isPreload) {
        log.log("onRequestGroupDownloadOffline ------>" + group.getMid() + ", isPreload=" + isPreload);
        // MESSAGE_DOWNLOAD_FINISHED has no case in dispatchMessage, so its only effect is the
        // terminal check, which can release the controller.
        dispatchMessage(MESSAGE_DOWNLOAD_FINISHED, 0, null);
    }

    @Override
    public void onChainStart(KtvPlayRequestBuilder builder) {
        // The step already on the builder is cancelled before this controller takes its place.
        ExecutableLoader sourceInfo = builder.getSourceInfo();
        if (sourceInfo != null) {
            sourceInfo.cancel();
        }
        // Binds to the caller's looper, so onChainStart must run on a thread that has one.
        handler = new Handler(Looper.myLooper(), this);
        builder.setSourceInfo(this);
        builder.setDownloadDone(false);
        dispatchMessage(MESSAGE_START, 0, builder);
    }

    public boolean dispatchMessage(int msg, int arg1, Object obj) {
        // Checked before every message: a cancelled, finished or quick-play-started controller
        // releases itself and returns false, which handleMessage passes on as not handled.
        // Example: with startTime 5000 and state QUICK_PLAY, a progress message only releases.
        if (isCancelled() || isFinished() || isStartable()) {
            release();
            return false;
        }
        switch (msg) {
            case MESSAGE_START:
                startPlay((KtvPlayRequestBuilder) obj);
                break;
            case MESSAGE_DOWNLOAD_PROGRESS:
                notifyProgress(arg1);
                break;
            // Quick play is ignored once audio or everything has completed.
            case MESSAGE_DOWNLOAD_REACHED_START_PLAY:
                if (isStopping()) {
                    break;
                }
                setState(STATE_QUICK_PLAY);
                if (listener != null) {
                    listener.onExecuteStartPlay(this);
                }
                break;
            case MESSAGE_ON_PLAY:
                setState(STATE_PLAYING);
                if (listener != null) {
                    listener.onExecuteStartPlay(this);
                }
                break;
            case MESSAGE_DOWNLOAD_ERROR:
                setState(STATE_ERROR);
                String errorMsg = (String) obj;
                if (listener != null) {
                    listener.onExecuteFail(this, arg1, new DownloadHttpException(arg1, errorMsg));
                }
                break;

            // Audio completion; with quick start enabled this is where 100% progress is reported.
            case MESSAGE_DOWNLOAD_COMPLETE:
                if (isStopping()) {
                    break;
                }
                setState(STATE_DOWNLOAD_COMPLETE);
                if (quickStartEnabled) {
                    notifyProgress(100);
                }
                if (listener != null) {
                    listener.onExecuteAudioFinish(this);
                }
                break;
            // With quick start disabled, 100% is reported here, since the audio-completion path
            // skipped it.
            case MESSAGE_ON_COMPLETE:
                if (isFinished()) {
                    break;
                }
                if (!quickStartEnabled) {
                    notifyProgress(100);
                }
                setState(STATE_COMPLETE);
                if (listener != null) {
                    listener.onExecuteFinish(this);
                    // Dropping the listener keeps onExecuteFinish to a single call.
                    listener = null;
                }
                break;
            case MESSAGE_CANCEL:
                cancelPlay();
                break;
        }
        return true;
    }

    @Override
    public void cancel() {
        log.log("cancel");
        if (isCancelled()) {
            release();
        } else {
            dispatchMessage(MESSAGE_CANCEL, 0, null);
        }
    }

    @Override
    public void onAllAudioFinished(RequestGroup group, SongInfoModel songInfoModel) {
        log.log("onAllAudioResourcesDownloadFinished ------>" + group.getMid() + ", songInfoModel=" + songInfoModel);
        dispatchMessage(MESSAGE_DOWNLOAD_COMPLETE, 0, null);
    }

    @Override
    public SongResourcePreparer getLoader() {
        return loader;
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        return dispatchMessage(message.what, message.arg1, message.obj);
    }

    @Override
    public void run() {
    }

    /**
     * Needs a mid, at least one of accompaniment, original or video URL, and a song name unless
     * the song is mini-info-only or offline-play. With offline play enabled, an offline-play song
     * passes without a cache entry; in every other case a SongInfoCache entry under the resource
     * id is required.
     */
    public static boolean isSongReady(SongInfoObject song) {
        if (song == null) {
            return false;
        }
        if (TextUtils.isEmpty(song.getMid())) {
            return false;
        }
        if (TextUtils.isEmpty(song.getAccUrl()) &&
                TextUtils.isEmpty(song.getOriUrl()) &&
                TextUtils.isEmpty(song.getVideoUrl())) {
            return false;
        }
        if (!song.isOnlyQueryMiniInfo() && !song.isOfflinePlay() &&
                TextUtils.isEmpty(song.getSongName())) {
            return false;
        }
        if (HostConfigStore.INSTANCE.isOfflinePlayEnabled()) {
            if (song.isOfflinePlay() || SongInfoCache.INSTANCE.getCachedByKey(song.getResourceId()) != null) {
                return true;
            }
            log.log("no cache found " + song.getResourceId());
            return false;
        }
        if (SongInfoCache.INSTANCE.getCachedByKey(song.getResourceId()) != null) {
            return true;
        }
        log.log("no cache found " + song.getResourceId());
        return false;
    }
}
