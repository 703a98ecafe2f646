package com.fenvevia.karaoke.mv;

import com.blankj.utilcode.util.SnackbarUtils;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;

import zenvivik.compat.CrossDeviceUtil;

class CommandNoticeOffListener implements CommandNoticeDialogFragment.ConfirmListener {
    private final PadMvFragment fragment;

    /**
     * Confirm handler for the event 7 dialog shown while micOpen is set. Confirming turns no-mic
     * mode off.
     * Both buttons dismiss the snackbar.
     */
    protected CommandNoticeOffListener(PadMvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        SnackbarUtils.dismiss();
    }

    @Override
    public void onSure() {
        // 用户选择退出无麦K歌
        CrossDeviceUtil.notifyOpenMic(true);
        SnackbarUtils.dismiss();
    }
}
