/*
 * Drives the pitch-guide and scoring overlay of the karaoke play screen and decides what happens
 * when a song ends. initListener re-attaches two player listeners on every song change and
 * refreshes overlay visibility whenever the console's song type, score switch or edit mode
 * changes. ScoreListenerImpl feeds live scores into mIntonationDelegate and opens a single- or
 * multi-score dialog at the end. KtvScoreCallbackImpl keeps the pitch guide in step with playback
 * and routes the play-end event through playNextIfNeed or onPlayEndInternal. The flags isPlayEnd,
 * isEnterEdit and isScoreDialogShown are shared by both listeners and the dialog callbacks to
 * choose between next song, edit mode or finishing the activity.
 */
package com.lordaren.ktv.module.play.scene

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.intonation.SingIntonationViewer
import com.lordaren.ktv.intonation.decorate.SingIntonationDelegate
import com.lordaren.ktv.intonation.view.PerfectAnimView
import com.lordaren.ktv.intonation.view.SimpleScoreBar
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.console.PlayConsolePopupView
import com.lordaren.ktv.module.play.scene.score.BaseScoreDialog
import com.lordaren.ktv.module.play.scene.score.MultiScoreAdjustor
import com.lordaren.ktv.module.play.scene.score.MultiScoreDialog
import com.lordaren.ktv.module.play.scene.score.RadarScore
import com.lordaren.ktv.module.play.scene.score.ScoreDialog
import com.lordaren.ktv.module.play.scene.score.ScoreDialogInfo
import com.lordaren.ktv.module.play.scene.score.ScorePopupView
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.player.api.KaraokePlayRequest
import com.lordaren.ktv.player.api.KaraokePlayer
import com.lordaren.ktv.player.api.KaraokePlayerListener
import com.lordaren.ktv.player.api.PlayEndInfo
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.scene.Scene
import com.lordaren.ktv.widget.KGDialog
import com.lordaren.ktv.widget.KGToast
import privinix.support.audio.score.GroveHitInfo
import privinix.support.audio.score.NewScoreCallBack
import privinix.support.audio.score.ScoreResult
import privinix.support.audio.score.ScoreResultRequester
import privinix.support.audio.score.SingCompetitionManager
import privinix.support.audio.score.SingCompetitor
import privinix.support.audio.score.multiscore.MultiScoreResultInfo
import privinix.support.player.KtvPlayerConfig
import privinix.support.player.ScoreUtil
import java.util.Random

/**
 * Scene that owns the scoring views and acts as the click listener for both score dialogs, so
 * every dialog button lands in the on-click methods below.
 */
