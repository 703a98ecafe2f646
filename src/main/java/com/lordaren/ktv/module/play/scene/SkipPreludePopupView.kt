/*
 * Shows a countdown popup during a song's prelude, letting the user jump to where the prelude
 * ends. doShouldShow decides whether to appear and stores the remaining seconds in count. onShow
 * starts a runnable that re-posts itself every second, lowering count until it dismisses the
 * popup. A current-time observer also dismisses the popup once playback passes the prelude end.
 * skipAction seeks to the prelude end and sets isSeeking, which blocks showing again until an
 * "onPlayStart" event clears it.
 */
package com.lordaren.ktv.module.play.scene

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.PlayConsolePopupView
import com.lordaren.ktv.popup.BasePopupView
import com.lordaren.ktv.popup.PopupEvent
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.popup.PopupResultListener
import com.lordaren.ktv.widget.KGToast

/**
 *@desc   展示跳过前奏弹窗
 */
class SkipPreludePopupView(private val viewModel: IPlayBaseInfoVM) : BasePopupView() {

    private val TAG = "SkipPreludePopupView"

    /**
     * Minimum, in milliseconds, for prelude finish plus COUNT_BACKWARD_START; for example 4000 +
     * 5000 = 9000 is below it, so the popup is not offered.
     */
    private val LIMIT_SKIP = 10 * 1000 // 10s，再进行跳过前奏
    private val COUNT_BACKWARD_START: Int = 5000 //5s
    /**
     * Remaining whole seconds shown to the user; doShouldShow sets it and countDownRunnable lowers
     * it.
     */
    private var count: Int = 0
    private var skipPreludeRestText: TextView? = null
    private var skipPreludeButton: Button? = null
    private var touchContainer: LinearLayout? = null
    private var normalContainer: LinearLayout? = null
    private var iconCancel: View? = null
    /**
     * Set by skipAction and cleared only by the "onPlayStart" event, so the popup stays hidden
     * while a skip seek is in flight.
     */
    private var isSeeking = false

    /**
     * Acts only on ACTION_UP: right skips the prelude, center or enter opens the console popup,
     * and any other key is left unconsumed.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        if (!isShown()) {
            return false
        }
        if (keyEvent.action == KeyEvent.ACTION_UP) {
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                skipAction("key event")
                return true
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                PopupManager.get().forceShow(PlayConsolePopupView::class.java.name)
                return true
            }
        }
        return false
    }

    override fun doShouldShow(callback: PopupResultListener<Boolean, Unit>) {
        if (isShown()) {
            callback.onResult(false)
            return
        }
        val songType = PlayConsole.get().songType.value
        // Only song type 0 can show the popup; every other type falls through to false.
        if (songType == 0) {
            val qualityInfo = PlayConsole.get().changeQualityPlayPosition.value
            // A nonzero saved position means a quality switch is still in progress.
            if (qualityInfo != null && qualityInfo.currentPlayPosition != 0L) {
                // 切换原伴过程中，不要让跳过前奏窗口出来
                callback.onResult(false)
                return
            }
            val isEditMode = PlayConsole.get().editMode.value ?: false
            if (isEditMode || isSeeking) {
                callback.onResult(false)
                return
            }
            val startTime = (viewModel.currPlayer()?.getPreludeFinishTime() ?: 0L) + COUNT_BACKWARD_START
            KLog.debug(TAG, "startTime $startTime")
            if (startTime >= LIMIT_SKIP) {
                val timeLineTime = viewModel.currPlayer()?.getTimeLineTime()?.toInt() ?: 0
                // Integer division truncates: a finish of 20000 gives startTime 25000, and a
                // timeline of 18500 gives 6500 / 1000 = 6 seconds.
                count = ((startTime - timeLineTime) / 1000).toInt()
                // Requires at least two seconds left, so the popup never appears only to vanish at
                // once.
                if (count > 1) {
                    callback.onResult(true)
                    return
                }
            }
        }
        callback.onResult(false)
    }

    override fun initListener() {
        viewModel.currentTime().observe(owner) {
            if (!isShown()) return@observe
            val finishTime = viewModel.currPlayer()?.getPreludeFinishTime() ?: 0L
            val timeLineTime = viewModel.currPlayer()?.getTimeLineTime()?.toInt() ?: 0
            // A finish time of 0 means there is no known prelude, so no automatic dismiss happens.
            if (finishTime > 0 && timeLineTime > finishTime) {
                dismiss()
            }
        }
    }

    override fun initView() {
        setRootView(R.layout.view_skip_prelude)
        skipPreludeRestText = mRootView?.findViewById(R.id.text_skip_time_rest)
        touchContainer = mRootView?.findViewById(R.id.touch_container)
        normalContainer = mRootView?.findViewById(R.id.normal_container)
        skipPreludeButton = mRootView?.findViewById(R.id.btn_skip_prelude)
        // Touch mode shows the clickable layout with skip and cancel buttons; otherwise the
        // key-driven layout is shown and the D-pad handles input.
        if (mRootView?.isInTouchMode == true) {
            touchContainer?.visibility = View.VISIBLE
            normalContainer?.visibility = View.GONE
            skipPreludeButton?.setOnClickListener {
                skipAction("touch click")
            }
            iconCancel = mRootView?.findViewById(R.id.btn_cancel)
            iconCancel?.setOnClickListener {
                dismiss()
            }
        } else {
            touchContainer?.visibility = View.GONE
            normalContainer?.visibility = View.VISIBLE
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        skipPreludeButton?.removeCallbacks(countDownRunnable)
    }

    override fun onShow() {
        super.onShow()
        startCountDown()
    }

    /**
     * Seeks to the prelude finish time, or to 0 if there is no player, then dismisses and shows a
     * tip for 2000 ms.
     */
    private fun skipAction(from: String? = null) {
        val playTimePosition = viewModel.currPlayer()?.getPreludeFinishTime() ?: 0L
        viewModel.currPlayer()?.seek(playTimePosition)
        isSeeking = true

        dismiss()
        KGToast.showTips(context, R.string.ktv_karaoke_activity_skip_end, 2000L)
    }

    /**
     * Shows count and then lowers it, so starting from 3 it displays 3, 2, 1, 0; after showing 0
     * count becomes -1 and the popup is dismissed.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            skipPreludeRestText?.text = context?.resources?.getString(
                R.string.ktv_karaoke_activity_skip_prelude,
                count--
            )
            if (count >= 0) {
                skipPreludeRestText?.postDelayed(this, 1000)
            } else {
                skipPreludeRestText?.removeCallbacks(this)
                dismiss()
            }
        }
    }

    /**
     * Sets the first value right away; the posted runnable then shows that same value again before
     * lowering it.
     */
    private fun startCountDown() {
        skipPreludeRestText?.text = context?.resources?.getString(
            R.string.ktv_karaoke_activity_skip_prelude, count
        )
        skipPreludeRestText?.post(countDownRunnable)
    }

    /**
     * Consumes only "onPlayStart", which re-enables showing after a skip seek; any other event is
     * reported as unhandled.
     */
    override fun onReceiveEvent(event: PopupEvent): Boolean {
        if (TextUtils.equals("onPlayStart", event.eventName)) {
            isSeeking = false
            return true
        }
        return false
    }
}
