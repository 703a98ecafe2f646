/*
 * Shows a song's lyrics in a play scene, drawn against a playback timeline, and shrinks the lyric
 * view while the edit panel is open. initView inflates the layout and records the view's size and
 * position once it is laid out. initListener wires player callbacks and observers on the shared
 * PlayConsole state, and onDismiss removes the two player listeners. initLyric rebuilds the lyric
 * from the current song's bytes and sets the openLyric flag. It also copies LyricController timing
 * into the player's score info.
 */
package com.lordaren.ktv.module.play.scene

import android.view.View
import android.view.ViewGroup
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.DisplayUtil
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.lyric.LyricController
import com.lordaren.ktv.lyric.LyricInitializer
import com.lordaren.ktv.lyric.LyricTimeLine
import com.lordaren.ktv.lyric.widget.LyricView
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.player.api.KaraokePlayRequest
import com.lordaren.ktv.player.api.KaraokePlayer
import com.lordaren.ktv.player.api.KaraokePlayerListener
import com.lordaren.ktv.player.api.KaraokeScoreInfo
import com.lordaren.ktv.scene.Scene
import com.lordaren.ktv.thread.ThreadHelper
import privinix.support.player.edit.EditPlayerWrapper
import privinix.support.player.edit.PlayerCallback

open class PlayLyricScene(
    val viewModel: IPlayBaseInfoVM,
    private val containerView: ViewGroup
) : Scene(containerView) {

    override val TAG: String = "PlayLyricScene"

    /**
     * Height and position are captured once in initView after layout and stay 0 until then;
     * updateLyricInEditMode restores them and uses the height for the shrunken y.
     */
    var lyricView: LyricView? = null
    var lyricViewHeight = 0
    var lyricViewX = 0f
    var lyricViewY = 0f
    /**
     * Set only by the currSongInfo observer; while null, initLyric passes null lyric data and
     * reads every song field as null.
     */
    var songInfo: SongInfoObject? = null

    private val mCountDownListener =
        object : KaraokePlayer.OnAccompanyCountDownListener() {
            override fun onAccompanyStartCountDown(countDown: Long, startTime: Long) {
                KLog.info(
                    TAG,
                    "onAccompanyStartCountDown countDown: $countDown, startTime: $startTime"
                )
            }
        }

    private val mPlayerListener: KaraokePlayerListener = object : KaraokePlayerListener() {
        override fun onPlayStart(config: KaraokePlayRequest) {
            // Posted to the lyric view's queue, so nothing is scheduled while lyricView is null.
            lyricView?.post { initLyric(false) }
        }
    }


    override fun initListener() {
        viewModel.currPlayer()?.addCallback(mPlayerListener)
        viewModel.currSongInfo().observe(owner) {
            log("currSongInfo $it")
            songInfo = it
        }
        viewModel.currPlayer()?.addOnCountDownListener(mCountDownListener)

        PlayConsole.get().openLyric.observe(owner) {
            log("openLyric $it")
            // Only an explicit false hides the view; true or null shows it.
            lyricView?.visibility = if (it == false) View.GONE else View.VISIBLE
        }
        PlayConsole.get().editMode.observe(owner) {
            // Entering edit mode shrinks and moves the view before rebuilding the lyric; leaving
            // only restores scale and position.
            if (it == true) {
                updateLyricInEditMode(true)
                initLyric(true)
            } else {
                updateLyricInEditMode(false)
            }
        }
        PlayConsole.get().editStart.observe(owner) {
            if (it == true) {
                // Starts at -1, so the first progress update never triggers a rebuild; every true
                // emission registers another listener with its own lastPro.
                var lastPro: Int = -1
                EditPlayerWrapper.get().ktvEditPlayer?.addListener(object : PlayerCallback() {
                    override fun onProgressUpdate(now: Int, duration: Int) {
                        super.onProgressUpdate(now, duration)

                        // Rebuild the lyric once progress moves on from the start or from the end
                        if ((lastPro == 0 || lastPro == duration) && now > 0) {
                            // For example, lastPro 0 and now 40, or lastPro equal to duration and
                            // now 40, rebuilds; lastPro 500 and now 540 does not.
                            var line = LyricTimeLine {
                                EditPlayerWrapper.get().timeline?.currentPosition?.toInt()
                                    ?: 0
                            }
                            LyricInitializer()
                                .setLyricView(lyricView)
                                .setLyricData(songInfo?.mQrcBytes, songInfo?.mLrcBytes)
                                .setLyricTimeLine(line)
                                .setIsShowLyric(!(songInfo?.mMvHasLyric == 1))
                                .build()
                            lyricView?.resumeLyric()
                        }

                        lastPro = now

                    }
                })
            }
        }
    }


    open fun initLyric(isEdit: Boolean = false) {
        KLog.debug(TAG, "mMvHasLyric ${songInfo?.mMvHasLyric}")
        // Runs through ThreadHelper.executeOnUi, with 64 passed as its second argument.
        ThreadHelper.executeOnUi({
            var player = viewModel.currPlayer()
            val line = LyricTimeLine {
                // Falls back to time 0 when there is no current player.
                player?.getTimeLineTime()?.toInt() ?: 0
            }
            val lyricInitializer = LyricInitializer()
                .setLyricView(lyricView)
                .setLyricData(songInfo?.mQrcBytes, songInfo?.mLrcBytes)
                .setLyricTimeLine(line)
                .setIsShowLyric(songInfo?.mMvHasLyric != 1 || !(songInfo?.isEnableMV() ?: false))
                .build()
            // Checked in order: type 2 opens, type 0 or 3 with mMvHasLyric 0 opens, MV disabled
            // opens, anything else closes. A null songInfo fails every test, because null == false
            // is false, so it posts false.
            if (songInfo?.songType == 2) {
                PlayConsole.get().openLyric.postValue(true)
            } else if ((songInfo?.songType == 0 || songInfo?.songType == 3) && songInfo?.mMvHasLyric == 0) {
                PlayConsole.get().openLyric.postValue(true)
            } else if (songInfo?.isEnableMV() == false) {
                PlayConsole.get().openLyric.postValue(true)
            } else {
                PlayConsole.get().openLyric.postValue(false)
            }
            player?.addCallback(LyricController.getInstance())
            // The score info copies sentence timing from the LyricController singleton after the
            // initializer is built, then goes to the player.
            val score = KaraokeScoreInfo()
            score.timeArray = LyricController.getInstance().timeArray
            score.sentenceCount = LyricController.getInstance().sentenceCount()
            score.lastSentenceEndTime = LyricController.getInstance().lastSentenceEndTime
            player?.setScoreInfo(score)
        }, 64)
    }

    override fun initView() {
        setRootView(R.layout.play_scene_lyric)
        lyricView = mRootView?.findViewById(R.id.lyric_view)
        // Posted so height and position are read after layout; read directly, they would be 0.
        lyricView?.post {
            lyricViewHeight = lyricView?.height ?: 0
            lyricViewX = lyricView?.x ?: 0f
            lyricViewY = lyricView?.y ?: 0f
            KLog.debug(
                TAG,
                "lyricViewHeight $lyricViewHeight containerView ${containerView.height} ${lyricView?.x}  ${lyricView?.y}"
            )
        }
    }

    override fun onDismiss() {
        // Removes only the two player listeners added in initListener.
        viewModel.currPlayer()?.removeOnCountDownListener(mCountDownListener)
        viewModel.currPlayer()?.removeCallback(mPlayerListener)
        super.onDismiss()
    }


    private fun updateLyricInEditMode(isEdit: Boolean) {
        if (!isEdit){
            lyricView?.scaleX = 1f
            lyricView?.scaleY = 1f
            lyricView?.x = lyricViewX
            lyricView?.y = lyricViewY
            return
        }
        val trackWidth =
            mContext!!.resources.getDimensionPixelSize(R.dimen.ktv_karaoke_edit_right_part_width)
                .toFloat()
        // With a 360 px track on a 1080 px screen, rate is 1/3 and scale is 2/3. With the default
        // centre pivot, x = -(1080 × 1/3 / 2) = -180, which pulls the view left.
        val rate = trackWidth / DisplayUtil.getScreenWidth()
        lyricView?.scaleX = (1 - rate)
        lyricView?.scaleY = (1 - rate)
        lyricView?.x = -(DisplayUtil.getScreenWidth() * rate / 2)
        // With container height 900, view height 300 and margin 30: (1 − 1/6) × 900 − 300 × 2/3 −
        // 30 = 750 − 200 − 30 = 520.
        val newY =
            (1  - rate / 2) * containerView.height - lyricViewHeight * (1 - rate) - mContext!!.resources.getDimensionPixelSize(
                R.dimen.lyric_view_margin_btm
            )
        lyricView?.y = newY
        log("x:${lyricView?.x} y:${lyricView?.y} rate: $rate, newY:$newY")
    }
}
