/*
 * Runs one karaoke playback screen, from the song arguments to playback on the shared player.
 * Setup runs in a fixed order: initViews, then initData, then a coroutine that waits for the queue
 * lookup before it records history and checks the microphone permission. initListener then loads
 * the song. loadSong preloads the song and hands the result to playSong. Console observers for
 * quality and mode store the new setting and call loadSong again. The inner callback reports
 * player state to the console sync service and turns errors into a dialog that closes the
 * activity. The fragment's pause, resume and destroy drive the player.
 */
package com.lordaren.ktv.module.play

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.lordaren.ktv.audio.exceptions.PlayException
import com.lordaren.ktv.DefaultValues
import com.lordaren.ktv.audio.model.SongInfoObject
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.common.util.HostConfigStore
import com.lordaren.ktv.common.util.HostEnvironment
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.log.MLog
import com.lordaren.ktv.lyric.LyricInitializer
import com.lordaren.ktv.module.CallbackImpl
import com.lordaren.ktv.module.play.scene.PlayRootScene
import com.lordaren.ktv.module.play.scene.console.ChangeQualityInfo
import com.lordaren.ktv.module.play.scene.console.PlayConsole
import com.lordaren.ktv.module.play.scene.score.ScorePopupView
import com.lordaren.ktv.module.play.util.ThreadHealthUtil
import com.lordaren.ktv.module.play.viewmodel.PlayBaseInfoVM
import com.lordaren.ktv.player.AudioPreLoaderType
import com.lordaren.ktv.player.PlayerManager
import com.lordaren.ktv.player.api.KaraokePlayRequest
import com.lordaren.ktv.player.api.KaraokePlayer
import com.lordaren.ktv.player.api.KaraokePlayerListener
import com.lordaren.ktv.player.api.PlayEndInfo
import com.lordaren.ktv.player.playlist.PendSong
import com.lordaren.ktv.player.preload.event.PlayPreLoaderEvent
import com.lordaren.ktv.popup.PopupEvent
import com.lordaren.ktv.popup.PopupManager
import com.lordaren.ktv.reporter.EventReporter
import com.lordaren.ktv.room.IConsoleSync
import com.lordaren.ktv.room.IKGSongList
import com.lordaren.ktv.video.api.VideoScaleType
import com.lordaren.ktv.widget.KGDialog
import com.lordaren.ktv.widget.KGToast
import com.lordaren.ktv.widget.base.KtvBaseFragment

import privinix.support.player.KtvPlayerConfig
import privinix.support.trace.TimeTracer
import privinix.support.trace.TraceNode
import privinix.support.video.MediaProperties

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The class is open so subclasses can override the init hooks and initPlayer. The fields below are
 * changed by those hooks, by the console observers and by the player callbacks.
 */
@Keep
open class KtvPlayFragment : KtvBaseFragment() {
    private val TAG = "KtvPlayFragment"
    /**
     * onRequestPermissionsResult matches this code before it continues to initListener.
     */
    private val REQUEST_CODE_RECORD = 1
    /**
     * A fragment-scoped view model, shared with rootScene and the player callback.
     */
    private val playInfoVM by viewModels<PlayBaseInfoVM>()

    /**
     * Uses requireView, so it can only be read after onCreateView has returned. The first read is
     * in initViews. With no lock, it must only be read from one thread.
     */
    val rootScene by lazy(LazyThreadSafetyMode.NONE) {
        PlayRootScene(playInfoVM, this, requireView() as ViewGroup)
    }

    /**
     * A main-thread handler for dialog work. onDestroy clears its queue so pending dialog posts
     * never run.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mErrorDialog: KGDialog? = null
    private var mPlayTracer: TraceNode? = null

    /**
     * Returns null when song ordering is off, so every sync call made through the ? chain does
     * nothing.
     */
    private fun getConsoleSync() = if (DefaultValues.ENABLE_ORDER_SONG) {
        KServiceManager.getService(IConsoleSync::class.java)
    } else {
        null
    }

    private fun getKGSongList() = if (DefaultValues.ENABLE_ORDER_SONG) {
        KServiceManager.getService(IKGSongList::class.java)
    } else {
        null
    }

    /**
     * Decides whether onPlayPrepare writes the resolved song back into the arguments and the
     * activity intent.
     */
    private fun isTclDevice(): Boolean {
        val model = Build.MODEL
        return HostEnvironment.isFifthPartnerHost() || model != null && model.startsWith("tcl_")
    }

