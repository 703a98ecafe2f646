/*
 * Turns play, pause, next-song, random-recommendation, vocal and score switch, mic and
 * video-quality requests into calls on the shared MvPlayConsole state. Each outcome is reported as
 * an integer code, either returned or passed to an IntCallback, often with a Toast. The methods
 * read the console's LiveData values at the moment of the call, so results depend on what it holds
 * then. Several entry points check a free account (no user info, or status 0) against
 * AccountManager's free count, and an exhausted count opens the pay screen instead. The switch and
 * quality methods report 12 when no song id is playing.
 */
package zenvivik.compat;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.tencent.libunifydownload.unifybase.Global;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.player.api.KaraokePlayer;

import java.util.List;
import java.util.Random;

/**
 * MV 播放与歌曲操作封装。
 *
 * <p>各操作返回或回调结果码，并在需要时弹出提示。</p>
 */
public class MvPlaybackController {

    /**
     * Created lazily by getInstance, which checks again inside the class lock so that two threads
     * racing on first use build only one controller.
     */
    public static MvPlaybackController instance;

     private MvPlaybackController() {

     }
    public static MvPlaybackController getInstance(){
    if (instance == null){
        synchronized (MvPlaybackController.class){
            if (instance == null){
                instance = new MvPlaybackController();
            }
        }
    }
    return instance;
    }

