/*
 * Shows a seek overlay over the karaoke player and turns held left/right keys or horizontal drags
 * into a target playback position. While no seek is in progress, player position callbacks keep
 * the bar and time text current. Once startSeek runs, isSeeking blocks those updates so the
 * preview holds. Long-press step sizes grow with hold time through SeekTask. Key release or finger
 * up seeks the player to mSeekPosition, and onDismiss clears isSeeking and the task's sensitivity
 * for the next show.
 */
package com.lordaren.ktv.module.play.scene.mediainfo

import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.PlayConsolePopupView
import com.lordaren.ktv.module.play.util.PlayUtil
import com.lordaren.ktv.player.api.KaraokePlayRequest
import com.lordaren.ktv.player.api.KaraokePlayer
import com.lordaren.ktv.player.api.KaraokePlayerListener
import com.lordaren.ktv.popup.BasePopupView
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.popup.PopupResultListener
import quavolix.common.utils.DeviceInfo

class SeekInfoViewPopupView(private val viewModel: IPlayBaseInfoVM)
    : BasePopupView() {

    private var seekInfoContainer: LinearLayout? = null
    private var seekTime: TextView? = null
    private var seekBar: ProgressBar? = null
    private var seekIcon: ImageView? = null
    private var isSeeking = false
    /**
     * Used by both long-press and drag seeking; its startTime decides how large each long-press
     * step is.
     */
    private var mSeekTask = SeekTask()
    private lateinit var mDetector: GestureDetectorCompat
    /**
     * Last previewed target in milliseconds, clamped to 0..duration by startSeek and applied to
     * the player only on key or touch release.
     */
    private var mSeekPosition: Long = 0
    private var isLongPress = false
    /**
     * Updates are posted to the root view so the widgets are changed on its UI thread.
     */
    private val mCallbackImpl = object : KaraokePlayerListener() {
        override fun onPlayPositionChange(request: KaraokePlayRequest, currentTime: Long, duration: Long) {
            mRootView?.post {
                updateSeekTime(currentTime, duration)
            }
        }
    }
    private val longPressHandler = Handler(Looper.getMainLooper())
    /**
     * Runs one second after a left or right key-down; passing -1 as the target makes startSeek
     * offset from the current playback time rather than use an absolute position.
     */
    private val longPressRunnable = Runnable {
        if (!isLongPress) mSeekTask.startTime = System.currentTimeMillis()
        isLongPress = true
        startSeek(
                viewModel.currPlayer()?.getTimeLineTime() ?: 0L,
                viewModel.currPlayer()?.getDuration() ?: 0L,
                targetSeekPosition = -1L,
                isFastForward = isFastForward)
    }
    private val mPlayerLayoutDetector = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (e1 != null && e2 != null) {
                // 横向滑动距离按 30 秒的比例换算为目标进度
                val seekPosition = ((viewModel.currPlayer()?.getTimeLineTime() ?: 0L) + (e2.x - e1.x) / DeviceInfo.getDensityDpi() * 1000 * 30).toLong()
                startSeek(
                        viewModel.currPlayer()?.getTimeLineTime() ?: 0L,
                        viewModel.currPlayer()?.getDuration() ?: 0L,
                        targetSeekPosition = seekPosition,
                        isFastForward = e1.x < e2.x)
                return true
            }
            return false
        }
    }
    /**
     * Direction of the last key-down, read by the long-press runnable; any key other than right
     * sets it false.
     */
    private var isFastForward = true

    override fun initView() {
        setRootView(R.layout.view_seek_info)
        seekInfoContainer = mRootView?.findViewById(R.id.seek_info_container)
        seekTime = mRootView?.findViewById(R.id.play_seek_time)
        seekBar = mRootView?.findViewById(R.id.play_seek_bar)
        seekIcon = mRootView?.findViewById(R.id.seek_icon)

        mDetector = GestureDetectorCompat(context, mPlayerLayoutDetector)
    }

    override fun initListener() {
        // Subscribes mCallbackImpl to whichever player is current when listeners are set up.
        viewModel.currPlayer()?.addCallback(mCallbackImpl)
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // The base class sees every event first, and its result is returned unchanged while the
        // popup is hidden.
        val sup = super.dispatchKeyEvent(keyEvent)
        if (!isShown()) return sup
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            isFastForward = keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                seekIcon?.setBackgroundResource(R.drawable.icon_seek_forward)
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                seekIcon?.setBackgroundResource(R.drawable.icon_seek_backward)
            } else {
                return false
            }
            // Key-down seeks nothing by itself; it only schedules a step one second later, and
            // auto-repeated key-downs schedule more while the key is held.
            longPressHandler.postDelayed(longPressRunnable, 1000)
            return false
        } else if (keyEvent.action == KeyEvent.ACTION_UP && (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
            // Releasing within one second cancels the pending step, so a short tap does not seek;
            // after a long press the previewed position is applied and the popup closes.
            longPressHandler.removeCallbacks(longPressRunnable)
            if (isLongPress) {
                seekInfoContainer!!.visibility = View.GONE
                viewModel.currPlayer()?.seek(mSeekPosition)
                isLongPress = false
                dismiss()
                return true
            }
        }

        if (keyEvent.action == KeyEvent.ACTION_UP && (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER ||
                        keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            // Enter or centre release hands control to the play console popup.
            PopupManager.get().forceShow(PlayConsolePopupView::class.java.name)
            return true
        }
        return sup
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val sup = super.onTouchEvent(event)
        if (!isShown()) return sup
        // The detector calls onScroll, which updates the preview during a drag.
        mDetector.onTouchEvent(event)
        if (MotionEvent.ACTION_UP == event.action && isSeeking) {
            seekInfoContainer!!.visibility = View.GONE
            viewModel.currPlayer()?.seek(mSeekPosition)
            return true
        }
        return sup
    }

    override fun onDismiss() {
        super.onDismiss()
        isSeeking = false
        mSeekTask.resetSeekSense()
    }

    private fun startSeek(currentTime: Long, totalTime: Long, targetSeekPosition: Long = -1, isFastForward: Boolean): Boolean {
        // startTime is set on the first call or first long-press step, so hold time counts from the first step.
        if (!isSeeking) {
            mSeekTask.startTime = System.currentTimeMillis()
        }
        isSeeking = true
        seekInfoContainer!!.visibility = View.VISIBLE
        // Three seconds into a hold this is 10 × 3000 = 30000 ms, negated for a backward seek.
        var offset: Long = mSeekTask.getSeekPosition()
        if (isFastForward) {
            seekIcon?.setBackgroundResource(R.drawable.icon_seek_forward)
        } else {
            offset = -offset
            seekIcon?.setBackgroundResource(R.drawable.icon_seek_backward)
        }
        if (targetSeekPosition < 0) mSeekPosition = currentTime + offset
        else mSeekPosition = targetSeekPosition
        // The upper bound is only enforced when moving forward; the lower bound of 0 applies
        // otherwise.
        if (isFastForward && mSeekPosition > totalTime) {
            mSeekPosition = totalTime
        } else if (mSeekPosition < 0) {
            mSeekPosition = 0
        }
        if (mSeekPosition >= 0) {
            // Progress is scaled to 0..1000, so 90000 of 180000 ms gives 500, and a duration below
            // 1 shows a full bar.
            seekBar!!.progress = if (totalTime < 1) MAX_PROGRESS else (mSeekPosition * MAX_PROGRESS / totalTime).toInt()
            seekTime!!.text = "${PlayUtil.formatPlayTime(mSeekPosition)} | ${PlayUtil.formatPlayTime(totalTime)}"
            return true
        }
        return false
    }

    private fun updateSeekTime(currentTime: Long, totalTime: Long) {
        // Playback updates must not overwrite the target shown while the user is previewing.
        if (isSeeking) {
            return
        }
        seekBar!!.progress = if (totalTime < 1) MAX_PROGRESS else (currentTime * MAX_PROGRESS / totalTime).toInt()
        seekTime!!.text = "${PlayUtil.formatPlayTime(currentTime)} | ${PlayUtil.formatPlayTime(totalTime)}"
    }

    override fun doShouldShow(callback: PopupResultListener<Boolean, Unit>) {
        // A null song type counts as 1, so only an explicit 0 or an already shown popup blocks
        // showing.
        val skip = isShown() || PlayConsole.get().songType.value ?: 1 == 0
        callback.onResult(!skip)
    }

    companion object {
        const val TAG = "SeekInfoView"
        const val DELAY_TIME = 1000L
        const val MAX_PROGRESS = 1000
    }
}
