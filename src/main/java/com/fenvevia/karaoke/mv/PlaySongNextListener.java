/*
 * Dialog callback that asks the fragment to send a next-song request on confirm. Cancelling does
 * nothing.
 */
package com.fenvevia.karaoke.mv;

import com.fenvevia.karaoke.mv.dialog.MvPLaySongDialogFragment;

class PlaySongNextListener implements MvPLaySongDialogFragment.MvPLaySongDialogCallback {
    private final PadMvFragment fragment;

    public PlaySongNextListener(PadMvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        fragment.sendNextSong();
    }
}
