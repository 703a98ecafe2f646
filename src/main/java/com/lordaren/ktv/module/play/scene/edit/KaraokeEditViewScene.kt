/*
 * Shows an editing panel for a finished karaoke take when the shared edit-mode flag turns true,
 * and replays the recorded vocal and accompaniment through EditPlayerWrapper. The user can shift
 * vocal alignment, set the two volumes and pick a reverb preset, then save the take as an m4a or
 * save and upload it. KtvEditCallbackImpl records the file paths when playback ends, and
 * EditScoreListenerImpl collects the score data that the upload sends. The single mMixConfig
 * object is shared: the seek bars, the preset list and the offset control all change it and push
 * the whole object to the player. Views are bound and their listeners set again each time edit
 * mode turns on, so they exist only after that.
 */
package com.lordaren.ktv.module.play.scene.edit

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tencent.karaoke.download.model.SongPreviewInfo
import com.lordaren.ktv.audio.model.SongInfoModel
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.config.KtvSdkManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.module.play.api.IPlayBaseInfoVM
import com.lordaren.ktv.module.play.scene.KtvPublishDialog
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.network.KtvRetrofitService
import com.lordaren.ktv.network.api.UploadApi
import com.lordaren.ktv.network.api.bean.UploadInfo
import com.lordaren.ktv.network.api.bean.UploadRspInfo
import com.lordaren.ktv.network.core.TmeCall
import com.lordaren.ktv.network.core.TmeCallback
import com.lordaren.ktv.pcm.encode.AudioEncodeConfig
import com.lordaren.ktv.pcm.encode.M4aSaver
import com.lordaren.ktv.pcm.source.KaraokeSource
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.player.api.KaraokePlayRequest
import com.lordaren.ktv.player.api.KaraokePlayer
import com.lordaren.ktv.player.api.KaraokePlayerListener
import com.lordaren.ktv.player.api.PlayEndInfo
import com.lordaren.ktv.plugin.module.user.IKUser
import com.lordaren.ktv.reporter.superset.KgReportManager
import com.lordaren.ktv.reporter.superset.ReportData
import com.lordaren.ktv.scene.Scene
import com.lordaren.ktv.wesing.upload.IKWeSingUpload
import com.lordaren.ktv.wesing.upload.SongUploadResult
import com.lordaren.ktv.wesing.upload.UploadRequestListener
import com.lordaren.ktv.wesing.upload.WeSingUploadInfo
import com.lordaren.ktv.widget.EmptyFocusView
import com.lordaren.ktv.widget.FocusRootConfigRelativeLayout
import com.lordaren.ktv.widget.KGDialog
import com.lordaren.ktv.widget.KGToast
import com.lordaren.ktv.widget.KaraokeSeekbar
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter
import com.lordaren.ktv.storage.MMKVStore
import java.io.File
import privinix.support.audio.score.SingCompetitor
import privinix.support.mixer.MixConfig
import privinix.support.player.ScoreUtil
import privinix.support.player.edit.EditParams
import privinix.support.player.edit.EditPlayerWrapper
import privinix.support.player.edit.PlayerCallback
import privinix.support.video.queue.RequestQueue

/**
 * The view model supplies the current song, the song being edited and the current player, and
 * those three drive reporting, playback and upload metadata.
 */