    /**
     * Set from the arguments, then replaced by initWaitId, by the songType observer and by
     * onPlayStart.
     */
    var currentMid: String = ""

    /**
     * -1 means no queue entry. It changes only when initWaitId finds the item. loadSong treats
     * values above 0 as a queue entry.
     */
    var currentWaitId: Int = -1

    /**
     * A "stream" play_loader switches this to RECORD, which makes loadSong build its own preloader
     * instead of using the shared one.
     */
    private var playType: Int = AudioPreLoaderType.TV.audioSourceType

    private var songType: Int = 0

    /**
     * onViewCreated joins this so the history entry and the permission step see the mid and wait
     * id after resolution.
     */
    private var waitIdJob: Job? = null

    /**
     * A single instance, so the callback added in playSong is the same object that onDestroy
     * removes.
     */
    private val mPlayerCallback: KaraokePlayerListener by lazy {
        PlayerFragmentCallBack(playInfoVM)
    }

    /**
     * Used to drop preload results and dialog posts that arrive after the fragment has left.
     */
    private fun isFinished(): Boolean {
        return !isAdded || isDetached || isRemoving
    }

    private fun log(msg: String) {
        KLog.info(TAG, msg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        // initData finishes the activity when song_id is empty, so this check stops the rest of
        // the setup in that case.
        if (activity?.isFinishing == true) return
        // Tied to the view lifecycle, so the setup is cancelled if the view is destroyed while it
        // waits. When no wait_id was given, waitIdJob is null and there is nothing to join.
        viewLifecycleOwner.lifecycleScope.launch {
            waitIdJob?.join()
            updateHistorySongList()
            checkPermission()
        }
    }

    /**
     * Gets IKGSongList directly, so this runs even when ordering is off. Missing names become
     * empty strings.
     */
    open fun updateHistorySongList() {
        KServiceManager.getService(IKGSongList::class.java)?.let {
            val song = PendSong(currentMid)
                .songName(arguments?.getString("song_name") ?: "")
                .singerName(arguments?.getString("singer_name") ?: "")
                .waitId(currentWaitId)
            it.addHistorySong(song)
        }
    }

    /**
     * Showing rootScene builds it on the inflated view. Adding the score popup to PopupManager
     * lets it receive the touch and key events passed on below.
     */
    open fun initViews() {
        rootScene.show()
        val scorePopupView = ScorePopupView()
        PopupManager.get().add(scorePopupView)
        PlayerManager.playPermissionProvider?.attachPage(requireActivity())
    }

    /**
     * A song_type that is not numeric makes toInt throw. An empty or missing song_id shows a
     * toast, finishes the activity and returns before the wait id is handled and before the play
     * settings are refreshed.
     */
    open fun initData() {
        val playLoader = arguments?.getString("play_loader")
        val mid = arguments?.getString("song_id")
        val waitId = arguments?.getString("wait_id")
        if (playLoader == "stream") {
            playType = AudioPreLoaderType.RECORD.audioSourceType
        }
        songType = arguments?.getString("song_type")?.toInt() ?: 0
        KLog.info(
            TAG,
            "initData mid: $mid, waitId: $waitId, playType = $playType, songType = $songType"
        )
        currentMid = mid ?: ""
        if (TextUtils.isEmpty(mid)) {
            KGToast.show("播放参数错误")
            activity?.finish()
            return
        }
        if (!waitId.isNullOrEmpty()) {
            // Runs in the fragment's own scope, not the view's. The job is kept so onViewCreated
            // can join it.
            waitIdJob = lifecycleScope.launch {
                initWaitId(waitId)
            }
        }
        PlayConsole.get().refreshPlaySetting()
    }


    /**
     * First looks the wait id up in the local list. On a miss it refreshes the list, waits for the
     * refresh and looks again. A wait id that is not numeric throws. When the item is found it is
     * moved to the top, and song_id, currentWaitId and currentMid are taken from it. Otherwise the
     * values set by initData stay: -1 and the mid from the arguments.
     */
    private suspend fun initWaitId(waitId: String) {
        if (!DefaultValues.ENABLE_ORDER_SONG) {
            return
        }
        val item = (
                getKGSongList()?.getByWaitId(waitId.toInt()) ?: run {
                    getKGSongList()?.refreshSongList(false)
                    getKGSongList()?.waitRefreshSongListFinish()
                    getKGSongList()?.getByWaitId(waitId.toInt())
                }
                )
        item?.let {
            getKGSongList()?.top(it)
            arguments?.putString("song_id", it.mid)
            currentWaitId = waitId.toInt()
            currentMid = it.mid
        }
    }

    /**
     * Loads the song once, then registers the observers. LiveData delivers its current value when
     * an observer is registered. Each check against the current config stops an unchanged value
     * from causing a reload at that moment.
     */
    open fun initListener() {
        loadSong()
        PlayConsole.get().songType.observe(viewLifecycleOwner) {
            // Acts only when a song with a mid is known. The reload uses mid for song type 0 and
            // songid for other types.
            val songInfo = playInfoVM.currSongInfo().value ?: return@observe
            if (songInfo.mid.isNullOrEmpty()) return@observe
            if (it != null && it != songType) {
                songType = it
                currentMid = if (songInfo.songType == 0) songInfo.mid else songInfo.songid
                log("songType changed, replay $songType")
                loadSong()
                return@observe
            }
        }
        // All three video-quality observers follow one pattern. Only a selected item acts. It
        // stores the quality, posts the current timeline position with kind 1 so the reload can
        // resume there, and reloads. For example, at 720 with position 45000, selecting 1080 posts
        // ChangeQualityInfo(45000, 1).
        PlayConsole.get().mv1080Info.observe(viewLifecycleOwner) {
            if (it != null && it.isSelected) {
                if (KtvPlayerConfig.getInstance().videoQuality == 1080) {
                    return@observe
                } else {
                    KtvPlayerConfig.getInstance().videoQuality = 1080
                    log("mv1080Info changed, replay 1080")
                    val currPos = playInfoVM.currPlayer()?.timeLineTime ?: 0L
                    PlayConsole.get()
                        .changeQualityPlayPosition
                        .postValue(ChangeQualityInfo(currPos, 1))
                    loadSong()
                    KGToast.show(
                        getString(R.string.ktv_control_1080P)
                    )
                }

            }
        }
        PlayConsole.get().mv720Info.observe(viewLifecycleOwner) {
            if (it != null && it.isSelected) {
                if (KtvPlayerConfig.getInstance().videoQuality == 720) {
                    return@observe
                } else {
                    KtvPlayerConfig.getInstance().videoQuality = 720
                    log("mv720Info changed, replay 720")
                    val currPos = playInfoVM.currPlayer()?.timeLineTime ?: 0L
                    PlayConsole.get()
                        .changeQualityPlayPosition
                        .postValue(ChangeQualityInfo(currPos, 1))
                    loadSong()
                    KGToast.show(
                        getString(R.string.ktv_control_720P)
                    )
                }

            }
        }
        PlayConsole.get().mv480Info.observe(viewLifecycleOwner) {
            if (it != null && it.isSelected) {
                if (KtvPlayerConfig.getInstance().videoQuality == 480) {
                    return@observe
                } else {
                    KtvPlayerConfig.getInstance().videoQuality = 480
                    log("mv480Info changed, replay 480")
                    val currPos = playInfoVM.currPlayer()?.timeLineTime ?: 0L
                    PlayConsole.get()
                        .changeQualityPlayPosition
                        .postValue(ChangeQualityInfo(currPos, 1))
                    loadSong()
                    KGToast.show(
                        getString(R.string.ktv_control_480P)
                    )
                }

            }
        }
        // Selecting sets audio quality 3. Deselecting sets it back to 1, but only when it is
        // neither 1 nor 0. So deselecting at 3 reloads, while deselecting at 0 does nothing. Both
        // changes post the position with kind 2.
        PlayConsole.get().hqAudio.observe(viewLifecycleOwner) {
            if (it != null && it.isSelected) {
                if (KtvPlayerConfig.getInstance().audioQuality == 3) {
                    return@observe
                } else {
                    KtvPlayerConfig.getInstance().audioQuality = 3
                    val currPos = playInfoVM.currPlayer()?.timeLineTime ?: 0L
                    PlayConsole.get()
                        .changeQualityPlayPosition
                        .postValue(ChangeQualityInfo(currPos, 2))
                    loadSong()
                    KGToast.show(
                        getString(R.string.ktv_control_hq_open)
                    )
                }
            } else if (it != null && !it.isSelected) {
                if (KtvPlayerConfig.getInstance().audioQuality == 1) {
                    return@observe
                } else if (KtvPlayerConfig.getInstance().audioQuality == 0){
                    return@observe
                } else {
                    KtvPlayerConfig.getInstance().audioQuality = 1
                    val currPos = playInfoVM.currPlayer()?.timeLineTime ?: 0L
                    PlayConsole.get()
                        .changeQualityPlayPosition
                        .postValue(ChangeQualityInfo(currPos, 2))
                    loadSong()
                    KGToast.show(
                        getString(R.string.ktv_control_hq_close)
                    )
                    return@observe
                }
            }
        }
        // A null error is ignored, so clearing the LiveData does not open a dialog.
        playInfoVM.currPlayError().observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            showErrorDialog(it)
        }
    }