    /**
     * 从猜你喜欢列表中随机播放一首。
     *
     * @param loopMode 加入成功后应用的 loop 模式。
     */
    public void playRandomGuessSong(int loopMode) {
        List<KgSongInfo> guessYouSingList = MvPlayConsole.getInstance().getSongPool().getValue();
        if (CollectionUtils.isNotEmpty(guessYouSingList)) {
            // A missing user or status 0 counts as free; any other status skips the count check.
            if (AccountManager.getInstance().userInfo.get() == null || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
                // 免费用户校验次数
                int currentFreeCount = AccountManager.getInstance().getFreeCount();
                Logger.debug("MvController", "currentFreeCount: " + currentFreeCount);
                if (currentFreeCount <= 0) {
                    // The toast goes through the main-thread executor because this method may be
                    // called off the main thread; the pay screen opens and nothing is played.
                    ExecutorHolder.getInstance().getMainThreadExecutor().execute(() ->
                            Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show());
                    SongActions.startPayKaraokeActivity();
                    return;
                }
            }

            // Uniform pick: a pool of 5 gives nextInt(5) in 0..4, always a valid index since the
            // pool is non-empty here.
            Random random  = new Random();
            KgSongInfo songInfo = guessYouSingList.get(random.nextInt(guessYouSingList.size()));

            // On the main thread the song starts at once; otherwise addAndPlayOnMain is posted so
            // the toast, notifyResult and addAndPlay all run on the main thread. Either way the
            // loop mode is applied only when addAndPlay returns 0.
            if (ThreadUtils.isMainThread()) {
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.auto_play_recommend), Toast.LENGTH_SHORT).show();
                CrossDeviceUtil.notifyResult(12);
                int result = MvPlayConsole.getInstance().addAndPlay(songInfo);
                if (result == 0) {
                    MvPlayConsole.getInstance().setLoopMode(loopMode);
                }
            } else {
                ExecutorHolder.getInstance().getMainThreadExecutor().execute(() -> addAndPlayOnMain(songInfo, loopMode));
            }
        } else {
            Logger.debug("MvController", "guessYouSing isEmpty");
        }
    }

    /**
     * 判断播放状态是否为 0、1 或 2。
     *
     * @return 播放状态为 0、1 或 2 时返回 true。
     */
    public boolean isPlayingOrPaused(){
        LiveData<Integer> playingState = MvPlayConsole.getInstance().getPlayStatus();

        // A null LiveData or value leaves -1, so an unknown status reads as neither playing nor
        // paused.
        int playingState2 = -1;
        if (playingState != null && playingState.getValue() != null) {
            playingState2 = playingState.getValue();
        }
        boolean isPlayingOrPausedState = playingState2 == 0 ||
                playingState2 == 1 ||
                playingState2 == 2;
        return isPlayingOrPausedState;
    }

    /**
     * 播放下一首。
     *
     * @param callback 播放执行结果回调。
     */
    public void playNext(IntCallback callback){
        // Not logged in reports 2 and nothing else happens; the free-count check below reports 11.
        if (!AccountManager.getInstance().loginState.get()) {
            Logger.debug("MvController", "first login");
            callback.accept(2);
        } else {
            // 登录后校验次数
            if (AccountManager.getInstance().userInfo.get() == null || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
                int currentFreeCount = AccountManager.getInstance().getFreeCount();
                Logger.debug("MvController", "currentFreeCount: " + currentFreeCount);
                if (currentFreeCount <= 0) {
                    Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                    SongActions.startPayKaraokeActivity();
                    callback.accept(11);
                    return;
                }
            }

            List<KgSongInfo> songInfos = MvPlayConsole.getInstance().getPlayList().getValue();
            String playingSongId= MvPlayConsole.getInstance().getPlayingSongId().getValue();

            // The queue offers no next song when it is empty, or when a song is playing and is the
            // only entry (playing id set, size 1). In that case the recommend list is consulted,
            // and an empty recommend list reports 12.
            if (CollectionUtils.isEmpty(songInfos) || (!TextUtils.isEmpty(playingSongId) && songInfos.size() == 1)) {
                List<KgSongInfo> recommendInfos = MvPlayConsole.getInstance().getRecommendList().getValue();
                if (CollectionUtils.isNotEmpty(recommendInfos)) {
                    // Only the first recommendation is checked; a VIP song sets loop mode 0, opens
                    // the pay screen and reports 6.
                    if (MvPlayConsole.isVipSong(recommendInfos.get(0))) {
                        MvPlayConsole.getInstance().setLoopMode(0);
                        Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.vip_song_needs_vip), Toast.LENGTH_SHORT).show();
                        SongActions.startPayKaraokeActivity();
                        callback.accept(6);
                        return;
                    }
                } else {
                    Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.no_recommend_song), Toast.LENGTH_SHORT).show();
                    callback.accept(12);
                    return;
                }
            } else {

               //判断下一首是不是收费歌曲

                KgSongInfo nextSong = TextUtils.isEmpty(playingSongId) ? songInfos.get(0) : songInfos.get(1);
                // The next song is index 0 when nothing is playing and index 1 otherwise, treating
                // index 0 as the playing song. With a playing id the list has at least two entries
                // here, so get(1) is in range.
                if (MvPlayConsole.isVipSong(nextSong)) {
                    MvPlayConsole.getInstance().setLoopMode(0);
                    Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.vip_song_needs_vip), Toast.LENGTH_SHORT).show();
                    SongActions.startPayKaraokeActivity();
                    callback.accept(6);
                    return;
                }
            }

            // With a live player and a playing song, any state other than 4 only stops the player
            // and reports 0, and this method starts nothing itself. In state 4 the head entry is
            // removed straight from the list held by getPlayList(), and the code below starts what
            // follows.
            LiveData<KaraokePlayer> player = MvPlayConsole.getInstance().getPlayer();
            if (player != null && player.getValue() != null && !TextUtils.isEmpty(playingSongId)) {
                Logger.info("MvController", "暂停播放当前歌曲，并且播放下一曲");
                if (player.getValue().getPlayState() != 4) {
                    player.getValue().stop();
                    callback.accept(0);
                    return;
                } else {
                    // 播放状态为 4 时移除列表中的第一首
                    if (!CollectionUtils.isEmpty(songInfos)) {
                        songInfos.remove(0);
                    }
                }
            }

            // An empty queue here (empty from the start, or emptied by that removal) plays the
            // first recommendation and reports 13. With no recommendations a toast is shown and 12
            // is reported.
            if (CollectionUtils.isEmpty(songInfos)) {
                Logger.info("MvController", "当前没有在播歌曲, 且没有已点歌曲，随机播放下一曲");
                List<KgSongInfo> recommendInfos = MvPlayConsole.getInstance().getRecommendList().getValue();
                if (CollectionUtils.isNotEmpty(recommendInfos)) {
                    Toast.makeText(Utils.getApp(),Utils.getApp().getResources().getString(R.string.auto_play_recommend), Toast.LENGTH_SHORT).show();
                    CrossDeviceUtil.notifyResult(12);
                    KgSongInfo songInfo = recommendInfos.get(0);
                    MvPlayConsole.getInstance().addAndPlay(songInfo);
                    callback.accept(13);
                } else {
                    Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.no_recommend_song), Toast.LENGTH_SHORT).show();
                    callback.accept(12);
                }
            } else {
                // 有已点歌曲，播放第一首
                Logger.info("MvController", "当前没有在播歌曲，直接播放下一曲");
                // Otherwise the queue head is started and 0 is reported whatever addAndPlay
                // returns.
                KgSongInfo songInfo = songInfos.get(0);
                MvPlayConsole.getInstance().addAndPlay(songInfo);
                callback.accept(0);
            }
        }
    }

    /**
     * 根据勾选状态设置原唱开关。
     *
     * @param trackId 当前触发切换的音轨标识。
     * @param isChecked 是否选中。
     */
    public int setVocalTrack(String trackId, boolean isChecked) {
        // Returns 12 with no playing song, 10 when the request equals the current origin switch (a
        // null switch counts as off), 5 when turning on is refused, and otherwise 0 after the
        // switch is set.
        String playingSongId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        if (TextUtils.isEmpty(playingSongId)) {
            return 12;
        }
        if (isChecked == Boolean.TRUE.equals(MvPlayConsole.getInstance().getOriginSwitch().getValue())) {
            return 10;
        }
        if (isChecked) {
           // Only an explicit FALSE from getOriginSupported blocks turning on (5). Null lets it
           // through.
           if (Boolean.FALSE.equals(MvPlayConsole.getInstance().getOriginSupported().getValue())) {
                return 5;
            } else {
                MvPlayConsole.getInstance().setOriginSwitch(true);
            }
        } else {
            MvPlayConsole.getInstance().setOriginSwitch(false);
        }
        return 0;
    }

    /**
     * 根据勾选状态设置评分开关。
     *
     * @param trackId 当前触发切换的音轨标识。
     * @param isChecked 是否选中。
     */
    public int setAccompanimentTrack(String trackId, boolean isChecked) {
        // Same flow as setVocalTrack but on the score switch: 12 with no playing song, then 10, 5
        // or 0 as below.
        String playingSongId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        if (TextUtils.isEmpty(playingSongId)) {
            return 12;
        }
        // A null switch counts as off. A request matching the current state returns 10.
        if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getScoreSwitch().getValue()) == isChecked) {
            return 10;
        }
        if (isChecked) {
            // Only an explicit FALSE from getScoreSupported blocks turning on (5).
            if (Boolean.FALSE.equals(MvPlayConsole.getInstance().getScoreSupported().getValue())) {
                return 5;
            } else {
                MvPlayConsole.getInstance().setScoreSwitch(true);
            }
        } else {
            MvPlayConsole.getInstance().setScoreSwitch(false);

        }
        return 0;
    }


    /**
     * 根据勾选状态设置或清除选中索引。
     *
     * @param isChecked 是否选中。
     * @param selectionIndex 列表当前歌曲索引。
     */
    public int toggleSelectionIndex(boolean isChecked, int selectionIndex) {
        int loopMode = MvPlayConsole.getInstance().getLoopMode().getValue();
        // Sets the queue index only when the request changes something. Checked with loop mode 2
        // and index 3 sets 3; checked with both 3 does nothing; unchecked with both 3 sets -1;
        // unchecked with loop mode 2 and index 3 does nothing. The result is always 0.
        if ((isChecked || (loopMode != -1 && loopMode == selectionIndex)) && (!isChecked || loopMode != selectionIndex)) {
            MvPlayConsole.getInstance().setQueueIndex(isChecked ? selectionIndex : -1);
        }
        return 0;
    }

    /**
     * 根据勾选状态设置播放/暂停。
     *
     * @param isChecked 是否选中。
     * @param callback 播放执行结果回调。
     */
    public void playOrPause(boolean isChecked, IntCallback callback) {
        Logger.debug("MvController", "playOrPause： " + isChecked);
        // Checks run in this order: being in a call (8) and lacking play permission (1) block only
        // a play request, while not being logged in (2) blocks play and pause alike.
        if (isChecked && DeviceInfoUtils.isInCall()) {
            callback.accept(8);
            return;
        }
        if (isChecked && !SongActions.checkPlayPermission()) {
            callback.accept(1);
            return;
        }
        if (!AccountManager.getInstance().loginState.get()) {
            Logger.debug("MvController", "first login");
            callback.accept(2);
            return;
        }
        boolean isCurrentPlayingOrPaused = isPlayingOrPaused();
        // A play request while the status is already 0, 1 or 2 reports 3 and leaves the player
        // alone.
        if (isCurrentPlayingOrPaused && isChecked) {
            callback.accept(3);
        } else {
            if (MvPlayConsole.getInstance().getPlayingSongId() != null
                    && !TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                LiveData<KaraokePlayer> karaokePlayerLive = MvPlayConsole.getInstance().getPlayer();
                if (karaokePlayerLive != null && karaokePlayerLive.getValue() != null) {
                    // With a player and a playing song, play resumes or restarts and pause pauses.
                    // A pause request when the status is not 0, 1 or 2 reports 4.
                    if (isCurrentPlayingOrPaused || isChecked) {
                        if (isChecked) {
                            // Play resumes the current player when its state is 3 or the queue is
                            // empty; otherwise the queue head is started with addAndPlay.
                            if (karaokePlayerLive.getValue().getPlayState() == 3 ||
                                    CollectionUtils.isEmpty(MvPlayConsole.getInstance().getPlayList().getValue())) {
                                boolean isKeepPlayMicOff = false;
                                // The preference "mv_mic_setting" defaults to true. When every
                                // condition holds, setMicLossDialogShown(true) replaces resume
                                // and no callback is sent.
                                if (!MicKaraokeManager.getSharedInstance().isMicConnected() && MicKaraokeManager.getSharedInstance().isMicSupported()
                                        && Boolean.FALSE.equals(MvPlayConsole.getInstance().getMicOpen().getValue())
                                        && SPUtils.getInstance().getBoolean("mv_mic_setting", true)) {
                                    isKeepPlayMicOff = true;
                                }
                                if (isKeepPlayMicOff) {
                                    MvPlayConsole.getInstance().setMicLossDialogShown(true);
                                } else {
                                    karaokePlayerLive.getValue().resume();
                                    callback.accept(0);
                                }
                            } else {
                                KgSongInfo songInfo = MvPlayConsole.getInstance().getPlayList().getValue().get(0);
                                MvPlayConsole.getInstance().addAndPlay(songInfo);
                                callback.accept(0);
                            }
                        } else {
                            karaokePlayerLive.getValue().pause();
                            callback.accept(0);
                         }
                    } else {
                        callback.accept(4);
                    }
                } else {
                    Logger.debug("MvController", "karaokePlayer is null");
                    // With no player instance, setReplayRequested(true) is called and 0 is reported.
                    MvPlayConsole.getInstance().setReplayRequested(true);
                    callback.accept(0);
                }
            } else {
                // With no playing song a pause request reports 12, while a play request starts a
                // new song from the queue or the song pool.
                if (!isChecked) {
                    callback.accept(12);
                    return;
                }
                // With an empty queue a random song-pool entry is played after the free-count
                // check. This matches playRandomGuessSong but runs on the calling thread and sets
                // no loop mode; an empty pool reports 12.
                if (CollectionUtils.isEmpty(MvPlayConsole.getInstance().getPlayList().getValue())) {
                    if (AccountManager.getInstance().userInfo.get() == null || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
                        // 免费用户校验次数
                        int currentFreeCount = AccountManager.getInstance().getFreeCount();
                        Logger.debug("MvController", "currentFreeCount: " + currentFreeCount);
                        if (currentFreeCount <= 0) {
                            Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                            SongActions.startPayKaraokeActivity();
                            callback.accept(11);
                            return;
                        }
                    }

                    List<KgSongInfo> guessYouSingList = MvPlayConsole.getInstance().getSongPool().getValue();
                    Logger.debug("MvController", "first login222 "+guessYouSingList);
                    if (CollectionUtils.isNotEmpty(guessYouSingList)) {
                        Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.auto_play_recommend), Toast.LENGTH_SHORT).show();
                        Random random  = new Random();
                        KgSongInfo songInfo = guessYouSingList.get(random.nextInt(guessYouSingList.size()));
                        MvPlayConsole.getInstance().addAndPlay(songInfo);
                        callback.accept(0);
                    } else {
                        callback.accept(12);
                    }
                } else {
                    // The result is reported after addAndPlay runs: 6 when it returns 2, 11 when
                    // it returns 4, otherwise 0.
                    KgSongInfo songInfo = MvPlayConsole.getInstance().getPlayList().getValue().get(0);
                    int result = MvPlayConsole.getInstance().addAndPlay(songInfo);
                    if (result == 2) {
                        callback.accept(6);
                    } else if (result == 4) {
                        callback.accept(11);
                    } else {
                        callback.accept(0);
                    }
                }
            }
        }
    }

    /**
     * 切换视频清晰度。
     *
     * @param videoQuality 目标清晰度。
     */
    public int switchVideoQuality(int videoQuality) {
        // Returns 12 with no playing song, and 0 with no change when the requested level is
        // already set.
        String playingSongId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        if (TextUtils.isEmpty(playingSongId)) {
            return 12;
        }
        if (MvPlayConsole.getInstance().getVideoQuality().getValue() == videoQuality) {
            return 0;
        }
        // Each level has its own gate: 1 needs getCanFavorite true, 2 needs getVipEnabled true,
        // and 3 needs user status 1 (else 6 plus the pay screen) and then getHasVip true. A failed
        // gate toasts and returns 5, as does any other level. An accepted level is stored under
        // mv_video_quality_setting through SPUtils before the toast.
        switch (videoQuality) {
            case 1:
                if (!Boolean.TRUE.equals(MvPlayConsole.getInstance().getCanFavorite().getValue())) {
                    Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.quality_not_allowed), Toast.LENGTH_SHORT).show();
                    return 5;
                }
                MvPlayConsole.getInstance().setVideoQuality(videoQuality);
                SPUtils.getInstance().put("mv_video_quality_setting", 1);
                Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.quality_switched_480), Toast.LENGTH_SHORT).show();
                return 0;
            case 2:
                if (!Boolean.TRUE.equals(MvPlayConsole.getInstance().getVipEnabled().getValue())) {
                    Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.quality_vip_disabled), Toast.LENGTH_SHORT).show();
                    return 5;
                }
                MvPlayConsole.getInstance().setVideoQuality(videoQuality);
                SPUtils.getInstance().put("mv_video_quality_setting", 2);
                Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.quality_switched_720), Toast.LENGTH_SHORT).show();
                return 0;
            case 3:
                if (AccountManager.getInstance().userInfo.get() == null || AccountManager.getInstance().userInfo.get().getStatus() != 1) {
                    Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.quality_needs_login), Toast.LENGTH_SHORT).show();
                    SongActions.startPayKaraokeActivity();
                    return 6;
                }
                if (!Boolean.TRUE.equals(MvPlayConsole.getInstance().getHasVip().getValue())) {
                    Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.quality_needs_vip), Toast.LENGTH_SHORT).show();
                    return 5;
                }
                MvPlayConsole.getInstance().setVideoQuality(videoQuality);
                SPUtils.getInstance().put("mv_video_quality_setting", 3);
                Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.quality_switched_1080), Toast.LENGTH_SHORT).show();
                return 0;
            default:
                Logger.debug("MvController", "quality: " + videoQuality + " is not supported");
                return 5;
        }
    }

    /**
     * 处理麦克开关切换。
     *
     * @param entryId 当前触发切换的开关标识。
     * @param isChecked 目标开关状态。
     * @param callback 麦克切换完成后的回调。
     */
    public void handleMicToggle(String entryId, boolean isChecked, IntCallback callback) {
        String playingSongId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
        if (TextUtils.isEmpty(playingSongId)) {
            callback.accept(12);
            return;
        }
        // A null micOpen counts as off. Requesting the state already in effect gives 10.
        if (isChecked == Boolean.TRUE.equals(MvPlayConsole.getInstance().getMicOpen().getValue())) {
            callback.accept(10);
            return;
        }
        // Turning off schedules the mic close and reports 0 at once, without waiting for the
        // close.
        if (!isChecked) {
            MicKaraokeManager.getSharedInstance().scheduleMicClose(true, false);
            callback.accept(0);
            return;
        }
        // Only an explicit FALSE from isMicSupported reports 5; otherwise the callback is handed
        // to openMicKaraokeMode and this method reports nothing further.
        if (Boolean.FALSE.equals(MicKaraokeManager.getSharedInstance().isMicSupported())) {
            callback.accept(5);
            return;
        }
        MicKaraokeManager.getSharedInstance().openMicKaraokeMode(true, callback);
    }

    /**
     * 提示并加入播放指定歌曲，加入成功时应用 loop 模式。
     *
     * @param songInfo 待加入并播放的歌曲信息。
     * @param loopMode 播放后应用的 loop 模式。
     */
    public static void addAndPlayOnMain(KgSongInfo songInfo, int loopMode) {
        // Posted by playRandomGuessSong when it runs off the main thread. It repeats that method's
        // main-thread branch so the toast, notifyResult and addAndPlay happen on the main thread.
        Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.auto_play_recommend), Toast.LENGTH_SHORT).show();
        CrossDeviceUtil.notifyResult(12);
        int result = MvPlayConsole.getInstance().addAndPlay(songInfo);
        if (result == 0) {
            MvPlayConsole.getInstance().setLoopMode(loopMode);
        }
    }
}
