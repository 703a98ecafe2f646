package com.fenvevia.karaoke.mv;

import com.blankj.utilcode.util.SnackbarUtils;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;

import zenvivik.compat.CrossDeviceUtil;

class CommandNoticeOnListener implements CommandNoticeDialogFragment.ConfirmListener {
    private final PadMvFragment fragment;

    public CommandNoticeOnListener(PadMvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        SnackbarUtils.dismiss();
    }

    /**
     * Confirm handler for the event 7 dialog shown while micOpen is not set. It turns no-mic mode
     * on and dismisses the snackbar.
     */
    @Override
    public void onSure() {
        CrossDeviceUtil.notifyOpenMic(false);
        SnackbarUtils.dismiss();
    }
}