    /**
     * Each load starts a new trace and replaces the one before it. onPlayStart later dumps that
     * trace and clears it.
     */
    private fun loadSong() {
        mPlayTracer = TimeTracer.startTrace(TAG, "loadSongTrace")
        val songInfoObject = SongInfoObject.Builder()
            .apply {
                setMid(currentMid)
                setSongType(songType)
                PlayConsole.get().switchPlayMode(songType)
                // addTestOption does nothing outside dev hosts. Offline fields are added only when
                // is_offline is true.
                addTestOption(this)
                if (arguments?.getBoolean("is_offline") == true) {
                    fillOfflineSongInfo(this)
                }
            }.build()
        // The view model gets the query before preloading starts.
        playInfoVM.waitQuerySongInfo().value = songInfoObject
        // The TV type reuses the shared preloader. Any other type creates a new preloader on each
        // load.
        val preLoader = PlayerManager.playPreloader.run {
            if (playType == AudioPreLoaderType.TV.audioSourceType) {
                return@run this
            }
            PlayerManager.createPreLoader(playType)
        }
        preLoader.preload(songInfoObject) { state ->
            if (isFinished()) {
                log("playFragment invisible, not play")
                return@preload
            }
            when (state) {
                is PlayPreLoaderEvent.Success -> {
                    // A success with no song info ends here without playing.
                    val info = state.songInfoObject ?: return@preload
                    val item = PlayerManager.playList.getByWaitId(currentWaitId)
                    // A known queue entry is moved to the top. Otherwise a new entry for
                    // currentMid is added to the front. Then next() is called before playback
                    // starts.
                    if (currentWaitId > 0 && item != null) {
                        log("current song in playList, top it and play")
                        PlayerManager.playList.top(item)
                    } else {
                        log("current song not in playList, add it to front")
                        PlayerManager.playList.addFront(
                            PendSong(currentMid)
                                .songName(info.songName)
                                    .singerName(info.singerName)
                                    .waitId(currentWaitId)
                        )
                    }
                    PlayerManager.playList.next()
                    playSong(info)
                    // Progress is set to 100 only after playSong has been called.
                    playInfoVM.preloadProgress().value = 100
                    reportPlaySong(currentMid)
                }

                is PlayPreLoaderEvent.Trace -> {
                    log(state.tracePrint())
                }

                is PlayPreLoaderEvent.Progress -> {
                    log("preload $state")
                    playInfoVM.preloadProgress().value = state.progress
                }

                is PlayPreLoaderEvent.Failed -> {
                    log("preload $state")
                    // Preload failure opens the same dialog as a playback error, and that dialog
                    // closes the page.
                    showErrorDialog(state.exception)
                }

                else -> {
                }
            }
        }
    }

