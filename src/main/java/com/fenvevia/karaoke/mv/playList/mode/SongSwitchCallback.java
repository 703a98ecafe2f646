/*
 * Handles the answer from the switch dialog shown by the queue list's item tap on a standalone
 * device. Confirming adds the song and plays it through MvPlayConsole.addAndPlay, and cancelling
 * does nothing.
 */
package com.fenvevia.karaoke.mv.playList.mode;

import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.MvPlayConsole;

public class SongSwitchCallback implements MvSwitchSongDialogFragment.MvSwitchSongDialogCallback {
    private final MvSettingListSongMode mode;
    private final KgSongInfo info;

    public SongSwitchCallback(MvSettingListSongMode mode, KgSongInfo info){
        this.mode = mode;
        this.info = info;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        MvPlayConsole.getInstance().addAndPlay(info);

    }
}