open class KaraokeEditViewScene(val viewModel: IPlayBaseInfoVM, containerView: ViewGroup) :
    Scene(containerView) {
    override val TAG = "KaraokeEditViewScene"
    private var mSubTitle: TextView? = null
    private var mEditLayout: View? = null
    /**
     * Set to empty when encoding starts and to the output path in the encoder's onComplete, so
     * both upload paths read the file just written; after a successful upload that file is
     * deleted.
     */
    private var mM4aFilePath: String? = null
    private var mPublishDialog: KtvPublishDialog? = null
    private var mRePlayDialog: KGDialog? = null
    private var mCurrentSongInfo: SongInfoModel? = null
    /**
     * Vocal alignment in milliseconds, restored from MMKVStore when the views bind and updated by
     * setMicDelay; the mix delay is always derived from it as mOffset - 50.
     */
    private var mOffset = 0

    // 增加编辑过程中需要的界面
    var mOpusEditView: OpusEditView? = null
    private var mPublishBtn: TextView? = null
    private var mSaveBtn: TextView? = null
    private var mReplayBtn: TextView? = null
    var mTextOffset: TextView? = null
    private var mMicSeekBar: KaraokeSeekbar? = null
    var mMicVolume: TextView? = null
    private var mAccSeekBar: KaraokeSeekbar? = null
    var mAccVolume: TextView? = null
    private var mAudioEffectList: RecyclerView? = null
    private var mRecyclerViewFocusRoot: FocusRootConfigRelativeLayout? = null
    private var mEffectListApater: KaraokeAudioEffectAdapter? = null
    /**
     * Both paths are filled only by KtvEditCallbackImpl at play end and are the inputs to edit
     * playback and to encoding.
     */
    private var mMicPath: String? = null
    private var mObbPath: String? = null
    private var isFinish: Boolean = false
    private var mIsInSeekPlay: Boolean = false
    private var mNeedEnterEdit = false
    private var mPlayType: Int = 0
    /**
     * Edge flag: the first progress tick after a stop fires onEditRestart once, and onStop clears
     * it so the next run does the same.
     */
    private var isPlayerPlaying: Boolean = false
    /**
     * One shared mix object; volume, reverb and delay changes each mutate it and resend it whole
     * with setEditMixConfig, so earlier settings are carried along.
     */
    private val mMixConfig = MixConfig()
    private var mVipSaveTip: View? = null
    private var mVipPublishTip: View? = null

    // 作品合成需要
    private var mScoreIndex: Int = 0 // 0,1,2,3,4,5
    /**
     * Written both by onFinishScore and by the multiScoreResult observer, so whichever arrives
     * last is what gets uploaded.
     */
    private var mTotalScore: Int = 0
    private var mTotalSentence: Int = 0
    private var mRhythmScore: Int = 0
    private var mLongToneScore: Int = 0
    private var mStableScore: Int = 0
    private var mDynamicScore: Int = 0
    private var mSkillScore: Int = 0
    /**
     * Per-sentence scores, sent with the IKWeSingUpload request only when their count equals
     * mTotalSentence.
     */
    private val mAllScores = ArrayList<Int>()

    private var mMvPath: String? = null
    private var mScoreLevel: Int = 0
    /**
     * Name of the selected reverb preset; handed to onReplay and initialised from the restored
     * adapter position.
     */
    private var mEffect: String = ""

    private var mNotificationSongName: TextView? = null
    private var mNotificationScoreText: TextView? = null
    private var mNotificationMusicLevel: ImageView? = null

    var mQrCode: ImageView? = null
    var mMusicLevel: ImageView? = null

    private var mEditClickInterface: EditClickInterface? = null

    // 播放器回调，用于获取伴奏和人声文件路径
    private val mEditCallback = KtvEditCallbackImpl()

    // 作品合成会用到的统一评分回调接口
    private val mScoreListener = EditScoreListenerImpl()

    /**
     * Listener for the IKWeSingUpload path; success and failure mirror the other upload path's
     * toast and report calls.
     */
    private val mWeSingUploadListener = object : UploadRequestListener {
        override fun onProgress(taskId: Int, sendSize: Long, totalSize: Long) {
            KLog.info(TAG, "onProgress($taskId) $sendSize:$totalSize")
        }

        override fun onSucceed(taskId: Int, uploadResult: SongUploadResult?) {
            KLog.info(TAG, "onSucceed($taskId) result: $uploadResult")

            KGToast.show("作品上传成功")
            reportWorkUploadEnd()

            try {
                // An empty path is skipped; a delete failure is only logged, so a successful
                // upload is never turned into an error.
                mM4aFilePath?.takeIf {
                    it.isNotEmpty()
                }?.also {
                    File(it).delete()
                }
            } catch (e: Exception) {
                KLog.debug(TAG, "delete file error")
            }
        }

        override fun onFailed(taskId: Int, errCode: Int, errMsg: String?, extra: Any?) {
            KLog.warn(TAG, "onFailed($taskId) errCode: $errCode, errMsg: $errMsg, extra: $extra")

            KGToast.show("作品上传失败")
            reportWorkUploadError(errCode, errMsg)
        }

    }

    /**
     * 播放进度的监听
     */
    private val mOnProgressListener = object : PlayerCallback() {
        override fun onProgressUpdate(nowPosition: Int, duration: Int) {
            if (!isPlayerPlaying) {
                // Runs once per playback run, before the first progress update, with the current
                // alignment offset or 0 when the edit view is not bound.
                mEditClickInterface?.onEditRestart(
                    nowPosition, (mOpusEditView?.getOffset() ?: 0), mIsInSeekPlay
                )
                isPlayerPlaying = true
            }
            try {
                mEditClickInterface?.onEditProgressUpdate(
                    nowPosition, (mOpusEditView?.getOffset() ?: 0), duration, mIsInSeekPlay
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPlayMode(queue: RequestQueue, isSongMovie: Boolean) {
            KLog.debug(TAG, "onPlayMode isSongMovie $isSongMovie")
            try {
                mEditClickInterface?.onKtvEditPlayVideo(queue, isSongMovie)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Clearing the flag here makes the next progress tick count as a restart.
        override fun onStop() {
            KLog.debug(TAG, "KtvEditPlayer onComplete")
            isPlayerPlaying = false
            mEditClickInterface?.onEndHideEdit()
        }

        override fun onError(errorType: Int, msg: String) {
            KLog.error(TAG, "KtvEditPlayer onError  $errorType, msg=$msg")
            mEditClickInterface?.onEditError(errorType, msg)
        }

        //重写 start 方法
        override fun onStart(
            config: com.tencent.karaoke.audiobasesdk.MixConfig,
            accFile: String,
            micFile: String
        ) {
            super.onStart(config, accFile, micFile)
        }
    }

    /**
     * Copies the current song's backup video URLs into a new list; when the song or its list is
     * null the result is empty.
     */
    private fun loadBackupVideoResources(): ArrayList<String> {
        val backupServerURL = ArrayList<String>()
        val songInfoObject = viewModel.currSongInfo().value
        songInfoObject?.backUpVideoUrls?.also {
            backupServerURL.addAll(it)
        }

        return backupServerURL
    }

    /**
     * Reports the save start keyed by the edited song's mid, or an empty mid when there is none.
     */
    private fun reportStartSaveWork() {
        val tags = LinkedHashMap<String, String>()
        val songID = viewModel.currEditSongInfo().value?.mid ?: ""
        tags["mid"] = songID

        KtvReporter.getReporter("kiot_save_work").setParams(tags).report()
    }

    /**
     * After the error report this also sends the upload-end event, so a failed upload produces
     * both reports.
     */
    private fun reportWorkUploadError(errCode: Int, errMsg: String?) {
        val tags = LinkedHashMap<String, String>()
        val songID = viewModel.currSongInfo().value?.mid ?: ""
        tags["mid"] = songID

        KtvReporter.getReporter("kiot_upload_work").setParams(tags)
            .report().setResult(errCode, errMsg)

        reportWorkUploadEnd()
    }

    private fun reportWorkUploadEnd() {
        val data = ReportData("SDKTV_work_page#all_module#null#tvkg_post#0")
        val ugcId = viewModel.currEditSongInfo().value?.mid ?: ""
        data.putField("ugcid", ugcId)
        KgReportManager.get().report(data)
    }

    /**
     * Closes the save report with its result code and sends the save event; encodePcm calls it
     * with 0 on success and the encoder code on failure.
     */
    private fun reportSaveWorkEnd(errCode: Int, errMsg: String) {
        KtvReporter.getReporter("kiot_save_work").setResult(errCode, errMsg)

        val data = ReportData("SDKTV_work_page#all_module#null#tvkg_save#0")
        val ugcId = viewModel.currEditSongInfo().value?.mid ?: ""
        data.putField("ugcid", ugcId)
        KgReportManager.get().report(data)
    }

    fun getmMixConfig(): MixConfig = mMixConfig

    fun setEditClickInterface(editClickInterface: EditClickInterface?) {
        mEditClickInterface = editClickInterface
    }

    override fun initView() {
        setRootView(R.layout.layout_karaoke_edit)
    }

    override fun initListener() {
        // Runs on every emission of the current song info, so both listeners are attached to
        // whichever player is current at that moment.
        viewModel.currSongInfo().observe(owner) {
            viewModel.currPlayer()?.addCallback(mEditCallback)
            viewModel.currPlayer()?.addOnScoreListener(mScoreListener)
        }

        // Entering edit mode rebinds views, resets listeners and starts edit playback; leaving it
        // hides the panel, which also stops playback.
        PlayConsole.get().editMode.observe(owner) { isEditMode ->
            if (isEditMode == true) {
                log("is editMode true")
                mRootView?.visibility = View.VISIBLE
                initViewInternal()
                initListenerInternal()
                // EditParams carries the total score in startOffset and the rank level in
                // endOffset; showEditLayout reads them back as the score text and the rank badge
                // index.
                val editParams = EditParams()
                editParams.startOffset = mTotalScore
                editParams.endOffset = mScoreLevel
                showEditLayout(
                    mMicPath ?: "",
                    mObbPath ?: "",
                    viewModel.currEditSongInfo().value,
                    editParams
                )
            } else {
                hideEditLayout()
            }
        }

        // 作品合成使用的多分评分分数
        PlayConsole.get().multiScoreResult.observe(owner) {
            // Only positive results replace the total, so a zero keeps the value from
            // onFinishScore; the level is recomputed from the new total and the stored sentence
            // count.
            if (it > 0) {
                mTotalScore = it
                mScoreLevel = ScoreUtil.computeLevel(mTotalScore, mTotalSentence)
            }
        }

        // Installs the default handler; a caller may replace it through setEditClickInterface, and
        // onDismiss clears it.
        setEditClickInterface(EditClickInterfaceImpl())
    }

    /**
     * Called on every entry into edit mode, so view references and the publish dialog are fresh
     * each time.
     */
    private fun initViewInternal() {
        mOpusEditView = mRootView?.findViewById(R.id.opus_edit_view)
        mSubTitle = mRootView?.findViewById(R.id.edit_sub_title)
        mSaveBtn = mRootView?.findViewById(R.id.edit_save_btn)
        mPublishBtn = mRootView?.findViewById(R.id.publish_btn)
        mAudioEffectList = mRootView?.findViewById(R.id.audio_effect_list)
        mReplayBtn = mRootView?.findViewById(R.id.replay_btn)
        mNotificationScoreText = mRootView?.findViewById(R.id.edit_song_score)
        mNotificationSongName = mRootView?.findViewById(R.id.edit_song_name)
        mNotificationMusicLevel = mRootView?.findViewById(R.id.music_level)
        mEditLayout = mRootView?.findViewById(R.id.edit_layout_dialog)
        mTextOffset = mRootView?.findViewById(R.id.edit_value)
        mMicSeekBar = mRootView?.findViewById(R.id.seek_bar_voice)
        mMicVolume = mRootView?.findViewById(R.id.voice_value)
        mAccSeekBar = mRootView?.findViewById(R.id.seek_bar_acc)
        mAccVolume = mRootView?.findViewById(R.id.acc_value)
        mVipSaveTip = mRootView?.findViewById(R.id.vip_save_tip)
        mVipPublishTip = mRootView?.findViewById(R.id.vip_publish_tip)
        mRecyclerViewFocusRoot =
            mRootView?.findViewById<FocusRootConfigRelativeLayout>(R.id.focus_root_recycler_view)?.also { root ->
                root.setInterceptLevel(3)
                root.setInterceptFocusFlag(7)
            }
        // Label traces: a stored -1200 shows "+1.2s", 0 shows "0s", and 800 shows "-0.8s", because
        // the sign is flipped for display.
        mOffset = MMKVStore.getInt("key_edit_opus_offset", 0)
        mOpusEditView?.setOffset(mOffset)
        if (mOffset < 0) {
            mTextOffset?.text = "+" + (-mOffset * 1.0f / 1000) + "s"
        } else if (mOffset <= 0) {
            mTextOffset?.text = "0s"
        } else {
            mTextOffset?.text = (-mOffset * 1.0f / 1000).toString() + "s"
        }

        // A new dialog is created on each entry, and initListenerInternal attaches its listener
        // afterwards, so this must run first.
        mPublishDialog = KtvPublishDialog(mContext)
    }

    private fun initListenerInternal() {
        // 点击保存
        mSaveBtn?.setOnClickListener { v: View? ->
            var isNeedVip = false
            // The VIP gate applies only when the preset list has data, and checks the last focused
            // preset rather than the one last clicked.
            if (mEffectListApater?.getDatas() != null && mEffectListApater?.getDatas()!!.size > 0) {
                isNeedVip = mEffectListApater?.lastFocusBean?.isNeedVIP ?: false
                if (isNeedVip && !isVipStatus()) {
                    KGToast.show(mContext.getString(R.string.ktv_control_no_vip))
                    return@setOnClickListener
                }
            }

            // Save hands the current offset to the handler and then hides the panel, which stops
            // edit playback.
            mEditClickInterface?.onSaveClick(mOpusEditView?.getOffset() ?: 0)
            hideEditLayout()
        }

        // The tip only changes for non-VIP users while the last focused preset needs VIP;
        // otherwise it is left as it is.
        mSaveBtn?.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!isVipStatus()) {
                if (mEffectListApater?.getLastFoucsItemIsNeedVIP() == true) {
                    if (hasFocus) {
                        mVipSaveTip?.visibility = View.VISIBLE
                    } else {
                        mVipSaveTip?.visibility = View.GONE
                    }
                }
            }
        }

        // Same VIP gate as save, but publishing leaves the panel open.
        mPublishBtn?.setOnClickListener { v: View? ->
            var isNeedVip = false
            if (mEffectListApater?.getDatas() != null && mEffectListApater?.getDatas()!!.size > 0) {
                isNeedVip = mEffectListApater?.lastFocusBean?.isNeedVIP ?: false
                if (isNeedVip && !isVipStatus()) {
                    KGToast.show(mContext.getString(R.string.ktv_control_no_vip))
                    return@setOnClickListener
                }
            }
            mEditClickInterface?.onPublishClick(mOpusEditView?.getOffset() ?: 0)
        }

        mPublishBtn?.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!isVipStatus()) {

                if (mEffectListApater?.getLastFoucsItemIsNeedVIP() == true) {
                    if (hasFocus) {
                        mVipPublishTip?.visibility = View.VISIBLE
                    } else {
                        mVipPublishTip?.visibility = View.GONE
                    }
                }
            }
        }

        // 点击重播按钮
        mReplayBtn?.setOnClickListener { v: View? ->
            mEditClickInterface?.onReplay(mOffset, mEffect)
        }
        // offset的焦点和点击改变事件，包括一些ui的改变
        mOpusEditView?.setOffsetChangeListener(object : OpusEditView.OffsetChangeListener {
            // Any alignment change updates the mix delay and the label, notifies the handler, then
            // stops and restarts edit playback with the same score parameters, so the take plays
            // again from the start.
            override fun onOffsetChanged(offset: Int) {
                setMicDelay(offset)
                if (offset < 0) {
                    mTextOffset?.text = "+" + (-offset * 1.0f / 1000) + "s"
                } else if (mOffset <= 0) {
                    mTextOffset?.text = "0s"
                } else {
                    mTextOffset?.text = (-offset * 1.0f / 1000).toString() + "s"
                }
                mEditClickInterface?.onOffsetChanged(offset, mIsInSeekPlay)
                KLog.info(tag(), "onOffsetChanged $offset")
                KGToast.show("已更改人声对齐，将重新播放")
                EditPlayerWrapper.get().editPlaybackStop()
                val editParams = EditParams()
                editParams.startOffset = mTotalScore
                editParams.endOffset = mScoreLevel
                showEditLayout(
                    mMicPath ?: "",
                    mObbPath ?: "",
                    viewModel.currEditSongInfo().value,
                    editParams
                )
            }

            override fun onFocusChanged(hasFocus: Boolean) {
                mTextOffset?.setTextColor(
                    mContext.resources.getColor(
                        if (hasFocus) R.color.ktv_default_red else R.color.white
                    )
                )
            }
        })

        // On an upward move at the list border the search starts from the parent, so focus can
        // leave the list; an EmptyFocusView or no result returns false and leaves the move to
        // default handling.
        mRecyclerViewFocusRoot?.setBorderFocusListener { focused, direction ->
            if (direction == View.FOCUS_UP) {
                val parent = mRecyclerViewFocusRoot?.parent
                val nextFocus =
                    if (mRecyclerViewFocusRoot != null && parent != null) parent.focusSearch(
                        focused,
                        direction
                    ) else null
                KLog.debug(tag(), "ViewFocusRoot - nextFocus=$nextFocus")
                if (null != nextFocus && nextFocus !is EmptyFocusView) {
                    nextFocus.requestFocus()
                    return@setBorderFocusListener true
                }
            }
            false
        }
        initSeekBarListener()
        initEffectAdapter()
        mPublishDialog?.setPublishListener(object : KtvPublishDialog.PublishDialogInterface {
            // Back or cancel closes the whole activity rather than going back to singing.
            override fun onBackOrCancelClick(isBackPress: Boolean) {
                KLog.debug(tag(), "onBackOrCancelClick")
                requireActivity().finish()
            }

            // Continue leaves edit mode first, then plays the next queued song, or closes the
            // activity when the play list is empty.
            override fun onContinueClick() {
                PlayConsole.get().editMode.value = false
                if (PlayerManager.playList.size() > 0) {
                    PlayConsole.get().playNext("publishDialog")
                } else {
                    requireActivity().finish()
                }
            }

        })
    }

    /**
     * Anyone without the user service is treated as non-VIP.
     */
    private fun isVipStatus(): Boolean {
        val vipInfoArray = KServiceManager.getService(IKUser::class.java)

        return vipInfoArray?.isVip() ?: false
    }

    /**
     * Focus tints each value label; both the custom stop listener and onStopTrackingTouch update
     * the label, the shared mix config, the stored value and the player volume.
     */
    private fun initSeekBarListener() {
        mMicSeekBar?.setOnFocusChangeListener { view, hasFocus ->
            mMicVolume?.setTextColor(
                mContext.resources.getColor(
                    if (hasFocus) R.color.ktv_default_red else R.color.white
                )
            )
        }
        mAccSeekBar?.setOnFocusChangeListener { view, hasFocus ->
            mAccVolume?.setTextColor(
                mContext.resources.getColor(
                    if (hasFocus) R.color.ktv_default_red else R.color.white
                )
            )
        }
        mMicSeekBar?.setSeekBarStopListener { progress ->
            mMicVolume?.setText("$progress%")
            mMixConfig.micVolume = progress
            MMKVStore.putInt("key_ktv_edit_mic_volume", progress)
            EditPlayerWrapper.get().setEditMicVolume(progress)
        }

        mAccSeekBar?.setSeekBarStopListener {
            KLog.debug(tag(), "OnSeekStopListener progress mAccVolume $mAccVolume")
            mAccVolume?.setText("$it%")
            mMixConfig.accVolume = it
            MMKVStore.putInt("key_ktv_edit_acc_volume", it)
            EditPlayerWrapper.get().setEditAccVolume(it)
        }
        // While dragging only the label changes; the volume is applied and stored when tracking
        // stops.
        mMicSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                mMicVolume?.setText("$i%")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val volume = seekBar.progress
                mMicVolume?.setText("$volume%")
                mMixConfig.micVolume = volume
                MMKVStore.putInt("key_ktv_edit_mic_volume", volume)
                EditPlayerWrapper.get().setEditMicVolume(volume)
            }
        })
        mAccSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                KLog.debug(tag(), "setOnSeekBarChangeListener progress $i mAccVolume $mAccVolume")
                mAccVolume?.setText("$i%")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val volume = seekBar.progress
                KLog.debug(tag(), "onStopTrackingTouch progress $volume mAccVolume $mAccVolume")
                mAccVolume?.setText("$volume%")
                mMixConfig.accVolume = volume
                MMKVStore.putInt("key_ktv_edit_acc_volume", volume)
                EditPlayerWrapper.get().setEditAccVolume(volume)
            }
        })
        // Restores stored volumes, defaulting to 50 for the mic and 70 for the accompaniment; only
        // the UI is set here, and showEditLayout copies the same stored values into mMixConfig.
        val micVolume = MMKVStore.getInt("key_ktv_edit_mic_volume", DEFAULT_MIC_VOLUME)
        val accVolume = MMKVStore.getInt("key_ktv_edit_acc_volume", DEFAULT_ACC_VOLUME)
        mMicSeekBar?.progress = micVolume
        mMicVolume?.text = "$micVolume%"
        mAccSeekBar?.progress = accVolume
        KLog.debug(tag(), "mAccVolume?.text $accVolume $mAccVolume")
        mAccVolume?.text = accVolume.toString() + "%"
    }

    /**
     * Builds a horizontal list of eight reverb presets with ids 11 to 18; only the first is marked
     * explicitly as not needing VIP, and the rest keep SongReverBean's defaults.
     */
    private fun initEffectAdapter() {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mAudioEffectList?.layoutManager = layoutManager
        // The decoration count check stops repeated edit-mode entries from stacking another
        // decoration each time.
        if (mAudioEffectList?.itemDecorationCount == 0) {
            mAudioEffectList?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        mEffectListApater = KaraokeAudioEffectAdapter()
        val datas = ArrayList<SongReverBean>()
        val p1 = SongReverBean()
        val p2 = SongReverBean()
        val p3 = SongReverBean()
        val p4 = SongReverBean()
        val p5 = SongReverBean()
        val p6 = SongReverBean()
        val p7 = SongReverBean()
        val p8 = SongReverBean()
        p1.name = "音乐厅"
        p1.reverId = 11
        p1.backgroundResourceId = R.drawable.living_room
        p1.isNeedVIP = false
        p2.name = "琴房"
        p2.backgroundResourceId = R.drawable.sound_track
        p2.reverId = 12
        p3.name = "录音棚"
        p3.reverId = 13
        p3.backgroundResourceId = R.drawable.live_house

        p4.name = "DeepMusic"
        p4.backgroundResourceId = R.drawable.church
        p4.reverId = 14
        p5.name = "唱将"
        p5.reverId = 15
        p5.backgroundResourceId = R.drawable.theater
        p6.name = "演唱会"
        p6.backgroundResourceId = R.drawable.recording_room
        p6.reverId = 16

        p7.name = "LiveHouse"
        p7.backgroundResourceId = R.drawable.threed
        p7.reverId = 17
        p8.name = "隧道"
        p8.reverId = 18
        p8.backgroundResourceId = R.drawable.musical_room
        datas.add(p1)
        datas.add(p2)
        datas.add(p3)
        datas.add(p4)
        datas.add(p5)
        datas.add(p6)
        datas.add(p7)
        datas.add(p8)
        // A click looks the preset up by position, so the position must match datas; the reverb
        // and custom ids go into the shared config, which is sent to the player right away.
        mEffectListApater?.setOnRecyclerViewClickListener { pos, view ->
            val bean = datas[pos]
            mEffect = bean.name
            mMixConfig.reverbId = bean.reverId
            mMixConfig.customId = bean.customId
            EditPlayerWrapper.get().setEditMixConfig(mMixConfig)
        }
        mEffectListApater?.setData(datas)
        mAudioEffectList?.adapter = mEffectListApater
        // Restores the stored preset position and takes mEffect from the adapter's lastPosition,
        // falling back to index 0 when that is null.
        mEffectListApater?.setFocus(
            MMKVStore.getInt(
                KaraokeAudioEffectAdapter.LAST_SELECT_EFFECT_POSITION,
                0
            )
        )
        val dataName = mEffectListApater?.datas?.get(mEffectListApater?.lastPosition ?: 0)?.name

        mEffect = dataName ?: ""
    }

    /**
     * Stops edit playback and drops the handler and dialogs, so later player callbacks reach no
     * handler.
     */
    override fun onDismiss() {
        super.onDismiss()
        KLog.debug(TAG, "onDismiss")
        EditPlayerWrapper.get().editPlaybackStop()
        isFinish = true
        mEditClickInterface = null
        mPublishDialog = null
        mRePlayDialog = null
    }

    override fun onShow() {
        super.onShow()
        KLog.debug(TAG, "onShow")
    }

    /**
     * Moves focus to the preset list so remote-key navigation starts there.
     */
    private fun enterEditMode() {
        mPlayType = EDIT_LAYOUT_OFFSET
        mAudioEffectList?.requestFocus()
    }

    /**
     * Returns early when the root is missing or already gone, so playback is stopped only once per
     * visible session.
     */
    private fun hideEditLayout() {
        KLog.debug(tag(), "hideEditLayout")
        if (mRootView == null || mRootView!!.visibility == View.GONE) {
            return
        }
        if (mRootView != null) {
            mRootView!!.visibility = View.GONE
        }
        isFinish = true
        EditPlayerWrapper.get().editPlaybackStop()
    }

    /**
     * Six badges in rising order, indexed 0 to 5, which matches the clamp in showEditLayout.
     */
    private var RANK_LEVEL = intArrayOf(
        R.drawable.musiclevel_c, R.drawable.musiclevel_b,
        R.drawable.musiclevel_a, R.drawable.musiclevel_s,
        R.drawable.musiclevel_ss, R.drawable.musiclevel_sss
    )

    /**
     * Mixes the accompaniment and vocal files into an m4a in the external cache dir; completion
     * reports success and either uploads or shows a toast, and errors dismiss the publish dialog.
     */
    private fun encodePcm(isUploadWesing: Boolean) {
        try {
            // Cleared first; only onComplete sets the new path that the upload reads.
            mM4aFilePath = ""
            val beaData = KaraokeSource(mObbPath, mMicPath)
            val start = SystemClock.uptimeMillis()
            val context = mContext
            // The name comes from elapsedRealtime, so each save writes a new file, for example
            // 123456.m4a.
            val filePath =
                "${context.externalCacheDir}${File.separator}${SystemClock.elapsedRealtime()}.m4a"
            val saver = M4aSaver(filePath, beaData, AudioEncodeConfig.getDefaultConfig(), false)

            saver.setOnEncodingListener(object : M4aSaver.OnEncodingListener {
                override fun onProgressUpdate(curPos: Int, total: Int) {}
                override fun onComplete(m4aFile: String) {
                    KLog.debug(tag(), "onComplete m4aFile:$m4aFile")
                    val end = SystemClock.uptimeMillis()
                    mM4aFilePath = m4aFile
                    KLog.error(tag(), "onComplete Time:" + (end - start))
                    reportSaveWorkEnd(0, "")
                    // The upload starts only after encoding completes, since both upload paths
                    // read mM4aFilePath.
                    if (isUploadWesing) {
                        uploadM4a()
                    } else {
                        KGToast.show("作品合成成功")
                    }

                }

                override fun onError(errCode: Int) {
                    KLog.error(tag(), "onError ret:$errCode")
                    saver.stopEncode()
                    mPublishDialog?.dismiss()
                    KGToast.show("作品合成失败")
                    reportSaveWorkEnd(errCode, "")
                }
            })
            saver.startEncode()
            reportStartSaveWork()
        } catch (e: Exception) {
            KLog.error(tag(), "encodePcm", e)
            mPublishDialog?.dismiss()
            KGToast.show("作品合成失败")
        }
    }

    /**
     * Stores the alignment and sets the mix delay 50 ms below it: an offset of 200 gives 150, and
     * 0 gives -50.
     */
    private fun setMicDelay(delay: Int) {
        mOffset = delay
        mMixConfig.micDelay = mOffset - 50
        EditPlayerWrapper.get().setEditMixConfig(mMixConfig)
    }

    /**
     * Any dialog already showing is dismissed before a new one replaces the reference.
     */
    private fun showReplayDialog() {
        val content =
            mContext.resources.getString(R.string.karaoke_replay_toast_tip)
        if (mRePlayDialog?.isShowing == true) {
            mRePlayDialog?.dismiss()
        }
        mRePlayDialog = KGDialog(
            mContext,
            content,
            mContext.resources.getString(R.string.ktv_dialog_confirm),
            mContext.resources.getString(R.string.ktv_dialog_cancel),
            0
        )
        mRePlayDialog?.setClickListener(object : KGDialog.ClickListenerInterface {
            override fun doCancel() {
                mRePlayDialog?.dismiss()
            }

            // Confirming restarts the song through PlayConsole and then turns edit mode off, which
            // hides the panel.
            override fun doConfirm() {
                mRePlayDialog?.dismiss()
                PlayConsole.get().replay()
                PlayConsole.get().editMode.value = false
            }

            override fun onKeyBack() {
                mRePlayDialog?.dismiss()
            }
        })
        mRePlayDialog?.show()
    }

    /**
     * @param editParams 如果其中的 songInfo 不为 null，则使用该 songInfo 进行 mv 播放
     */
    private fun showEditLayout(
        micPath: String,
        obbPath: String,
        songInfo: SongInfoModel?,
        editParams: EditParams?
    ) {
        // A preview from the params wins; otherwise the song's tag is cast to SongPreviewInfo, and
        // a disabled or reverse flag clears it; with no preview the backup URLs are used as extra
        // paths.
        var ep: EditParams = editParams ?: EditParams()
        KLog.debug(tag(), "showEditLayout mRootView:$mRootView ")
        KLog.debug(
            tag(),
            "showEditLayout" + ep.startOffset + " " + ep.endOffset + " " + micPath + " " + obbPath + " "
        )
        mRootView?.visibility = View.VISIBLE
        var songPreviewInfo: SongPreviewInfo? = ep.songInfo

        if (songPreviewInfo == null) {
            // An as-cast to a nullable type: a null tag gives null, while a tag of another type
            // throws.
            songPreviewInfo =
                songInfo?.tag as SongPreviewInfo?
        }
        if (!ep.enabled) {
            songPreviewInfo = null
        }

        if (ep.reverse) {
            KLog.debug(TAG, "isBackupMvType = true")
            songPreviewInfo = null
        }
        val hasVideo = songPreviewInfo != null
        KLog.debug(TAG, "songPreviewInfo $songPreviewInfo hasVideo $hasVideo")
        if (!hasVideo) {
            ep.extraPaths = loadBackupVideoResources()
        } else {
            ep.extraPaths = null
        }

        ep.songInfo = songPreviewInfo

        // Both fields are taken from the params before clamping, so mScoreIndex can hold a value
        // outside 0..5.
        mNeedEnterEdit = ep.muted
        mScoreIndex = ep.endOffset
        if (songInfo != null) {
            KLog.debug(
                tag(),
                "showEditLayout score:" + ep.startOffset + " song name:" + songInfo.songName + " mNotificationSongName " + mNotificationSongName
            )
            mNotificationSongName?.text = songInfo.songName
            mNotificationScoreText?.text = "" + ep.startOffset
            // Clamp trace: endOffset 7 becomes 5 and shows musiclevel_sss, -2 becomes 0 and shows
            // musiclevel_c.
            if (ep.endOffset < 0) {
                ep.endOffset = 0
            } else if (ep.endOffset > 5) {
                ep.endOffset = 5
            }
            mNotificationMusicLevel?.setImageResource(RANK_LEVEL[ep.endOffset])
        }
        enterEditMode()
        // Rebuilds the mix settings from stored values before playback, using the same -50 delay
        // rule as setMicDelay.
        mMixConfig.micDelay = mOffset - 50
        mMixConfig.accVolume = MMKVStore.getInt("key_ktv_edit_acc_volume", DEFAULT_ACC_VOLUME)
        mMixConfig.micVolume = MMKVStore.getInt("key_ktv_edit_mic_volume", DEFAULT_MIC_VOLUME)
        mMixConfig.pitchShift =
            MMKVStore.getInt("key_ktv_edit_pitch_shift_volume", 0)

        // Playback uses the mMicPath and mObbPath fields captured at play end, with the progress
        // listener above receiving the callbacks.
        EditPlayerWrapper.get().editPlaybackStart(
            mMicPath,
            mObbPath,
            0,
            0,
            0,
            mOnProgressListener,
            ep
        )
        // The mix settings are pushed right after the start call so the new run uses the current
        // volumes, delay and pitch.
        EditPlayerWrapper.get().setEditMixConfig(mMixConfig)
        isFinish = false
        // Signals other observers that edit playback has begun.
        PlayConsole.get().editStart.value = true
    }

    /**
     * The SDK mode flag decides which of the two upload services receives the file.
     */
    private fun uploadM4a() {
        KLog.debug(TAG, "uploadM4a")
        if (KtvSdkManager.getInstance().isWeSingMode) {
            uploadM4aForWeSing()
        } else {
            uploadM4aForCN()
        }
    }

    /**
     * 上传到国内的服务器
     */
    private fun uploadM4aForCN() {
        // Sends the file with JSON metadata through UploadApi; when a path is set but the file no
        // longer exists it returns without any toast or report.
        val ktvRetrofitService = KtvRetrofitService.get()
        val uploadApi = ktvRetrofitService!!.getService(UploadApi::class.java)
        val file = mM4aFilePath?.let {
            File(it)
        }
        if (file != null && !file.exists()) {
            return
        }
        val length = file?.length()
        val songInfo = UploadInfo()
        val songInfoObject = (viewModel.currEditSongInfo()).value
        songInfo.songId = songInfoObject?.mid
        songInfo.songName = songInfoObject?.songName
        songInfo.songType = 0
        songInfo.publishType = 0
        songInfo.shareType = 0
        songInfo.score = mTotalScore
        songInfo.scoreRank = mScoreLevel
        songInfo.content = "我用全民k歌唱了一首歌"
        val name = "${songInfo.songName}.mp3"
        songInfo.fileName = name
        // The size is cut to Int, and becomes 0 when there is no path.
        songInfo.fileSize = length?.toInt() ?: 0
        songInfo.isSegment = false
        val gson = Gson()

        val songInfoToGson = gson.toJson(songInfo)
        // The metadata goes as a JSON string next to the file path; an empty path is sent when
        // none is set.
        uploadApi!!.upload(songInfoToGson, mM4aFilePath ?: "")
            .enqueue(object : TmeCallback<UploadRspInfo?>() {
                override fun onSuccess(call: TmeCall<*>?, r: UploadRspInfo?) {
                    super.onSuccess(call, r)
                    KLog.debug(tag(), "onSuccess")
                    KGToast.show("作品上传成功")
                    reportWorkUploadEnd()
                    try {
                        file?.delete()
                    } catch (e: Exception) {
                        KLog.debug(TAG, "delete file error")
                    }
                }

                override fun onFail(call: TmeCall<*>?, t: Throwable?) {
                    super.onFail(call, t)
                    KLog.debug(tag(), "onFail call ${call?.code} throwable ${t?.message}")
                    KGToast.show("作品上传失败")
                    // -1 is reported when there is no call object.
                    reportWorkUploadError(call?.code ?: -1, t?.message)
                }
            })
    }


    /**
     * Returns without feedback when the upload service or the current song is missing.
     */
    private fun uploadM4aForWeSing() {
        val uploadApi = KServiceManager.getService(IKWeSingUpload::class.java) ?: return
        val songInfo = (viewModel.currSongInfo()).value ?: return
        val uploadInfo = WeSingUploadInfo()
        uploadInfo.filePath = mM4aFilePath
        uploadInfo.songId = songInfo.mid
        // Seconds are turned into milliseconds, for example a duration of 215 becomes 215000.
        uploadInfo.durationMS = (songInfo.duration * 1000).toInt()
        uploadInfo.totalScore = mTotalScore
        uploadInfo.sentenceCount = mTotalSentence
        uploadInfo.scoreRank = mScoreLevel
        uploadInfo.rhythmScore = mRhythmScore
        uploadInfo.longToneScore = mLongToneScore
        uploadInfo.stableScore = mStableScore
        uploadInfo.dynamicScore = mDynamicScore
        uploadInfo.skillScore = mSkillScore
        // Both per-sentence callbacks add to the same list, so the list is sent only when its
        // length matches the reported sentence count.
        if (uploadInfo.sentenceCount == mAllScores.size) {
            // 该值的大小必须和句子数一致才可以传递
            uploadInfo.allScores = mAllScores
        }

        uploadApi.uploadAudio(uploadInfo, mWeSingUploadListener)
    }

    /**
     * Callbacks the scene raises for user actions and edit playback events, so a subclass or
     * caller can replace the default behaviour.
     */
    interface EditClickInterface {
        fun onSaveClick(offset: Int)
        fun onPublishClick(offset: Int)
        fun onReplay(offset: Int, effect: String)
        fun onOffsetChanged(offset: Int, isSeek: Boolean)
        fun onEndHideEdit()
        fun onEditProgressUpdate(nowPosition: Int, offset: Int, duration: Int, needSeek: Boolean)
        fun onEditRestart(nowPosition: Int, offset: Int, needSeek: Boolean)
        fun onEditError(errorType: Int, msg: String)
        fun onKtvEditPlayVideo(queue: RequestQueue, isSongMovie: Boolean)
    }

    /**
     * Only save, publish and replay do anything; every playback-event callback is left empty.
     */
    inner class EditClickInterfaceImpl : EditClickInterface {
        override fun onSaveClick(offset: Int) {
            // Save opens the dialog with mode 0 and encodes without uploading; publish uses mode 1
            // and uploads after encoding.
            mPublishDialog?.show(0)
            encodePcm(false)
        }

        override fun onPublishClick(offset: Int) {
            mPublishDialog?.show(1)
            encodePcm(true)
        }

        override fun onReplay(mOffset: Int, mEffect: String) {
            showReplayDialog()
        }

        override fun onOffsetChanged(offset: Int, isSeek: Boolean) {}

        override fun onEndHideEdit() {}

        override fun onEditProgressUpdate(nowPosition: Int, offset: Int, duration: Int, needSeek: Boolean) {}

        override fun onEditRestart(nowPosition: Int, offset: Int, needSeek: Boolean) {}

        override fun onEditError(errorType: Int, msg: String) {}

        override fun onKtvEditPlayVideo(queue: RequestQueue, isSongMovie: Boolean) {}
    }

    /**
     * 播放结束时记录伴奏和人声文件路径
     */
    inner class KtvEditCallbackImpl : KaraokePlayerListener() {
        /**
         * The accompaniment and vocal paths from the finished take become the inputs for edit
         * playback and encoding.
         */
        override fun onPlayEnd(request: KaraokePlayRequest, endInfo: PlayEndInfo) {
            mObbPath = endInfo.accomPath
            mMicPath = endInfo.micPath
            log("onPlayEnd mObbPath: $mObbPath mMicPath: $mMicPath")
        }
    }

    /**
     * 作品合成要使用的评分回调。
     */
    inner class EditScoreListenerImpl : KaraokePlayer.OnScoreListener() {
        /**
         * Clears everything except the total score and level, which onFinishScore and the
         * multi-score observer overwrite.
         */
        private fun resetMultiScoreInfo() {
            mTotalSentence = 0
            mRhythmScore = 0
            mLongToneScore = 0
            mStableScore = 0
            mDynamicScore = 0
            mSkillScore = 0
            mAllScores.clear()
        }

        /**
         * A new scoring run resets the collected data, so scores from an earlier song never mix
         * with this one.
         */
        override fun onPrepareScore(competitor: SingCompetitor?, nums: Int) {
            // 准备接受评分信息，评分的开始
            log("onPrepareScore nums: $nums")
            resetMultiScoreInfo()
        }

        /**
         * Only the total and the level are stored here; the level string is mapped to an index
         * with ScoreUtil.gradeToLevel.
         */
        override fun onFinishScore(totalScore: Int, level: String) {
            log("onFinishScore totalScore $totalScore, allScoreSize: ${mAllScores.size}")
            mTotalScore = totalScore
            mScoreLevel = ScoreUtil.gradeToLevel(level)
            // The sentence count, the sub-scores and the per-sentence list are kept for the
            // upload; they are cleared when the next scoring is prepared.
        }

        /**
         * Entries with a timestamp of 0 or less are ignored, so only timed sentence scores are
         * collected.
         */
        override fun onDoingScore(score: Int, level: String?, timeStamp: Int) {
            log("onDoingScore $score, timeStamp: $timeStamp")
            //开始评分,每句评分回调
            if (timeStamp > 0) {
                mAllScores.add(score)
            }
        }

        /**
         * Adds to the same list as onDoingScore, with the same positive-timestamp filter; the
         * other sub-scores passed here are not stored.
         */
        override fun onDoingMultiScore(
            lastScore: Int, timeStamp: Long, lastLongToneScore: Int,
            lastRhythmScore: Int, lastStableScore: Int, dynamicScore: Int, skillScore: Int,
            lastSkillTrillCount: Int, lastSkillGlintCount: Int, lastSkillTransliterationCount: Int
        ) {
            log("onDoingMultiScore timestamp: $timeStamp, score: $lastScore")
            if (timeStamp > 0) {
                mAllScores.add(lastScore)
            }
        }

        override fun onMultiScoreFinish(
            finalLongToneScore: Int, finalRhythmScore: Int, finalStableScore: Int,
            finalDynamicScore: Int, finalSkillScore: Int, lastSentenceIndex: Int, totalSentences: Int
        ) {
            // 多分评分结束后由多分调用，用来传递存储多分数据
            log("onMultiScoreFinish totalSentences: $totalSentences, allScoreSize: ${mAllScores.size}")
            // The sentence count set here is what the upload compares against the size of
            // mAllScores.
            mTotalSentence = totalSentences
            mRhythmScore = finalRhythmScore
            mLongToneScore = finalLongToneScore
            mStableScore = finalStableScore
            mDynamicScore = finalDynamicScore
            mSkillScore = finalSkillScore
        }
    }

    companion object {
        /**
         * Default volume percentages used when MMKVStore has no stored value.
         */
        private const val DEFAULT_MIC_VOLUME = 50
        private const val DEFAULT_ACC_VOLUME = 70
        private const val EDIT_LAYOUT_PLAY_BACK = 0
        private const val EDIT_LAYOUT_OFFSET = 1
        private const val SAVE_OFFSET = 50
    }
}