    private fun reportPlaySong(songId: String?) {
        // Reports "-1" when play_from is missing.
        val playFrom = arguments?.getString("play_from") ?: "-1"
        EventReporter.reportSong(songId, playFrom)
    }

    /**
     * Throws if the view model has no current player. The tone shift is reset. Original audio is
     * used only when the console says openOrigin, otherwise accompaniment is used, also when no
     * value is set. Console volumes are divided by 10, so a stored 7 becomes 0.7. Without a value,
     * the mic defaults to 0.7 and the accompaniment to 1.0.
     */
    private fun playSong(songInfo: SongInfoObject) {
        mPlayTracer?.markLap("playSong")
        val player = playInfoVM.currPlayer()!!
        player.setTonePitchShift(0)
            .setDataSourceType(
                PlayConsole.get().audioInfo.value?.let {
                    if (it.openOrigin) KaraokePlayer.DataSourceType.ORIGINAL
                    else KaraokePlayer.DataSourceType.ACCOMPANY
                } ?: KaraokePlayer.DataSourceType.ACCOMPANY
            )
            .setVideoScaleType(VideoScaleType.FILL_FIT)
            .setMicVolume(PlayConsole.get().micVolume.value?.volume?.toFloat()?.div(10) ?: 0.7f)
            .setVolume(PlayConsole.get().accompanyVolume.value?.volume?.toFloat()?.div(10) ?: 1f)
            .addCallback(mPlayerCallback)
        initPlayer(player).play(songInfo)
    }

