/*
 * Confirmation popup for switching to listening mode. Its cancel button counts down and closes the
 * popup when the count runs out. Confirm turns on the original track, switches the play mode,
 * posts the lyric flag and dismisses. Each onShow resets count to 5 and restarts the countdown,
 * which runs as a runnable posted on the cancel button.
 */
package com.lordaren.ktv.module.play.scene.console

import android.widget.TextView
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.popup.BasePopupView
import com.lordaren.ktv.widget.KGToast

class ChangeToListenModePopupView(private val viewModel: IPlayBaseInfoVM) : BasePopupView() {
    private var btnConfirm: TextView? = null
    private var btnCancel: TextView? = null

    private var count = 5

    override fun initView() {
        setRootView(R.layout.switch_to_listen)
        // Returning here leaves both buttons null, so startCountDown's safe calls do nothing and
        // the popup never closes itself.
        val songInfo = viewModel.currSongInfo().value ?: return
        btnConfirm = mRootView?.findViewById(R.id.karaoke_to_listen_confirm)
        btnCancel = mRootView?.findViewById(R.id.karaoke_to_listen_cancel)
        btnConfirm?.setOnClickListener {
            PlayConsole.get().setOpenOrigin(true)
            PlayConsole.get().switchPlayMode(3)
            PlayConsole.get().openLyric.postValue(songInfo.isMvHasLyric == 0)
            KGToast.show("已切换至听歌模式")
            dismiss()
        }
        btnCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun initListener() {

    }

    override fun onShow() {
        super.onShow()
        btnConfirm?.requestFocus()
        count = 5
        startCountDown()
    }

    /**
     * Sets the label at once and posts the runnable with no delay, so the first tick shows 5
     * again.
     */
    private fun startCountDown() {
        btnCancel?.text =
            mContext.resources?.getString(R.string.ktv_karaoke_activity_listen_cancel, count)
        btnCancel?.post(countDownRunnable)
    }

    private val countDownRunnable = object : Runnable {
        override fun run() {
            btnCancel?.text = context?.resources?.getString(
                R.string.ktv_karaoke_activity_listen_cancel,
                count--
            )
            // The label shows count before decrementing it: 5, 4, 3, 2, 1, 0 about a second apart.
            // After 0 is shown, count is -1 and the popup is dismissed.
            if (count >= 0) btnCancel?.postDelayed(this, 1000)
            else {
                btnCancel?.removeCallbacks(this)
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "ChangePlayModePopupView"
        private const val COUNT_BACKWARD_START = 5000
    }
}
