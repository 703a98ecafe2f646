/*
 * A slide-in side console for karaoke playback. It builds a ControlLayout whose adapter rows are a
 * console row, an order-song row and, only when the current song has video sizes and a video URL,
 * a definition row. Row callbacks open other popups through PopupManager or change score state on
 * the shared PlayConsole. onShow re-checks the definition row against the current song, and the
 * quality observers refresh its title. Key handling opens the console or skips to the next song.
 * onDismiss may queue follow-up popups on the main-thread handler.
 */
package com.lordaren.ktv.module.play.scene.console

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.SkipPreludePopupView
import com.lordaren.ktv.module.play.scene.console.menu.ControlLayout
import com.lordaren.ktv.module.play.scene.console.menu.ControlMenuAdapter
import com.lordaren.ktv.module.play.scene.console.menu.row.ConsoleMenuRow
import com.lordaren.ktv.module.play.scene.console.menu.row.DefinitionMenuRow
import com.lordaren.ktv.module.play.scene.console.menu.row.OrderSongMenuRow
import com.lordaren.ktv.module.play.scene.console.playlist.PlayListView
import com.lordaren.ktv.module.play.scene.console.micguide.NewMicGuidePopupView
import com.lordaren.ktv.module.play.scene.mediainfo.SeekInfoViewPopupView
import com.lordaren.ktv.popup.BasePopupView
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.widget.KGDialog
import com.lordaren.ktv.widget.KGToast

class PlayConsolePopupView(private val viewModel: IPlayBaseInfoVM) : BasePopupView() {
    companion object {
        private const val TAG = "PlayConsolePopupView"
    }

