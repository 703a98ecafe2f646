/*
 * Backs the queued-song and recommended-song lists of the MV settings panel. Public commands call
 * private handlers that fire SingleLiveEvents or call SongActions. On a non-standalone device some
 * handlers notify the other device through CrossDeviceUtil instead of acting locally. Playback
 * taps may first show a confirmation dialog, and SongSwitchCallback or SongSwitchRemoveCallback
 * handles its answer, each given this model. initCommands must run before any command fires, since
 * initData creates the events, both lists, currentSongId and the two item binders. The queue
 * checks at the end read the console playlist directly rather than songList.
 */
package com.fenvevia.karaoke.mv.playList.mode;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.fenvevia.karaoke.mv.dialog.MvPLaySongDialogFragment;
import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;
import com.fenvevia.karaoke.utils.binding.KgSongDiffCallback;
import com.fenvevia.karaoke.utils.binding.KgSongObservableList;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import zenvivik.compat.AppExecutors;
import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CrossDeviceUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.SongActions;
import zenvivik.compat.Task;
import zenvivik.compat.UiStyleHelper;

public class MvSettingListSongMode extends BaseViewModel {

    public SingleLiveEvent<Integer> positionEvent;

    public SingleLiveEvent<KgSongInfo> nextPlayEvent;
    public SingleLiveEvent<KgSongInfo> recommendClickEvent;
    public SingleLiveEvent<KgSongInfo> playlistEvent;

    public AsyncDifferConfig<KgSongInfo> differConfig;
    public DiffUtil.ItemCallback<KgSongInfo> diffCallback;
    public KgSongObservableList<KgSongInfo> songList;
    public OnItemBind<KgSongInfo> itemBinder;
    public OnItemBind<KgSongInfo> recommendItemBinder;

    public KgSongObservableList<KgSongInfo> recommendSongs;
    /**
     * onItemClick compares a tapped song's id with this value, not with the console's playing id,
     * when deciding whether to show the switch dialog.
     */
    public MutableLiveData<String> currentSongId;

    public CallbackHolder<KgSongInfo> itemClickCommand = new CallbackHolder<>((obj) -> MvSettingListSongMode.this.onItemClick(obj));
    public CallbackHolder<KgSongInfo> nextPlayCommand = new CallbackHolder<>((obj) -> MvSettingListSongMode.this.onNextPlayClick(obj));
    public CallbackHolder<KgSongInfo> recommendClickCommand = new CallbackHolder<>((obj) -> MvSettingListSongMode.this.onRecommendClick(obj));
    public CallbackHolder<KgSongInfo> recommendNextCommand = new CallbackHolder<>((obj) -> MvSettingListSongMode.this.onRecommendNextPlayClick(obj));
    public CallbackHolder<KgSongInfo> playCommand = new CallbackHolder<>((obj) -> MvSettingListSongMode.this.onPlayClick(obj));
    public CallbackHolder<KgSongInfo> removeCommand = new CallbackHolder<>((obj) -> MvSettingListSongMode.this.onRemoveClick(obj));
    public CallbackHolder<KgSongInfo> addCommand = new CallbackHolder<>((obj) -> MvSettingListSongMode.this.onAddClick(obj));
    /**
     * Forwards a position unchanged to positionEvent.
     */
    public CallbackHolder<Integer> positionCommand = new CallbackHolder<Integer>(new Callback3<Integer>() {
        @Override
        public void call(Integer integer) {
            MvSettingListSongMode.this.positionEvent.setValue(integer);
        }
    });
    /**
     * Only clears the inherited pressBackEvent.
     */
    public CallbackHolder refreshCommand = new CallbackHolder(new Task() {
        @Override
        public void call() {
            MvSettingListSongMode.this.pressBackEvent.clearValue();

        }
    });

    /**
     * Called for every queue row through itemBinder; pos and songInfo do not affect the choice, so
     * all queue rows share one layout with this view model as the extra variable.
     */
    private void bindItem(ItemBinding itemBinding, int pos, KgSongInfo songInfo) {
        // generated binding variable ids and layout resource id
        int layoutId = R.layout.item_mv_setting_song_list;
        itemBinding.set(5, layoutId)
                .bindExtra(8, this);
    }

    /**
     * Same as bindItem, but with the recommendation row layout.
     */
    private void bindRecommendItem(ItemBinding itemBinding, int pos, KgSongInfo songInfo) {
        int layoutId = R.layout.item_mv_setting_recommend_list;
        itemBinding.set(5, layoutId)
                .bindExtra(8, this);

    }

