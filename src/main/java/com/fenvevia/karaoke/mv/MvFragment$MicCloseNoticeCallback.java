/*
 * Confirm handler for the mic close notice: confirming schedules the mic to close with flags true
 * and false, and both buttons dismiss the snackbar.
 */
package com.fenvevia.karaoke.mv;

import com.blankj.utilcode.util.SnackbarUtils;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;

import zenvivik.compat.MicKaraokeManager;

public class MvFragment$MicCloseNoticeCallback implements CommandNoticeDialogFragment.ConfirmListener {
    public final MvFragment fragment;
    public MvFragment$MicCloseNoticeCallback(MvFragment fragment) {
        this.fragment = fragment;}
    @Override
    public void onCancel() {
               SnackbarUtils.dismiss();
           }
    @Override
    public void onSure() {
               MicKaraokeManager.getSharedInstance().scheduleMicClose(true, false);
               SnackbarUtils.dismiss();
           }
}
