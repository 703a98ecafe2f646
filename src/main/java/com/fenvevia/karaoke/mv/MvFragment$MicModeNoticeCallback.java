/*
 * Confirm handler for the mic karaoke mode notice: confirming asks MicKaraokeManager to open the
 * mode, and both buttons dismiss the snackbar.
 */
package com.fenvevia.karaoke.mv;

import com.blankj.utilcode.util.SnackbarUtils;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;

import zenvivik.compat.MicKaraokeManager;
import zenvivik.compat.SongActions;

public class MvFragment$MicModeNoticeCallback implements CommandNoticeDialogFragment.ConfirmListener {
    public final MvFragment fragment;
     public MvFragment$MicModeNoticeCallback(MvFragment fragment) {
        this.fragment = fragment;}
    @Override
    public void onCancel() {
               SnackbarUtils.dismiss();
           }
    @Override
    public void onSure() {
               MicKaraokeManager.getSharedInstance().openMicKaraokeMode(true, it -> {
               // Only result 0 acts, and only with play permission and a player; the fragment is
               // put into its waiting state, then a player in state 4 is restarted through the
               // fragment and any other is stopped.
               if (it == 0) {
                           if (SongActions.checkPlayPermission() && MvFragment.getKaraokePlayer(this.fragment) != null) {
                   MvFragment.setWaitingState(this.fragment, true);
                   if (MvFragment.getKaraokePlayer(this.fragment).getPlayState() == 4) {
                       MvFragment.onRestartRequested(this.fragment);
                               } else {
                               MvFragment.getKaraokePlayer(this.fragment).stop();
                       }
               }} });
               // Dismissed right after the request, without waiting for the result callback.
               SnackbarUtils.dismiss();
           }

}
