/*
 * Receives karaoke player callbacks and turns them into view-model LiveData updates, PlayConsole
 * settings and popups. Position, duration, song info, errors and the picture URL are written into
 * the view model passed in. onPlayStart reads the song's available streams into PlayConsole and,
 * half a second later, tries a popup and restores a pending quality-switch position. onPrePlay
 * clears the picture URL before onShowPicture supplies one, and that decides whether the
 * default-picture toast appears. The other callbacks only log or do nothing.
 */
package com.lordaren.ktv.module

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.annotation.Keep
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.SkipPreludePopupView
import com.lordaren.ktv.module.play.scene.console.MediaMetaInfo
import com.lordaren.ktv.module.play.scene.console.Pause
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.mediainfo.SeekInfoViewPopupView
import com.lordaren.ktv.player.api.KaraokePlayRequest
import com.lordaren.ktv.player.api.KaraokePlayerListener
import com.lordaren.ktv.player.api.PlayEndInfo
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.thread.ThreadHelper
import com.lordaren.ktv.widget.KGToast
import privinix.support.player.KtvPlayerConfig

@Keep
open class CallbackImpl(private val playInfoVM: IPlayBaseInfoVM) : KaraokePlayerListener() {

    private val TAG = "KtvPlayFragment-Callback"
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Fallback picture for when onShowPicture receives a null or empty URL. It also marks whether
     * the fallback toast was already shown for the current song.
     */
    private val DEFAULT_IMAGE_URL = "https://cdn.example/music/photo_new/T029R960x540M000001iBG0q3mUVzD.jpg"

    private fun log(msg: String) {
        KLog.info(TAG, msg)
    }

    /**
     * Applies a position saved before a quality switch. It seeks the current player there, or
     * skips the seek if there is no player. It then resets the saved position to 0, reposts the
     * holder so observers see the reset, and toasts the quality now selected in KtvPlayerConfig.
     */
    private fun updateQualityPlayPosition() {
        val currentInfo = PlayConsole.get().changeQualityPlayPosition.value
        if (currentInfo != null) {
            log("changeQualityPlayPosition $currentInfo")
            // A zero or negative position means nothing is pending, so after the reset below a
            // repeated call does nothing. For example, a saved 45000 seeks to 45000 once and then
            // becomes 0.
            if (currentInfo.currentPlayPosition <= 0) {
                return
            }
            playInfoVM.currPlayer()?.seek(currentInfo.currentPlayPosition)
            log("changeQualityPlayPosition set it 0")
            // The reset changes the held object in place, and posting that same object again is
            // what notifies observers.
            PlayConsole.get().changeQualityPlayPosition.value?.currentPlayPosition = 0
            PlayConsole.get().changeQualityPlayPosition.postValue(PlayConsole.get().changeQualityPlayPosition.value)

            var toastStr = ""
            // A changeType of 1 picks the video quality messages and any other value picks the
            // audio ones. If the configured quality matches none of the listed values, the toast
            // text stays empty.
            val isVideo = PlayConsole.get().changeQualityPlayPosition.value?.changeType == 1
            val config = KtvPlayerConfig.getInstance()
            if (isVideo) {
                if (config.videoQuality == 1080) {
                    toastStr = "已切换为1080P"
                }
                if (KtvPlayerConfig.getInstance().videoQuality == 720) {
                    toastStr = "已切换为720P"
                }
                if (KtvPlayerConfig.getInstance().videoQuality == 480) {
                    toastStr = "已切换为480P"
                }
            } else {
                if (config.audioQuality == 3) {
                    toastStr = "已切换为HQ音质"
                }
                if (KtvPlayerConfig.getInstance().audioQuality == 1) {
                    toastStr = "已切换为普通音质"
                }
            }
            KGToast.show(toastStr)
        }
    }

    override fun onAllResourceDownloadFinished(request: KaraokePlayRequest?) {
    }

    override fun onBufferingEnd(mKaraokePlayRequest: KaraokePlayRequest) {
        log("onBufferingEnd")
    }

    override fun onBufferingStart(mKaraokePlayRequest: KaraokePlayRequest) {
        log("onBufferingStart")
    }

    override fun onLyricResourceChanged(request: KaraokePlayRequest) {
        log("onLyricResourceChanged")
        // Queues the popup attempt on ThreadHelper.handler with no delay instead of showing it
        // inside the callback.
        ThreadHelper.handler.postDelayed({
            PopupManager.get().tryShow(SkipPreludePopupView::class.java.name)
        }, 0)
    }

