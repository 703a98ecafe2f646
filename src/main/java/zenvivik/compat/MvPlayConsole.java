/*
 * Holds the karaoke MV player's shared state as static LiveData fields, behind a lazily created
 * singleton whose getters and setters wrap them; some settings start from SPUtils preferences. The
 * setters for MV mode, video quality and audio quality check account and VIP state, and may show a
 * toast or open the pay activity instead of storing the value. The queue methods change the list
 * held in playList in place, set it back so observers are notified, and save it through
 * PlaySongsListDb; history and favourites are changed the same way in memory.
 * updateRecommendSongList draws songs from songPool that are neither queued nor already
 * recommended. Because every field is static, all callers share one state, and LiveData.setValue
 * must be called on the main thread.
 */
package zenvivik.compat;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.beans.ScoreBean;
import com.tencent.libunifydownload.unifybase.Global;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.player.api.KaraokePlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class MvPlayConsole {
    /**
     * Created by the first getInstance call. The static LiveData fields exist without it, so their
     * state is shared even before any instance is made.
     */
    public static MvPlayConsole instance = null;
    /**
     * Holds no value until setPlayer is called, so observers must handle a null player.
     */
    public static MutableLiveData<KaraokePlayer> player = new MutableLiveData<>();
    /**
     * Read once, when the class is initialised, from the "mv_mode_setting" preference. If it is
     * absent, the default is 1 when UiStyleHelper.isStandaloneDeviceType() is false and 0 when it
     * is true.
     */
    public static MutableLiveData<Integer> mvMode = new MutableLiveData<>(SPUtils.getInstance().getInt("mv_mode_setting", !UiStyleHelper.isStandaloneDeviceType() ? 1 : 0));
    /**
     * Starts at -1. setPlayStatus takes an int, so through the setter this never becomes null.
     * setPlayingSongId, insertToTop and addAndPlay unbox it and depend on that.
     */
    public static MutableLiveData<Integer> playStatus = new MutableLiveData<>(-1);
    public static MutableLiveData<KgSongInfo> currentSong = new MutableLiveData<>();
    public static MutableLiveData<SongInfoObject> songInfo = new MutableLiveData<>();
    public static MutableLiveData<String> playingSongId = new MutableLiveData<>();
    public static MutableLiveData<Boolean> autoPlay = new MutableLiveData<>(true);
    public static MutableLiveData<Boolean> micOpen = new MutableLiveData<>(true);
    public static MutableLiveData<Integer> scoreLevel = new MutableLiveData<>(0);
    /**
     * Defaults to 0.5f when the "mv_music_acc_volume" preference is absent; the other
     * preference-backed fields follow the same pattern with their own keys.
     */
    public static MutableLiveData<Float> accVolume = new MutableLiveData<>(SPUtils.getInstance().getFloat("mv_music_acc_volume", 0.5f));
    public static MutableLiveData<Integer> pitchShift = new MutableLiveData<>(SPUtils.getInstance().getInt("mv_music_tone_pitch_shift", 0));
    public static MutableLiveData<Integer> videoQuality = new MutableLiveData<>(SPUtils.getInstance().getInt("mv_video_quality_setting", 1));
    public static MutableLiveData<Boolean> canFavorite = new MutableLiveData<>(true);
    public static MutableLiveData<Boolean> vipEnabled = new MutableLiveData<>(false);
    public static MutableLiveData<Boolean> hasVip = new MutableLiveData<>(false);
    public static MutableLiveData<Boolean> needVip = new MutableLiveData<>(false);
    public static MutableLiveData<Integer> audioQuality = new MutableLiveData<>(SPUtils.getInstance().getInt("mv_audio_quality_setting", 1));
    public static MutableLiveData<Boolean> vocalEnabled = new MutableLiveData<>(false);
    public static MutableLiveData<List<KgSongInfo>> playList = new MutableLiveData<>(new ArrayList<>());
    public static MutableLiveData<List<KgSongInfo>> historyList = new MutableLiveData<>(new ArrayList<>());
    public static MutableLiveData<List<KgSongInfo>> favoriteList = new MutableLiveData<>(new ArrayList<>());
    public static MutableLiveData<List<KgSongInfo>> songPool = new MutableLiveData<>(new ArrayList<>());
    public static MutableLiveData<List<KgSongInfo>> recommendList = new MutableLiveData<>(new ArrayList<>());
    public static MutableLiveData<Long> position = new MutableLiveData<>(0L);
    public static MutableLiveData<Boolean> modeSwitchable = new MutableLiveData<>(true);
    public static MutableLiveData<ScoreBean> score = new MutableLiveData<>();
    /**
     * This and the next three switches start with no value, so getValue returns null until their
     * setters run.
     */
    public static MutableLiveData<Boolean> scoreSwitch = new MutableLiveData<>();
    public static MutableLiveData<Boolean> scoreSupported = new MutableLiveData<>();
    public static MutableLiveData<Boolean> originSwitch = new MutableLiveData<>();
    public static MutableLiveData<Boolean> originSupported = new MutableLiveData<>();
    /**
     * queueIndex, loopMode, repeatMode and tempo all start at -1, which appears before any real
     * value is set.
     */
    public static MutableLiveData<Integer> queueIndex = new MutableLiveData<>(-1);
    public static MutableLiveData<Integer> loopMode = new MutableLiveData<>(-1);
    public static MutableLiveData<Integer> repeatMode = new MutableLiveData<>(-1);
    public static MutableLiveData<Integer> tempo = new MutableLiveData<>(-1);
    public static MutableLiveData<Boolean> replayRequested = new MutableLiveData<>(false);
    /**
     * Starts as a mutable list of four zeros. setSelectedLevels replaces the whole list rather
     * than editing entries.
     */
    public static MutableLiveData<List<Integer>> selectedLevels = new MutableLiveData<>(new ArrayList<>(Arrays.asList(0, 0, 0, 0)));
    public static MutableLiveData<String> lyricText = new MutableLiveData<>();
    /**
     * Starts with a new KaraokeCrossDeviceBean, so getValue is non-null before any cross-device
     * state arrives.
     */
    public static MutableLiveData<KaraokeCrossDeviceBean> playState = new MutableLiveData<>(new KaraokeCrossDeviceBean());
    /**
     * Starts at 0 and must stay non-null, because setLinkState unboxes it for its comparison.
     */
    public static MutableLiveData<Integer> linkState = new MutableLiveData<>(0);
    public static MutableLiveData<Integer> step = new MutableLiveData<>(0);
    public static MutableLiveData<Integer> pending = new MutableLiveData<>(0);
    public static MutableLiveData<Integer> jumpPreludeCommand = new MutableLiveData<>(1);
    public static MutableLiveData<Boolean> soundOff = new MutableLiveData<>(false);
    public static MutableLiveData<Boolean> micMute = new MutableLiveData<>(false);
    public static MutableLiveData<Boolean> micLossDialogShown = new MutableLiveData<>(false);
    public static MutableLiveData<Boolean> jumpPreludeShown = new MutableLiveData<>(false);


    /**
     * The only instance field, set through setFragmentManager and held by reference. It lives as
     * long as the singleton does.
     */
    public FragmentManager fragmentManager;

    /**
     * 私有构造，只调用于自己。
     */
    private MvPlayConsole() {
    }

    /**
     * 可调用于外部的提供其获取单例的接口。
     */
    public synchronized static MvPlayConsole getInstance() {
        // getInstance is synchronized, so two threads calling it at once cannot each create a
        // separate instance.
        if (instance == null) {
            instance = new MvPlayConsole();
        }
        return instance;
    }

    /**
     * Getters return the shared static LiveData itself. Callers can therefore call setValue on it
     * directly, which skips the checks in setters such as setMvMode and setVideoQuality.
     */
    public MutableLiveData<KaraokePlayer> getPlayer() {
        return player;
    }

    public void setPlayer(KaraokePlayer karaokePlayer) {
        player.setValue(karaokePlayer);
    }

    public MutableLiveData<Integer> getMvMode() {
        return mvMode;
    }

    public void setMvMode(int mode) {
        // Mode 1 is refused only when modeSwitchable is exactly FALSE; a null value lets it
        // through. A refused request forces 0 instead of keeping the old mode. Example: with
        // mvMode 1 and modeSwitchable false, setMvMode(1) shows the toast and stores 0.
        if (mode == 1 && Boolean.FALSE.equals(modeSwitchable.getValue())) {
            ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.voice_no_switch_mode), 1);
            mvMode.setValue(0);
        } else {
            mvMode.setValue(mode);
        }
    }

    public void setStep(int i) {
        step.setValue(i);
    }
    public MutableLiveData<Integer> getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        // The parameter hides the static field of the same name, so this.playStatus is needed to
        // reach the field.
        this.playStatus.setValue(playStatus);
    }

    public MutableLiveData<KgSongInfo> getCurrentSong() {
        return currentSong;
    }

    public void setCurrentSong(KgSongInfo kgInfo) {
        currentSong.setValue(kgInfo);
    }

    public MutableLiveData<String> getPlayingSongId() {
        return playingSongId;
    }

    /**
     * An empty or null id is always stored, which clears the playing song. A non-empty id is
     * stored when playStatus is 1 or 2. Otherwise it is stored only if SongActions.checkPlayPermission()
     * allows it, and if neither holds the call does nothing. playStatus must hold a value because
     * it is unboxed here.
     */
    public void setPlayingSongId(String songId) {
        if (TextUtils.isEmpty(songId)) {
            playingSongId.setValue(songId);
        } else if (playStatus.getValue() == 1 || playStatus.getValue() == 2) {
            playingSongId.setValue(songId);
        } else if (SongActions.checkPlayPermission()) {
            playingSongId.setValue(songId);
        }
    }

    public MutableLiveData<Boolean> getAutoPlay() {
        return autoPlay;
    }

    public MutableLiveData<Boolean> getMicOpen() {
        return micOpen;
    }

    public void setMicOpen(boolean micOpen) {
        this.micOpen.setValue(micOpen);
    }

    public MutableLiveData<Integer> getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel.setValue(scoreLevel);
    }

    public MutableLiveData<Float> getAccVolume() {
        return accVolume;
    }

    public void setAccVolume(float accVolume) {
        this.accVolume.setValue(accVolume);
    }

    public MutableLiveData<Integer> getPitchShift() {
        return pitchShift;
    }

    public void setPitchShift(int pitchShift) {
        this.pitchShift.setValue(pitchShift);
    }


    public MutableLiveData<Integer> getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(int v) {
        // Quality 2 needs vipEnabled to be TRUE, and null counts as not enabled. Quality 3 needs a
        // user with status 1 and then hasVip TRUE. Any other value is stored without checks.
        // Example: for v=3, a status-1 user with hasVip false gets a toast, and videoQuality keeps
        // its old value.
        if (v == 2 && !Boolean.TRUE.equals(vipEnabled.getValue())) {
            ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.video_quality_not_activated), 1);
        } else if (v == 3){
            // With no user, or a status other than 1, the toast is shown and the pay activity
            // opens, and the value is not stored. The null check comes first, so getStatus is
            // never called on null.
            if (AccountManager.getInstance().userInfo.get() == null || AccountManager.getInstance().userInfo.get().getStatus() != 1) {
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.video_quality_not_vip), 1);
                SongActions.startPayKaraokeActivity();
            } else if (!Boolean.TRUE.equals(hasVip.getValue())) {
                ToastUtils.show(Utils.getApp(), Utils.getApp().getString(R.string.video_quality_not_android_vip), 1);
            } else {
                videoQuality.setValue(v);
            }
        } else {
            videoQuality.setValue(v);
        }
    }

    public MutableLiveData<Boolean> getCanFavorite() {
        return canFavorite;
    }

    public MutableLiveData<Boolean> getVipEnabled() {
        return vipEnabled;
    }

    public void setVipEnabled(boolean vipEnabled) {
        this.vipEnabled.setValue(vipEnabled);
    }

    public MutableLiveData<Boolean> getHasVip() {
        return hasVip;
    }

    public void setHasVip(boolean hasVip) {
        this.hasVip.setValue(hasVip);
    }

    public static boolean isVipSong(KgSongInfo kgInfo) {
        // Returns true only when the song needs VIP and there is no user or the user's status is
        // not 1. The queue methods treat any status other than 0 as a VIP user, so a status-2 user
        // is "VIP" there but is still locked out of need_vip songs here.
        if (kgInfo.getNeed_vip() && ( AccountManager.getInstance().userInfo.get() == null ||
                AccountManager.getInstance().userInfo.get().getStatus() != 1 )) {
            return true;
        }
        return false;
    }

    public MutableLiveData<Integer> getAudioQuality() {
        return audioQuality;
    }

    public void setAudioQuality(int v) {
        // The check for quality 2 applies only on standalone device types; on others, any value, 2
        // included, is stored directly. On standalone devices, a user without status 1 is sent to
        // the pay activity, and a status-1 user still needs vocalEnabled TRUE.
        if (v == 2 && UiStyleHelper.isStandaloneDeviceType()) {
            if (AccountManager.getInstance().userInfo.get() == null ||
                    AccountManager.getInstance().userInfo.get().getStatus() != 1) {
                Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.audio_quality_not_vip), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
            } else if (!Boolean.TRUE.equals(vocalEnabled.getValue())) {
                Toast.makeText(Global.getContext(), Utils.getApp().getString(R.string.audio_quality_not_activated), Toast.LENGTH_SHORT).show();
            } else {
                audioQuality.setValue(v);
            }
        } else {
            audioQuality.setValue(v);
        }
    }

    public MutableLiveData<Boolean> getVocalEnabled() {
        return vocalEnabled;
    }

    public void setVocalEnabled(boolean vocalEnabled) {
        this.vocalEnabled.setValue(vocalEnabled);
    }