    private void onItemClick(KgSongInfo songInfo) {
        Logger3.info("MvSettingListSongMode", "itemClick : " + songInfo.getSong_id());
        // Non-standalone devices hand the tap to the other device and ask first only when the
        // console reports sound off as exactly true; a null value counts as sound on.
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            if (Boolean.TRUE.equals(MvPlayConsole.getInstance().getSoundOff().getValue())) {
                MvPLaySongDialogFragment mvPLaySongDialogFragment = new MvPLaySongDialogFragment(new MvPLaySongDialogFragment.MvPLaySongDialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        CrossDeviceUtil.notifyClickListCard(songInfo);
                    }
                },true);
                mvPLaySongDialogFragment.show(MvPlayConsole.getInstance().getFragmentManager(), null);
            } else {
                CrossDeviceUtil.notifyClickListCard(songInfo);

            }
        } else {
            boolean isShow = SPUtils.getInstance().getBoolean("mv_mode_switch_song_tip", false);
            // On a standalone device the switch dialog needs a fragment manager, the tip
            // preference unset or false, an id that differs from currentSongId and a score level
            // of 2. Otherwise the song is added and played at once.
            if (MvPlayConsole.getInstance().getFragmentManager() != null
                    && !isShow && !TextUtils.equals(songInfo.getSong_id(), currentSongId.getValue()) && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2) {
                // SongSwitchCallback confirms with the same addAndPlay call as the direct branch.
                MvSwitchSongDialogFragment mvSwitchSongDialogFragment = new MvSwitchSongDialogFragment(new SongSwitchCallback(this,songInfo), true);

                mvSwitchSongDialogFragment.show(MvPlayConsole.getInstance().getFragmentManager(), null);
            } else {
                MvPlayConsole.getInstance().addAndPlay(songInfo);
            }
        }
    }

    private void onNextPlayClick(KgSongInfo songInfo) {
        // nextPlayEvent fires for next-play taps and also for plain play taps in onPlayClick.
        nextPlayEvent.setValue(songInfo);
        Logger3.info("MvSettingListSongMode", "nextPlayClick : " + songInfo.getSong_id());
        SongActions.clickAddView(songInfo);
    }


    private void onRecommendClick(KgSongInfo songInfo) {
        recommendClickEvent.setValue(songInfo);
        Logger3.info("MvSettingListSongMode", "recommendItemClick : " + songInfo.getSong_id());
        // Copies the list and removes the first equal entry from the copy, which then replaces the
        // contents through setItems. A song missing from the list leaves the contents unchanged.
        List<KgSongInfo> newList = new ArrayList<>(recommendSongs);
        newList.remove(songInfo);
        recommendSongs.setItems(newList);
        Logger3.info("MvSettingListSongMode", "recommendSongList after: " + recommendSongs.size());
        SongActions.clickCardView(songInfo);
    }

    private void onRecommendNextPlayClick(KgSongInfo songInfo) {
        // Fires the same event as onRecommendClick and drops the song from the recommendations the
        // same way before queueing it with clickAddView.
        recommendClickEvent.setValue(songInfo);
        Logger3.info("MvSettingListSongMode", "recommendNextPlayClick : " + songInfo.getSong_id());
        List<KgSongInfo> newList = new ArrayList<>(recommendSongs);
        newList.remove(songInfo);
        recommendSongs.setItems(newList);
        SongActions.clickAddView(songInfo);
    }

    private void onPlayClick(KgSongInfo songInfo) {
        nextPlayEvent.setValue(songInfo);
        SongActions.clickPlayView(songInfo);
    }

    /**
     * This plays the chosen song. The recommend entry is removed, and recommendClickEvent fires,
     * only on a standalone device and only when clickPlayView returns 0.
     */
    private void onRemoveClick(KgSongInfo songInfo) {
        // ask before switching to another song unless the tip has been turned off
        if (!SPUtils.getInstance().getBoolean("mv_mode_switch_song_tip", false)
                && MvPlayConsole.getInstance().getScoreLevel().getValue() != null
                && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2
                && !TextUtils.equals(songInfo.getSong_id(), MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            // When confirmed, SongSwitchRemoveCallback repeats the else branch below, so removal
            // still depends on the device type and the returned code.
            MvSwitchSongDialogFragment mvSwitchSongDialogFragment = new MvSwitchSongDialogFragment(new SongSwitchRemoveCallback(this,songInfo), true);
            mvSwitchSongDialogFragment.show(MvPlayConsole.getInstance().getFragmentManager(), null);
        }else {
            int code = SongActions.clickPlayView(songInfo);
            if (UiStyleHelper.isStandaloneDeviceType()){
                if (code == 0){
                    recommendClickEvent.setValue(songInfo);
                    // Removes straight from recommendSongs, whereas the recommend tap handlers
                    // replace its items with a filtered copy.
                    recommendSongs.remove(songInfo);
                }
            }
            
        }
    }

    private void onAddClick(KgSongInfo songInfo) {
        // Fires playlistEvent and then takes the song out of the queue. A non-standalone device
        // asks the other device to delete it and returns early, while a standalone device removes
        // it from songList through SongActions.
        playlistEvent.setValue(songInfo);
        if (!UiStyleHelper.isStandaloneDeviceType()) {
            CrossDeviceUtil.notifyDeleteSong(songInfo);
            return;
        }
        SongActions.removeFromQueue(songList, songInfo);

    }

    @Override
    public void initCommands() {
        initData();
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Returns the console play status when the item is the playing song, matched by
     * TextUtils.equals on the ids. Any other song, or any exception such as unboxing a null play
     * status, gives -1.
     */
    public int getCurrentSongStatus(KgSongInfo item, boolean status) {
        try {
            String playingSongId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
            Logger3.info("MvSettingListSongMode", "getCurrentSongStatus id : " + playingSongId + " : " + item.getSong_id());
            if (TextUtils.equals(playingSongId, item.getSong_id())) {
                int state = MvPlayConsole.getInstance().getPlayStatus().getValue();
                Logger3.info("MvSettingListSongMode", "getCurrentSongStatus status : " + state);
                return state;
            } else return -1;

        } catch (Exception e) {
            Logger3.error("MvSettingListSongMode", "getCurrentSongStatus error : " + e.getMessage());
            return -1;
        }

    }

    /**
     * Gives a one-based position: a song at index 2 returns 3, a song absent from a non-empty list
     * returns 0 because indexOf gives -1, and a null or empty list returns -1.
     */
    public int getSongIndex(KgSongInfo model, List<KgSongInfo> songList) {
        int index = -1;
        if (songList != null && !songList.isEmpty()) {
            index = songList.indexOf(model);
            index++;
        }
        return index;
    }

    public final void initData() {
        positionEvent = new SingleLiveEvent<>();
        nextPlayEvent = new SingleLiveEvent<>();
        recommendClickEvent = new SingleLiveEvent<>();
        playlistEvent = new SingleLiveEvent<>();

        diffCallback = new KgSongDiffCallback();
        differConfig = new AsyncDifferConfig.Builder<>(diffCallback)
                .setBackgroundThreadExecutor(AppExecutors.getInstance().getMainExecutor())
                .build();
        songList = new KgSongObservableList<>(diffCallback);
        // Both lists share one diff callback instance.
        recommendSongs = new KgSongObservableList<>(diffCallback);
        currentSongId = new MutableLiveData<>();

        // The binders are lambdas over private methods, so every row gets this view model as its
        // extra binding variable.
        itemBinder = (itemBinding, pos, songInfo) -> {
            bindItem(itemBinding, pos, songInfo);
        };
        recommendItemBinder = (itemBinding, pos, recommendSong) -> {
            bindRecommendItem(itemBinding, pos, recommendSong);
        };
    }

    /**
     * Reads the console's playlist, not songList; a null or empty playlist gives false.
     */
    public boolean hasSongs() {
        List<KgSongInfo> songList = MvPlayConsole.getInstance().getPlayList().getValue();
        return !CollectionUtils.isEmpty(songList);
    }

    /**
     * The exact opposite of hasSongs, using the same playlist check.
     */
    public boolean isSongListEmpty() {

        List<KgSongInfo> songList = MvPlayConsole.getInstance().getPlayList().getValue();
        if (CollectionUtils.isEmpty(songList)) {
            return true;
        }else {
            return false;
        }
    }
    public boolean canSwitchSong() {
        List<KgSongInfo> songList = MvPlayConsole.getInstance().getPlayList().getValue();
        if (CollectionUtils.isEmpty(songList)) {
            return false;
        }
        // Switching is refused when the list has at most two songs and the first is playing: for
        // [A, B] with A playing this returns false, while B playing passes this check.
        if (songList.size() <= 2 && TextUtils.equals(MvPlayConsole.getInstance().getPlayingSongId().getValue(), songList.get(0).getSong_id())) { //第一首歌在播放时
            return false;
        }
        // A single song that is not the one playing also blocks switching, so with the check above
        // a one-song list never allows it. [A, B, C] with A playing returns true.
        if (songList.size() == 1 && !TextUtils.equals(MvPlayConsole.getInstance().getPlayingSongId().getValue(), songList.get(0).getSong_id())) {
            return false;
        }
        return true;
    }
}