    /**
     * By default returns the player unchanged. Subclasses can set it up further before play is
     * called.
     */
    open fun initPlayer(player: KaraokePlayer): KaraokePlayer {
        return player
    }

    /**
     * Posts to the main thread, so it can be called from preloader or player callbacks, and checks
     * isFinished again when the post runs. A PlayException shows its own message, and any other
     * error shows a generic text. An open dialog is replaced. Back, cancel and confirm all exit
     * the page.
     */
    private fun showErrorDialog(error: Throwable?) {
        mHandler.post {
            if (isFinished()) return@post
            log("showErrorDialog error: $error")
            val text = if (error is PlayException) {
                "播放错误: ${error.message}"
            } else {
                "播放失败，请稍侯再试"
            }
            dismissErrorDialog()
            mErrorDialog = KGDialog(requireContext(), text, "我知道了", null, 1).apply {
                setClickListener(object : KGDialog.ClickListenerInterface {
                    override fun onKeyBack() {
                        exitPage()
                    }

                    override fun doCancel() {
                        exitPage()
                    }

                    override fun doConfirm() {
                        exitPage()
                    }
                })
            }
            mErrorDialog?.show()
        }
    }

    private fun dismissErrorDialog() {
        // On the main thread it dismisses at once. On any other thread it posts the dismiss to the
        // handler.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            mErrorDialog?.dismiss()
            mErrorDialog = null
        } else {
            mHandler.post {
                mErrorDialog?.dismiss()
                mErrorDialog = null
            }
        }
    }

    /**
     * Does nothing once the fragment is finished, so a second button press does not call
     * requireActivity on a detached fragment.
     */
    internal fun exitPage() {
        if (isFinished()) return
        dismissErrorDialog()
        requireActivity().finish()
    }

    /**
     * An inner class, so it can read and write the fragment's arguments, its tracer and its
     * current song fields.
     */
    @Keep
    inner class PlayerFragmentCallBack(
        playBaseInfoVM: PlayBaseInfoVM,
    ) : CallbackImpl(playBaseInfoVM) {
        /**
         * Read once, when the callback is built. It is null when ordering is off.
         */
        private val sync = getConsoleSync()

        override fun onPlayPrepare(request: KaraokePlayRequest) {
            super.onPlayPrepare(request)
            mPlayTracer?.markLap("onPlayPrepare")
            if (isTclDevice()) {
                refreshIntent(request.getSongInfoObject())
            }
        }

        /**
         * Copies the started song into the arguments and the intent. wait_id is set to null so
         * that initData skips the queue lookup if the screen is built again. The song type is
         * stored as a string because initData reads it back with toInt.
         */
        private fun refreshIntent(song: SongInfoObject) {
            val extras = arguments ?: return
            KLog.info(TAG, "refreshIntent ${song.resourceId}")
            Bundle().apply {
                putString("song_id", song.mid)
                putString("wait_id", null)
                putString("song_type", song.songType.toString())
            }.also {
                extras.putAll(it)
                activity?.intent?.putExtras(it)
            }
        }

        /**
         * Finishes and logs the load trace, then clears it, so later laps do nothing until the
         * next loadSong. It takes the mid and type that actually started, so later reloads use
         * them.
         */
        override fun onPlayStart(request: KaraokePlayRequest) {
            super.onPlayStart(request)
            mPlayTracer?.markLap("onPlayStart")
            val traceRepo = mPlayTracer?.dumpToString()
            KLog.info(TAG, traceRepo ?: "")
            mPlayTracer = null
            currentMid = request.getMid()
            songType = request.getSongInfoObject().songType
            // The sync status is 1 on start and resume, 2 on pause, and 3 with an empty mid on
            // error, end and destroy.
            sync?.setStatus(1)?.setSongMid(request.getMid() ?: "")?.commit()
            PopupManager.get()
                .sendEvent(PopupEvent("onPlayStart"))
        }

        override fun onResume(mKaraokePlayRequest: KaraokePlayRequest) {
            super.onResume(mKaraokePlayRequest)
            sync?.setStatus(1)?.setSongMid(mKaraokePlayRequest.getMid() ?: "")?.commit()
        }

        override fun onPause(mKaraokePlayRequest: KaraokePlayRequest) {
            super.onPause(mKaraokePlayRequest)
            sync?.setStatus(2)?.setSongMid(mKaraokePlayRequest.getMid() ?: "")?.commit()
        }

        override fun onPlayError(request: KaraokePlayRequest?, throwable: Throwable?) {
            sync?.setStatus(3)?.setSongMid("")?.commit()
            showErrorDialog(throwable)
        }

        override fun onPlayEnd(request: KaraokePlayRequest, endInfo: PlayEndInfo) {
            super.onPlayEnd(request, endInfo)
            sync?.setStatus(3)?.setSongMid("")?.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment's container adds the view itself.
        return inflater.inflate(R.layout.play_fragment_main, container, false)
    }

    /**
     * Stops the player, clears pending dialog posts, then clears the lyric view and the global
     * player. It sends the end status, removes this fragment's callback and checks the named
     * player threads, all before super.onDestroy.
     */
    override fun onDestroy() {
        log("onDestroy")
        MLog.debug(TAG, "onDestroy")
        playInfoVM.currPlayer()?.stop()
        mHandler.removeCallbacksAndMessages(null)
        LyricInitializer().setLyricView(null)
        PlayerManager.setKaraokePlayer(null)
        getConsoleSync()?.setStatus(3)?.setSongMid("")?.commit()
        playInfoVM.currPlayer()?.removeCallback(mPlayerCallback)
        ThreadHealthUtil.checkThreadHealth(
            "Audio_output",
            "AudioVideoPlayer",
            "PlayerManager",
            "AudioDeviceDriverManager",
            "AudioSpeaker"
        )
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        log("onStart")
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        // The player follows the fragment lifecycle: it resumes here and pauses in onPause.
        playInfoVM.currPlayer()?.resume()
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
        playInfoVM.currPlayer()?.pause()
    }

    override fun onStop() {
        super.onStop()
        log("onStop")
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Popups get the event first. When none handles it, this returns false so the host goes on
        // with normal handling.
        if (PopupManager.get().dispatchTouchEvent(ev)) {
            return true
        }
        return false
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (PopupManager.get().dispatchKeyEvent(event)) {
            return true
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        KLog.info(
            TAG,
            "onRequestPermissionsResult(${
                permissions.joinToString(
                    ","
                )
            }): $grantResults, continue play"
        )
        // Continues to initListener for this request code whatever the grant result is.
        if (requestCode == REQUEST_CODE_RECORD) {
            initListener()
        }
    }

    private fun checkPermission() {
        // Only song type 0 needs RECORD_AUDIO. Other types go straight to initListener.
        if (songType != 0) {
            initListener()
            return
        }
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //If gain the permissions, Execution code
            initListener()
        } else {
            //if not gain permissions, Requesting User Authorization
            requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_CODE_RECORD
            )
        }
    }

    private fun fillOfflineSongInfo(builder: SongInfoObject.Builder) {
        // Only called when is_offline is true, so arguments is not null here. Each field is copied
        // from the argument key of the same meaning.
        arguments!!.apply {
            val isOffline = getBoolean("is_offline")
            builder.setIsOfflinePlay(isOffline)
            builder.setSongId(getString("song_id"))
            builder.setSongName(getString("song_name"))
            builder.setAlbumImage(getString("song_image"))
            builder.setNodeBytes(getByteArray("note_bytes"))
            builder.setQycBytes(getByteArray("qrc_bytes"))
            builder.setLrcBytes(getByteArray("lrc_bytes"))
            builder.setOriginalMultiScoreContent(getString("original_multi_score_content"))
            builder.setOriUrl("To be filled")
            builder.setAccUrl("To be filled")
        }
    }

    private fun addTestOption(builder: SongInfoObject.Builder) {
        // Runs only in dev hosts. Each host config value goes through toBoolean, so only the text
        // "true", in any case, turns a flag on, and a missing key counts as false.
        if (!HostEnvironment.isDev()) {
            return
        }
        builder.setQueryPublicSong(
            MediaProperties.getInstance().queryPublicOption.get()
        )

        builder.setIsOfflineDownload(
            HostConfigStore.getHostConfig("key_enable_offline_download")?.toBoolean() == true
        )

        builder.setIsOfflinePlay(
            HostConfigStore.getHostConfig("key_enable_offline_play")?.toBoolean() == true
        )

        // When the local MV flag is set, the same local file is used as the backup video for both
        // online and offline play.
        if (HostConfigStore.getTestLocalMvPathFlag().get()) {
            builder.setOnlinePlayBackupMVFilePath("/data/local/tmp/local_mv.mp4")
            builder.setOfflinePlayBackupMVFilePath("/data/local/tmp/local_mv.mp4")
        }
    }
}
