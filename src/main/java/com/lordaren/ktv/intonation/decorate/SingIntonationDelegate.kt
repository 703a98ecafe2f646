/*
 * Drives the karaoke pitch display and scoring. It loads note data into the intonation viewer and
 * turns sentence scores into RankModel totals, score-bar updates and perfect, good or multi-score
 * animations. Scores arrive either by callback (postUpdateScore, updateLastSentenceScore, the
 * competitor watcher) or, in poll mode, from a ScoreResultRequester queried by a MSG_POLL message
 * that re-posts itself every 25 ms. UI work goes through a main-looper Handler: initData queues
 * MSG_INIT_SCORE_BAR, which creates the RankModel, so score updates handled before that message
 * has run find no model and are dropped. The SUpdateScore and GetScoreResult runnables are single
 * reused objects; their pending copies are removed before they are posted again.
 */
package com.lordaren.ktv.intonation.decorate

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.annotation.Keep
import com.tencent.karaoke.audiobasesdk.NoteItem
import com.lordaren.ktv.intonation.SingIntonationViewer
import com.lordaren.ktv.intonation.challenge.ChallengeNormalModel
import com.lordaren.ktv.intonation.challenge.ChallengeScores
import com.lordaren.ktv.intonation.NoteData
import com.lordaren.ktv.intonation.view.PerfectAnimView
import com.lordaren.ktv.intonation.view.SimpleScoreBar
import com.lordaren.ktv.intonation.view.IntonationViewConfig
import com.lordaren.ktv.intonation.view.EffectType
import com.lordaren.ktv.log.KLog
import quavolix.common.utils.BackgroundTask
import privinix.support.audio.AudioSettings
import privinix.support.audio.score.GroveHitInfo
import privinix.support.audio.score.ScoreResult
import privinix.support.audio.score.ScoreResultRequester
import privinix.support.audio.score.SingCompetitor
import privinix.support.audio.score.SingCompetitionManager
import privinix.support.audio.score.ScoreWatcher
import privinix.support.audio.score.ScoreWatcherAdapter
import privinix.support.audio.score.multiscore.MultiScoreResultInfo

/**
 * K歌场景，处理与音准显示和评分相关的对象。
 */
@Keep
class SingIntonationDelegate : Handler.Callback {
    /**
     * Built on first use and bound to the main looper with this class as its callback, so
     * handleMessage and every runnable posted here run on the main thread whichever thread sent
     * them.
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper(), this)
    }
    /**
     * One shared task object: each postUpdateScore overwrites its fields and re-posts it, so a
     * pending run picks up the newest values.
     */
    private val mUpdateScore = SUpdateScore()
    /**
     * Set by initRankMode; the score bar's maximum is this times 100, for example 30 sentences
     * give 3000.
     */
    private var mLyricSentenceNum //歌曲的总句数(不包含不可评分句子)
            = 0
    private var mDataRequester: ScoreResultRequester? = null
    /**
     * Scratch object that incoming hit info is copied into before it is drawn, so the caller's
     * instance is not kept.
     */
    private var mGroveHitInfo = GroveHitInfo(null)
    /**
     * Length of the current run of perfect-tier sentences; it feeds the combo bonus and the
     * perfect animation.
     */
    private var mPerfectCounts = 0
    /**
     * Good-tier sentences since the last good effect was shown or since the last perfect; the good
     * effect fires on every second one.
     */
    private var mGoodCounts = 0
    /**
     * Delay in milliseconds between MSG_POLL rounds.
     */
    private val mRefreshTime: Long = 25
    /**
     * Set only by the callback-mode initData, so getValidSentence returns 0 after the competitor
     * or poll-mode initData.
     */
    private var validSentenceNum = 0
    private var onGetTimeStampLis: OnGetTimeStampLis? = null

