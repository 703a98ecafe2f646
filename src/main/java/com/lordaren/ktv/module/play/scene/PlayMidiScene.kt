/*
 * Shows the note-score view for the current song and keeps it in step with the karaoke player.
 * When the observed song info turns non-null, the scene registers a player callback and a score
 * listener: pause, resume, buffering and seek events stop, restart or move the view, and play-end
 * releases it and may advance the playlist. Visibility is recomputed from PlayConsole state
 * whenever the song, song type or score toggle changes. Score-dialog callbacks close the dialog
 * and then either play the next song or finish the activity. onDismiss unregisters both listeners
 * and releases the view.
 */
package com.lordaren.ktv.module.play.scene

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.midi.MidiScoreView
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.PlayConsolePopupView
import com.lordaren.ktv.module.play.scene.score.ScoreDialog
import com.lordaren.ktv.module.play.scene.score.ScorePopupView
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.player.api.KaraokePlayRequest
import com.lordaren.ktv.player.api.KaraokePlayer
import com.lordaren.ktv.player.api.KaraokePlayerListener
import com.lordaren.ktv.player.api.PlayEndInfo
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.scene.Scene
import com.lordaren.ktv.widget.KGToast
import privinix.support.audio.score.GroveHitInfo
import privinix.support.audio.score.NewScoreCallBack
import privinix.support.audio.score.ScoreResult
import privinix.support.audio.score.ScoreResultRequester
import privinix.support.audio.score.SingCompetitor
import privinix.support.player.KtvPlayerConfig
import privinix.support.video.MediaProperties

