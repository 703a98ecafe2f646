/*
 * Backs the history song list in the MV settings panel: public commands call private handlers that
 * fire SingleLiveEvents and forward taps to SongActions. initCommands must run before any command
 * fires, because initData creates the two events, the diff setup, the song list and the row
 * binding. A play tap on another song at score level 2 goes through a MvSwitchSongDialogFragment,
 * and HistorySwitchCallback handles its answer with a reference back to this model.
 */
package com.fenvevia.karaoke.mv.playList.mode;

import android.text.TextUtils;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.fenvevia.karaoke.common.SingleLiveEvent;
import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;
import com.fenvevia.karaoke.utils.binding.KgSongDiffCallback;
import com.fenvevia.karaoke.utils.binding.KgSongObservableList;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.AppExecutors;
import zenvivik.compat.SongActions;

public class MvSettingListHistoryMode extends BaseViewModel {
    public SingleLiveEvent<KgSongInfo> itemClickEvent;
    public SingleLiveEvent<KgSongInfo> playEvent;

    public AsyncDifferConfig<KgSongInfo> differConfig;
    public DiffUtil.ItemCallback<KgSongInfo> diffCallback;
    public KgSongObservableList<KgSongInfo> songList;
    public ItemBinding<KgSongInfo> itemBinding;

    /**
     * Commands delegate to private handlers; an event read before initCommands is still null.
     */
    public CallbackHolder<KgSongInfo> itemClickCommand = new CallbackHolder<>((obj) -> MvSettingListHistoryMode.this.onItemClick(obj));
    public CallbackHolder<KgSongInfo> nextPlayCommand = new CallbackHolder<>((obj) -> MvSettingListHistoryMode.this.onNextPlayClick(obj));
    public CallbackHolder<KgSongInfo> playCommand = new CallbackHolder<>((obj) -> MvSettingListHistoryMode.this.onPlayClick(obj));
    public CallbackHolder refreshCommand = new CallbackHolder(() -> MvSettingListHistoryMode.this.refresh());

    /**
     * Clears the inherited pressBackEvent and nothing else.
     */
    private void refresh(){
        pressBackEvent.clearValue();
    }

    private void onItemClick(KgSongInfo songInfo) {
        itemClickEvent.setValue(songInfo);
        Logger3.info("MvSettingListHistoryMode", "itemClick : " + songInfo.getSong_id());
        SongActions.clickCardView(songInfo);
    }

    private void onNextPlayClick(KgSongInfo songInfo) {
        // Shares itemClickEvent with onItemClick, so an observer gets the same event for a card
        // tap and a next-play tap.
        itemClickEvent.setValue(songInfo);
        Logger3.info("MvSettingListHistoryMode", "nextPlayClick : " + songInfo.getSong_id());
        SongActions.clickAddView(songInfo);
    }

    private void onPlayClick(KgSongInfo songInfo) {
        // ask before switching to another song unless the tip has been turned off
        if (!SPUtils.getInstance().getBoolean("mv_mode_switch_song_tip", false)
                && MvPlayConsole.getInstance().getScoreLevel().getValue() != null
                && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2
                && !TextUtils.equals(songInfo.getSong_id(), MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            // HistorySwitchCallback receives this model so that confirming can set playEvent, the
            // same event the direct branch sets.
            MvSwitchSongDialogFragment mvSwitchSongDialogFragment = new MvSwitchSongDialogFragment(new HistorySwitchCallback(this,songInfo), true);
            mvSwitchSongDialogFragment.show(MvPlayConsole.getInstance().getFragmentManager(), null);
        }else {
            playEvent.setValue(songInfo);
            SongActions.clickPlayView(songInfo);
        }
    }

    @Override
    public void initCommands() {
        initData();
    }

    @Override
    public void onDataCleared() {

    }

    /**
     * Compares the playing id with the item's id using TextUtils.equals and returns the console
     * play status on a match, -1 otherwise; the status argument is only written to the log.
     */
    public int getCurrentSongStatus(KgSongInfo item, boolean status) {
        try {
            String playingSongId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
            Logger3.info("MvSettingListHistoryMode", "getCurrentSongStatus id : " + playingSongId + " : " + item.getSong_id()+" "+status);
            if (TextUtils.equals(playingSongId, item.getSong_id())){
                int state = MvPlayConsole.getInstance().getPlayStatus().getValue();
                Logger3.info("MvSettingListHistoryMode", "getCurrentSongStatus status : " + state);
                return state;
            }else return -1;

        }catch (Exception e){
            Logger3.error("MvSettingListHistoryMode", "getCurrentSongStatus error : " + e.getMessage());
            return -1;
        }

    }

    public final void initData() {

        itemClickEvent = new SingleLiveEvent<>();
        playEvent = new SingleLiveEvent<>();

        diffCallback = new KgSongDiffCallback();
        // Background diffing runs on the executor AppExecutors names main, and the same diff
        // callback drives both the differ and songList.
        differConfig = new AsyncDifferConfig.Builder<>(diffCallback)
                .setBackgroundThreadExecutor(AppExecutors.getInstance().getMainExecutor())
                .build();
        songList = new KgSongObservableList<>(diffCallback);

        // generated binding variable ids and layout resource id
        int layoutId = R.layout.item_mv_setting_history_list;
        // Binds each song to the history row layout and adds this view model as an extra binding
        // variable.
        itemBinding = ItemBinding.<KgSongInfo>of(5, layoutId)
                .bindExtra(8, this);
    }
}