/// 点歌列表：播放列表、历史列表、收藏列表、候选列表、推荐列表
    public MutableLiveData<List<KgSongInfo>> getPlayList() {
        return playList;
    }

    /**
     * Null is replaced with an empty ArrayList so the queue methods can call isEmpty and add on
     * it. A non-null list is stored by reference and must be mutable, because later inserts and
     * removals change it in place.
     */
    public void setPlayList(List<KgSongInfo> kgSongInfoList) {
        if (kgSongInfoList == null) {
            playList.setValue(new ArrayList<>());
        } else {
            playList.setValue(kgSongInfoList);
        }
    }

    public MutableLiveData<List<KgSongInfo>> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<KgSongInfo> kgSongInfoList) {
        if (kgSongInfoList == null) {
            historyList.setValue(new ArrayList<>());
        } else {
            historyList.setValue(kgSongInfoList);
        }
    }

    public MutableLiveData<List<KgSongInfo>> getFavoriteList() {
        return favoriteList;
    }

    public void setFavoriteList(List<KgSongInfo> kgSongInfoList) {
        if (kgSongInfoList == null) {
            favoriteList.setValue(new ArrayList<>());
        } else {
            favoriteList.setValue(kgSongInfoList);
        }
    }

    public MutableLiveData<List<KgSongInfo>> getSongPool() {
        return songPool;
    }

    /**
     * Stored as given, null included. updateRecommendSongList uses CollectionUtils.isEmpty, so it
     * treats a null pool as empty.
     */
    public void setSongPool(List<KgSongInfo> kgSongInfoList) {
        songPool.setValue(kgSongInfoList);
    }

    public MutableLiveData<List<KgSongInfo>> getRecommendList() {
        return recommendList;
    }

    /**
     * Stored as given. updateRecommendSongList reads its size and streams it without a null check,
     * so a null value here makes that method throw.
     */
    public void setRecommendList(List<KgSongInfo> kgSongInfoList) {
        recommendList.setValue(kgSongInfoList);
    }

    public MutableLiveData<Long> getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position.setValue(position);
    }

    public MutableLiveData<Boolean> getModeSwitchable() {
        return modeSwitchable;
    }

    public void setModeSwitchable(boolean modeSwitchable) {
        this.modeSwitchable.setValue(modeSwitchable);
    }

    public MutableLiveData<ScoreBean> getScore() {
        return score;
    }

    public void setScore(ScoreBean scoreBean) {
        score.setValue(scoreBean);
    }

    public MutableLiveData<Boolean> getScoreSwitch() {
        return scoreSwitch;
    }

    public void setScoreSwitch(boolean v) {
        scoreSwitch.setValue(v);
    }

    public MutableLiveData<Boolean> getScoreSupported() {
        return scoreSupported;
    }

    public void setScoreSupported(boolean v) {
        scoreSupported.setValue(v);
    }

    public MutableLiveData<Boolean> getOriginSwitch() {
        return originSwitch;
    }

    public void setOriginSwitch(boolean v) {
        originSwitch.setValue(v);
    }

    public MutableLiveData<Boolean> getOriginSupported() {
        return originSupported;
    }

    public void setOriginSupported(boolean v) {
        originSupported.setValue(v);
    }

    public MutableLiveData<Integer> getQueueIndex() {
        return queueIndex;
    }

    public void setQueueIndex(int v) {
        queueIndex.setValue(v);
    }

    public MutableLiveData<Integer> getLoopMode() {
        return loopMode;
    }

    public void setLoopMode(int v) {
        loopMode.setValue(v);
    }


    public MutableLiveData<Integer> getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int v) {
        repeatMode.setValue(v);
    }

    public MutableLiveData<Integer> getTempo() {
        return tempo;
    }

    public void setTempo(int v) {
        tempo.setValue(v);
    }

    public MutableLiveData<Boolean> getReplayRequested() {
        return replayRequested;
    }

    public void setReplayRequested(boolean v) {
        replayRequested.setValue(v);
    }

    public MutableLiveData<List<Integer>> getSelectedLevels() {
        return selectedLevels;
    }

    public void setSelectedLevels(List<Integer> v) {
        selectedLevels.setValue(v);
    }

    public MutableLiveData<String> getLyricText() {
        return lyricText;
    }

    public void setLyricText(String text) {
        lyricText.setValue(text);
    }

    public MutableLiveData<KaraokeCrossDeviceBean> getPlayState() {
        return playState;
    }

    public void setPlayState(KaraokeCrossDeviceBean state) {
        playState.setValue(state);
    }

    public MutableLiveData<Integer> getLinkState() {
        return linkState;
    }

    public void setLinkState(int v) {
        // Skips setValue when the state is unchanged, so observers are not notified of a no-op.
        // The stored value must be non-null because it is unboxed for the comparison.
        if (v == linkState.getValue()) return;
        linkState.setValue(v);
    }

    public MutableLiveData<Integer> getStep() {
        return step;
    }

    public MutableLiveData<Integer> getJumpPreludeCommand() {
        return jumpPreludeCommand;
    }

    public void setJumpPreludeCommand(int v) {
        jumpPreludeCommand.setValue(v);
    }

    public MutableLiveData<Boolean> getSoundOff() {
        return soundOff;
    }

    public void setSoundOff(boolean v) {
        soundOff.setValue(v);
    }

    public MutableLiveData<Boolean> getMicMute() {
        return micMute;
    }

    public void setMicMute(boolean v) {
        micMute.setValue(v);
    }

    public MutableLiveData<Boolean> getMicLossDialogShown() {
        return micLossDialogShown;
    }

    public void setMicLossDialogShown(boolean v) {
        micLossDialogShown.setValue(v);
    }

    public MutableLiveData<Boolean> getJumpPreludeShown() {
        return jumpPreludeShown;
    }

    public void setJumpPreludeShown(boolean v) {
        jumpPreludeShown.setValue(v);
    }


    public MutableLiveData<SongInfoObject> getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(SongInfoObject info) {
        songInfo.setValue(info);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    /**
     * Adds a song to the end of the queue. It returns 0 on success, 2 or 4 only when the queue was
     * empty, and -1 for a duplicate or an exception. Only the empty-queue path can make the song
     * the playing one.
     */
    public int addToPlayList(KgSongInfo kgInfo) {
        try {
            List<KgSongInfo> curPlayList = playList.getValue();
            int result = 0;
            // 1.列表为空
            if (curPlayList == null || curPlayList.isEmpty()) {
                List<KgSongInfo> tempList = new ArrayList<>();
                tempList.add(kgInfo);
                playList.setValue(tempList);
                if (isVipSong(kgInfo)) { // vip歌曲 -> 弹窗
                    Logger3.debug("MvPlayConsole", "insertPlayList 当前歌曲需要VIP");
                    SongActions.startPayKaraokeActivity();
                    SongActions.resetSongLottieLocation();
                    result = 2;
                } else if (AccountManager.getInstance().userInfo.get() != null
                        && AccountManager.getInstance().userInfo.get().getStatus() != 0) { // VIP用户
                    if (SongActions.checkPlayPermission()) {
                        playingSongId.setValue(kgInfo.getSong_id());
                    }
                } else { // 非VIP用户
                    int currentFreeCount = AccountManager.getInstance().getFreeCount();
                    Logger3.info("MvPlayConsole", "currentFreeCount: " + currentFreeCount);
                    // A count of zero or less shows a toast, opens the pay activity and returns 4.
                    // A positive count returns 0, but the song is only queued and is not set as
                    // playing.
                    if (currentFreeCount <= 0) {
                        Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.no_free_count), Toast.LENGTH_SHORT).show();
                        SongActions.startPayKaraokeActivity();
                        result = 4;
                    }
                }
                PlaySongsListDb.insertSongList(tempList);
                Logger3.info("MvPlayConsole", "插入歌曲成功 " + kgInfo.getSong_id());
                return result;
            }
            // Duplicates are found by FloatLyricHelper.containsSong. A duplicate returns -1 and
            // leaves both the queue and the database unchanged.
            if (FloatLyricHelper.containsSong(curPlayList, kgInfo)) {
                Logger3.info("MvPlayConsole", "插入歌曲失败，已存在！！");
                return -1;
            }
            // The same list object is appended to and then set again. setValue notifies observers
            // even for the same reference, and anyone holding the earlier reference sees the
            // change too.
            curPlayList.add(kgInfo);
            playList.setValue(curPlayList);
            // 数据库存储
            PlaySongsListDb.insertSongList(curPlayList);
            Logger3.info("MvPlayConsole", "插入歌曲成功 " + kgInfo.getSong_id());
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "插入歌曲失败 " + e);
            return -1;
        }
        return 0;
    }

    /**
     * Moves a song to the front of the queue, or just behind the playing song. It returns 1 when
     * the song is already at the top, 0 after a move, 2 or 4 from the empty-queue path as
     * addToPlayList does, and -1 on an exception.
     */
    public int insertToTop(KgSongInfo kgInfo) {
        try {
            // A song that is already playing is treated as already at the top: it shows the
            // success toast, returns 1 and leaves the queue as it is.
            if (TextUtils.equals(kgInfo.getSong_id(), playingSongId.getValue())) {
                Logger3.info("MvPlayConsole", "当前歌曲已经置顶，正在播放");
                SongActions.resetSongLottieLocation();
                Toast.makeText(Utils.getApp().getApplicationContext(), Utils.getApp().getResources().getString(R.string.msg_top_song_add_success), Toast.LENGTH_SHORT).show();
                return 1;
            }
            List<KgSongInfo> curPlayList = playList.getValue();
            int result = 0;
            // 1.列表为空
            if (curPlayList == null || curPlayList.isEmpty()) {
                List<KgSongInfo> tempList = new ArrayList<>();
                tempList.add(kgInfo);
                Logger3.info("MvPlayConsole", "插入置顶成功 " + kgInfo.getSong_id());
                Logger3.info("MvPlayConsole", "插入置顶成功 " + tempList.size());
                playList.setValue(tempList);
                if (isVipSong(kgInfo)) { // vip歌曲 -> 弹窗
                    Logger3.debug("MvPlayConsole", "insertPlayList 当前歌曲需要VIP");
                    SongActions.resetSongLottieLocation();
                    SongActions.startPayKaraokeActivity();
                    result = 2;
                } else if (AccountManager.getInstance().userInfo.get() != null
                        && AccountManager.getInstance().userInfo.get().getStatus() != 0) { // VIP用户
                    if (SongActions.checkPlayPermission()) {
                        playingSongId.setValue(kgInfo.getSong_id());
                    }
                } else { // 非VIP用户
                    int currentFreeCount = AccountManager.getInstance().getFreeCount();
                    Logger3.info("MvPlayConsole", "currentFreeCount: " + currentFreeCount);
                    if (currentFreeCount <= 0) {
                        Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.no_free_count), Toast.LENGTH_SHORT).show();
                        SongActions.startPayKaraokeActivity();
                        result = 4;
                    }
                }
                PlaySongsListDb.insertSongList(tempList);
                return result;
            }
            // A song already at index 0 counts as at the top and returns 1 without any change.
            if (TextUtils.equals(kgInfo.getSong_id(), curPlayList.get(0).getSong_id())) {
                Logger3.info("MvPlayConsole", "当前歌曲已经置顶,第一位");
                Toast.makeText(Utils.getApp().getApplicationContext(),Utils.getApp().getResources().getString(R.string.msg_top_song_add_success),Toast.LENGTH_SHORT).show();
                return 1;
            }

            // While a song is playing, index 1 is the top slot for queued songs. A song already
            // there returns 1. Example: queue [A, B] with A playing; inserting B returns 1.
            if (!TextUtils.isEmpty(playingSongId.getValue()) && curPlayList.size() > 1 && TextUtils.equals(kgInfo.getSong_id(), curPlayList.get(1).getSong_id())) {
                Logger3.info("MvPlayConsole", "当前歌曲已经置顶, 有在播歌曲，位于第二位");
                Toast.makeText(Utils.getApp().getApplicationContext(),Utils.getApp().getResources().getString(R.string.msg_top_song_add_success),Toast.LENGTH_SHORT).show();
                return 1;
            }
            // Searches by song id and keeps only the first match, so a later duplicate entry would
            // stay in the list.
            int index = -1;
            for (int i = 0; i < curPlayList.size(); i++) {
                // 如果已经存在于列表中，则从列表中删除
                if (TextUtils.equals(kgInfo.getSong_id(), curPlayList.get(i).getSong_id())) {
                    index = i;
                    break;
                }
            }

            if (index != -1) { // 如果已经存在于列表中，则从列表中删除
                curPlayList.remove(index);
            }
            // While playStatus is -1, which is its initial value, the song always goes to index 0.
            // Otherwise it goes to index 1 when the head is the playing song. Example: queue [A,
            // B, C] with A playing and status 1; inserting C removes it to give [A, B], then
            // inserts it to give [A, C, B].
            if (playStatus == null || playStatus.getValue() != -1) {
                // 空列表
                if (curPlayList.isEmpty()) {
                    curPlayList.add(kgInfo);
                } else if (TextUtils.equals(playingSongId.getValue(), curPlayList.get(0).getSong_id())) {
                    curPlayList.add(1, kgInfo);
                } else {
                    curPlayList.add(0, kgInfo);
                }
            } else {
                curPlayList.add(0, kgInfo);
            }
            playList.setValue(curPlayList);
            // 数据库存储
            PlaySongsListDb.insertSongList(curPlayList);
            Logger3.info("MvPlayConsole", "插入置顶成功 " + kgInfo.getSong_id());
            Logger3.info("MvPlayConsole", "插入置顶成功 " + curPlayList.size());
            return 0;
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "插入置顶歌曲失败 " + e);
            return -1;
        }
    }

    /**
     * Plays a song at once. Codes: 2 means the song needs VIP the user lacks and nothing was
     * added. 13 means a call is active, and 5 means SongActions.checkPlayPermission() refused. 4 means a
     * non-VIP user has no free plays, -1 means an exception, and 0 means success. The checks run
     * in this order, so a VIP-locked song reports 2 even during a call.
     */
    public int addAndPlay(KgSongInfo kgInfo) {
        try {
            if (isVipSong(kgInfo)) { // vip歌曲 -> 不添加并弹窗
                MvPlayConsole.getInstance().setScoreLevel(0);
                Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.vip_to_open), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                SongActions.resetSongLottieLocation();
                return 2;
            }
            // For the song already playing or paused, nothing is queued or moved, and the
            // free-play count is not checked. The permission check is skipped when playStatus is 1
            // or 2. Setting the same id again still notifies observers.
            if (TextUtils.equals(playingSongId.getValue(), kgInfo.getSong_id())) {
                Logger3.info("MvPlayConsole", "当前歌曲正在播放/暂停，更新播放状态");
                if (DeviceInfoUtils.isInCall()) {
                    return 13;
                }
                if (!(playStatus.getValue() == 1 || playStatus.getValue() == 2) && !SongActions.checkPlayPermission()) {
                    return 5;
                }
                playingSongId.setValue(kgInfo.getSong_id());
                SongActions.resetSongLottieLocation();
                return 0;   // 插入成功
            }
            // A non-VIP user is one with no user record or status 0. A status-2 user skips this
            // free-count check entirely.
            if (AccountManager.getInstance().userInfo.get() == null
                    || AccountManager.getInstance().userInfo.get().getStatus() == 0) { // 非VIP用户
                int currentFreeCount = AccountManager.getInstance().getFreeCount();
                Logger3.info("MvPlayConsole", "currentFreeCount: " + currentFreeCount);
                if (currentFreeCount <= 0) {
                    MvPlayConsole.getInstance().setScoreLevel(0);
                    Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.no_free_count), Toast.LENGTH_SHORT).show();
                    SongActions.startPayKaraokeActivity();
                    return 4;
                }
            }
            if (DeviceInfoUtils.isInCall()) {
                return 13;
            }
            if (!SongActions.checkPlayPermission()) {
                return 5;
            }
            // This runs only after every check has passed. Any exception from insertAndSetPlaying
            // is caught above and turned into -1.
            insertAndSetPlaying(kgInfo);
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "插入歌曲失败 " + e);
            return -1; // 插入失败
        }
        return 0;
    }

    /**
     * Puts the song at the head of the queue, makes it the playing song and saves the queue. It
     * has no try block, so exceptions reach the caller. Example: with A playing and queue [A, B,
     * C], adding C first drops A to give [B, C], then drops C to give [B], and ends with [C, B]
     * and C playing.
     */
    public final void insertAndSetPlaying(KgSongInfo kgInfo) {
        List<KgSongInfo> curPlayList = playList.getValue();
        // A null queue is replaced by a new list. Nothing is removed in that case, and the song
        // then becomes the only entry.
        if (curPlayList != null) {
            // 有正在播放的歌曲时移除列表首项
            if (!TextUtils.isEmpty(playingSongId.getValue()) && !curPlayList.isEmpty()) {
                curPlayList.remove(0);
            }
            // Removes only the first entry whose id matches, then stops.
            for (int i = 0; i < curPlayList.size(); i++) {
                // 如果已经存在于列表中，则从列表中删除
                if (TextUtils.equals(kgInfo.getSong_id(), curPlayList.get(i).getSong_id())) {
                    curPlayList.remove(i);
                    SongActions.resetSongLottieLocation();
                    break;
                }
            }
        } else {
            curPlayList = new ArrayList<>();
        }
        // SongActions.resetSongLottieLocation() runs when a duplicate was removed or the queue was empty. A
        // plain insert at the front of a non-empty queue does not call it.
        if (curPlayList.isEmpty()) {
            curPlayList.add(kgInfo);
            SongActions.resetSongLottieLocation();
        } else {
            curPlayList.add(0, kgInfo);
        }
        playList.setValue(curPlayList);
        playingSongId.setValue(kgInfo.getSong_id());
        // 数据库存储
        PlaySongsListDb.insertSongList(curPlayList);
        Logger3.info("MvPlayConsole", "插入歌曲成功 " + kgInfo.getSong_id());
        Logger3.info("MvPlayConsole", "插入歌曲成功 " + curPlayList);
    }

    /**
     * Refreshes up to six recommendations. It keeps earlier ones that are not queued and not
     * playing, then tops up the list with shuffled pool songs that are not queued and not already
     * kept. Example: 4 kept and 10 candidates add 2, giving 6; with 6 kept, min(0, n) adds
     * nothing.
     */
    public void updateRecommendSongList() {
        // This reads recommendList's size before the pool check, so recommendList must already
        // hold a non-null list.
        Logger3.debug("MvPlayConsole", "updateRecommendSongList before: " + recommendList.getValue().size());
        // An empty or null pool clears the recommendations completely, including any that would
        // have been kept.
        if (CollectionUtils.isEmpty(songPool.getValue())) {
            recommendList.setValue(new ArrayList<>());
            return;
        }
        // Queued ids go in a HashSet, so each filter test is a set lookup instead of a scan of the
        // queue.
        Set<String> playedIds = CollectionUtils.isEmpty(playList.getValue()) ? new HashSet<>() :
                playList.getValue().stream().map(KgSongInfo::getSong_id).collect(Collectors.toSet());
        List<KgSongInfo> newList = recommendList.getValue().stream().filter(item -> isAvailableSong(playedIds, item)).collect(Collectors.toList());
        Set<String> newIds = CollectionUtils.isEmpty(newList) ? new HashSet<>() :
                newList.stream().map(KgSongInfo::getSong_id).collect(Collectors.toSet());
        List<KgSongInfo> item = songPool.getValue().stream().filter(song -> isNotInAnySet(playedIds, newIds, song)).collect(Collectors.toList());
        // The shuffle makes each call pick a different random subset of the candidates.
        Collections.shuffle(item);
        // 推荐列表最多 6 首
        newList.addAll(item.subList(0, Math.min(6 - newList.size(), item.size())));
        Logger3.debug("MvPlayConsole", "recommendSongList after: " + newList.size());
        recommendList.setValue(newList);
    }

    /**
     * A kept recommendation must be neither in the queue nor the current playingSongId.
     */
    public static boolean isAvailableSong(Set<String> playedIds, KgSongInfo item) {
        return !playedIds.contains(item.getSong_id()) && !TextUtils.equals(item.getSong_id(), playingSongId.getValue());
    }

    /**
     * A new candidate must not be queued or already kept, so one song cannot appear twice in the
     * result.
     */
    public static boolean isNotInAnySet(Set<String> playedIds, Set<String> newIds, KgSongInfo song) {
        return !playedIds.contains(song.getSong_id()) && !newIds.contains(song.getSong_id());
    }

    public void clearRecommendList() {
        recommendList.setValue(new ArrayList<>());
    }

    /**
     * Returns true when the queue is null or empty; it still passes that same value to
     * PlaySongsListDb.insertSongList first. Otherwise it returns FloatLyricHelper.removeSong's
     * result, false when the song is absent, or false on an exception. playingSongId is left as it
     * is.
     */
    public boolean removeFromPlayList(KgSongInfo kgInfo) {
        try {
            List<KgSongInfo> curPlayList = playList.getValue();
            if (curPlayList == null || curPlayList.isEmpty()) {
                PlaySongsListDb.insertSongList(curPlayList);
                Logger3.info("MvPlayConsole", "删除已点歌曲失败，列表不存在" + kgInfo.getSong_id());
                return true;
            }
            if (FloatLyricHelper.containsSong(curPlayList, kgInfo)) {
                boolean ret = FloatLyricHelper.removeSong(curPlayList, kgInfo);
                playList.setValue(curPlayList);
                // 数据库存储
                PlaySongsListDb.insertSongList(curPlayList);
                Logger3.info("MvPlayConsole", "删除已点歌曲成功！！");
                return ret;
            }
            Logger3.info("MvPlayConsole", "删除已点歌曲失败，列表不存在" + kgInfo.getSong_id());
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "删除歌曲失败 " + e);
        }
        return false;
    }

    /**
     * The in-memory queue is emptied before the database. If PlaySongsListDb.clearAll throws,
     * observers already see an empty queue, and the exception is only logged.
     */
    public void clearPlayList() {
        try {
            playList.setValue(new ArrayList<>());
            // 清空数据库
            PlaySongsListDb.clearAll();
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "删除已点歌曲失败 " + e);
        }
    }

    /**
     * Only standalone device types update history; on others this returns false without any
     * change. The song is moved to index 0, with any earlier entry for it removed first. Only the
     * in-memory list changes here.
     */
    public boolean addHistory(KgSongInfo kgInfo) {
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            Logger3.info("MvPlayConsole", "副驾不需要更新，数据从中控获取");
            return false;
        }
        try {
            List<KgSongInfo> curHistoryList = historyList.getValue();
            if (curHistoryList != null) {
                for (int i = 0; i < curHistoryList.size(); i++) {
                    // 如果已经存在于列表中，则从列表中删除
                    if (TextUtils.equals(kgInfo.getSong_id(), curHistoryList.get(i).getSong_id())) {
                        curHistoryList.remove(i);
                        break;
                    }
                }
            } else {
                curHistoryList = new ArrayList<>();
            }
            if (curHistoryList.isEmpty()) {
                curHistoryList.add(kgInfo);
            } else {
                curHistoryList.add(0,kgInfo);
            }
            historyList.setValue(curHistoryList);
            Logger3.info("MvPlayConsole", "插入历史歌曲成功 " + kgInfo.getSong_id());
            Logger3.info("MvPlayConsole", "插入历史歌曲成功 " + curHistoryList);
            return true;
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "插入历史歌曲失败 " + e);
            return false;
        }
    }

    /**
     * Only standalone device types change history. Returns true even when no entry matches the id;
     * a null history is replaced by an empty list and stored.
     */
    public boolean removeHistoryById(String songId) {
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            Logger3.info("MvPlayConsole", "副驾不需要更新，数据从中控获取");
            return false;
        }
        try {
            List<KgSongInfo> curHistoryList = historyList.getValue();
            if (curHistoryList != null) {
                for (int i = 0; i < curHistoryList.size(); i++) {
                    // 如果已经存在于列表中，则从列表中删除
                    if (TextUtils.equals(songId, curHistoryList.get(i).getSong_id())) {
                        curHistoryList.remove(i);
                        break;
                    }
                }
            } else {
                curHistoryList = new ArrayList<>();
            }
            historyList.setValue(curHistoryList);
            Logger3.info("MvPlayConsole", "删除历史歌曲成功 " + songId);
            Logger3.debug("MvPlayConsole", "删除历史歌曲成功 " + curHistoryList);
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "删除历史歌曲失败 " + e);
            return false;
        }
        return true;
    }

    /**
     * Works on every device type. On non-standalone ones, the updated list is sent through
     * CrossDeviceUtil.notifyFavoriteList. Returns true even when the id is absent, and false only
     * on an exception.
     */
    public boolean removeFavoriteById(String songId) {
        try {
            List<KgSongInfo> curFavoriteList = favoriteList.getValue();
            if (curFavoriteList != null) {
                for (int i = 0; i < curFavoriteList.size(); i++) {
                    // 如果已经存在于列表中，则从列表中删除
                    if (TextUtils.equals(songId, curFavoriteList.get(i).getSong_id())) {
                        curFavoriteList.remove(i);
                        break;
                    }
                }
            } else {
                curFavoriteList = new ArrayList<>();
            }
            favoriteList.setValue(curFavoriteList);
            Logger3.info("MvPlayConsole", "删除收藏歌曲成功 " + songId);
            Logger3.debug("MvPlayConsole", "删除收藏歌曲成功 " + curFavoriteList);
            if (!UiStyleHelper.isStandaloneDeviceType()) {
                CrossDeviceUtil.notifyFavoriteList(curFavoriteList);
            }
            return true;
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "删除收藏歌曲失败 " + e);
            return false;
        }
    }

    /**
     * A song already found by FloatLyricHelper.containsSong returns false without any change.
     * isAddTop puts the song at index 0, and otherwise it is appended. On non-standalone devices,
     * the new list is sent through CrossDeviceUtil.notifyFavoriteList.
     */
    public boolean addFavorite(KgSongInfo kgInfo, boolean isAddTop) {
        try {
            List<KgSongInfo> curFavoriteList = favoriteList.getValue();
            if (curFavoriteList == null) {
                curFavoriteList = new ArrayList<>();
            } else if (FloatLyricHelper.containsSong(curFavoriteList, kgInfo)) {
                Logger3.info("MvPlayConsole", "插入收藏歌曲失败，已存在！！");
                return false;
            }
            if (curFavoriteList.isEmpty() || !isAddTop) {
                curFavoriteList.add(kgInfo);
            } else {
                curFavoriteList.add(0,kgInfo);
            }
            favoriteList.setValue(curFavoriteList);
            Logger3.info("MvPlayConsole", "插入收藏歌曲成功 " + kgInfo.getSong_id());
            Logger3.info("MvPlayConsole", "插入收藏歌曲成功 " + curFavoriteList);
            if (!UiStyleHelper.isStandaloneDeviceType()) {
                CrossDeviceUtil.notifyFavoriteList(curFavoriteList);
            }
            return true;
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "插入收藏歌曲失败 " + e);
            return false;
        }
    }

    /**
     * Only standalone device types remove by song object, and no cross-device notification is
     * sent. Returns removeSong's result when the song is present, and false when the list is
     * empty, the song is absent or an exception is thrown.
     */
    public boolean removeFavorite(KgSongInfo kgInfo) {
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            Logger3.info("MvPlayConsole", "副驾不需要更新，数据从中控获取");
            return false;
        }
        try {
            List<KgSongInfo> curFavoriteList = favoriteList.getValue();
            if (curFavoriteList == null || curFavoriteList.isEmpty()) {
                Logger3.info("MvPlayConsole", "删除收藏歌曲失败");
                return false;
            }
            if (FloatLyricHelper.containsSong(curFavoriteList, kgInfo)) {
                boolean ret = FloatLyricHelper.removeSong(curFavoriteList, kgInfo);
                favoriteList.setValue(curFavoriteList);
                Logger3.info("MvPlayConsole", "删除收藏歌曲成功" + " sid=" + kgInfo.getSong_id() + " isRemove=" + ret);
                return ret;
            }
            Logger3.info("MvPlayConsole", "删除收藏歌曲失败");
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "删除收藏歌曲失败 " + e);
        }
        return false;
    }

    /**
     * The in-memory history is always cleared. HistoryStore.deleteAll runs only when isDelDB is
     * true, and a failure there is only logged.
     */
    public void clearHistory(boolean isDelDB) {
        Logger3.info("MvPlayConsole", "deleteAllHistory isDelDB=" + isDelDB);
        try {
            historyList.setValue(new ArrayList<>());
            if (isDelDB) {
                HistoryStore.deleteAll();
            }
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "deleteAllHistory Exception: " + e);
        }
    }

    /**
     * Clears favourites the same way clearHistory clears history: memory always, and
     * CollectSongsDb only when isDelDB is true. favoriteCount follows this change through its
     * source.
     */
    public void clearFavorites(boolean isDelDB) {
        Logger3.info("MvPlayConsole", "deleteAllFavorite isDelDB=" + isDelDB);
        try {
            favoriteList.setValue(new ArrayList<>());
            if (isDelDB) {
                CollectSongsDb.deleteAll();
            }
        } catch (Exception e) {
            Logger3.info("MvPlayConsole", "deleteAllFavorite Exception: " + e);
        }
    }

    /** Whether the recorded voice is also saved as PCM (read by the player's configuration). */
    public static MutableLiveData<Boolean> savePcm = new MutableLiveData<>(false);
    /** The passenger screen's no-microphone mode. */
    public static MutableLiveData<Boolean> noMicState = new MutableLiveData<>(false);
    /** How the passenger screen's MV page was left. */
    public static MutableLiveData<Integer> exitState = new MutableLiveData<>(0);
    /** The number of favourite songs; followed while observed. */
    public static final MediatorLiveData<Integer> favoriteCount = new MediatorLiveData<>();

    static {
        // favoriteList is already set up here because static fields and static blocks run in
        // textual order. Example: a favourite list of 3 songs gives 3, and a null list gives 0.
        favoriteCount.addSource(favoriteList, list -> favoriteCount.setValue(list == null ? 0 : list.size()));
    }

    public MutableLiveData<Boolean> getSavePcm() {
        return savePcm;
    }

    public MutableLiveData<Boolean> getNoMicState() {
        return noMicState;
    }

    public void setNoMicState(boolean v) {
        noMicState.setValue(v);
    }

    public void setExitState(int v) {
        exitState.setValue(v);
    }

    /**
     * Returned as LiveData, so callers can observe the count but cannot set it without a cast.
     */
    public LiveData<Integer> getFavoriteCount() {
        return favoriteCount;
    }
}