    fun setOnGetTimeStampLis(onGetTimeStampLis: OnGetTimeStampLis?){
        this.onGetTimeStampLis  = onGetTimeStampLis
    }
    interface OnGetTimeStampLis{
        fun onGetTimeStamp():Long;
    }
    fun getValidSentence():Int{
        return validSentenceNum;
    }
    /**
     * Delegates to RankModel; 0 until MSG_INIT_SCORE_BAR has created the model.
     */
    fun getPercentScore(): Int {
        return mRankModel?.getPercentScore() ?: 0
    }
    fun getTotalScore(): Int {
        return mRankModel?.getCurTotalScore() ?: 0
    }

    /**
     * Returns the model total clamped at 0, so a negative total reads as 0, and 0 when no model
     * exists.
     */
    fun getCurScore(): Int {
        return mRankModel?.curTotalScore?.let {
            if (it> 0){
                it
            }else{
                0
            }
        }?:  0
    }

    /**
     * Negative totals are ignored, and the call has no effect before the RankModel exists.
     */
    fun setTotalScore(totalScore:Int){
        KLog.info(TAG,"setTotalScore: $totalScore")
        if (totalScore < 0 ){
              return
        }
        mRankModel?.curTotalScore = totalScore;

    }

    /**
     * Assigned on the main thread in doInitScoreBar and replaced on every later init.
     */
    private var mRankModel: RankModel? = null

    //Phase2:上半部
    private val mPerfectAnimView: PerfectAnimView?

    //Phase2:中间部
    private val mScoreBar: SimpleScoreBar?
    private var mUserHeadUrl: String? = null
    private var mSingCompetitor: SingCompetitor? = null

    //Phase3:下半部
    private val mIntonationViewer: SingIntonationViewer?
    private val mContainerView: ViewGroup?
    private val mGetScoreResult = GetScoreResult()
    /**
     * startMidi resumes polling only when both this flag and mIsMasterSlaveMode are true; the
     * poll-mode initData starts polling whatever the flags are.
     */
    private var mIsPollMode = false
    private var mIsMasterSlaveMode = false


    /**
     * Registered on the competitor by initData(SingCompetitor) and used only in competitor mode.
     */
    private val mWatcher: ScoreWatcher