    override fun onPause(mKaraokePlayRequest: KaraokePlayRequest) {
        log("onPause")
    }

    override fun onPlayEnd(request: KaraokePlayRequest, endInfo: PlayEndInfo) {
        log("onPlayEnd accomPath: ${endInfo.accomPath}, micPath: ${endInfo.micPath}, playFinish: ${endInfo.isPlayFinish}")
        //释放智能调音资源
        PlayConsole.get().closeSmartMix()
    }

    override fun onPlayError(request: KaraokePlayRequest?, throwable: Throwable?) {
        // Active observers receive the throwable first. The value is then reset to null so
        // observers that attach later do not get a stale error.
        playInfoVM.currPlayError().value = throwable
        playInfoVM.currPlayError().value = null
    }

    override fun onPlayPositionChange(mKaraokePlayRequest: KaraokePlayRequest, current: Long, duration: Long) {
        playInfoVM.currentTime().value = current
        playInfoVM.duration().value = duration
    }

    override fun onPlayPrepare(request: KaraokePlayRequest) {
        log("onPlayPrepare $request")
    }

    override fun onPlayStart(request: KaraokePlayRequest) {
        log("onPlayStart mid: ${request.getMid()}")

        // Audio count is AUDIO_ALL when hasOriUrl is true and AUDIO_ONLY_ACC otherwise. Each
        // resolution option is shown only when its stream size is positive.
        PlayConsole.get().setAudioCount(if (request.songInfoObject.hasOriUrl()) {
            MediaMetaInfo.AUDIO_ALL
        } else {
            MediaMetaInfo.AUDIO_ONLY_ACC
        })
        PlayConsole.get().setShow480P(request.songInfoObject.mv480Size > 0)
        PlayConsole.get().setShow720P(request.songInfoObject.mv720Size > 0)
        PlayConsole.get().setShow1080P(request.songInfoObject.mv1080Size > 0)
        // HQ audio is offered when the song has it, and marked as selected when audioQuality is 3.
        PlayConsole.get().setIsShowHqAudio(request.songInfoObject.hasHq(),
                KtvPlayerConfig.getInstance().audioQuality == 3)
        PlayConsole.get().pause.postValue(Pause(false, true))

        // Waits 500 ms before trying the seek-info popup and applying a pending quality-switch
        // position, so both run after this start callback has returned.
        ThreadHelper.handler.postDelayed({
            PopupManager.get().tryShow(SeekInfoViewPopupView::class.java.name)
            updateQualityPlayPosition()
        }, 500)
    }

    override fun onPrePlay(request: KaraokePlayRequest) {
        log("onPrePlay mid: ${request.getMid()} ${this.javaClass.simpleName}")
        playInfoVM.currSongInfo().value = request.songInfoObject
        // Clearing the URL for each new song makes it differ from DEFAULT_IMAGE_URL, so a missing
        // picture for this song shows the fallback toast again.
        playInfoVM.getShouldShowPicUrl().value = ""
    }

    override fun onPrepareResourceBufferingChange(request: KaraokePlayRequest, bufferPercent: Int) {
        log("onPrepareResourceBufferingChange:$bufferPercent")
    }

    override fun onResume(mKaraokePlayRequest: KaraokePlayRequest) {
        log("call onResume")
    }

    override fun onShowPicture(request: KaraokePlayRequest, url: String?, isError: Boolean) {
        log("onShowPicture: $url, isError: $isError")
        // Locks on this instance so the check of the current URL and the write of the new one
        // happen together if calls overlap.
        synchronized(this) {
            var realUrl: String? = url
            if (TextUtils.isEmpty(realUrl)) {
                realUrl = DEFAULT_IMAGE_URL
                // Toasts only when the default is not already shown, so repeated empty URLs for
                // the same song toast once.
                if (playInfoVM.getShouldShowPicUrl().value != DEFAULT_IMAGE_URL) {
                    KGToast.show("无专辑图片地址，使用默认图片")
                }
            }
            playInfoVM.getShouldShowPicUrl().value = realUrl
        }
    }

    override fun onVideoBufferPercentChange(request: KaraokePlayRequest, percent: Int) {
    }

}
