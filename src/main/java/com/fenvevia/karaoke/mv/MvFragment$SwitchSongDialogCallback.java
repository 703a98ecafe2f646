/*
 * Same behaviour as the switch song confirm callback: confirm plays the next song and a result of
 * 2 opens the login screen, here with the activity from MvFragment.getHostActivity; cancel does
 * nothing.
 */
package com.fenvevia.karaoke.mv;

import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;

import zenvivik.compat.AccountManager;
import zenvivik.compat.MvPlaybackController;

public class MvFragment$SwitchSongDialogCallback implements MvSwitchSongDialogFragment.MvSwitchSongDialogCallback {
    public final MvFragment fragment;

     public MvFragment$SwitchSongDialogCallback(MvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        MvPlaybackController.getInstance().playNext((result) -> {
            if (result == 2) {
                 AccountManager.getInstance().openLoginActivity(MvFragment.getHostActivity(this.fragment));
                   }


          });
      }

}
