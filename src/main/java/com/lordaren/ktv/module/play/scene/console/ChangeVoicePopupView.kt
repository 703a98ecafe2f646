/*
 * Shows a popup with three rows for microphone volume, accompaniment volume and tone, and keeps
 * them in step with a PlayConsole. Input reaches the console in three ways: DPAD left/right on the
 * focused row, clicks on a row's label or value, and seek bar drags. Keys and clicks call the
 * console's increase/decrease methods, and a false return shows a toast. Drags write a VolumeInfo
 * with isDrag set to true and then call sync(). Views are filled back from the console's LiveData
 * in observeConsole, and initView must run before initListener, show or key dispatch because every
 * view field is lateinit.
 */
package com.lordaren.ktv.module.play.scene.console

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.popup.BasePopupView
import com.lordaren.ktv.widget.KGToast
import kotlin.math.ceil

/**
 * The class-wide lint suppression covers the concatenated "%" texts that observeConsole sets on
 * the value views.
 */
@SuppressLint("SetTextI18n")
class ChangeVoicePopupView(val console: PlayConsole) : BasePopupView() {

    /**
     * All view fields are assigned only in initView, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var changeVoiceView: View
    private lateinit var micVoiceText: TextView
    private lateinit var accVoiceText: TextView
    private lateinit var toneVoiceText: TextView
    private lateinit var micVoiceValue: TextView
    private lateinit var accVoiceValue: TextView
    private lateinit var toneVoiceValue: TextView
    private lateinit var micVoiceProgress: AppCompatSeekBar
    private lateinit var accVoiceProgress: AppCompatSeekBar
    private lateinit var toneVoiceProgress: AppCompatSeekBar
    /**
     * These containers are the focus targets, and dispatchKeyEvent uses their isFocused state to
     * pick which setting a DPAD key changes.
     */
    private lateinit var micVoiceContainer: FocusTopLinearLayout
    private lateinit var accVoiceContainer: FocusTopLinearLayout
    private lateinit var toneVoiceContainer: FocusTopLinearLayout


    /**
     * Marks the popup as a singleton in its popup info and sets showRemainTime to 15000L.
     */
    init {
        getPopupInfo().isSingleton = true
        getPopupInfo().showRemainTime = 15000L
    }

