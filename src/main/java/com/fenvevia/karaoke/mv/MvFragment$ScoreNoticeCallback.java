package com.fenvevia.karaoke.mv;

import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;

import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.SongActions;

public class MvFragment$ScoreNoticeCallback implements CommandNoticeDialogFragment.ConfirmListener {
    public final MvFragment fragment;

         public MvFragment$ScoreNoticeCallback(MvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
       // Cancel switches the mic back on and resumes the player if one exists.
       MvFragment.switchMic(this.fragment, true);
        if (MvFragment.getKaraokePlayer(this.fragment) != null) {
            MvFragment.getKaraokePlayer(this.fragment).resume();
          }

        // Both buttons clear micLossDialogShown.
        MvPlayConsole.getInstance().setMicLossDialogShown(false);
      }

    @Override
    public void onSure() {
         // Confirm requests a replay only when play is permitted.
         if (SongActions.checkPlayPermission()) {
                       MvPlayConsole.getInstance().setReplayRequested(true);
        }

        MvPlayConsole.getInstance().setMicLossDialogShown(false);
      }
}
