/*
 * Builds one row of remote-control buttons for the playback console and keeps their icons, labels
 * and visibility in step with the state held by a PlayConsole. Each constructor inflates the row
 * layout, gives every button its default look and the shared focus listener, and wires its click
 * handler. Most clicks go straight to the console, and the volume, mic and score buttons call back
 * to the host. setConsole must run before any button is clicked, because it assigns the lateinit
 * console that the click handlers read and starts the LiveData observers that redraw the buttons
 * for the owner's lifecycle.
 */
package com.lordaren.ktv.module.play.scene.console

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.widget.KGToast
import privinix.support.player.KtvPlayerConfig

/**
 * 控制台遥控一行的
 */
class PlayConsoleRowView : FrameLayout {

    private val TAG = "PlayConsoleRowView"
    /**
     * Each button is bound to its layout view in init(), which every constructor calls, so these
     * are set before any other method can run.
     */
    private lateinit var originButton: ConsoleButton
    private lateinit var smartMixButton: ConsoleButton
    private lateinit var nextButton: ConsoleButton
    private lateinit var pauseButton: ConsoleButton
    private lateinit var voiceButton: ConsoleButton
    private lateinit var replayButton: ConsoleButton
    private lateinit var micButton: ConsoleButton
    private lateinit var hqAudioButton: ConsoleButton
    private lateinit var openLyricButton: ConsoleButton

    private lateinit var openScoreButton: ConsoleButton

    /**
     * Assigned only in setConsole, so a click before that call throws an uninitialized-property
     * exception.
     */
    private lateinit var console: PlayConsole

