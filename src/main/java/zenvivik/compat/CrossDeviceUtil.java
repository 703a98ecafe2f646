/*
 * Builds one-shot KaraokeCrossDeviceBean messages that describe karaoke player state and hands
 * each one to the KaraokeCrossDeviceManager singleton through setCrossData. Nearly every sender
 * follows one pattern: log the input, create a fresh bean, set a numeric change type id plus the
 * matching payload field, then send. notifyAllData replays the full current state by reading
 * MvPlayConsole, AccountManager, SPUtils preferences and MicKaraokeManager, then calling the
 * single senders in a fixed order that starts with the open-app message. Some entry points hold
 * back a send: several drop a null payload, notifyClickPlay checks VIP and free-play limits first,
 * and notifyClickListCard can wait for the user to confirm in a dialog. notifyTransferDevice is
 * the one path that skips the bean and sends a raw Gson JsonObject through sendData.
 */
package zenvivik.compat;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.CrossUserBean;
import com.fenvevia.karaoke.beans.KSingSongBean;
import com.fenvevia.karaoke.beans.ScoreBean;
import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;
import com.google.gson.JsonObject;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.List;

/**
 * Only static senders and no fields, so nothing is kept between calls; each bean carries just the
 * fields that one method sets.
 */
public class CrossDeviceUtil {
    /**
     * The log prints 0 for a null or empty list, but the list goes into the bean as given, so a
     * null play list is still sent under change type 4.
     */
    public static void notifyPlayList(List<KgSongInfo> playList) {
        Logger3.info("CrossDeviceUtil", "notifyPlayList: " + (CollectionUtils.isEmpty(playList) ? 0 : playList.size()));
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(4);
        karaokeCrossDeviceBean.setPlaylist(playList);
        // The manager is looked up on every call from the application context, so callers never
        // need a Context of their own.
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The status int is forwarded unchanged; notifyAllData passes the console's current play
     * status here.
     */
    public static void notifyPlayStatus(int status) {
        Logger3.info("CrossDeviceUtil", "notifyPlayStatus: " + status);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(13);
        karaokeCrossDeviceBean.setCurrentSongStatus(status);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * notifyAllData feeds this from the console's score level, and only when that level is not
     * null.
     */
    public static void notifyPlayerMode(int cardIndex) {
        Logger3.info("CrossDeviceUtil", "notifyPlayerMode: " + cardIndex);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(42);
        karaokeCrossDeviceBean.setCardIndex(cardIndex);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Carries no payload, so change type 29 is the only thing the receiver gets.
     */
    public static void notifyRandomAllSong() {
        Logger3.info("CrossDeviceUtil", "notifyRandomAllSong: ");
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(29);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Like notifyRandomAllSong, this sends only its change type, 34, with no other field set.
     */
    public static void notifyRandomRecommendSong() {
        Logger3.info("CrossDeviceUtil", "notifyRandomRecommendSong: ");
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(34);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The null or empty case is handled as in notifyPlayList: logged as 0 and sent as given.
     */
    public static void notifyRecommendList(List<KgSongInfo> recommendList) {
        Logger3.info("CrossDeviceUtil", "notifyRecommendList: " + (CollectionUtils.isEmpty(recommendList) ? 0 : recommendList.size()));
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(35);
        karaokeCrossDeviceBean.setRecommendList(recommendList);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * No payload besides change type 33.
     */
    public static void notifyResetSetting() {
        Logger3.info("CrossDeviceUtil", "notifyResetSetting: ");
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(33);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The result code is forwarded unchanged under change type 100.
     */
    public static void notifyResult(int result) {
        Logger3.info("CrossDeviceUtil", "notifyResult: " + result);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(100);
        karaokeCrossDeviceBean.setResult(result);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * notifyAllData reads this from the "mv_score_setting" preference, which counts as true when
     * the key was never written.
     */
    public static void notifyScoreSwitch(boolean openScore) {
        Logger3.info("CrossDeviceUtil", "notifyScoreSwitch: "+openScore);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(15);
        karaokeCrossDeviceBean.setOpenScore(openScore);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The flag is sent as given, so showing and hiding the loading state use the same change type
     * 20.
     */
    public static void notifyShowLoading(boolean isShow) {
        Logger3.info("CrossDeviceUtil", "notifyShowLoading: " + isShow);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(20);
        karaokeCrossDeviceBean.setShowLoading(isShow);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * A null scoreBean is not checked; string concatenation in the log prints "null" without
     * throwing, and the null is passed into the bean.
     */
    public static void notifyShowScoreResult(ScoreBean scoreBean) {
        Logger3.info("CrossDeviceUtil", "notifyShowScoreResult: " + scoreBean);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(30);
        karaokeCrossDeviceBean.setScoreBean(scoreBean);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * notifyAllData sends MicKaraokeManager.isMicSupported() here, so the receiver learns mic
     * support during a full replay.
     */
    public static void notifySupportMic(boolean supportMic) {
        Logger3.info("CrossDeviceUtil", "notifySupportMic: " + supportMic);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(44);
        karaokeCrossDeviceBean.setShowCard(supportMic);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The pitch shift int is forwarded unchanged; notifyAllData reads it from the console's pitch
     * shift value.
     */
    public static void notifyTonePitchShift(int pitchShift) {
        Logger3.info("CrossDeviceUtil", "notifyTonePitchShift: " + pitchShift);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(18);
        karaokeCrossDeviceBean.setTonePitchShift(pitchShift);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Unlike the list senders, a null song is dropped with a warning and nothing is sent.
     */
    public static void notifyTopSong(KgSongInfo clickCardSong) {
        Logger3.info("CrossDeviceUtil", "notifyTopSong: " + clickCardSong);
        if (clickCardSong == null) {
            Logger3.warn("CrossDeviceUtil", "top song is null!!");
            return;
        }
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(23);
        karaokeCrossDeviceBean.setClickCardSong(clickCardSong);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The count is forwarded as given under change type 41, with no clamping of zero or negative
     * values.
     */
    public static void notifyUpdateFreeCount(int count) {
        Logger3.info("CrossDeviceUtil", "notifyUpdateFreeCount: " + count);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(41);
        karaokeCrossDeviceBean.setFreeCount(count);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Returns early only for a logged-in user whose inner user bean has id 0; for example login
     * true with id 0 sends nothing, while a null userBean, a logged-out user, or a missing inner
     * bean still sends.
     */
    public static void notifyUpdateUser(CrossUserBean userBean) {
        Logger3.info("CrossDeviceUtil", "notifyUpdateUser: " + userBean);
        if (userBean != null && userBean.isLogin() && userBean.getUserBean() != null && userBean.getUserBean().getId() == 0) {
            return;
        }
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(40);
        karaokeCrossDeviceBean.setCrossUserBean(userBean);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Both VIN values come from DeviceInfoUtils at call time and travel together in one bean under
     * change type 45.
     */
    public static void notifyVin() {
        Logger3.info("CrossDeviceUtil", "notifyVin");
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(45);
        karaokeCrossDeviceBean.setMqttTopic(DeviceInfoUtils.getAutoVin());
        karaokeCrossDeviceBean.setLyricPath(DeviceInfoUtils.getRealVin());
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Sends like=true only when the song's id equals the playing song id; TextUtils.equals treats
     * two nulls as equal. No false status is ever sent here.
     */
    public static void notifyCurrentSongLiked(KgSongInfo song) {
        if (TextUtils.equals(song.getSong_id(), MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            notifyLikeStatus(true);
        }
    }

    /**
     * Replays the whole state in a fixed order: open-app and VIN first, the user only when logged
     * in, then the current song and its status, the like flags, the three lists, settings, mic
     * state, mode and prelude.
     */
    public static void notifyAllData() {
        Logger3.info("CrossDeviceUtil", "notifyAllData");
        notifyOpenApp(true);
        notifyVin();
        if (AccountManager.getInstance().isLoggedIn()) {
            notifyUpdateUser(AccountManager.crossUser);
        }
        // The song object and, inside notifyCurrentSong, the playing id are read from the console
        // at this moment, so they reflect the state at replay time.
        notifyCurrentSong(MvPlayConsole.getInstance().getSongInfo().getValue());
        notifyPlayStatus(MvPlayConsole.getInstance().getPlayStatus().getValue());

        // Each favorite is matched against the playing id; with three favorites and one match,
        // exactly one like=true message goes out before the favorite list. With no match, no like
        // message is sent.
        MvPlayConsole.getInstance().getFavoriteList().getValue().forEach(song -> {
            notifyCurrentSongLiked(song);
        });
        notifyPlayList(MvPlayConsole.getInstance().getPlayList().getValue());
        notifyHistoryList(MvPlayConsole.getInstance().getHistoryList().getValue());
        notifyFavoriteList(MvPlayConsole.getInstance().getFavoriteList().getValue());
        // Both switches default to true when the preference key is absent.
        notifyScoreSwitch(SPUtils.getInstance().getBoolean("mv_score_setting", true));
        notifyOriginSwitch(SPUtils.getInstance().getBoolean("mv_origin_setting", true));
        notifyAudioAccVolume(MvPlayConsole.getInstance().getAccVolume().getValue());
        notifyTonePitchShift(MvPlayConsole.getInstance().getPitchShift().getValue());
        notifyAudioQuality(MvPlayConsole.getInstance().getAudioQuality().getValue());
        notifySupportMic(MicKaraokeManager.getSharedInstance().isMicSupported());
        // Boolean.TRUE.equals maps a null LiveData value to false, so an unset mic state is sent
        // as closed.
        notifyOpenMic(Boolean.TRUE.equals(MvPlayConsole.getInstance().getMicOpen().getValue()));
        // The level is kept boxed and checked, because passing a null Integer to the int parameter
        // would throw on unboxing.
        Integer scoreLevel = MvPlayConsole.getInstance().getScoreLevel().getValue();
        if (scoreLevel != null) {
            notifyPlayerMode(scoreLevel);
        }
        // As with the mic flag, a null prelude value is sent as false.
        notifyJumpPrelude(Boolean.TRUE.equals(MvPlayConsole.getInstance().getJumpPreludeShown().getValue()));
    }

    /**
     * The float volume is forwarded unchanged under change type 17.
     */
    public static void notifyAudioAccVolume(float volume) {
        Logger3.info("CrossDeviceUtil", "notifyAudioAccVolume: " + volume);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(17);
        karaokeCrossDeviceBean.setAudioAccVolume(volume);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The quality int is forwarded unchanged under change type 19.
     */
    public static void notifyAudioQuality(int audioQuality) {
        Logger3.info("CrossDeviceUtil", "notifyAudioQuality: " + audioQuality);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(19);
        karaokeCrossDeviceBean.setAudioQuality(audioQuality);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * A null song is dropped with a warning; otherwise the song is sent under change type 25.
     */
    public static void notifyClickCard(KgSongInfo clickCardSong) {
        Logger3.info("CrossDeviceUtil", "notifyClickListCard: " + clickCardSong);
        if (clickCardSong == null) {
            Logger3.warn("CrossDeviceUtil", "card song is null!!");
            return;
        }
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(25);
        karaokeCrossDeviceBean.setClickCardSong(clickCardSong);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Sends the clicked list song under change type 24, either at once or after the user confirms
     * in a switch-song dialog.
     */
    public static void notifyClickListCard(KgSongInfo clickListCardSong) {
        Logger3.info("CrossDeviceUtil", "notifyClickListCard: " + clickListCardSong);
        if (clickListCardSong == null) {
            Logger3.warn("CrossDeviceUtil", "list card song is null!!");
            return;
        }
        // In player mode 2, ask before switching to another song unless the tip was turned off
        if (!SPUtils.getInstance().getBoolean("mv_mode_switch_song_tip", false)
                && MvPlayConsole.getInstance().getScoreLevel().getValue() != null
                && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2 && !TextUtils.equals(clickListCardSong.getSong_id(), MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            // onConfirm builds the same bean as the direct path below. onCancel does nothing, so
            // cancelling drops the click.
            new MvSwitchSongDialogFragment(new MvSwitchSongDialogFragment.MvSwitchSongDialogCallback() {
                @Override
                public void onConfirm() {
                    KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
                    karaokeCrossDeviceBean.setChangeTypeId(24);
                    karaokeCrossDeviceBean.setClickCardSong(clickListCardSong);
                    KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
                }

                @Override
                public void onCancel() {
                }
            }, true).show(MvPlayConsole.getInstance().getFragmentManager(), null);
            // Returning here keeps the direct send from also firing, so the message goes out only
            // on confirm.
            return;
        }
        // Reached when the tip preference is true, the level is null or not 2, or the clicked id
        // matches the playing id. For example, level 2 with clicked "a" and playing "b" shows the
        // dialog, while clicked "a" and playing "a" sends at once.
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(24);
        karaokeCrossDeviceBean.setClickCardSong(clickListCardSong);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Returns true only when the bean was sent. False means the song was null or the user was sent
     * to the pay screen.
     */
    public static boolean notifyClickPlay(KgSongInfo kgSongInfo) {
        Logger3.info("CrossDeviceUtil", "notifyClickPlay: " + kgSongInfo);
        if (kgSongInfo == null) {
            Logger3.warn("CrossDeviceUtil", "play song is null!!");
            return false;
        }
        // The VIP check comes first, so a VIP song is refused before any free-count check, even
        // for a user who still has free plays.
        if (MvPlayConsole.isVipSong(kgSongInfo)) {
            Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.vip_song_needs_vip), Toast.LENGTH_SHORT).show();
            SongActions.startPayKaraokeActivity();
            SongActions.resetSongLottieLocation();
            return false;
        }
        // The free-count limit applies only when there is no user info or its status is 0; for
        // example status 0 with a free count of 0 is blocked, with 3 it is sent, and any other
        // status skips the check.
        if (AccountManager.getInstance().userInfo.get() == null || AccountManager.getInstance().userInfo.get().getStatus() == 0) {
            int freeCount = AccountManager.getInstance().getFreeCount();
            Logger3.warn("CrossDeviceUtil", "currentFreeCount: " + freeCount);
            // Zero and negative counts are both treated as used up.
            if (freeCount <= 0) {
                Toast.makeText(Utils.getApp(), Utils.getApp().getResources().getString(R.string.free_count_used_up), Toast.LENGTH_SHORT).show();
                SongActions.startPayKaraokeActivity();
                return false;
            }
        }
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(26);
        karaokeCrossDeviceBean.setClickCardSong(kgSongInfo);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
        return true;
    }

    /**
     * The count is forwarded unchanged under change type 43.
     */
    public static void notifyCountDown(int count) {
        Logger3.info("CrossDeviceUtil", "notifyCountDown: " + count);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(43);
        karaokeCrossDeviceBean.setMicVolume(count);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    public static void notifyCurrentLyricTime(long time) {
        Logger3.info("CrossDeviceUtil", "notifyCurrentLyricTime\uff1a " + time);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(8);
        karaokeCrossDeviceBean.setCurrentLyricTime(time);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The id comes from the console's playing song id, not from currentSong, so passing a
     * different song still sends the console's id alongside it.
     */
    public static void notifyCurrentSong(SongInfoObject currentSong) {
        Logger3.info("CrossDeviceUtil", "notifyCurrentSong: " + currentSong);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(3);
        karaokeCrossDeviceBean.setCurrentSong(currentSong);
        karaokeCrossDeviceBean.setCurrentSongId(MvPlayConsole.getInstance().getPlayingSongId().getValue());
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Sends only the id under change type 38, without a song object.
     */
    public static void notifyCurrentSongId(String songId) {
        Logger3.info("CrossDeviceUtil", "notifyCurrentSongId: " + songId);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(38);
        karaokeCrossDeviceBean.setCurrentSongId(songId);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * No payload besides change type 28.
     */
    public static void notifyDeleteAllSong() {
        Logger3.info("CrossDeviceUtil", "notifyDeleteAllSong: ");
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(28);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Only null is dropped; an empty list is still sent under change type 47.
     */
    public static void notifyDeleteRecordSong(List<KSingSongBean> songList) {
        Logger3.info("CrossDeviceUtil", "notifyDeleteRecordSong: " + songList);
        if (songList  == null) {
            Logger3.warn("CrossDeviceUtil", "notifyDeleteRecordSong card song is null!!");
            return;
        }
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(47);
        karaokeCrossDeviceBean.setKSingSongList(songList);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The deleted song uses the same click-card field as the click senders, told apart only by
     * change type 27.
     */
    public static void notifyDeleteSong(KgSongInfo deleteSong) {
        Logger3.info("CrossDeviceUtil", "notifyDeleteSong: " + deleteSong);
        if (deleteSong == null) {
            Logger3.warn("CrossDeviceUtil", "delete song is null!!");
            return;
        }
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(27);
        karaokeCrossDeviceBean.setClickCardSong(deleteSong);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The int is forwarded unchanged under change type 31.
     */
    public static void notifyDisappearScoreResult(int clickScoreResult) {
        Logger3.info("CrossDeviceUtil", "notifyDisappearScoreResult: " + clickScoreResult);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(31);
        karaokeCrossDeviceBean.setClickScoreResult(clickScoreResult);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * As with the other lists, a null list is logged as 0 and still sent.
     */
    public static void notifyFavoriteList(List<KgSongInfo> favoriteList) {
        Logger3.info("CrossDeviceUtil", "notifyFavoriteList: " + (CollectionUtils.isEmpty(favoriteList) ? 0 : favoriteList.size()));
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(12);
        karaokeCrossDeviceBean.setFavoriteSongList(favoriteList);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * One like flag applies to every song in the list; a null list is dropped, and an empty one is
     * sent.
     */
    public static void notifyFavoriteSong(List<KSingSongBean> songList, boolean isFavorite) {
        Logger3.info("CrossDeviceUtil", "notifyFavoriteSong: " + songList);
        if (songList == null) {
            Logger3.warn("CrossDeviceUtil", "notifyFavoriteSong card song is null!!");
            return;
        }
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(46);
        karaokeCrossDeviceBean.setLike(isFavorite);
        karaokeCrossDeviceBean.setKSingSongList(songList);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * A null or empty history list is logged as 0 and sent as given.
     */
    public static void notifyHistoryList(List<KgSongInfo> historyList) {
        Logger3.info("CrossDeviceUtil", "notifyHistoryList: " + (CollectionUtils.isEmpty(historyList) ? 0 : historyList.size()));
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(14);
        karaokeCrossDeviceBean.setHistoryList(historyList);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * notifyAllData passes the console's prelude flag here, with null treated as false.
     */
    public static void notifyJumpPrelude(boolean showJumpPrelude) {
        Logger3.info("CrossDeviceUtil", "notifyJumpPrelude: " + showJumpPrelude);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(36);
        karaokeCrossDeviceBean.setShowJumpPrelude(showJumpPrelude);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The same change type 11 covers both like and unlike; notifyCurrentSongLiked only ever sends
     * true.
     */
    public static void notifyLikeStatus(boolean isLike) {
        Logger3.info("CrossDeviceUtil", "notifyLikeStatus: " + isLike);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(11);
        karaokeCrossDeviceBean.setLike(isLike);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * The id string is forwarded as given, with no null or empty check.
     */
    public static void notifyMqttDeviceId(String mqttDeviceId) {
        Logger3.info("CrossDeviceUtil", "notifyMqttDeviceId: " + mqttDeviceId);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(39);
        karaokeCrossDeviceBean.setMqttDeviceUid(mqttDeviceId);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Each open-app message also carries AccountManager.crossUser as it is at call time, even when
     * no user is logged in, so the receiver gets user state along with it.
     */
    public static void notifyOpenApp(boolean isOepn) {
        Logger3.info("CrossDeviceUtil", "notifyOpenApp: " + isOepn);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(21);
        karaokeCrossDeviceBean.setOpenAppIvi(isOepn);
        karaokeCrossDeviceBean.setCrossUserBean(AccountManager.crossUser);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * Has no log and no bean: builds a Gson object with "from" set to
     * UiStyleHelper.getDeviceType() and "to" set to 1, and sends it through sendData rather than
     * setCrossData.
     */
    public static void notifyTransferDevice() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from", UiStyleHelper.getDeviceType());
        jsonObject.addProperty("to", 1);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).sendData(jsonObject);
    }

    /**
     * notifyAllData sends the console's mic flag here, with null treated as false.
     */
    public static void notifyOpenMic(boolean isOpenMic) {
        Logger3.info("CrossDeviceUtil", "notifyOpenMic: " + isOpenMic);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(32);
        karaokeCrossDeviceBean.setOpenMic(isOpenMic);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }

    /**
     * notifyAllData reads this from the "mv_origin_setting" preference, which counts as true when
     * the key was never written.
     */
    public static void notifyOriginSwitch(boolean openOrigin) {
        Logger3.info("CrossDeviceUtil", "notifyOriginSwitch: " + openOrigin);
        KaraokeCrossDeviceBean karaokeCrossDeviceBean = new KaraokeCrossDeviceBean();
        karaokeCrossDeviceBean.setChangeTypeId(16);
        karaokeCrossDeviceBean.setOpenOrigin(openOrigin);
        KaraokeCrossDeviceManager.getInstance(Utils.getApp().getApplicationContext()).setCrossData(karaokeCrossDeviceBean);
    }
}
