/*
 * Callback for the switch song dialog: cancel does nothing, while confirm asks
 * MvPlaybackController to play the next song and opens the login screen when the result is 2,
 * using the activity from getActivityRef.
 */
package com.fenvevia.karaoke.mv;

import com.fenvevia.karaoke.mv.dialog.MvSwitchSongDialogFragment;

import zenvivik.compat.AccountManager;
import zenvivik.compat.MvPlaybackController;

public class MvFragment$SwitchSongConfirmCallback implements MvSwitchSongDialogFragment.MvSwitchSongDialogCallback {
    public final MvFragment fragment;
    public MvFragment$SwitchSongConfirmCallback(MvFragment fragment) {
        this.fragment = fragment;}
    @Override
    public void onCancel() {
               }

    @Override
    public void onConfirm() {
               MvPlaybackController.getInstance().playNext((it) -> {
                   if (it == 2) {
                           AccountManager.getInstance().openLoginActivity(MvFragment.getActivityRef(this.fragment));
                       }
               });
           }

}