    /**
     * The view fields are assigned before initUI runs because initUI reads them; the watcher is
     * built last.
     */
    @Keep
    constructor(
        mContainerView: ViewGroup?,
        mIntonationViewer: SingIntonationViewer?,
        mScoreBar: SimpleScoreBar?,
        mPerfectAnimView: PerfectAnimView?,
        mUserHeadUrl: String? = null,
        mIsPollMode: Boolean = false,
        mIsMasterSlaveMode: Boolean = false,
    ) {
        this.mContainerView = mContainerView
        this.mIntonationViewer = mIntonationViewer
        this.mScoreBar = mScoreBar
        this.mUserHeadUrl = mUserHeadUrl
        this.mPerfectAnimView = mPerfectAnimView
        this.mIsPollMode = mIsPollMode
        this.mIsMasterSlaveMode = mIsMasterSlaveMode
        initUI()
        mWatcher = object : ScoreWatcherAdapter() {
            // For a competitor score event, fetches grove and hit asynchronously and draws them as
            // a short segment around the viewer's current time, with the grove scaled by
            // AudioSettings.getVolume() and truncated to Int.
            override fun onCompetitorScoreAppear(competitor: SingCompetitor?, score: Int, timeStamp: Int) {
                super.onCompetitorScoreAppear(competitor, score, timeStamp)
                mSingCompetitor?.let { singComp ->
                    singComp.getGroveAndHit { groveHit: GroveHitInfo? ->
                        groveHit?.let {
                            mGroveHitInfo.copyFrom(it)
                            var start = this@SingIntonationDelegate.mIntonationViewer?.getCurrentTime() ?: 0L
                            // The segment runs from 10 before the current time to 90 after it; for
                            // example, time 5000 gives 4990 to 5090.
                            start -= 10
                            this@SingIntonationDelegate.mIntonationViewer?.setGrove(
                                (mGroveHitInfo.grove * AudioSettings.getVolume()).toInt(),
                                mGroveHitInfo.isHit,
                                start,
                                start + 100,
                                -116410
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initUI() {
        if (mPerfectAnimView != null) {
            // A PerfectAnimView needs a non-null container here, because mContainerView!! throws
            // when it is null.
            mPerfectAnimView!!.setComboContainer(mContainerView!!)
        }
        mPerfectAnimView?.setDisabledHighPerformanceAnimation(false)

        // Hit tolerance for the pitch line comes from AudioSettings.getFadeMs().
        mIntonationViewer?.setHitPitchThreshold(AudioSettings.getFadeMs())

        mIntonationViewer?.setAudioNoteType(3)
    }

    private fun showScoreLayout() {}
    private fun hideScoreLayout() {}
    /**
     * Competitor mode: the watcher is added and the notes are fetched asynchronously, so the rank
     * model is set up inside that callback and not before the method returns. A null competitor
     * stops the viewer and clears the score.
     */
    fun initData(competitor: SingCompetitor?) {
        synchronized(this) {
            if (competitor != null) {
                mSingCompetitor = competitor
                competitor.addWatcher(mWatcher)
                KLog.info(TAG, "startSing")
                // The rank model is set up even when no note items come back, so scoring can run
                // with an empty pitch view.
                mSingCompetitor!!.getAllGrove { items ->
                    if (items != null) {
                        mNoteData.clear()
                        KLog.debug(TAG, "tryFillNoteDateFromService -> mNoteData.loadFromArray : " + items.size)
                        mNoteData.setNotes(items)
                        mIntonationViewer?.prepare(mNoteData)
                    } else {
                        KLog.info(TAG, "tryFillNoteDateFromService -> getAllNoteItem == null.")
                    }

                    //Phase1.显示面
                    mContainerView?.post { showScoreLayout() }

                    //2.初始化评分UI面
                    initRankMode(mSingCompetitor!!.validSentenceNum)
                }
            } else {
                mIntonationViewer?.stop()
                //Phase1.显示面
                mContainerView?.post { hideScoreLayout() }

                //Phase2.中间部
                mRankModel?.clearScore()
            }
        }
    }

    /**
     * Poll mode: keeps the requester for GetScoreResult and starts the MSG_POLL loop. A count of 0
     * or less still starts the loop, but pollInternal queries nothing unless the viewer is
     * started.
     */
    fun initData(noteItems: Array<NoteItem>?, validSentenceNumber: Int,
                 dataRequester: ScoreResultRequester) {
        synchronized(this) {
            KLog.info(TAG, "initData--poll mode")
            if (validSentenceNumber > 0) {
                mDataRequester = dataRequester
                if (noteItems != null) {
                    mNoteData.clear()
                    KLog.debug(TAG, "tryFillNoteDateFromService -> mNoteData.loadFromArray : " + noteItems.size)
                    mNoteData.setNotes(noteItems)
                    mIntonationViewer?.prepare(mNoteData)
                } else {
                    KLog.info(TAG, "tryFillNoteDateFromService -> getAllNoteItem == null.")
                }

                //Phase1.显示面
                mContainerView?.post { showScoreLayout() }

                //2.初始化评分UI面
                initRankMode(validSentenceNumber)
            } else {
                mIntonationViewer?.stop()
                //Phase1.显示面
                mContainerView?.post { hideScoreLayout() }

                //Phase2.中间部
                mRankModel?.clearScore()
            }
            mHandler.sendEmptyMessage(MSG_POLL)
        }
    }
    /**
     * Callback mode: scores are pushed in later through postUpdateScore or
     * updateLastSentenceScore; this is the only initData that records validSentenceNum.
     */
    fun initData(noteItems: Array<NoteItem>?, validSentenceNumber: Int) {
        synchronized(this) {
            KLog.info(TAG, "initData--callback mode")
            if (validSentenceNumber > 0) {
                if (noteItems != null) {
                    mNoteData.clear()
                    KLog.debug(TAG, "tryFillNoteDateFromService -> mNoteData.loadFromArray : " + noteItems.size)
                    mNoteData.setNotes(noteItems)
                    mIntonationViewer?.prepare(mNoteData)
                } else {
                    KLog.info(TAG, "tryFillNoteDateFromService -> getAllNoteItem == null.")
                }

                //Phase1.显示面
                mContainerView?.post { showScoreLayout() }
                validSentenceNum = validSentenceNumber
                //2.初始化评分UI面
                initRankMode(validSentenceNumber)
            } else {
                mIntonationViewer?.stop()
                //Phase1.显示面
                mContainerView?.post { hideScoreLayout() }

                //Phase2.中间部
                mRankModel?.clearScore()
            }
        }
    }

    /**
     * Passes the sentence count to the main thread as arg1 of MSG_INIT_SCORE_BAR, where
     * doInitScoreBar builds the model.
     */
    private fun initRankMode(sentence: Int) {
        KLog.debug(TAG, "initRankMode::: lyricNum=$sentence")
        mLyricSentenceNum = sentence
        Message.obtain(
            mHandler,
            MSG_INIT_SCORE_BAR, sentence, 0
 ).sendToTarget()
    }

    /**
     * Note buffer shared by every initData call and every reset; it is cleared before new notes
     * are loaded and re-prepared on reset.
     */
    private val mNoteData = NoteData()
    /**
     * Stops drawing and clears the bar and the model score; it leaves any MSG_POLL loop running.
     */
    fun releaseMidi() {
        mIntonationViewer?.stop()

        //Phase2.中间部
        mScoreBar?.reset()
        mRankModel?.clearScore()
    }

    /**
     * Resumes polling only when both poll mode and master/slave mode were passed to the
     * constructor.
     */
    fun startMidi() {
        mIntonationViewer?.start()
        if (mIsMasterSlaveMode && mIsPollMode) {
            mHandler.sendEmptyMessage(MSG_POLL)
        }
    }

    /** Stops the viewer and the polling that startMidi began. */
    fun stopMidi() {
        mIntonationViewer?.stop()
        mHandler.removeMessages(MSG_POLL)
    }

    /**
     * Runs through the viewer's own post queue, so the seek and start happen after pending view
     * work; nothing happens without a viewer.
     */
    fun startMidi(playtime: Long) {
        if (mIntonationViewer != null) {
            mIntonationViewer?.post {
                mIntonationViewer?.seekTo(playtime)
                mIntonationViewer?.start()
                if (mIsPollMode && mIsMasterSlaveMode) {
                    mHandler.sendEmptyMessage(MSG_POLL)
                }
            }
        }
    }

    fun setUserHeadUrl(avatarUrl: String?) {
        mUserHeadUrl = avatarUrl
    }

    /**
     * Moves only the pitch view; the rank model's seek handling is not called from here.
     */
    fun seekMidi(position: Long) {
        if (mIntonationViewer != null) {
            mIntonationViewer!!.seekTo(position)
        }
    }

    /**
     * 播放暂停
     */
    fun onBuffingStart() {}
    fun onBufferingEnd() {}
    /**
     * resetScoreUI re-prepares the viewer with the current notes, then releaseMidi stops it and
     * clears the score, so the notes stay loaded for another run.
     */
    fun onSongPlayComplete() {
        KLog.debug(TAG, "onSongPlayComplete mPlayType.")

        //重置面
        resetScoreUI()

        //Phase3.下半部
        releaseMidi()
    }

    private fun resetScoreUI() {
        //Phase2.中间部
        mScoreBar?.let {
            it.reset()
        }
        //Phase3.下半部
        mPerfectAnimView?.let {
            it.resetPerfectView()
        }
        mIntonationViewer?.prepare(mNoteData)
    }

    private fun resetIntonationViewUI() {
        mIntonationViewer?.prepare(mNoteData)
        mIntonationViewer?.triggerDrawView()
    }

    /**
     * Returning false also lets the Handler's own handleMessage run, which does nothing for a
     * plain Handler.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_INIT_SCORE_BAR -> doInitScoreBar(msg.arg1)
            MSG_SHOW_PERFECT_EFFECT -> mPerfectAnimView?.perfect(msg.arg1)
            MSG_SHOW_GOOD_EFFECT -> mPerfectAnimView?.good()
            MSG_REFRESH_SCORE_INDEX -> refreshScoreUI(msg.arg1)
            MSG_SHOW_MULTI_SCORE_EFFECT -> mPerfectAnimView?.multiScoreEffect(msg.arg1)
            MSG_POLL -> {
                pollInternal()
                // Each poll schedules the next one, so the loop runs until stopMidi removes
                // MSG_POLL.
                mHandler.sendEmptyMessageDelayed(MSG_POLL, mRefreshTime)
            }
        }
        return false
    }

    /**
     * Rank thresholds are scaled to the sentence count, and the maximum is 100 per sentence, for
     * example 20 sentences give 2000. A null avatar URL is passed as an empty string.
     */
    private fun doInitScoreBar(msgLyricNum: Int) {
        val scores = ChallengeScores.rankScores()
        val lyricScores = ChallengeScores.scaleScores(scores, msgLyricNum)!!
        mRankModel = RankModel(msgLyricNum * 100, lyricScores)
        if (mScoreBar != null) {
            mScoreBar!!.initScoreBar(
                msgLyricNum * 100, (if (mUserHeadUrl != null) mUserHeadUrl else "")!!
            )
        }
        if (mScoreBar != null) {
            mScoreBar!!.initScoreRank(lyricScores)
        }
        val isUIInit = initScoreRankModel()
        KLog.debug(
            TAG, String.format(
                "initRankMode >>> UI thread >>> isUIInit:%b",
                isUIInit
            )
        )
    }

    private fun refreshScoreUI(targetScore: Int) {
        if (mScoreBar != null) {
            mScoreBar!!.refreshLevel()
        }
    }

    /**
     * Draws target index 0 so the bar begins at the lowest rank; it fails only if the model was
     * not created.
     */
    private fun initScoreRankModel(): Boolean {
        if (mRankModel == null) {
            KLog.error(TAG, "initScoreRankModel fail.initScoreRanked -> no instance.")
            return false
        }
        KLog.debug(TAG, "initScoreRankModel finished.")
        mRankModel!!.onDrawTargetScore(0)
        return true
    }

    /**
     * 分数评分等级model
     * 此部分主要逻辑是处理分数评分等级问题,并进行分数和等级的UI展示
     */
    inner class RankModel(maxScore: Int, targetScore: IntArray?) :
        ChallengeNormalModel(maxScore, targetScore) {

        /**
         * 分数画像
         */
        override fun onDrawTargetScore(targetScoreIndex: Int) {
            // The mRankModel check means a call made before doInitScoreBar has assigned the field
            // is logged and dropped.
            if (targetScoreIndex >= 0 && targetScoreIndex < mTargetScores.size && mRankModel != null) {
                KLog.debug(
                    "ChallengeNormalModel", "RankModel::targetScore:" + mTargetScores[targetScoreIndex] +
                            " targetIndex:" + targetScoreIndex
                )
                // Sent as a message so the bar refresh runs on the main thread.
                Message.obtain(
                    mHandler,
                    MSG_REFRESH_SCORE_INDEX, targetScoreIndex, 0
 ).sendToTarget()
            } else {
                KLog.error("ChallengeNormalModel", "RankModel::targetIndex:$targetScoreIndex")
            }
        }

        /**
         * The base class updates totals and the evaluate index first, so the animation code reads
         * the values for this sentence.
         */
        override fun onScoreUpdated(
            score: Int,
            groveHitInfo: GroveHitInfo?, timeStamp: Float,
            multiScoreInfo: MultiScoreResultInfo?
        ) {
            super.onScoreUpdated(score, groveHitInfo, timeStamp, multiScoreInfo)
            KLog.debug("ChallengeNormalModel", "onScoreUpdated:::stcScore=$score")
            postPerfectAnimation(score, multiScoreInfo)
        }

        /**
         * Recomputes the rank index from the total of all sentences, redraws it, and then sets the
         * current all-score to 0.
         */
        override fun onSeek(lyricIndex: Int, allSentencesScore: Int, scores: IntArray) {
            KLog.debug("ChallengeNormalModel", "RankModel::onSeek:$allSentencesScore")
            mRankModel?.let { rankModel ->
                rankModel.updateTargetScoreIndex(allSentencesScore)
                rankModel.onDrawTargetScore(rankModel.targetScoreIndex)
                rankModel.setCurAllScore(0)
            }
        }
    }

    val scoreBar: SimpleScoreBar?
        get() = mScoreBar

    /**
     * Removing first keeps at most one pending copy of the runnable in the queue.
     */
    private fun postAction(action: Runnable) {
        mHandler.removeCallbacks(action)
        mHandler.post(action)
    }

    /**
     * 拉取模式下获取评分结果
     */
    private fun pollInternal() {
        // The loop keeps running while the viewer is stopped, but it only queries the requester
        // while the viewer reports it is started.
        if (mIntonationViewer?.isStart() == true) {
            postAction(mGetScoreResult)
        }
    }

    inner class GetScoreResult : BackgroundTask() {
        /**
         * Timestamps of the last score and grove already handled, used to skip results the
         * requester repeats between polls; -1 means none yet.
         */
        private var mLastScoreTimeStamp: Long = -1
        private var mLastGroveHitInfoTimestamp: Long = -1
        override fun onExecute() {
            // With no requester or no midi time, the result is null and the pass does nothing.
            val timestamp: Long? = mDataRequester?.getMidiTime()
            val scoreResult: ScoreResult? = timestamp?.let { mDataRequester?.getScoreResult(it) }
            val totalScore = scoreResult?.getCurrentTotalScore()
            val stcScore = scoreResult?.getScore()
            val scoreTimestamp = scoreResult?.getScoreTimestamp()
            val groveHitInfo = scoreResult?.getGroveHitInfo()
            groveHitInfo?.let {
                // This return leaves onExecute entirely, so a repeated grove timestamp also skips
                // the score step in that pass.
                if (it.getTimeStamp() == mLastGroveHitInfoTimestamp) {
                    return
                }
                mLastGroveHitInfoTimestamp = it.getTimeStamp()
                var start = it.getTimeStamp()
                // Same window as the watcher path: 10 before the grove timestamp to 90 after it.
                start -= 10
                mIntonationViewer?.setGrove(
                    it.getGrove(),
                    it.isHit(),
                    start,
                    start + 100,
                    -116410
                )
            }
            stcScore?.let {
                // A score of -1 or 0 counts as no new sentence score.
                if (it != -1 && it != 0) {
                    //时间戳去重
                    if (scoreTimestamp == null || scoreTimestamp != mLastScoreTimeStamp) {
                        mLastScoreTimeStamp = scoreTimestamp!!
                        // The bar first shows the requester's own total; postUpdateScore then runs
                        // SUpdateScore, which sets it again from the model total.
                        mScoreBar?.updateUserScore((totalScore?:0), mLyricSentenceNum * 100, 0)
                        postUpdateScore(it, scoreTimestamp.toFloat(), null)
                    }
                }
            }
        }
    }

    /**
     * Carries one score update from any thread to the main thread; postUpdateScore fills its
     * fields before posting it.
     */
    inner class SUpdateScore : BackgroundTask() {
        var score = 0
        var groveHitInfo: GroveHitInfo? = null
        var timeStamp = 0f
        var multiScoreInfo = MultiScoreResultInfo()

        @Throws(Throwable::class)
        override fun onExecute() {
            KLog.debug(TAG, "SUpdateScore onExecute-> score=$score")
            // Without a RankModel the update is dropped, bar included.
            mRankModel?.let {
                it.onScoreUpdated(score, groveHitInfo, timeStamp, multiScoreInfo)
                var totalScore = it.curTotalScore
                // Negative totals are shown as 0.
                if (totalScore < 0) totalScore = 0
                mScoreBar?.updateUserScore(totalScore, mLyricSentenceNum * 100, 0)
            }
        }

        /**
         * 释放效果前一次的对象变量
         */
        fun release() {
            score = 0
            groveHitInfo = null
            timeStamp = 0f
            // Reset in place so the same object is reused; postPerfectAnimation therefore never
            // receives null from this task, and gets reset values when no multi-score info was
            // copied in.
            multiScoreInfo.resetAll()
        }
    }

    /**
     * A score above 80 enables the competition manager; 0 and above are posted, including 0, which
     * the other overload filters out, while negative scores are dropped.
     */
    fun updateLastSentenceScore(lastSentenceScore: Int) {
        if (lastSentenceScore > 80) SingCompetitionManager.getInstance().setEnabled(true)
        if (lastSentenceScore >= 0) postUpdateScore(lastSentenceScore, null as GroveHitInfo?)
    }

    /**
     * Filters out -1 and 0; a score above 70 enables the competition manager, so 71 enables it and
     * 70 does not. The grove info stays null after release.
     */
    fun postUpdateScore(score:Int, timeStamp: Float, multiScoreInfo: MultiScoreResultInfo?) {
        if (score != -1 && score != 0) {
            if (score > 70) {
                SingCompetitionManager.getInstance().setEnabled(true)
            }
            mUpdateScore.release()
            mUpdateScore.score = score
            mUpdateScore.timeStamp = timeStamp
            multiScoreInfo?.apply {
                mUpdateScore.multiScoreInfo.copyFrom(this)
            }
            postAction(mUpdateScore)
        }
    }

    /**
     * No filtering; the timestamp stays 0 and the multi-score info stays reset after release.
     */
    fun postUpdateScore(score: Int, info: GroveHitInfo?) {
        KLog.debug(TAG, String.format("postUpdateScore::: score=%s,groveHitInfo=%s", score, info))
        mUpdateScore.release()
        mUpdateScore.score = score
        mUpdateScore.groveHitInfo = info
        postAction(mUpdateScore)
    }

    //更新音准命中信息
    fun updateGroveHitInfo(groveHitInfo: GroveHitInfo?) {
        // Draws like the watcher path, but the grove value is not scaled by the volume.
        groveHitInfo?.let {
            mGroveHitInfo.copyFrom(it)
            var start = mIntonationViewer?.getCurrentTime() ?: 0L
            start -= 10
            mIntonationViewer?.setGrove(
                mGroveHitInfo.grove,
                mGroveHitInfo.isHit,
                start,
                start + 100,
                -116410
            )
        }
    }

    /**
     * Each multi-score value adds its bonus to the total. When an effect type is present, the
     * streak counters still advance, but no perfect bonus or perfect/good animation is posted and
     * the multi-score effect is shown.
     */
    private fun postPerfectAnimation(score: Int, multiScoreInfo: MultiScoreResultInfo?) {
        if (score >= 0 && mRankModel != null && multiScoreInfo != null) {
            val multiScoreType = IntonationViewConfig.getMultiScoreType(multiScoreInfo)
            val multiScore = IntonationViewConfig.getMultiScores(multiScoreInfo)
            if (multiScore != null && multiScore.isNotEmpty()) {
                for (addScore in multiScore) {
                    mRankModel!!.additionalTotalScore(additionalMultiScore(addScore))
                }
            }
            if (multiScoreType != EffectType.NONE) {
                handleNonMultiScore(true)
                handleMultiScore(multiScoreType)
            } else {
                handleNonMultiScore(false)
            }
        }
    }

    /**
     * evaluateIndex 2 or more counts as perfect and index 1 as good; any lower index ends the
     * perfect streak without changing the good count.
     */
    private fun handleNonMultiScore(cleanMult: Boolean) {
        if (mRankModel != null) {
            val mPerfect = mRankModel!!.strikes
            val evaluateIndex = mRankModel!!.currentEvaluateIndex
            KLog.info(
                TAG,
                "onCompetitorScoreAppear: perfect count =$mPerfect,evaluateIndex=$evaluateIndex,mPerfectCounts=$mPerfectCounts"
            )
            // A perfect cancels any pending good effect and sets the good count to 0.
            if (evaluateIndex >= 2) {
                mPerfectCounts++
                if (mGoodCounts != 0) {
                    mGoodCounts = 0
                }
                mHandler.removeMessages(MSG_SHOW_GOOD_EFFECT)
                if (!cleanMult) {
                    // Bonus grows with the streak: streaks of 1 to 5 add 5 each and the sixth
                    // onwards adds 10, so six perfects in a row add 35.
                    mRankModel!!.additionalTotalScore(additionalPerfectScore(mPerfectCounts))
                    Message.obtain(mHandler, MSG_SHOW_PERFECT_EFFECT, mPerfectCounts, 0)
                        .sendToTarget()
                }
            } else {
                mPerfectCounts = 0
                if (evaluateIndex == 1) { //good等级
                    mHandler.removeMessages(MSG_SHOW_GOOD_EFFECT)
                    mGoodCounts++
                    if (!cleanMult) { //展示good
                        // For example, good, good shows the effect on the second one and sets the
                        // count back to 0.
                        if (mGoodCounts % 2 == 0) { //每两次展示一次good
                            Message.obtain(mHandler, MSG_SHOW_GOOD_EFFECT).sendToTarget()
                            mGoodCounts = 0
                        }
                    }
                }
            }
        }
    }

    /**
     * 100 or more adds 10, 99 adds 5, and anything lower, for example 98, adds 0.
     */
    @Keep
    private fun additionalMultiScore(multiScore: Int): Int {
        var addScore = 0
        if (multiScore >= 100) {
            addScore = 10
        } else if (multiScore >= 99) {
            addScore = 5
        }
        return addScore
    }

    /**
     * 连续给满分，额外增加的分数规则
     * @param consecutivePerfect 连续满分的个数
     * @return 额外增加的分数
     */
    @Keep
    private fun additionalPerfectScore(consecutivePerfect: Int): Int {
        // A streak of 0 or less adds 0.
        var addScore = 0
        if (consecutivePerfect in 1..5) {
            addScore = 5
        } else if (consecutivePerfect >= 6) {
            addScore = 10
        }
        return addScore
    }

    /**
     * Drops a queued multi-score effect so that only the newest type is shown.
     */
    private fun handleMultiScore(multiScoreType: Int) {
        mHandler.removeMessages(MSG_SHOW_MULTI_SCORE_EFFECT)
        Message.obtain(mHandler, MSG_SHOW_MULTI_SCORE_EFFECT, multiScoreType, 0
 ).sendToTarget()
    }

    /**
     * The message codes handled in handleMessage; they must stay distinct from one another.
     */
    companion object {
        const val TAG = "SingIntonationDelegate"
        const val MSG_INIT_SCORE_BAR = 0x1001
        const val MSG_SHOW_PERFECT_EFFECT = 0x1002
        const val MSG_SHOW_GOOD_EFFECT = 0x1003
        const val MSG_REFRESH_SCORE_INDEX = 0x1004
        const val MSG_SHOW_MULTI_SCORE_EFFECT = 5
        const val MSG_POLL = 0x1006
    }
}