    /**
     * Shared console state: its LiveData for quality buttons, score, song type, edit mode and play
     * position drives both the observers and the key handling.
     */
    private val console = PlayConsole.get()
    private lateinit var controlLayout: ControlLayout
    private val adapter = ControlMenuAdapter()
    /**
     * Nullable so the row can be left out; definitionMenuRow is null exactly when it is absent
     * from adapter.rowList.
     */
    private var consoleMenuRow: ConsoleMenuRow? = null
    private var definitionMenuRow: DefinitionMenuRow? = null
    /**
     * Main-looper handler for delayed popups; onDismiss clears it before posting, so repeated
     * dismissals never stack posts.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Slides the root from translationX 0 to minus the control width over 300 ms (for a width w, 0
     * to -w), then hides it. hide() also runs on cancel so the popup is not left stranded
     * off-screen.
     */
    private fun hideConsole() {
        if (mRootView?.isShown == false) {
            return
        }
        log("dismiss:")
        val animatorA = ObjectAnimator.ofFloat(mRootView, "translationX",
                0f, -mRootView!!.context.resources.getDimensionPixelSize(R.dimen.karaoke_control_width).toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                log("dismiss: onAnimationEnd")
                hide()
            }
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                log("dismiss: onAnimationCancel")
                hide()
            }
        })
        animatorSet.play(animatorA)
        animatorSet.duration = 300
        animatorSet.start()
    }

    private fun showConsole() {
        if (mRootView?.isShown == true) {
            KLog.debug("PlayConsoleScene", "showConsole isShowing")
            return
        }
        // The popup is shown before the animation starts, then it slides in from -width to 0 over
        // 300 ms.
        super.show()
        val animatorA = ObjectAnimator.ofFloat(
                mRootView,
                "translationX",
                -mRootView!!.context.resources.getDimensionPixelSize(R.dimen.karaoke_control_width).toFloat(),
                 0f
        )
        val animatorSet = AnimatorSet()
        animatorSet.play(animatorA)
        animatorSet.duration = 300
        animatorSet.start()
    }

    /**
     * Any of the 480, 720 or 1080 info values that becomes selected refreshes the definition
     * title; unselected or null emissions are ignored, and so is a missing row.
     */
    override fun initListener() {
        console.mv720Info.observe(owner, Observer<ButtonInfo?> { buttonInfo ->
            if (buttonInfo?.isSelected == true) {
                definitionMenuRow?.updateTitle()
            }
        })

        console.mv480Info.observe(owner, Observer<ButtonInfo?> { buttonInfo ->
            if (buttonInfo?.isSelected == true) {
                definitionMenuRow?.updateTitle()
            }
        })

        console.mv1080Info.observe(owner, Observer<ButtonInfo?> { buttonInfo ->
            if (buttonInfo?.isSelected == true) {
                definitionMenuRow?.updateTitle()
            }
        })
    }

    override fun initView() {
        getPopupInfo().apply {
            showNextWhenDismiss = false
            // 15 * 1000 = 15000 ms.
            showRemainTime = 15 * 1000L
        }

        controlLayout = ControlLayout(mContext)
        // Falls back to 0 padding when there is no context.
        val paddingLeft = mContext?.resources?.getDimensionPixelSize(R.dimen.karaoke_control_margin_left)?:0
        controlLayout.setPadding(paddingLeft, 0, 0, 0)

        consoleMenuRow = ConsoleMenuRow(owner, controlLayout).apply {
            onVolumeClick = {
                PopupManager.get().forceShow(ChangeVoicePopupView::class.java.name)
            }

            onMicClick = {
                PopupManager.get().forceShow(NewMicGuidePopupView::class.java.name)
            }

            // Only openScore exactly false takes the enable path; true or null turns scoring off.
            // Enabling needs note bytes: a song without them gets a toast and no dialog.
            onOpenScoreClick = setOnOpenScoreClick@{
                if (PlayConsole.get().openScore.value == false) {
                    val songInfo = viewModel.currSongInfo().value
                    if (songInfo?.mNoteBytes == null) {
                        KGToast.show("当前歌曲不支持打分")
                        return@setOnOpenScoreClick
                    }
                    showOpenScoreConfirmDialog()
                } else {
                    console.setScoreOpen(false)
                }
            }
            // The console row is appended first, before the order-song row and the optional
            // definition row.
            adapter.rowList.add(this)
        }

        adapter.rowList.add(OrderSongMenuRow(owner, controlLayout).apply {
            onOrderClick = {
                PopupManager.get().forceShow(PlayListView::class.java.name)
            }
        })

        val songInfo = viewModel.currSongInfo().value
        // Example: sizes 0, 0, 0 give a sum of 0, so no row; a null songInfo gives a null sum,
        // which is treated as 0. The row also needs a non-empty videoUrl.
        val sum = songInfo?.run { mv480Size + mv720Size + mv1080Size }
        if (((sum ?: 0) > 0) && songInfo?.videoUrl?.isNotEmpty() == true) {
            definitionMenuRow = DefinitionMenuRow(owner, controlLayout).apply {
                adapter.rowList.add(this)
            }
        }

        // The adapter is set only after every row has been added to rowList.
        controlLayout.setAdapter(adapter)
        setRootView(controlLayout)
    }

    /**
     * The song may have changed since initView, so the definition row is re-evaluated before
     * focusing the pause control and refreshing its title.
     */
    override fun onShow() {
        super.onShow()
        updateDefinitionMenuRow()
        consoleMenuRow?.focusOnPause()
        definitionMenuRow?.updateTitle()
    }

    private fun showOpenScoreConfirmDialog() {
        KLog.debug("PlayConsolePopupView", "showOpenScoreConfirmDialog")

        val tip = mContext.getString(R.string.ktv_control_open_score_tip)
        val confirmText = mContext.getString(R.string.ktv_control_open_score_confirm)
        val cancelText = mContext.getString(R.string.ktv_control_open_score_cancel)
        val kGDialog = KGDialog(mContext, tip, confirmText, cancelText, 0)
        kGDialog.setClickListener(object : KGDialog.ClickListenerInterface {
            // Only the confirm path changes state: it enables scoring and then replays. Cancel and
            // back just dismiss.
            override fun doConfirm() {
                kGDialog.dismiss()
                console.setScoreOpen(true)
                console.replay()
            }

            override fun doCancel() {
                kGDialog.dismiss()
            }

            override fun onKeyBack() {
                kGDialog.dismiss()
            }

        })
        kGDialog.show()
    }

    /**
     * Uses the inverse of the initView condition. The row is removed and nulled when the song has
     * no sizes or URL, and created once when it is missing. Existing rows are kept, so there is
     * never more than one instance.
     */
    private fun updateDefinitionMenuRow() {
        val songInfo = viewModel.currSongInfo().value
        val sum = songInfo?.run { mv480Size + mv720Size + mv1080Size }
        if (((sum?:0) <= 0) || songInfo?.videoUrl.isNullOrEmpty()) {
            definitionMenuRow?.run {
                adapter.rowList.remove(this)
                definitionMenuRow = null
            }
        } else {
            if (definitionMenuRow == null) {
                definitionMenuRow = DefinitionMenuRow(owner, controlLayout).apply {
                    adapter.rowList.add(this)
                }
            }
        }
        // The adapter is reassigned in both branches so the layout picks up the added or removed
        // row.
        controlLayout.setAdapter(adapter)
    }

    override fun onDismiss() {
        super.onDismiss()
        mHandler.removeCallbacksAndMessages(null)
        // Follow-ups apply only for songType 0. They also need a quality-change position of 0 or
        // null, and this console must still be the current popup.
        if (PlayConsole.get().songType.value == 0) {
            val position = PlayConsole.get().changeQualityPlayPosition.value?.currentPlayPosition ?: 0L
            if (position == 0L && TextUtils.equals(PopupManager.get().currentShowingPopup(), PlayConsolePopupView::class.java.name)) {
                // Staggered: prelude-skip is tried after 300 ms and seek info after 2000 ms.
                mHandler.postDelayed({
                    PopupManager.get().tryShow(SkipPreludePopupView::class.java.name)
                }, 300)
                mHandler.postDelayed({
                    PopupManager.get().tryShow(SeekInfoViewPopupView::class.java.name, true)
                }, 2000)
            }
        }
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // Super always runs first; its result is returned unless one of the cases below consumes
        // the key.
        val dispatchKeyEvent = super.dispatchKeyEvent(keyEvent)
        if (keyEvent.action == KeyEvent.ACTION_DOWN && (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
           // Enter or center on key down opens the console only when no popup is shown and
           // editMode is exactly false; a null editMode blocks it.
           if (!PopupManager.get().hasPopupShown() && PlayConsole.get().editMode.value == false) {
               show()
               return true
           }
        } else if (keyEvent.action == KeyEvent.ACTION_UP && keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right acts on key up. It uses != true, so a null editMode still allows skipping to
            // the next song.
            if (!PopupManager.get().hasPopupShown() && PlayConsole.get().editMode.value != true) {
                PlayConsole.get().playNext("KEYCODE_DPAD_RIGHT")
                return true
            }
        }
        return dispatchKeyEvent
    }
}
