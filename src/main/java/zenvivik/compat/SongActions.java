/*
 * Handles song-card, play, add-to-top and shuffle taps for the karaoke queue held by
 * MvPlayConsole, branching on UiStyleHelper.isStandaloneDeviceType. When that is false, the tap is
 * forwarded through CrossDeviceUtil, behind a MvPLaySongDialogFragment confirm dialog when sound
 * is off. Otherwise the queue is changed locally and an int code is returned: -1 for an empty song
 * id, 0 for handled, and other values from MvPlayConsole or from the call and audio-focus checks.
 * resetSongLottieLocation and setSongLottieLocation share the getSelectedLevels list, whose slots
 * 0 and 1 hold a start view's screen x and y and slots 2 and 3 those of another view.
 */
package zenvivik.compat;

import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.login.activity.PayKaraokeActivity;
import com.fenvevia.karaoke.mv.dialog.MvPLaySongDialogFragment;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongActions {

    /**
     * In standalone mode a card tap toggles: the playing song is replayed via addAndPlay, a queued
     * song is removed, and any other song is appended; an empty queue always appends. In the other
     * mode the result is 0 whether the tap was forwarded or a dialog was shown, since the dialog
     * answers later.
     */
    public static int clickCardView(KgSongInfo songInfo){
        String songId = songInfo.getSong_id();
        if(TextUtils.isEmpty(songId)){
            Logger3.warn("ClickEventUtil","clickCardView: songId is null");
            return -1;
        }
        List<KgSongInfo> songQueue = MvPlayConsole.getInstance().getPlayList().getValue();
        if(!UiStyleHelper.isStandaloneDeviceType()){
            // Boolean.TRUE.equals treats a null value as sound on, so the dialog appears only for
            // an explicit true.
            boolean isSoundOff = Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue());
            if(isSoundOff && CollectionUtils.isEmpty(songQueue)){
                // The dialog is shown only when muted with an empty queue; confirming forwards the
                // same card click and cancelling drops it.
                new MvPLaySongDialogFragment(new MvPLaySongDialogFragment.MvPLaySongDialogCallback() {
                    @Override
                    public void onConfirm() {
                        CrossDeviceUtil.notifyClickCard(songInfo);
                    }

                    @Override
                    public void onCancel() {
                    }
                },true).show(MvPlayConsole.getInstance().getFragmentManager(),null);
            }else{
                CrossDeviceUtil.notifyClickCard(songInfo);
            }
        }else{
            // songId is known non-empty here, so a null playing id compares as not the same song.
            boolean isSame = TextUtils.equals(MvPlayConsole.getInstance().getPlayingSongId().getValue(), songId);
            if(songQueue != null && !songQueue.isEmpty() && songQueue.get(0) != null) {
                if(isSame){
                    resetSongLottieLocation();
                    return MvPlayConsole.getInstance().addAndPlay(songInfo);
                }else{
                    // A second tap on a queued song removes it, e.g. queue [A,B] and tap on B
                    // leaves [A] and returns 0.
                    boolean inQueue = FloatLyricHelper.containsSong(songQueue, songInfo);
                    if(inQueue){
                        resetSongLottieLocation();
                        MvPlayConsole.getInstance().removeFromPlayList(songInfo);
                        return 0;
                    }else {
                        return MvPlayConsole.getInstance().addToPlayList(songInfo);
                    }
                }
            }else{
                return MvPlayConsole.getInstance().addToPlayList(songInfo);
            }
        }
        return 0;
    }


    // 移除队列中歌曲的方法
    public static int removeFromQueue(List<KgSongInfo> originalQueue, KgSongInfo songInfoToRemove) {
        // Stays 0 unless the removed song is both the queue head and the playing song. Then a
        // one-song queue gives 6 plus a toast, while a longer one plays index 1 and returns its
        // code, e.g. [A,B] with A playing plays B first.
        int removeResult = 0;
        if (CollectionUtils.isNotEmpty(originalQueue) &&
                TextUtils.equals(originalQueue.get(0).getSong_id(), songInfoToRemove.getSong_id())&&
                TextUtils.equals(MvPlayConsole.getInstance().getPlayingSongId().getValue(), songInfoToRemove.getSong_id())) {
            // 判断是否为列表中最后一首歌曲
            if (originalQueue.size() == 1) {
                removeResult = 6;
                String info = Utils.getApp().getString(R.string.player_no_current_play_tip);
                ToastHelper.show(Utils.getApp(), info, Toast.LENGTH_LONG);
            } else {
                // 不是列表中最后一首歌曲，播放第二首
                removeResult = MvPlayConsole.getInstance().addAndPlay(originalQueue.get(1));
            }
        }
        // Runs in every case, after any switch to the next song, so the removal never depends on
        // the playback result.
        MvPlayConsole.getInstance().removeFromPlayList(songInfoToRemove);
        return removeResult;
    }


    /**
     * Unlike a card tap, a play tap on an unqueued song starts it at once with addAndPlay.
     * setScoreLevel(2) is applied only when that returns 0, or, in forwarded mode, when
     * notifyClickPlay returns true.
     */
    public static int clickPlayView(KgSongInfo songInfo){
        String songId = songInfo.getSong_id();
        if(TextUtils.isEmpty(songId)){
            Logger3.warn("ClickEventUtil","clickPlayView: songId is null");
            return -1;
        }
        if(!UiStyleHelper.isStandaloneDeviceType()){
            // The dialog here is shown whenever sound is off, regardless of queue size.
            if(Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue())){
                new MvPLaySongDialogFragment(new MvPLaySongDialogFragment.MvPLaySongDialogCallback() {
                    @Override
                    public void onConfirm() {
                        if(CrossDeviceUtil.notifyClickPlay(songInfo)){
                            MvPlayConsole.getInstance().setScoreLevel(2);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, true).show(MvPlayConsole.getInstance().getFragmentManager(),null);
                return 0;
            }else{
                if(CrossDeviceUtil.notifyClickPlay(songInfo)){
                    MvPlayConsole.getInstance().setScoreLevel(2);
                }
                return 0;
            }
        }else{
            // Checked before checkPlayPermission, so no audio focus is requested and no toast
            // shown during a call; the tap returns 13.
            if(DeviceInfoUtils.isInCall()){
                return 13;
            }
            if (!checkPlayPermission()) {
                return 5;
            }
            // Replaying the song already playing does not change the score level, unlike starting
            // a new one.
            boolean isSame = TextUtils.equals(MvPlayConsole.getInstance().getPlayingSongId().getValue(), songId);
            List<KgSongInfo> songQueue = MvPlayConsole.getInstance().getPlayList().getValue();
            if(songQueue == null || songQueue.isEmpty() || songQueue.get(0) == null){
                int errorCode = MvPlayConsole.getInstance().addAndPlay(songInfo);
                if(errorCode == 0){
                    MvPlayConsole.getInstance().setScoreLevel(2);
                }
                return errorCode;
            }else if(songQueue.get(0) != null){
                if(isSame){
                    resetSongLottieLocation();
                    return MvPlayConsole.getInstance().addAndPlay(songInfo);
                }else{
                    boolean inQueue = FloatLyricHelper.containsSong(songQueue, songInfo);
                    // Same toggle as clickCardView: an already queued song is removed and 0
                    // returned without playing anything.
                    if(inQueue){
                        resetSongLottieLocation();
                        MvPlayConsole.getInstance().removeFromPlayList(songInfo);
                        return 0;
                    }else {
                        int errorCode = MvPlayConsole.getInstance().addAndPlay(songInfo);
                        if(errorCode == 0){
                            MvPlayConsole.getInstance().setScoreLevel(2);
                        }
                        return errorCode;
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Only the standalone branch reorders locally; the result of shuffleList is written back with
     * setPlayList, even when shuffleList returns the unchanged list.
     */
    public static void shuffleQueue(){
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            CrossDeviceUtil.notifyRandomAllSong();
        } else {
            List<KgSongInfo> originalQueue = MvPlayConsole.getInstance().getPlayList().getValue();
            List<KgSongInfo> changedQueue = shuffleList(originalQueue);
            MvPlayConsole.getInstance().setPlayList(changedQueue);
        }
    }
    /**
     * 随机排序歌曲列表
     *
     * @param originalList 原始的歌曲列表
     * @return 随机排序后的歌曲列表，如果条件不满足则返回原列表
     */
    public static List<KgSongInfo> shuffleList(List<KgSongInfo> originalList) {
        // 检查列表是否为空或只有一个元素
        if (originalList == null || originalList.size() <= 1) {
            Logger3.warn("ClickEventUtil", "shuffleList: 列表为空或只有一个元素，无法进行随机排序");
            return originalList;
        }
        // 检查是否有正在播放的歌曲ID
        if (MvPlayConsole.getInstance().getPlayingSongId() == null ||
                TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            // 如果没有正在播放的歌曲，直接随机排序整个列表
            Collections.shuffle(originalList);
            // With nothing playing, the passed list itself is shuffled in place and returned, so
            // the caller's list object is reordered.
            return originalList;
        }
        // 有正在播放的歌曲，从第二首开始随机排序
        // 首先取出第一首歌曲
        KgSongInfo firstSong = originalList.get(0);
        // 对剩余的歌曲列表进行随机排序
        List<KgSongInfo> remainingList = new ArrayList<>(originalList.subList(1, originalList.size()));
        // Only a copy of the tail is shuffled, so originalList is left as it was and a new list is
        // returned, e.g. [A,B,C,D] becomes A followed by B, C and D in random order.
        Collections.shuffle(remainingList);
        // 将第一首歌曲放回原位
        remainingList.add(0, firstSong);
        // 返回排序后的列表
        return remainingList;
    }

    /**
     * Resets the start coordinates in both modes when the song is already queued, before deciding
     * how to move it to the top. Standalone returns insertToTop's code; the forwarded path always
     * returns 0.
     */
    public static int clickAddView(KgSongInfo songInfo){
        boolean inQueue = FloatLyricHelper.containsSong(MvPlayConsole.getInstance().getPlayList().getValue(), songInfo);
        if(inQueue){
            resetSongLottieLocation();
        }
        if(!UiStyleHelper.isStandaloneDeviceType()){
            List<KgSongInfo> songQueue = MvPlayConsole.getInstance().getPlayList().getValue();
            boolean isSoundOff = Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue());
            if(isSoundOff && CollectionUtils.isEmpty(songQueue)){
                new MvPLaySongDialogFragment(new MvPLaySongDialogFragment.MvPLaySongDialogCallback() {
                    @Override
                    public void onConfirm() {
                        CrossDeviceUtil.notifyTopSong(songInfo);
                    }

                    @Override
                    public void onCancel() {
                    }
                },true).show(MvPlayConsole.getInstance().getFragmentManager(),null);
            }else{
                CrossDeviceUtil.notifyTopSong(songInfo);
            }
        }else{
            return MvPlayConsole.getInstance().insertToTop(songInfo);
        }
        return 0;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context rather than from an Activity.
     */
    public static void startPayKaraokeActivity() {
        Intent intent = new Intent(Utils.getApp().getApplicationContext(), PayKaraokeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    public static void addSongs(List<KgSongInfo> songInfoList) {
        // Both callbacks are empty, so a failed add is not reported to the caller.
        CollectionManager.getInstance().addCollectIfNeedRefreshToken(songInfoList, new ResultCallback<Boolean>(){
            @Override
            public void onFailure(Throwable throwable) {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
            }
        });

    }

    public static void removeSongs(List<KgSongInfo> songInfoList) {
        // As in addSongs, the outcome of the cancel is ignored.
        CollectionManager.getInstance().cancelCollectIfNeedRefreshToken(songInfoList, new ResultCallback<Boolean>(){
            @Override
            public void onFailure(Throwable throwable) {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
            }
        });

    }

    /**
     * Lists with fewer than four entries are left alone. Otherwise only slots 0 and 1 are zeroed,
     * and the same list object is passed back to setSelectedLevels.
     */
    public static void resetSongLottieLocation() {
        List<Integer> now = MvPlayConsole.getInstance().getSelectedLevels().getValue();
        if(now != null && now.size() >= 4){
            now.set(0,0);
            now.set(1,0);
            MvPlayConsole.getInstance().setSelectedLevels(now);
        }
    }

    /**
     * A pad returns true without asking for focus, and so does an existing focus hold. Otherwise
     * focus is requested, and a refusal returns false with a toast that is suppressed during a
     * call.
     */
    public static boolean checkPlayPermission(){
        if(DeviceInfoUtils.isDiPad()){
            Logger3.info("requestAudioFocus","pad端不影响其他应用播放");
            return true;
        } else if (AudioFocusManager.getInstance().isHoldAudioFocus()) {
            return true;
        } else {
            int result = AudioFocusManager.getInstance().requestAudioFocus();
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return true;
            } else {
                if (!DeviceInfoUtils.isInCall()) {
                    ToastHelper.show(Utils.getApp().getApplicationContext(),
                            Utils.getApp().getString(R.string.player_other_source_play_tip), Toast.LENGTH_LONG);
                }
                return false;
            }
        }
    }

    /**
     * Synchronized on the class, so two views cannot interleave their writes into the shared list.
     * isStartView selects slots 0 and 1, otherwise slots 2 and 3, e.g. a view at (120, 40) with
     * isStartView false sets entries 2 and 3 to 120 and 40.
     */
    public synchronized static void setSongLottieLocation(View view,boolean isStartView) {
        List<Integer> now = MvPlayConsole.getInstance().getSelectedLevels().getValue();
        Logger3.info("ClickEventUtil", "setSongLottieLocation1 start : " + now + " isStartView: " + isStartView + (view.getVisibility() == View.VISIBLE));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // A list shorter than four entries is only logged, never written.
        if(now != null && now.size() >= 4) {
            now.set(!isStartView ? 2 : 0, x);
            now.set(!isStartView ? 3 : 1, y);
            MvPlayConsole.getInstance().setSelectedLevels(now);
        }
        Logger3.info("ClickEventUtil", "setSongLottieLocation2 start : " + MvPlayConsole.getInstance().getSelectedLevels().getValue());
    }
}
