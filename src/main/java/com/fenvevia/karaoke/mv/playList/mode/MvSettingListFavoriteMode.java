/*
 * Backs the favorite song list in the MV settings panel with a view model whose public commands
 * turn row taps into SingleLiveEvent values and SongActions calls. initCommands must run before
 * any command fires, because initData creates the events, the diff setup, the song list and the
 * row binding that the commands and rows rely on. A play tap on a song other than the playing one
 * can be held behind a confirmation dialog. getCurrentSongStatus lets each row ask whether its
 * song is the one now playing.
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

import zenvivik.compat.Callback3;
import zenvivik.compat.CallbackHolder;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.AppExecutors;
import zenvivik.compat.SongActions;

public class MvSettingListFavoriteMode extends BaseViewModel {
    public SingleLiveEvent<Integer> positionEvent;
    public SingleLiveEvent<KgSongInfo> itemClickEvent;
    public SingleLiveEvent<KgSongInfo> playEvent;

    public AsyncDifferConfig<KgSongInfo> differConfig;
    public DiffUtil.ItemCallback<KgSongInfo> diffCallback;
    public KgSongObservableList<KgSongInfo> songList;
    public ItemBinding<KgSongInfo> itemBinding;

    /**
     * Each command forwards its argument to a private handler, and those handlers set events
     * created in initData, so a command fired before initCommands finds a null event field.
     */
    public CallbackHolder<KgSongInfo> itemClickCommand = new CallbackHolder<>((obj) -> MvSettingListFavoriteMode.this.onItemClick(obj));
    public CallbackHolder<KgSongInfo> nextPlayCommand = new CallbackHolder<>((obj) -> MvSettingListFavoriteMode.this.onNextPlayClick(obj));
    public CallbackHolder<KgSongInfo> playCommand = new CallbackHolder<>((obj) -> MvSettingListFavoriteMode.this.onPlayClick(obj));
    /**
     * Passes a row position unchanged to positionEvent, with no SongActions call.
     */
    public CallbackHolder<Integer> positionCommand = new CallbackHolder<Integer>(new Callback3<Integer>() {
        @Override
        public void call(Integer integer) {
            MvSettingListFavoriteMode.this.positionEvent.setValue(integer);
        }
    });
    public CallbackHolder refreshCommand = new CallbackHolder(() -> MvSettingListFavoriteMode.this.refresh());

    /**
     * Only clears the inherited pressBackEvent; the song list is not reloaded here.
     */
    private void refresh(){
        pressBackEvent.clearValue();

    }

    private void onItemClick(KgSongInfo songInfo) {
        // onNextPlayClick sets this same event, so an observer of itemClickEvent receives both
        // card taps and next-play taps.
        itemClickEvent.setValue(songInfo);
        Logger3.info("MvSettingListFavoriteMode", "itemClick : " + songInfo.getSong_id());
        SongActions.clickCardView(songInfo);

    }

    private void onNextPlayClick(KgSongInfo songInfo) {
        itemClickEvent.setValue(songInfo);
        Logger3.info("MvSettingListFavoriteMode", "nextPlayClick : " + songInfo.getSong_id());
        SongActions.clickAddView(songInfo);
    }

    private void onPlayClick(KgSongInfo songInfo) {
        // ask before switching to another song unless the tip has been turned off
        if (!SPUtils.getInstance().getBoolean("mv_mode_switch_song_tip", false)
                && MvPlayConsole.getInstance().getScoreLevel().getValue() != null
                && MvPlayConsole.getInstance().getScoreLevel().getValue() == 2
                && !TextUtils.equals(songInfo.getSong_id(), MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            MvSwitchSongDialogFragment mvSwitchSongDialogFragment = new MvSwitchSongDialogFragment(new MvSwitchSongDialogFragment.MvSwitchSongDialogCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    playEvent.setValue(songInfo);
                    SongActions.clickPlayView(songInfo);
                }
            },true);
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
     * Returns the console's play status only when the item's song id equals the playing id under
     * TextUtils.equals, where two null ids also match; any other item gives -1.
     */
    public int getCurrentSongStatus(KgSongInfo item, boolean status) {
        try {
            String playingSongId = MvPlayConsole.getInstance().getPlayingSongId().getValue();
            Logger3.info("MvSettingListFavoriteMode", "getCurrentSongStatus id : " + playingSongId + " : " + item.getSong_id());
            if (TextUtils.equals(playingSongId, item.getSong_id())) {
                int state = MvPlayConsole.getInstance().getPlayStatus().getValue();
                Logger3.info("MvSettingListFavoriteMode", "getCurrentSongStatus status : " + state);
                return state;
            } else return -1;

        } catch (Exception e) {
            Logger3.error("MvSettingListFavoriteMode", "getCurrentSongStatus error : " + e.getMessage());
            return -1;
        }

    }

    public final void initData() {
        positionEvent = new SingleLiveEvent<>();
        itemClickEvent = new SingleLiveEvent<>();
        playEvent = new SingleLiveEvent<>();

        diffCallback = new KgSongDiffCallback();
        // The differ config and the observable list share one KgSongDiffCallback, and background
        // diff work goes to the executor that AppExecutors exposes as main.
        differConfig = new AsyncDifferConfig.Builder<>(diffCallback)
                .setBackgroundThreadExecutor(AppExecutors.getInstance().getMainExecutor())
                .build();
        songList = new KgSongObservableList<>(diffCallback);

        // generated binding variable ids and layout resource id
        int layoutId = R.layout.item_mv_setting_favorite_list;
        // Each row binds its KgSongInfo and also gets this view model as an extra binding
        // variable, so the row layout can reach the commands and getCurrentSongStatus.
        itemBinding = ItemBinding.<KgSongInfo>of(5, layoutId)
                .bindExtra(8, this);
    }
}
