/*
 * Handles the answer from the switch-song dialog opened by the history list's play action.
 * Confirming fires the history view model's playEvent and passes the song to
 * SongActions.clickPlayView, and cancelling does nothing.
 */
package com.fenvevia.karaoke.mv.playList.mode;

import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.SongActions;

public class HistorySwitchCallback implements MvSwitchSongDialogFragment.MvSwitchSongDialogCallback {
    private final MvSettingListHistoryMode mode;
    private final KgSongInfo info;

    public HistorySwitchCallback(MvSettingListHistoryMode mode, KgSongInfo info){
        this.mode = mode;
        this.info = info;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        mode.playEvent.setValue(info);
        SongActions.clickPlayView(info);

    }
}