    /**
     * Host-supplied callbacks; while one is null, its button's click does nothing.
     */
    var onVolumeClick: (() -> Unit)? = null
    var onMicClick: (() -> Unit)? = null
    var onOpenScoreClick: (() -> Unit)? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * One listener shared by every button; property initializers run before a secondary
     * constructor's body, so it already exists when init() reaches initButtons().
     */
    private val buttonFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        FocusScale.onFocusChanged(v, hasFocus)
    }

    /**
     * Gives the default off or closed state to every button except lyrics, which starts on; the
     * observers in setConsole later replace these with the console's real state.
     */
    private fun initButtons() {
        originButton.setIconAndText(R.drawable.kg_ic_console_origin_close, "原唱关")
        originButton.onFocusChangeListener = buttonFocusChangeListener
        smartMixButton.setIconAndText(R.drawable.control_icon_smart_mix_off, "智能伴唱关")
        smartMixButton.setVipCornerVisible(true)
        smartMixButton.onFocusChangeListener = buttonFocusChangeListener
        nextButton.setIconAndText(R.drawable.kg_ic_console_next, "切歌")
        nextButton.onFocusChangeListener = buttonFocusChangeListener
        pauseButton.setIconAndText(R.drawable.kg_ic_console_pause, "暂停")
        pauseButton.onFocusChangeListener = buttonFocusChangeListener
        replayButton.setIconAndText(R.drawable.kg_ic_console_replay, "重唱")
        replayButton.onFocusChangeListener = buttonFocusChangeListener
        voiceButton.setIconAndText(R.drawable.kg_ic_console_voice, "调音")
        voiceButton.onFocusChangeListener = buttonFocusChangeListener
        micButton.setIconAndText(R.drawable.kg_ic_console_mic, "麦克风")
        micButton.onFocusChangeListener = buttonFocusChangeListener
        hqAudioButton.setIconAndText(R.drawable.control_icon_hq_closed, "HQ音质关")
        hqAudioButton.setVipCornerVisible(true)
        hqAudioButton.onFocusChangeListener = buttonFocusChangeListener
        openLyricButton.setIconAndText(R.drawable.control_icon_lyric_on, "歌词开")
        openLyricButton.onFocusChangeListener = buttonFocusChangeListener
        // Scoring starts from the global player config rather than from the console, because the
        // openScore observer is not attached until setConsole.
        val (icon, text) = if (KtvPlayerConfig.getInstance().isEnableScore) { R.drawable.control_icon_score to "打分开" } else {
            R.drawable.control_icon_score_off to "打分关"
        }
        openScoreButton.setIconAndText(icon, text)
        openScoreButton.onFocusChangeListener = buttonFocusChangeListener
    }

    private fun setListener() {
        originButton.setOnClickListener {
            // A track with only one audio version cannot toggle, so the toast explains the missing
            // version and the console is never called.
            val audioCount = console.audioCount
            if (audioCount == MediaMetaInfo.AUDIO_ONLY_ORI) {
                KGToast.show("歌曲暂无伴奏")
                return@setOnClickListener
            }
            if (audioCount == MediaMetaInfo.AUDIO_ONLY_ACC) {
                KGToast.show("歌曲暂无原唱")
                return@setOnClickListener
            }
            // The toast describes the action about to happen: if the original vocal is on now, the
            // close message is shown, then switchOrigin flips it.
            val openOrigin = console.audioInfo.value?.openOrigin == true
            KGToast.show(if (openOrigin) context.getString(R.string.ktv_control_close_ori) else context.getString(R.string.ktv_control_open_ori))
            console.switchOrigin()
        }
        smartMixButton.setOnClickListener {
            // A missing user service is treated like a non-VIP user, because a null result does
            // not equal true.
            if (KServiceManager.getService(IKUser::class.java)?.isVip() == true) {
                console.switchSmartMix()
            } else {
                KGToast.show(context.getString(R.string.ktv_control_no_vip))
            }
        }
        pauseButton.setOnClickListener {
            console.switchPause()
        }
        replayButton.setOnClickListener {
            console.replay()
        }

        voiceButton.setOnClickListener {
            onVolumeClick?.invoke()
        }

        micButton.setOnClickListener {
            onMicClick?.invoke()
        }


        nextButton.setOnClickListener {
            // A song type of 0 allows skipping; any other value only shows a toast, and a null
            // value does nothing at all.
            console.songType.value?.let {
                if (it == 0) { // 点歌可切歌，试听不可切歌
                    console.playNext("PlayConsoleView")
                } else {
                    KGToast.show("听歌无法切歌")
                }
            }
        }

        hqAudioButton.setOnClickListener {
            if (KServiceManager.getService(IKUser::class.java)?.isVip() == true) {
                console.switchHqAudio()
            } else {
                KGToast.show(context.getString(R.string.ktv_control_no_vip))
            }
        }

        openLyricButton.setOnClickListener {
            console.switchLyric()
        }

        openScoreButton.setOnClickListener {
            onOpenScoreClick?.invoke()
        }
    }

    fun focusOnOrigin() {
        originButton.requestFocus()
    }

    fun focusOnOrder() {

    }

    fun focusOnPause() {
        pauseButton.requestFocus()
    }

    /**
     * Inflating with attachToRoot true puts the layout's views under this FrameLayout, so the
     * returned root is this view and the lookups search its children.
     */
    fun init() {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_console_row, this, true)
        originButton = root.findViewById(R.id.origin_button)
        smartMixButton = root.findViewById(R.id.smart_mix_button)
        nextButton = root.findViewById(R.id.next_button)
        pauseButton = root.findViewById(R.id.pause_button)
        voiceButton = root.findViewById(R.id.voice_button)
        replayButton = root.findViewById(R.id.replay_button)
        micButton = root.findViewById(R.id.mic_button)
        hqAudioButton = root.findViewById(R.id.hq_audio_button)
        openLyricButton = root.findViewById(R.id.open_lyric)
        openScoreButton = root.findViewById(R.id.open_score)

        // Turning off clipping lets a child draw outside its own bounds and this view's padding.
        clipChildren = false
        clipToPadding = false

        initButtons()

        setListener()
    }

    /**
     * Each observer fires on every change while the owner is at least started, and also once on
     * attach if its LiveData already holds a value.
     */
    fun setConsole(owner: LifecycleOwner, console: PlayConsole) {
        this.console = console

        console.audioInfo.observe(owner) {
            // With both audio versions the label follows openOrigin; a track with only the
            // original always shows open, and one with only the accompaniment always shows closed,
            // which matches what the click handler refuses to change.
            if (it.audioCount == MediaMetaInfo.AUDIO_ALL) {
                if (!it.openOrigin) {
                    originButton.setIconAndText(R.drawable.kg_ic_console_origin_close, "原唱关")
                } else {
                    originButton.setIconAndText(R.drawable.kg_ic_console_origin_open, "原唱开")
                }
            } else if (it.audioCount == MediaMetaInfo.AUDIO_ONLY_ORI) {
                originButton.setIconAndText(R.drawable.kg_ic_console_origin_open, "原唱开")
            } else if (it.audioCount == MediaMetaInfo.AUDIO_ONLY_ACC) {
                originButton.setIconAndText(R.drawable.kg_ic_console_origin_close, "原唱关")
            }
            // The smart-mix icon is updated on every audio change, even though the songType
            // observer keeps this button hidden.
            val (icon, text) = if (it.openSmartMix) {
                R.drawable.control_icon_smart_mix_on to "智能伴唱开"
            } else {
                R.drawable.control_icon_smart_mix_off to "智能伴唱关"
            }
            smartMixButton.setIconAndText(icon, text)
        }

        console.pause.observe(
            owner
        ) {
            // A null pause value is shown as playing, so the button offers pause.
            val (icon, text) = if (it?.isPause == true) {
                R.drawable.kg_ic_console_play to "播放"
            } else {
                R.drawable.kg_ic_console_pause to "暂停"
            }
            pauseButton.setIconAndText(icon, text)
        }
        console.hqAudio.observe(owner) {
            KLog.info(TAG, "hqAudio isShow: ${it?.isShow}, isSelected: ${it?.isSelected}")
            // A null value shows HQ as closed and hides the button.
            val (icon, text) = if (it != null && it.isSelected) {
                R.drawable.control_icon_hq_opened to "HQ音质开"
            } else {
                R.drawable.control_icon_hq_closed to "HQ音质关"
            }
            hqAudioButton.setIconAndText(icon, text)
            // Reads songType at the moment HQ changes. For example, with isShow true and songType
            // 0 the button shows, but with songType 1 it stays hidden even when isShow is true.
            if (it != null && it.isShow && console.songType.value == 0) {
                hqAudioButton.visibility = VISIBLE
            } else {
                hqAudioButton.visibility = GONE
            }
        }

        console.openLyric.observe(owner) {
            if (it == true) {
                openLyricButton.setIconAndText(R.drawable.control_icon_lyric_on, "歌词开")
            } else {
                openLyricButton.setIconAndText(R.drawable.control_icon_lyric_off, "歌词关")
            }
        }

        console.openScore.observe(owner){
            if (it == true) {
                openScoreButton.setIconAndText(R.drawable.control_icon_score, "打分开")
            } else {
                openScoreButton.setIconAndText(R.drawable.control_icon_score_off, "打分关")
            }
        }

        // Null or any non-zero type is treated as listening mode: only skip, pause and lyrics
        // remain visible.
        console.songType.observe(owner) {
            if (it == null || it != 0) {
                // 非点歌
                nextButton.visibility = VISIBLE
                pauseButton.visibility = VISIBLE
                openLyricButton.visibility = VISIBLE
                originButton.visibility = GONE
                smartMixButton.visibility = GONE
                voiceButton.visibility = GONE
                replayButton.visibility = GONE
                micButton.visibility = GONE
                hqAudioButton.visibility = GONE
                openScoreButton.visibility = GONE
            } else {
                // 点歌
                originButton.visibility = VISIBLE
                smartMixButton.visibility = GONE
                nextButton.visibility = VISIBLE
                pauseButton.visibility = VISIBLE
                voiceButton.visibility = VISIBLE
                replayButton.visibility = VISIBLE
                micButton.visibility = VISIBLE
                // Lyrics are hidden in this mode, though its observer still updates the icon.
                openLyricButton.visibility = GONE
                openScoreButton.visibility = VISIBLE
            }
        }
    }
}
