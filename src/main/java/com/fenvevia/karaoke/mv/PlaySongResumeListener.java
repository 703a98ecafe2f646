/*
 * Dialog callback that sends a play/pause request through the fragment on confirm. Cancelling does
 * nothing.
 */
package com.fenvevia.karaoke.mv;

import com.fenvevia.karaoke.mv.dialog.MvPLaySongDialogFragment;

class PlaySongResumeListener implements MvPLaySongDialogFragment.MvPLaySongDialogCallback {
    private final PadMvFragment fragment;

    public PlaySongResumeListener(PadMvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        fragment.sendPlayPause();
    }
}