    /**
     * Returns false while the popup is hidden. Only ACTION_DOWN events change values, and every
     * handled event still falls through to super, so the base class sees the key as well.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        if (!isShown()) {
            return false
        }
        if (keyEvent.action != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(keyEvent)
        }
        // The three checks are independent, but Android gives focus to one view at a time, so at
        // most one row reacts to a key.
        if (micVoiceContainer.isFocused) {
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // A false return from the console is treated as hitting the bound, so a toast is
                // shown instead of a change.
                if (!console.decreaseMicVolume()) {
                    showLatestToast("\u9ea6\u514b\u98ce\u97f3\u91cf\u5df2\u8c03\u81f3\u6700\u5c0f~")
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (!console.increaseMicVolume()) {
                    showLatestToast("\u9ea6\u514b\u98ce\u97f3\u91cf\u5df2\u8c03\u81f3\u6700\u5927~")
                }
            }
        }
        if (accVoiceContainer.isFocused) {
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (!console.decreaseAccompanyVolume()) {
                    showLatestToast("\u4f34\u594f\u97f3\u91cf\u5df2\u8c03\u81f3\u6700\u5c0f~")
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (!console.increaseAccompanyVolume()) {
                    showLatestToast("\u4f34\u594f\u97f3\u91cf\u5df2\u8c03\u81f3\u6700\u5927~")
                }
            }
        }
        if (toneVoiceContainer.isFocused) {
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (!console.decreaseToneVolume()) {
                    showLatestToast("\u97f3\u8c03\u5df2\u8c03\u81f3\u6700\u4f4e~")
                }
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (!console.increaseToneVolume()) {
                    showLatestToast("\u97f3\u8c03\u5df2\u8c03\u81f3\u6700\u9ad8~")
                }
            }
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    override fun initView() {
        // The layout is inflated with attachToRoot set to false, and setRootView attaches it. This
        // assumes mContainerView is a ViewGroup.
        changeVoiceView = LayoutInflater.from(mContext).inflate(R.layout.view_change_voice, mContainerView as ViewGroup, false)
        setRootView(changeVoiceView)

        // 麦克风音量
        micVoiceContainer = changeVoiceView.findViewById(R.id.mic_voice_container)
        // 伴奏音量
        accVoiceContainer = changeVoiceView.findViewById(R.id.acc_voice_container)
        // 音调
        toneVoiceContainer = changeVoiceView.findViewById(R.id.tone_voice_container)

        // 麦克风音量标签
        micVoiceText = changeVoiceView.findViewById(R.id.mic_voice_text)
        // 麦克风音量值
        micVoiceValue = changeVoiceView.findViewById(R.id.mic_voice_value)
        // 伴奏音量标签
        accVoiceText = changeVoiceView.findViewById(R.id.acc_voice_text)
        // 伴奏音量值
        accVoiceValue = changeVoiceView.findViewById(R.id.acc_voice_value)
        // 音调标签
        toneVoiceText = changeVoiceView.findViewById(R.id.tone_voice_text)
        // 音调值
        toneVoiceValue = changeVoiceView.findViewById(R.id.tone_voice_value)

        // 麦克风音量进度条
        micVoiceProgress = changeVoiceView.findViewById(R.id.mic_voice_progress)
        // 伴奏音量进度条
        accVoiceProgress = changeVoiceView.findViewById(R.id.acc_voice_progress)
        // 音调进度条
        toneVoiceProgress = changeVoiceView.findViewById(R.id.tone_voice_progress)
    }

    override fun initListener() {
        // Observers are registered before the other listeners so the LiveData's current values
        // fill the value texts and seek bars.
        observeConsole(owner, console)
        // On focus, the row scales to 1.1 and its label and value turn bold. Both revert when
        // focus leaves.
        micVoiceContainer.setOnFocusChangeListener { view, hasFocus ->
            FocusScale.onFocusChanged(view, hasFocus, 1.1f)
            setTextStyle(micVoiceText, hasFocus)
            setTextStyle(micVoiceValue, hasFocus)
        }
        accVoiceContainer.setOnFocusChangeListener { view, hasFocus ->
            FocusScale.onFocusChanged(view, hasFocus, 1.1f)
            setTextStyle(accVoiceText, hasFocus)
            setTextStyle(accVoiceValue, hasFocus)
        }
        toneVoiceContainer.setOnFocusChangeListener { view, hasFocus ->
            FocusScale.onFocusChanged(view, hasFocus, 1.1f)
            setTextStyle(toneVoiceText, hasFocus)
            setTextStyle(toneVoiceValue, hasFocus)
        }
        // For touch input, clicking a label lowers its setting and clicking the value raises it,
        // with the same bound toasts as the DPAD keys.
        micVoiceText.setOnClickListener {
            if (!console.decreaseMicVolume()) {
                showLatestToast("\u9ea6\u514b\u98ce\u97f3\u91cf\u5df2\u8c03\u81f3\u6700\u5c0f~")
            }
        }
        micVoiceValue.setOnClickListener {
            if (!console.increaseMicVolume()) {
                showLatestToast("\u9ea6\u514b\u98ce\u97f3\u91cf\u5df2\u8c03\u81f3\u6700\u5927~")
            }
        }
        accVoiceText.setOnClickListener {
            if (!console.decreaseAccompanyVolume()) {
                showLatestToast("\u4f34\u594f\u97f3\u91cf\u5df2\u8c03\u81f3\u6700\u5c0f~")
            }
        }
        accVoiceValue.setOnClickListener {
            if (!console.increaseAccompanyVolume()) {
                showLatestToast("\u4f34\u594f\u97f3\u91cf\u5df2\u8c03\u81f3\u6700\u5927~")
            }
        }
        toneVoiceText.setOnClickListener {
            if (!console.decreaseToneVolume()) {
                showLatestToast("\u97f3\u8c03\u5df2\u8c03\u81f3\u6700\u4f4e~")
            }
        }
        toneVoiceValue.setOnClickListener {
            if (!console.increaseToneVolume()) {
                showLatestToast("\u97f3\u8c03\u5df2\u8c03\u81f3\u6700\u9ad8~")
            }
        }

        // 音调
        toneVoiceProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // isDrag=true stops the observer from resetting the bar under the finger.
                    // Integer math gives progress 50 → 0, 25 → -6 and 0 → -12.
                    console.toneVolume.value = VolumeInfo(progressToToneVolume(progress, 12), true)
                    console.sync()
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        // 麦克风音量
        micVoiceProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Integer division truncates the bar position: progress 57 stores volume 5.
                    // The observer then shows "50%", and because isDrag is true it leaves the bar
                    // at 57.
                    console.micVolume.value = VolumeInfo(progress / 10, true)
                    console.sync()
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        // 伴奏音量
        accVoiceProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    console.accompanyVolume.value = VolumeInfo(progress / 10, true)
                    console.sync()
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }

    override fun show() {
        super.show()
        // The accompaniment row takes focus on show, so DPAD left/right works at once without
        // navigating.
        accVoiceContainer.requestFocus()
    }

    /**
     * The boolean is the focus state, which selects bold or default typeface.
     */
    private fun setTextStyle(textView: TextView, boolean: Boolean) {
        textView.typeface = if (boolean) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Any current toast is dismissed first, so repeated presses at a bound show only the newest
     * message.
     */
    private fun showLatestToast(message: String) {
        KGToast.dismiss()
        KGToast.show(mContext, message)
    }

    private fun observeConsole(lifecycleOwner: LifecycleOwner, console: PlayConsole) {
        console.micVolume.observe(lifecycleOwner) {
            // Programmatic changes move the bar, but drag updates do not, which prevents feedback
            // loops with the user's touch. The value text is updated in both cases.
            if (!it.isDrag) {
                micVoiceProgress.progress = toProgress(it.volume)
            }
            micVoiceValue.text = "${toProgress(it.volume)}%"
        }
        console.accompanyVolume.observe(lifecycleOwner) {
            if (!it.isDrag) {
                accVoiceProgress.progress = toProgress(it.volume)
            }
            accVoiceValue.text = "${toProgress(it.volume)}%"
        }

        console.toneVolume.observe(lifecycleOwner) {
            if (!it.isDrag) {
                toneVoiceProgress.progress = toToneProgress(it.volume, 12)
            }
            // Tone is shown raw, without "%", so it can be negative, for example "-6".
            toneVoiceValue.text = "${it.volume}"
        }
    }

    /**
     * Maps bar progress linearly onto -valueRange..+valueRange centred at 50. With 12: 71*12/50 =
     * 17, and 17 - 12 = 5.
     */
    private fun progressToToneVolume(progress: Int, valueRange: Int): Int {
        return progress * valueRange / 50 - valueRange
    }

    private fun toToneProgress(value: Int, valueRange: Int): Int {
        // The inverse mapping, rounded up so it round-trips through progressToToneVolume. Value 5
        // gives ceil(70.83) = 71, which maps back to 5, and -5 gives ceil(29.17) = 30, which maps
        // back to -5.
        return ceil(50 + value * 50.0 / valueRange).toInt()
    }

    /**
     * Volume steps are scaled by ten for the bar and the percent text, so 7 becomes 70. This
     * undoes the progress / 10 in the drag listeners.
     */
    private fun toProgress(value: Int): Int {
        return value * 10
    }

}
