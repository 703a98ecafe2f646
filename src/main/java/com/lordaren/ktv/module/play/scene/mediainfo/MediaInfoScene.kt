/*
 * Presents the current song's info card as a scene over the player, fed by the view model's
 * current-song data and the player's position callbacks. Each song change refreshes the card,
 * shows the scene if needed and registers the position listener. As a popup listener it hides the
 * card while most popups show and brings it back when one closes. Entering console edit mode
 * dismisses the scene, which drops the player callback and popup listener, and leaving edit mode
 * registers both again.
 */
package com.lordaren.ktv.module.play.scene.mediainfo

import android.view.ViewGroup
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.common.util.DisplayUtil
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.SkipPreludePopupView
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.PlayConsolePopupView
import com.lordaren.ktv.player.api.KaraokePlayRequest
import com.lordaren.ktv.player.api.KaraokePlayerListener
import com.lordaren.ktv.popup.IPopupView
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.popup.PopupViewListener
import com.lordaren.ktv.scene.Scene
import com.lordaren.ktv.widget.KGToast

class MediaInfoScene(
        private val vm: IPlayBaseInfoVM,
        containerView: ViewGroup
) : Scene(containerView), PopupViewListener {

    override val TAG = "MediaInfoScene"
    private lateinit var mediaView: MediaInfoView

    override fun initView() {
        // The card is sized to its content and sits 50dp from the start and 32dp from the top,
        // converted to pixels.
        mediaView = MediaInfoView(mContainerView!!.context).apply {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = DisplayUtil.dp2px(50f)
                topMargin = DisplayUtil.dp2px(32f)
            }
            layoutParams = params
        }
        setRootView(mediaView)
    }

    override fun initListener() {
        vm.currSongInfo().observe(owner, { info ->
            refreshMediaInfo(info)
            showIfNeeded()

            // 监听播放进度
            val player = vm.currPlayer()
            player?.addCallback(mCallbackImpl)
        })

        // 设置二维码
        mediaView.setQrCodeUrl(null)

        // 点击显示弹窗
        val name = PlayConsolePopupView::class.java.name
        PopupManager.get().addPopupViewListener(this);
        // A click force-shows the play console popup, which is identified by its class name.
        mediaView.setOnClickListener {
            PopupManager.get().forceShow(name)
        }

        PlayConsole.get().editMode.observe(owner, {
            if (it == true) {
                // 编辑模式时候，隐藏歌曲信息
                dismiss()
            } else {
                // Removing before adding means the listener is not added a second time if it was
                // still registered.
                PopupManager.get().removePopupViewListener(this)
                PopupManager.get().addPopupViewListener(this)
                vm.currPlayer()?.addCallback(mCallbackImpl)
                showIfNeeded()
            }
        })
    }

    private val mCallbackImpl = object : KaraokePlayerListener() {
        override fun onPlayPositionChange(request: KaraokePlayRequest, currentTime: Long, duration: Long) {
            // post runs the label update on the view's UI thread, whatever thread reports the
            // position.
            mediaView.post {
                mediaView.setTimeInfo(currentTime, duration)
            }
        }
    }

    /**
     * 刷新专辑信息
     */
    private fun refreshMediaInfo(songInfo: SongInfoObject?) {
        // With no song, a toast is shown, but the nulls are still passed on, so the view falls
        // back to its placeholder name and image.
        if (songInfo == null) {
            KGToast.show("没有可播放歌曲，快去点歌吧~")
        }
        mediaView.setMediaInfo(songInfo?.songName, songInfo?.albumImage)
        mediaView.updateModeImage(songInfo?.songType)
    }

    override fun dismiss() {
        // The position callback is dropped so a dismissed card stops getting time updates; leaving
        // edit mode adds it back.
        vm.currPlayer()?.removeCallback(mCallbackImpl)
        super.dismiss()
        log("dismiss")
        PopupManager.get().removePopupViewListener(this)
    }

    override fun onPopupStart(iPopupView: IPopupView) {

    }

    override fun onPopupShow(iPopupView: IPopupView) {
        // Skip-prelude and seek-info popups may appear over the card; any other popup hides it
        // until onPopupDismiss calls showIfNeeded.
        if (iPopupView.getPopupInfo().popupId != SkipPreludePopupView::class.java.name &&
            iPopupView.getPopupInfo().popupId != SeekInfoViewPopupView::class.java.name) {
            hide()
        }
    }

    override fun onPopupDismiss(iPopupView: IPopupView) {
        showIfNeeded()
    }

    override fun onPopupStop(iPopupView: IPopupView) {

    }
}
