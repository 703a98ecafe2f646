/*
 * Handles the answer from the switch dialog opened by the queue model's onRemoveClick, and on
 * confirm repeats that method's direct branch.
 */
package com.fenvevia.karaoke.mv.playList.mode;

import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import zenvivik.compat.SongActions;
import zenvivik.compat.UiStyleHelper;

public class SongSwitchRemoveCallback implements MvSwitchSongDialogFragment.MvSwitchSongDialogCallback {
    private final MvSettingListSongMode mode;
    private final KgSongInfo info;

    public SongSwitchRemoveCallback(MvSettingListSongMode mode, KgSongInfo info){
        this.mode = mode;
        this.info = info;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // clickPlayView is called every time. Only a standalone device that gets code 0 back fires
        // the model's recommendClickEvent and drops the song from its recommendSongs.
        int code = SongActions.clickPlayView(info);
        if (UiStyleHelper.isStandaloneDeviceType()){
            if (code == 0){
                mode.recommendClickEvent.setValue(info);
                mode.recommendSongs.remove(info);
            }
        }
    }
}