open class PlayMidiScene(private val viewModel: IPlayBaseInfoVM, containerView: ViewGroup): Scene(containerView),
    ScoreDialog.OnClickListener {

    override val TAG = "PlayMidiScene"

    /**
     * Assigned in initView; every observer and player callback below touches it, so they must not
     * run before initView.
     */
    private lateinit var midiView: MidiScoreView
    private var mScoreDialog: ScoreDialog? = null
    /**
     * Kept as fields so that onDismiss removes the very instances that were added.
     */
    private val mCallback = KtvMidiCallbackImpl()
    private val mScoreListener = ScoreListenerImpl()

    /**
     * onPlayEnd work is posted here to run on the main thread, and onDismiss clears whatever is
     * still queued.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Both flags are read once at construction and choose which initData path onPrepareScore
     * takes.
     */
    private val isMasterSlaveMode = KtvPlayerConfig.getInstance().isEnableScoreMasterSlaveMode
    private val isPollMode = KtvPlayerConfig.getInstance().isEnableScorePolling

    override fun initListener() {
        // Runs on each non-null song value, re-adding the listeners to whatever player is current
        // at that moment.
        viewModel.currSongInfo().observe(owner, Observer {
            if (it == null) {
                return@Observer
            }
            viewModel.currPlayer()?.addCallback(mCallback)
            viewModel.currPlayer()?.addOnScoreListener(mScoreListener)
            updateScoreVisibility()
        })

        PlayConsole.get().songType.observe(owner, Observer {
            updateScoreVisibility()
        })

        PlayConsole.get().openScore.observe(owner, Observer {
            updateScoreVisibility()
        })
    }

    override fun initView() {
        setRootView(R.layout.play_scene_midi)
        midiView = mRootView!!.findViewById(R.id.midi_view)
        midiView.setIsMasterSlaveMode(isMasterSlaveMode)
        midiView.setIsPollMode(isPollMode)
        getActivity()?.let {
            midiView.setActivity(it)
        }
    }

    private fun updateScoreVisibility() {
        // With songType 0, openScore unset (null) and editMode unset (null), the view is shown. An
        // explicit openScore of false, or editMode of true, hides it. editMode is read here but
        // not observed, so a change to it only takes effect on the next update.
        val isShow = PlayConsole.get().songType.value == 0
                && PlayConsole.get().openScore.value != false && PlayConsole.get().editMode.value != true
        log("isShow: $isShow")
        if (isShow) {
            midiView.visibility = View.VISIBLE
        } else {
            midiView.visibility = View.GONE
        }
    }

    private fun dismissScoreDialog() {
        // Only a dialog that is still showing is closed, and the matching popup registered under
        // the ScorePopupView name is dismissed with it.
        mScoreDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                PopupManager.get().dismiss(ScorePopupView::class.java.name, null)
            }
        }
    }

    fun isAlive(): Boolean {
        // False when there is no owning activity or it is already finishing.
        return getActivity()?.let {
            !it.isFinishing
        } ?: false
    }

    override fun onDismiss() {
        viewModel.currPlayer()?.removeCallback(mCallback)
        viewModel.currPlayer()?.removeOnScoreListener(mScoreListener)
        // Drops a pending onPlayEnd block so it cannot run against a view that has just been
        // released.
        mHandler.removeCallbacksAndMessages(null)
        midiView.stopMidi()
        midiView.releaseMidi()
        super.onDismiss()
    }

    override fun onClickNextSong() {
        dismissScoreDialog()
    }

    override fun onClickSaveAndPush() {
        log("onClickSaveAndPush")
        dismissScoreDialog()
        PopupManager.get().dismiss(PlayConsolePopupView::class.java.name, null)
    }

    override fun onCountDownFinish(totalCountDownTime: Int) {
        log("onCountDownFinish")
        playNextIfNeed();
    }

    override fun onKeyBackEvent(dialog: DialogInterface?) {
        log("onKeyBackEvent")
        playNextIfNeed();
    }

    /**
     * Closes the score dialog first in every case. If replay is on, the current song stays. With
     * songs queued, or editMode anything but false (null included), the next song plays. Only with
     * an empty list and editMode false does the activity finish.
     */
    fun playNextIfNeed() {
        dismissScoreDialog()
        if (PlayConsole.get().replay.value == true) {
            return
        }
        if (PlayerManager.playList.size() > 0
            || PlayConsole.get().editMode.value != false
        ) {
            PlayerManager.playNext();
        } else {
            log("finish self")
            getActivity()?.finish()
        }
    }

    /**
     * The owner may be a Fragment or an Activity. Any other owner gives null, so callers skip
     * activity work.
     */
    private fun getActivity(): Activity? {
        val owner = this.owner
        return if (owner is Fragment) {
            owner.activity
        } else if (owner is Activity) {
            owner
        } else {
            null
        }
    }

    inner class KtvMidiCallbackImpl : KaraokePlayerListener() {
        /**
         * Does nothing when scoring is disabled globally. Otherwise the view resumes from the
         * player's timeline time, or from 0 when there is no player.
         */
        private fun startMidiView() {
            if (!KtvPlayerConfig.getInstance()
                    .isEnableScore
            ) return
            log("startMidiView")
            val currentTime: Long = viewModel.currPlayer()?.getTimeLineTime() ?: 0L
            midiView.startMidi(currentTime)
        }

        private fun stopMidiView() {
            midiView.stopMidi()
        }

        override fun onPlayStart(request: KaraokePlayRequest) {
            log("onPlayStart:" + request)

            // 检查是不是有打分文件
            if (request.songInfoObject.mNoteBytes == null && request.songInfoObject.songType == 0) {
                log("current song has no noteBytes, close score")
                if (MediaProperties.getInstance().isOpenScore) {
                    PlayConsole.get().setScoreOpen(false)
                    KGToast.show("该歌曲不支持打分，已为您关闭打分")
                }
            }
        }

        override fun onPlayEnd(request: KaraokePlayRequest, endInfo: PlayEndInfo) {
            Log.e(TAG, "onPlayEnd")
            // Posted because the view must be stopped and released on the main thread.
            mHandler.post {
                stopMidiView()
                midiView.releaseMidi()
                // Auto-advance happens here only for a play that finished and a song without
                // type-0 note data; for scored songs this callback does not advance.
                val hasJoyVoiceNoteBytes = viewModel.currSongInfo().value?.mNoteBytes != null && viewModel.currSongInfo().value?.songType == 0
                if (!hasJoyVoiceNoteBytes && endInfo.isPlayFinish) {
                    playNextIfNeed()
                }
            }
        }

        override fun onBufferingStart(request: KaraokePlayRequest?) {
            stopMidiView()
        }

        override fun onBufferingEnd(request: KaraokePlayRequest?) {
            startMidiView()
        }

        override fun onLyricResourceChanged(request: KaraokePlayRequest) {
            super.onLyricResourceChanged(request)
            stopMidiView()
            // Stop then start makes the view pick up the new lyric resource from the current
            // timeline position.
            startMidiView()
        }

        override fun onSeekComplete(request: KaraokePlayRequest, position: Long) {
            log("onPlayPositionChange currentTime $position ")
            midiView.seekMidi(position)
        }

        override fun onPause(mKtvPlayRequest: KaraokePlayRequest) {
            log("onPause")
            stopMidiView()
        }

        override fun onResume(mKtvPlayRequest: KaraokePlayRequest) {
            log("call onResume")
            startMidiView()
        }
    }

    inner class ScoreListenerImpl : KaraokePlayer.OnScoreListener() {
        override fun onPrepareScore(competitor: SingCompetitor, nums: Int) {
            // Three modes. Master-slave with polling lets the view pull time and score results.
            // Master-slave without polling has the player push scores through a callback.
            // Otherwise the view scores from the local competitor.
            if (isMasterSlaveMode) {
                if (isPollMode) {
                    // The view calls these itself; both fall back (0 or null) when no player is
                    // current.
                    val dataRequester: ScoreResultRequester = object : ScoreResultRequester {
                        override fun getMidiTime(): Long {
                            return viewModel.currPlayer()?.getTimeLineTime() ?: 0
                        }

                        override fun getScoreResult(timestamp: Long): ScoreResult? {
                            return viewModel.currPlayer()?.getScoreResult(timestamp)
                        }
                    }
                    midiView.initData(
                        viewModel.currPlayer()?.noteItems,
                        nums,
                        dataRequester
                    )
                } else {
                    // The callback is set before initData. The total score bar is scaled to a
                    // maximum of nums × 100, so 20 notes give a ceiling of 2000.
                    viewModel.currPlayer()?.setClientScoreCallBack(object : NewScoreCallBack {
                        override fun onLastScoreReceived(score: Int, timeStamp: Int) {
                            midiView.executeScore(score, timeStamp)
                        }

                        override fun onCurrentTotalScoreReceived(score: Int) {
                            midiView.getScoreBarView().refreshScore(score, nums * 100)
                        }

                        override fun onGroveHitInfoReceived(groveHitInfo: GroveHitInfo) {
                            midiView.executeGroveHitInfo(groveHitInfo)
                        }
                    })
                    midiView.initData(
                        viewModel.currPlayer()?.noteItems,
                        nums
                    )
                }
            } else {
                midiView.initData(competitor);
            }
        }

        /**
         * These score events are received but have no effect on this scene.
         */
        override fun onDoingScore(score: Int, level: String, timeStamp: Int) {
        }

        override fun onFinishScore(totalScore: Int, level: String) {
        }

        override fun onDoingMultiScore(
            lastScore: Int, timeStamp: Long, lastLongToneScore: Int,
            lasLtRhythmScore: Int, lastStableScore: Int,
            dynamicScore: Int, skillScore: Int, lastSkillTrillCount: Int,
            lastSkillGlintCount: Int, lastSkillTransliterationCount: Int
        ) {
            KLog.debug(TAG, "onDoingMultiScore")
        }

        override fun onMultiScoreFinish(
            finalLongToneScore: Int, finalRhythmScore: Int, finalStableScore: Int, finalDynamicScore: Int,
            finalSkillScore: Int, lastSentenceIndex: Int, totalSentences: Int) {
        }
    }
}