class PlayScoreIntonationScene(
    private val viewModel: IPlayBaseInfoVM,
    containerView: ViewGroup,
) : Scene(containerView),
    BaseScoreDialog.OnClickListener,
    ScoreDialog.OnClickListener {
    
    override val TAG: String = "ScoreIntonationScene"
    
    /**
     * Bound to the main looper, so onPlayEndInternal and the three-second delayed play-end check
     * run on the UI thread; onDismiss clears it so none of them run after the scene is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mScoreDialog: ScoreDialog? = null
    private var multiScoreDialog: MultiScoreDialog? = null
    
    /**
     * Both modes are read once when the scene is built, so a later change in KtvPlayerConfig does
     * not affect this instance.
     */
    private val isMasterSlaveMode = KtvPlayerConfig.getInstance().isEnableScoreMasterSlaveMode
    private val isPollMode = KtvPlayerConfig.getInstance().isEnableScorePolling
    
    private var containerView: ViewGroup? = null
    private var intonationViewer: SingIntonationViewer? = null
    private var pkScoreBar: SimpleScoreBar? = null
    private var perfectAnimView: PerfectAnimView? = null
    
    /**
     * Set to true once a score dialog has been shown and reset in onPrepareScore; onPlayEnd uses
     * it to decide whether to handle the end at once or wait.
     */
    private var isScoreDialogShown = false
    /**
     * True from onPlayEnd until the next onPlayStart; lets the dialog buttons tell whether edit
     * mode can be entered right away.
     */
    private var isPlayEnd = false
    
    /**
     * Set when the user asks to edit or publish; onPlayEndInternal reads it to switch to edit mode
     * once playback ends, and onPlayStart clears it.
     */
    private var isEnterEdit = false
    private var ktvScoreCallBackImpl: KtvScoreCallbackImpl? = null
    private var scoreListenerImpl: ScoreListenerImpl? = null
    
    /**
     * Created in initView and null before it; every use goes through a safe call, so score updates
     * that arrive before initView are dropped.
     */
    internal var mIntonationDelegate: SingIntonationDelegate? = null
    
    /**
     * Listener objects are created once and reused; on each song change they are first removed and
     * then added to the current player, so a player that already holds them never gets a second
     * copy and fires each callback twice.
     */
    override fun initListener() {
        viewModel.currSongInfo().observe(owner) {
            log("currSongInfo ${it?.mid}")
            if (ktvScoreCallBackImpl == null) {
                ktvScoreCallBackImpl = KtvScoreCallbackImpl()
            }
            if (scoreListenerImpl == null) {
                scoreListenerImpl = ScoreListenerImpl()
            }
            viewModel.currPlayer()?.run {
                removeOnScoreListener(scoreListenerImpl)
                removeCallback(ktvScoreCallBackImpl)
                addOnScoreListener(scoreListenerImpl)
                addCallback(ktvScoreCallBackImpl)
            }
        }
        PlayConsole.get().songType.observe(owner) {
            updateScoreViewVisibility()
        }
        PlayConsole.get().openScore.observe(owner) {
            updateScoreViewVisibility()
        }
        // A null edit mode is ignored here, while a null song type or score switch still triggers
        // a refresh.
        PlayConsole.get().editMode.observe(owner) {
            if (it != null) {
                updateScoreViewVisibility()
            }
        }
    }
    
    /**
     * Inflates the score layout and hands its four views, the user's avatar URL and the two mode
     * flags to a new SingIntonationDelegate; if the root view is missing, the delegate stays null.
     */
    override fun initView() {
        setRootView(R.layout.play_scene_score)
        val service = KServiceManager.getService(IKUser::class.java)
        mRootView?.let {
            containerView = it.findViewById(R.id.intonation_container)
            intonationViewer = it.findViewById(R.id.player_float_intonation_viewer)
            pkScoreBar = it.findViewById(R.id.pk_score_bar)
            perfectAnimView = it.findViewById(R.id.karaoke_perfect_view)
            
            val headUrl = service?.getUserInfo()?.value?.headUrl
            
            mIntonationDelegate = SingIntonationDelegate(
                containerView,
                intonationViewer,
                pkScoreBar,
                perfectAnimView,
                headUrl,
                isPollMode,
                isMasterSlaveMode
            )
        }
    }
    
    /**
     * Returns false both when the activity is finishing and when no activity can be found, because
     * null == false is false.
     */
    fun isAlive() = getActivity()?.isFinishing == false
    
    /**
     * Resolves the hosting activity from owner; a Fragment that is not attached yields null, and
     * any other owner type yields null too.
     */
    private fun getActivity(): Activity? {
        val ref = owner
        return when (ref) {
            is Fragment -> ref.activity
            is Activity -> ref
            else -> null
        }
    }
    
    /**
     * Removes pending handler work first, so the delayed play-end check cannot fire after
     * dismissal. Then it detaches both listeners from the current player, stops and releases the
     * MIDI guide and closes any open score dialog before the base class tears down.
     */
    override fun onDismiss() {
        mHandler.removeCallbacksAndMessages(null)
        viewModel.currPlayer()?.removeOnScoreListener(scoreListenerImpl)
        viewModel.currPlayer()?.removeCallback(ktvScoreCallBackImpl)
        mIntonationDelegate?.stopMidi()
        mIntonationDelegate?.releaseMidi()
        // 弹窗
        dismissScoreDialog()
        super.onDismiss()
    }
    
    /**
     * Closes whichever score dialog is open; the single-score dialog also has its ScorePopupView
     * entry removed from PopupManager, matching the forceShow in onFinishScore.
     */
    private fun dismissScoreDialog() {
        if (mScoreDialog?.isShowing == true) {
            mScoreDialog?.dismiss()
            PopupManager.get().dismiss(ScorePopupView::class.java.name, null)
        }
        if (multiScoreDialog?.isShowing == true) {
            multiScoreDialog?.dismiss()
        }
    }
    
    /**
     * Left button of the single-score dialog: asks for edit mode. If playback has already ended,
     * the edit song is set and edit mode turned on here; otherwise isEnterEdit stays set for
     * onPlayEndInternal. The player is then stopped and the console popup closed.
     */
    override fun onClickLeftBtn(dialog: DialogInterface?) {
        dialog?.dismiss()
        isEnterEdit = true
        if (isPlayEnd) {
            viewModel.currEditSongInfo().value = viewModel.currSongInfo().value
            PlayConsole.get().editMode.value = true
        }
        viewModel.currPlayer()?.stop()
        PopupManager.get().dismiss(PlayConsolePopupView::class.java.name, null)
    }
    
    /**
     * Right button and back key both go through playNextIfNeed, which also closes the dialogs.
     */
    override fun onClickRightBtn(dialog: DialogInterface?) {
        playNextIfNeed()
        dialog?.dismiss()
    }
    
    override fun onClickNextSong() {
        playNextIfNeed()
        dismissScoreDialog()
    }
    
    override fun onKeyBackEvent(dialog: DialogInterface?) {
        KLog.debug(TAG, "onKeyBackEvent")
        playNextIfNeed()
    }
    
    /**
     * Save-and-publish from the multi-score dialog follows the same edit path as onClickLeftBtn
     * but leaves the console popup open.
     */
    override fun onClickSaveAndPush() {
        KLog.debug(TAG, "onClickSaveAndPush")
        // 弹窗
        dismissScoreDialog()
        // 去编辑
        isEnterEdit = true
        if (isPlayEnd) {
            viewModel.currEditSongInfo().value = viewModel.currSongInfo().value
            PlayConsole.get().editMode.value = true
        }
        viewModel.currPlayer()?.stop()
    }
    
    /**
     * When the dialog's countdown ends, the scene moves on as if next song had been pressed.
     */
    override fun onCountDownFinish(totalCountDownTime: Int) {
        KLog.debug(TAG, "onCountDownFinish")
        playNextIfNeed()
    }
    
    /**
     * 是否播放下一首
     */
    fun playNextIfNeed() {
        dismissScoreDialog()
        KLog.debug(TAG, "playNextIfNeed PlayConsole.get().replay.value ${PlayConsole.get().replay.value}")
        if (PlayConsole.get().replay.value == true) {
            return
        }
        if (PlayerManager.playList.size() > 0
            || PlayConsole.get().editMode.value != false
        ) {
            if (PlayConsole.get().songType.value != 2
                && PlayConsole.get().songType.value != 5
                && PlayConsole.get().songType.value != 3
            ) {
                PlayerManager.playNext()
                return
            }
        }
        KLog.debug(TAG, "finish self")
        getActivity()?.finish()
    }
    
    /**
     * Null values pass both console checks: openScore null counts as open and editMode null as not
     * editing. Only songType exactly 0 passes. After that, the song must also carry note bytes,
     * scoring must be enabled and the score UI must not be closed.
     */
    private fun isShowScore(): Boolean {
        // 歌曲类型为 0、未关闭打分且非编辑模式时才显示打分
        if (PlayConsole.get().songType.value == 0
            && PlayConsole.get().openScore.value != false
            && PlayConsole.get().editMode.value != true
        ) {
            val currentSongInfo = viewModel.currSongInfo().value as SongInfoObject?
            val shouldShowScore = currentSongInfo?.mNoteBytes != null
                    && KtvPlayerConfig.getInstance().isEnableScore
                    && !KtvPlayerConfig.getInstance().isCloseScoreUI
            if (shouldShowScore) {
                return true
            }
        }
        return false
    }
    
    /**
     * Shows or hides all four score views together; the changes are posted through the container's
     * view queue so they run on its UI thread, and nothing happens while the container is null.
     */
    private fun updateScoreViewVisibility() {
        val isShowScore = isShowScore()
        val isEnableScore = KtvPlayerConfig.getInstance().isEnableScore
        log("updateScoreViewVisibility " + " isShow: " + isShowScore + ", isEnableScore: " + isEnableScore
                + ", songType: " + PlayConsole.get().songType.value
                + ", openScore: " + PlayConsole.get().openScore.value
                + ", editMode: " + PlayConsole.get().editMode.value)

        if (isShowScore) {
            containerView?.run {
                post {
                    containerView?.visibility = View.VISIBLE
                    intonationViewer?.visibility = View.VISIBLE
                    pkScoreBar?.visibility = View.VISIBLE
                    perfectAnimView?.visibility = View.VISIBLE
                }
            }
        } else {
            // Only logs when a song is loaded, so the hide before the first song arrives stays
            // silent.
            val currentSongInfo = viewModel.currSongInfo().value as SongInfoObject?
            if (currentSongInfo != null) {
                log("not support score")
            }
            containerView?.run {
                post {
                    containerView?.visibility = View.GONE
                    intonationViewer?.visibility = View.GONE
                    pkScoreBar?.visibility = View.GONE
                    perfectAnimView?.visibility = View.GONE
                }
            }
        }
    }
    
    /**
     * Runs on the main handler. A finished song with note bytes and songType 0 advances only when
     * a single-score dialog exists and is not showing, so an open dialog keeps the user on its
     * result. A finished song without notes always advances. A stopped, unfinished song never
     * advances here. A pending edit request then switches to edit mode either way.
     */
    private fun onPlayEndInternal(endInfo: PlayEndInfo) {
        mHandler.post {
            val currentSongInfo = viewModel.currSongInfo().value as SongInfoObject?
            val ret = currentSongInfo?.mNoteBytes != null && currentSongInfo?.songType == 0
            if (endInfo.isPlayFinish) {
                if (ret) {
                    if (mScoreDialog?.isShowing == false) {
                        playNextIfNeed()
                    }
                } else {
                    playNextIfNeed()
                }
            }
            if (isEnterEdit) {
                viewModel.currEditSongInfo().value = viewModel.currSongInfo().value
                PlayConsole.get().editMode.value = true
            }
        }
    }
    
    /**
     * Scores above 70 turn on SingCompetitionManager before any other check; -1 stops here and 0
     * is not drawn. Example: 85 enables competition and posts; 0 and -1 neither enable nor post.
     */
    private fun refreshScore(currentScore: Int, absTimeMs: Long, ms: MultiScoreResultInfo?) {
        if (currentScore > 70) {
            SingCompetitionManager.getInstance().setEnabled(true)
        }
        if (currentScore == -1) {
            return
        }
        if (currentScore != 0) {
            postUpdateScore(currentScore, absTimeMs.toFloat(), ms)
        }
    }

    private fun postUpdateScore(currentScore: Int, absTimeMs: Float, ms: MultiScoreResultInfo?) {
        mIntonationDelegate?.postUpdateScore(currentScore, absTimeMs, ms)
    }
    
    /**
     * 唱歌打分监听实现
     */
    inner class ScoreListenerImpl : KaraokePlayer.OnScoreListener() {
        
        private val multiScoreResultInfo = MultiScoreResultInfo()
        /**
         * Sets up the pitch guide in one of three ways. Without master-slave mode, it uses the
         * competitor. In master-slave poll mode, the delegate pulls timeline time and per-time
         * score results from the player, with 0 as the time when there is no player. In
         * master-slave mode without polling, the player pushes scores through a callback. It also
         * clears isScoreDialogShown for the new song.
         */
        override fun onPrepareScore(competitor: SingCompetitor, lineCount: Int) {
            if (KtvPlayerConfig.getInstance().isCloseScoreUI) {
                return
            }
            KLog.debug(TAG, "onPrepareScore")
            if (isMasterSlaveMode) {
                val scoreHitListener: ScoreResultRequester? = if (isPollMode) {
                    object : ScoreResultRequester {
                        override fun getMidiTime(): Long {
                            return viewModel.currPlayer()?.getTimeLineTime() ?: 0
                        }
                        
                        override fun getScoreResult(abstractTime: Long): ScoreResult? {
                            return viewModel.currPlayer()?.getScoreResult(abstractTime)
                        }
                    }
                } else {
                    null
                }
                if (scoreHitListener != null) {
                    mIntonationDelegate?.initData(viewModel.currPlayer()?.getNoteItems(), lineCount, scoreHitListener)
                } else {
                    viewModel.currPlayer()?.setClientScoreCallBack(object : NewScoreCallBack {
                        override fun onCurrentTotalScoreReceived(score: Int) {
                            // The bar's maximum is lineCount * 100, e.g. 12 lines gives a maximum
                            // of 1200.
                            mIntonationDelegate?.scoreBar?.updateUserScore(score, lineCount * 100, 0)
                        }
                        
                        override fun onGroveHitInfoReceived(groveHitInfo: GroveHitInfo?) {
                            mIntonationDelegate?.updateGroveHitInfo(groveHitInfo)
                        }
                        
                        override fun onLastScoreReceived(score: Int, timeStamp: Int) {
                            mIntonationDelegate?.updateLastSentenceScore(score)
                        }
    
                    })
                    mIntonationDelegate?.initData(viewModel.currPlayer()?.getNoteItems(), lineCount)
                }
            } else {
                mIntonationDelegate?.initData(competitor)
            }
            isScoreDialogShown = false
        }
        
        override fun onDoingScore(
            currentScore: Int,
            levelStr: String,
            absTimeMs: Int
        ) {
            // In master-slave mode live scores come through the client callback or polling set up
            // in onPrepareScore, so this path is skipped.
            if (!isMasterSlaveMode) {
                refreshScore(currentScore, absTimeMs.toLong(), null)
            }
        }
        
        override fun onFinishScore(score: Int, levelStr: String) {
            KLog.debug(TAG, "onFinishScore totalScore $score")
            // A score of 0 or less, or a missing or finishing activity, skips the dialog and moves
            // on at once. Otherwise the popup slot is forced open and the dialog is built on the
            // UI thread; the last ScoreDialogInfo argument tells the dialog whether the playlist
            // still has songs.
            if (isAlive() && score > 0) {
                containerView?.post {
                    PopupManager.get().forceShow(ScorePopupView::class.java.name)
                    
                    mScoreDialog = ScoreDialog(
                        getActivity(),
                        ScoreDialogInfo(
                            (viewModel.currSongInfo().value as SongInfoObject?)?.songName ?: "",
                            score,
                            ScoreUtil.gradeToLevel(levelStr),
                            0,
                            true,
                            PlayerManager.playList.size() > 0
                        )
                    ).apply {
                        show()
                        setOnClickListener(this@PlayScoreIntonationScene)
                        isScoreDialogShown = true
                    }
                    
                }
            } else {
                playNextIfNeed()
            }
        }
        
        override fun onMultiScoreFinish(
            finalLongToneScore: Int,
            finalRhythmScore: Int,
            finalStableScore: Int,
            finalDynamicScore: Int,
            finalSkillScore: Int,
            lastSentenceIndex: Int,
            totalSentences: Int
        ) {
            KLog.info(TAG, "onMultiScoreFinish: " + ("finalLongToneScore: " + finalLongToneScore
                    + "finalRhythmScore: " + finalRhythmScore + " finalStableScore: " + finalStableScore
                    + " finalDynamicScore: " + finalDynamicScore + " finalSkillScore: " + finalSkillScore
                    + " lastSentenceIndex: " + lastSentenceIndex + " totalSentences: " + totalSentences))
            
            // Does nothing when the activity is gone or the score UI is closed, so in that case
            // neither a dialog nor playNextIfNeed follows.
            if (isAlive() && multiScoreResultInfo != null && !KtvPlayerConfig.getInstance().isCloseScoreUI) {
                // The dialog is only built after the last sentence has been scored, e.g. with 20
                // sentences the index must be at least 19. An earlier or negative index moves
                // straight on to the next song.
                if (lastSentenceIndex >= 0 && totalSentences > 0 && lastSentenceIndex >= totalSentences - 1) {
                    val radarScores = ArrayList<RadarScore>()
                    val multiScoreAdjustor = MultiScoreAdjustor().apply {
                        this.totalStableScore = finalStableScore
                        this.totalRhythmScore = finalRhythmScore
                        this.totalSkillScore = finalSkillScore
                        this.totalLongToneScore = finalLongToneScore
                        this.totalDynamicScore = finalDynamicScore
                        
                        // A negative skill score is left untouched. Otherwise a score below the
                        // adjustor's expected value is raised to that value plus 0–9 and capped at
                        // 100. Example: expected 80, actual 60 → 80 to 89; expected 95 plus a draw
                        // of 8 → 100.
                        if (this.totalSkillScore >= 0) {
                            val expSkillScore = this.getTotalMultiScoreExpSkill()
                            if (expSkillScore - this.totalSkillScore > 0) {
                                // 技巧分低于期望值时，提升到期望值加随机量（上限 100）
                                var skillScoreAfterWeight = expSkillScore + Random().nextInt(10)
                                if (skillScoreAfterWeight > 100) {
                                    skillScoreAfterWeight = 100
                                }
                                val originTotalSkillScore = this.totalSkillScore
                                this.totalSkillScore = skillScoreAfterWeight
                                KLog.info(TAG, "originTotalSkillScore: $originTotalSkillScore skillScoreAfterWeight: $skillScoreAfterWeight")
                            }
                        }
                    }
                    
                    // The five labels are fixed in this order and shown in the radar chart; each
                    // uses the adjusted value, so the skill entry may differ from finalSkillScore.
                    radarScores.add(RadarScore(multiScoreAdjustor.totalStableScore, "音准"))
                    radarScores.add(RadarScore(multiScoreAdjustor.totalRhythmScore, "节奏"))
                    radarScores.add(RadarScore(multiScoreAdjustor.totalSkillScore, "技巧"))
                    radarScores.add(RadarScore(multiScoreAdjustor.totalLongToneScore, "气息"))
                    radarScores.add(RadarScore(multiScoreAdjustor.totalDynamicScore, "情感"))
                    
                    // The total comes from the delegate rather than from the five sub-scores; if
                    // it is 0, or the delegate is missing, no dialog is shown and playback moves
                    // on.
                    val multiScore = mIntonationDelegate?.getTotalScore() ?: 0
                    if (multiScore > 0) {
                        PlayConsole.get().multiScoreResult.postValue(multiScore)
                    } else {
                        playNextIfNeed()
                        return
                    }
                    
                    // Built on the UI thread; refreshMultiScoreUI is called after show, and
                    // isScoreDialogShown is set so onPlayEnd handles the end without the
                    // three-second wait.
                    containerView?.post {
                        multiScoreDialog = MultiScoreDialog(getActivity()).apply {
                            setTotalMultiScore(multiScoreAdjustor.getTotalMultiScore())
                            songName((viewModel.currSongInfo().value as SongInfoObject?)?.songName ?: "")
                            scoreValue(multiScore)
                            scoreLevel(ScoreUtil.computeLevel(multiScore, totalSentences))
                            setOnClickListener(this@PlayScoreIntonationScene)
                            setLeftBtnName("保存发布")
                            setRightBtnName("下一首")
                            setData(radarScores)
                            show()
                            refreshMultiScoreUI()
                            isScoreDialogShown = true
                        }
                    }
                } else {
                    playNextIfNeed()
                }
            } else {
                KLog.debug(TAG, "setMultiScoreData fail bcs isNotAlive: ${multiScoreResultInfo == null}")
            }
        }
        
        override fun onDoingMultiScore(
            lastScore: Int,
            absTimeMs: Long,
            lastLongToneScore: Int,
            lastRhythmScore: Int,
            lastStableScore: Int,
            lastDynamicScore: Int,
            lastSkillScore: Int,
            lastSkillTrillCount: Int,
            lastSkillGlintCount: Int,
            lastSkillTransliterationCount: Int
        ) {
            // Each sentence's sub-scores overwrite the shared info object after resetLastScore, so
            // any value left unset in a call starts from its reset state.
            if (KtvPlayerConfig.getInstance().isCloseScoreUI) {
                return
            }
            multiScoreResultInfo.resetLastScore()
            multiScoreResultInfo.lastLongToneScore = lastLongToneScore
            multiScoreResultInfo.lastRhythmScore = lastRhythmScore
            multiScoreResultInfo.lastStableScore = lastStableScore
            multiScoreResultInfo.lastDynamicScore = lastDynamicScore
            multiScoreResultInfo.lastSkillScore = lastSkillScore
            multiScoreResultInfo.lastSkillTrillCount = lastSkillTrillCount
            multiScoreResultInfo.lastSkillGlintCount = lastSkillGlintCount
            multiScoreResultInfo.lastSkillTransliterationCount = lastSkillTransliterationCount
            KLog.info(
                TAG,
                "sentence score info: " +
                        "lastLongToneScore: $lastLongToneScore" +
                        "lastScore: $lastScore" +
                        " lastRhythmScore: $lastRhythmScore" +
                        " lastStableScore: $lastStableScore" +
                        " dynamicScore: $lastDynamicScore" +
                        " skillScore: $lastSkillScore" +
                        " lastSkillTrillCount: $lastSkillTrillCount" +
                        " lastSkillGlintCount: $lastSkillGlintCount"
            )
            // lastScore follows the same rules as single scoring: -1 and 0 are not drawn.
            refreshScore(lastScore, absTimeMs, multiScoreResultInfo)
        }
    }
    
    inner class KtvScoreCallbackImpl : KaraokePlayerListener() {
        override fun onPlayStart(mKtvPlayRequest: KaraokePlayRequest) {
            KLog.debug(TAG, "onPlayStart:$mKtvPlayRequest")
            // A new song clears both end-of-song flags, so edit requests or an ended state from
            // the previous song do not carry over.
            isEnterEdit = false
            isPlayEnd = false
        }
        
        /**
         * For a songType 0 song without note bytes, scoring is switched off in the console and the
         * MIDI guide stopped. The user is told only if scoring was enabled and the switch was
         * exactly true. The MIDI view is started afterwards in every case, and startMidiView also
         * recomputes visibility.
         */
        override fun onLyricResourceChanged(request: KaraokePlayRequest) {
            super.onLyricResourceChanged(request)
            
            if (request.songInfoObject.mNoteBytes == null
                && request.songInfoObject.songType == 0) {
                KLog.debug(TAG, "current song has no noteBytes, close score")
                if (KtvPlayerConfig.getInstance().isEnableScore) {
                    if (PlayConsole.get().openScore.value == true) {
                        // closeScore
                        PlayConsole.get().setScoreOpen(false)
                        mIntonationDelegate?.stopMidi()
                        KGToast.show("该歌曲不支持打分，已为您关闭打分")
                    }
                }
            }
            startMidiView()
        }
        
        override fun onBufferingStart(mKtvPlayRequest: KaraokePlayRequest) {
            KLog.debug(TAG, "onBufferingStart.")
            mIntonationDelegate?.onBuffingStart()
        }
        
        override fun onBufferingEnd(mKtvPlayRequest: KaraokePlayRequest) {
            KLog.debug(TAG, "onBufferingEnd.")
            mIntonationDelegate?.onBufferingEnd()
        }
        
        override fun onPlayPositionChange(
            mKtvPlayRequest: KaraokePlayRequest,
            currentTime: Long,
            duration: Long
        ) {
            // Keeps the pitch guide at the player position on each tick, but skips it once the
            // activity is destroyed.
            if (KtvPlayerConfig.getInstance().isCloseScoreUI) {
                return
            }
            val ac = getActivity()
            if (ac != null && !KGDialog.isActivityDestroyed(ac)) {
            	mIntonationDelegate?.seekMidi(currentTime)
            }
        }
        
        /**
         * Realigns the guide to the new position after a seek, unless the score UI is closed.
         */
        override fun onSeekComplete(mKtvPlayRequest: KaraokePlayRequest, currentTime: Long) {
            KLog.debug(TAG, "onSeekComplete currentTime $currentTime")
            if (KtvPlayerConfig.getInstance().isCloseScoreUI) {
                return
            }
            mIntonationDelegate?.seekMidi(currentTime)
        }
        
        override fun onResume(mKtvPlayRequest: KaraokePlayRequest) {
            KLog.debug(TAG, "call onResume")
            startMidiView()
        }
        
        override fun onPause(mKtvPlayRequest: KaraokePlayRequest) {
            KLog.debug(TAG, "onPause")
            if (KtvPlayerConfig.getInstance().isCloseScoreUI) {
                return
            }
            mIntonationDelegate?.stopMidi()
        }
        
        /**
         * Marks the end first so dialog buttons can enter edit mode at once. A finished song with
         * no score display advances right away. If a score dialog is open or has been shown, the
         * end is handled now; otherwise it waits 3000 ms for a dialog, and after the delay it only
         * proceeds if a multi-score dialog exists and is not showing.
         */
        override fun onPlayEnd(request: KaraokePlayRequest, endInfo: PlayEndInfo) {
            KLog.debug(
                TAG, "onPlayEnd ${multiScoreDialog?.isShowing}  $isScoreDialogShown isEnd ${endInfo.isPlayFinish}"
            )
            isPlayEnd = true
            if (endInfo.isPlayFinish && !isShowScore()) {
                playNextIfNeed()
                return
            }
            if (multiScoreDialog?.isShowing == true || isScoreDialogShown) {
                onPlayEndInternal(endInfo)
            } else {
                mHandler.postDelayed({
                    if (multiScoreDialog?.isShowing == false) {
                        onPlayEndInternal(endInfo)
                    }
                }, 3000)
            }
        }
        
        /**
         * Starts the MIDI guide from the player's timeline time, or 0 without a player, when
         * scoring is enabled. Visibility is refreshed even when scoring is off, but not when the
         * score UI is closed.
         */
        private fun startMidiView() {
            if (KtvPlayerConfig.getInstance().isCloseScoreUI) {
                return
            }
            if (KtvPlayerConfig.getInstance().isEnableScore) {
                log("startMidiView")
            	mIntonationDelegate?.startMidi(viewModel.currPlayer()?.getTimeLineTime() ?: 0)
            }
            updateScoreViewVisibility()
        }
    }
    
}
