package com.lordaren.ktv.module.play.scene.console

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.lordaren.ktv.common.util.BetterLiveData
import com.lordaren.ktv.common.util.KServiceManager
import com.lordaren.ktv.log.KLog
import com.lordaren.ktv.room.IConsoleSync
import privinix.support.player.KtvPlayerConfig
import privinix.support.video.MediaProperties

/**
 * Shared console state for playback. Each control is a LiveData that observers read. Origin, smart
 * mix, score and volume changes push their values to the sync service through sync().
 */
@Keep
class PlayConsole {

    companion object {
        /**
         * Created once when the companion initializes, and get() returns this same object every
         * time.
         */
        private val instance = PlayConsole()

        const val TAG = "kg/playConsole"
        /**
         * Tone steps run from -12 to +12 around DEF_TONE.
         */
        private const val MAX_TONE = 12
        private const val MIN_TONE = -12
        /**
         * Mic and accompaniment volumes run from 0 to 10, and sync() multiplies them by 10 before
         * sending.
         */
        private const val MAX_VOICE = 10
        private const val MIN_VOICE = 0
        private const val DEF_TONE = 0

        fun get(): PlayConsole = instance
    }

    /**
     * Falls back to AUDIO_ALL when audioInfo holds no value.
     */
    val audioCount: Int
        get() = audioInfo.value?.audioCount ?: MediaMetaInfo.AUDIO_ALL

    /**
     * With all tracks it follows the openOrigin flag, and with only the original track it is
     * always true. Any other count reports false, even if openOrigin is set.
     */
    private val isOpenOrigin
        get() = when (audioInfo.value?.audioCount) {
            MediaMetaInfo.AUDIO_ALL -> audioInfo.value?.openOrigin ?: false
            MediaMetaInfo.AUDIO_ONLY_ORI -> true
            else -> false
        }

    /**
     * Starts with the origin state read from MediaProperties, smart mix off and all tracks. Later
     * methods change this same AudioInfo object in place and then set it again so observers are
     * told.
     */
    val audioInfo = BetterLiveData(
        value = AudioInfo(
            openOrigin = MediaProperties.getInstance().isOpenOri,
            openSmartMix = false,
            audioCount = MediaMetaInfo.AUDIO_ALL
        ),
        ignoreNotSet = false
    )
    val hqAudio: MutableLiveData<ButtonInfo> = MutableLiveData()
    val pause: MutableLiveData<Pause> = MutableLiveData()
    /**
     * Mic starts at 7 of 10. The second argument is the drag flag that resetTone carries over.
     */
    val micVolume: MutableLiveData<VolumeInfo> = MutableLiveData(VolumeInfo(7, false))
    val accompanyVolume: MutableLiveData<VolumeInfo> = MutableLiveData(
        VolumeInfo(
            10,
            false
        )
    )
    val toneVolume: MutableLiveData<VolumeInfo> =
        MutableLiveData(VolumeInfo(DEF_TONE, false))
    val next: MutableLiveData<String> = MutableLiveData()
    val replay: MutableLiveData<Boolean> = MutableLiveData()
    val songType: MutableLiveData<Int> = MutableLiveData()
    val openLyric: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Starts from the player config, and setScoreOpen writes changes back to it.
     */
    val openScore: MutableLiveData<Boolean> = MutableLiveData(KtvPlayerConfig.getInstance().isEnableScore)
    val mv1080Info: MutableLiveData<ButtonInfo> = MutableLiveData()
    val mv720Info: MutableLiveData<ButtonInfo> = MutableLiveData()
    val mv480Info: MutableLiveData<ButtonInfo> = MutableLiveData()
    val changeQualityPlayPosition: MutableLiveData<ChangeQualityInfo> = MutableLiveData()
    val editMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val editStart: MutableLiveData<Boolean> = MutableLiveData(false)
    val multiScoreResult: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Looked up again on every access and may be null. In that case sync() updates nothing but
     * still logs.
     */
    val sync: IConsoleSync?
        get() = KServiceManager.getService(IConsoleSync::class.java)

    // Pushes the current console state to the sync service and logs it
    fun sync() {
        // Each field is written and then commit() is called. For example, accompaniment 8 is sent
        // as 80 and mic 7 as 70, while tone -3 is sent unscaled as -3.
        sync?.run {
            iOpenOri = if (isOpenOrigin) 1 else 0
            iAccomValue =
                accompanyVolume.value?.volume?.times(10) ?: 0
            iMikeValue = micVolume.value?.volume?.times(10) ?: 0
            iToneValue = toneVolume.value?.volume ?: 0
            iOpenScore = if (openScore.value == true) 1 else 0
            commit()
        }
        // Each value calls the getter again, so the log prints null when no service is registered.
        KLog.debug(
            TAG,
            "sync iOpenOri ${sync?.iOpenOri}" +
                " iAccomValue ${sync?.iAccomValue}" +
                " iToneValue ${sync?.iToneValue}" +
                " isOpenScore ${sync?.iOpenScore}"
        )
    }

    /**
     * Turning origin on also turns smart mix off, and the new origin state is stored in
     * MediaProperties. Nothing happens when audioInfo is null.
     */
    fun switchOrigin() {
        audioInfo.value?.let {
            it.openOrigin = !it.openOrigin
            if (it.openOrigin) {
                it.openSmartMix = false
            }

            // Setting the same mutated object again is what notifies observers.
            audioInfo.value = it
            MediaProperties.getInstance().isOpenOri = it.openOrigin
            sync()
        }
    }

    fun switchPause() {
        // A missing value counts as playing, so the first call pauses.
        val isPause = pause.value?.isPause ?: false
        pause.value = Pause(!isPause, false)
    }

    fun switchHqAudio() {
        // Keeps visibility, which defaults to shown, and flips selection. A null selection counts
        // as unselected, so it becomes selected.
        hqAudio.value = ButtonInfo(
            hqAudio.value?.isShow ?: true,
            hqAudio.value?.isSelected != true
        )
    }

    fun switchLyric() {
        openLyric.value = !(openLyric.value ?: false)
    }

    /**
     * Mirrors switchOrigin: turning smart mix on turns origin off. Unlike switchOrigin, it does
     * not update MediaProperties.
     */
    fun switchSmartMix() {
        audioInfo.value?.let {
            it.openSmartMix = !it.openSmartMix
            if (it.openSmartMix) {
                it.openOrigin = false
            }

            audioInfo.value = it

            sync()
        }
    }

    fun switchScore() {
        openScore.value = !(openScore.value ?: false)
        sync()
    }

    /**
     * The current object is changed in place for readers right now. postValue then delivers a
     * fresh ButtonInfo later on the main thread, with selection reset to false.
     */
    fun setShow1080P(isShow: Boolean) {
        mv1080Info.value?.isShow = isShow
        mv1080Info.postValue(ButtonInfo(isShow, false))
    }

    fun setShow720P(isShow: Boolean) {
        mv720Info.value?.isShow = isShow
        mv720Info.postValue(ButtonInfo(isShow, false))
    }

    fun setShow480P(isShow: Boolean) {
        mv480Info.value?.isShow = isShow
        mv480Info.postValue(ButtonInfo(isShow, false))
    }


    /**
     * Acts only when the value differs, and null counts as different from both true and false.
     * sync() is posted to the main looper, so it runs later rather than inside this call.
     */
    fun setScoreOpen(open: Boolean) {
        if (openScore.value != open) {
            openScore.postValue(open)
            KtvPlayerConfig.getInstance().setEnableScore(open)
            Handler(Looper.getMainLooper()).post { sync() }
        }
    }

    /**
     * The chosen button is posted as shown and selected. The other two have isSelected cleared on
     * their current objects, without a new notification.
     */
    fun select1080P() {
        mv1080Info.postValue(ButtonInfo(true, true))
        mv480Info.value?.isSelected = false
        mv720Info.value?.isSelected = false
    }

    fun select720P() {
        mv720Info.postValue(ButtonInfo(true, true))
        mv480Info.value?.isSelected = false
        mv1080Info.value?.isSelected = false
    }

    fun select480P() {
        mv480Info.postValue(ButtonInfo(true, true))
        mv720Info.value?.isSelected = false
        mv1080Info.value?.isSelected = false
    }

    /**
     * Stores mode as given, with no check.
     */
    fun switchPlayMode(mode: Int) {
        songType.value = mode
    }

    fun playNext(scene: String) {
        next.value = scene
    }

    fun replay() {
        replay.value = true
    }

    /**
     * Returns false at 10 or when no value is present. On success it publishes a new VolumeInfo
     * with the drag flag false, then syncs.
     */
    fun increaseMicVolume(): Boolean {
        micVolume.value?.let {
            if (it.volume >= MAX_VOICE) {
                return false
            }
            micVolume.value = VolumeInfo(it.volume + 1, false)
            sync()
            return true
        }
        return false
    }

    fun decreaseMicVolume(): Boolean {
        micVolume.value?.let {
            if (it.volume <= MIN_VOICE) {
                return false
            }
            micVolume.value = VolumeInfo(it.volume - 1, false)
            sync()
            return true
        }
        return false
    }

    /**
     * Same pattern as the mic: for example, 10 stays 10 and returns false, while 9 becomes 10 and
     * returns true.
     */
    fun increaseAccompanyVolume(): Boolean {
        accompanyVolume.value?.let {
            if (it.volume >= MAX_VOICE) {
                return false
            }
            accompanyVolume.value = VolumeInfo(it.volume + 1, false)
            sync()
            return true
        }

        return false
    }

    fun decreaseAccompanyVolume(): Boolean {
        accompanyVolume.value?.let {
            if (it.volume <= MIN_VOICE) {
                return false
            }
            accompanyVolume.value = VolumeInfo(it.volume - 1, false)
            sync()
            return true
        }

        return false
    }

    /**
     * Capped at +12, so a further increase from 12 returns false.
     */
    fun increaseToneVolume(): Boolean {
        toneVolume.value?.let {
            if (it.volume >= MAX_TONE) {
                return false
            }
            toneVolume.value = VolumeInfo(it.volume + 1, false)
            sync()
            return true
        }

        return false
    }

    /**
     * Floor is -12, so a decrease from -12 returns false without syncing.
     */
    fun decreaseToneVolume(): Boolean {
        toneVolume.value?.let {
            if (it.volume <= MIN_TONE) {
                return false
            }

            toneVolume.value = VolumeInfo(it.volume - 1, false)
            sync()
            return true
        }

        return false
    }

    /**
     * Returns early when the tone is already 0. A null value does not equal 0, so in that case it
     * continues and posts VolumeInfo(0, false).
     */
    fun resetTone() {
        if (toneVolume.value?.volume == 0) {
            return
        }
        // The in-place write lets sync() below read 0 straight away, because the posted value
        // arrives later.
        toneVolume.value?.volume = DEF_TONE
        toneVolume.postValue(VolumeInfo(DEF_TONE, toneVolume.value?.isDrag ?: false))
        sync()
    }

    fun setIsShowHqAudio(isShow: Boolean, isSelected: Boolean) {
        hqAudio.postValue(ButtonInfo(isShow, isSelected))
    }

    /**
     * Acts only when all tracks are available and the value changes. Requests made while a single
     * track is loaded are ignored.
     */
    fun setOpenOrigin(openOrigin: Boolean) {
        audioInfo.value?.let {
            if (it.audioCount == MediaMetaInfo.AUDIO_ALL && it.openOrigin != openOrigin) {
                it.openOrigin = openOrigin
                if (openOrigin) {
                    it.openSmartMix = false
                }

                // The object is already changed before posting, so sync() just below sees the new
                // flag.
                audioInfo.postValue(it)
                MediaProperties.getInstance().isOpenOri = openOrigin
                sync()
            }
        }
    }

    /**
     * The same count does nothing. Because isOpenOrigin depends on the count, sync() can change
     * iOpenOri even without an origin toggle.
     */
    fun setAudioCount(audioCount: Int) {
        audioInfo.value?.let {
            if (it.audioCount == audioCount) {
                return
            }
            it.audioCount = audioCount
            audioInfo.postValue(it)
            sync()
        }
    }

    fun closeSmartMix() {
        audioInfo.value?.let {
            it.openSmartMix = false
            audioInfo.value = it
            sync()
        }
    }

    /**
     * Applies score and video quality from the player config again. Any quality other than 480,
     * 720 or 1080 leaves the buttons as they are.
     */
    fun refreshPlaySetting() {
        setScoreOpen(KtvPlayerConfig.getInstance().isEnableScore)
        when (KtvPlayerConfig.getInstance().getVideoQuality()) {
            480-> {
                select480P()
            }
            720-> {
                select720P()
            }
            1080-> {
                select1080P()
            }
        }
    }

    /**
     * Clamps into 0..10 by changing the object in place, without notifying observers. For example,
     * 15 becomes 10, -2 becomes 0 and 6 stays 6. sync() runs even when no value is present.
     */
    fun updateMicVolume(micValue: Int) {
        micVolume.value?.let {
            when {
                micValue > MAX_VOICE -> {
                    it.volume = MAX_VOICE - MIN_VOICE
                }
                micValue >= MIN_VOICE -> {
                    it.volume = micValue - MIN_VOICE
                }
                else -> {
                    it.volume = 0
                }
            }
        }
        sync()
    }

    /**
     * Same clamping for accompaniment, for example 11 becomes 10.
     */
    fun updateAccomVolume(accValue: Int) {
        accompanyVolume.value?.let {
            when {
                accValue > MAX_VOICE -> {
                    it.volume = MAX_VOICE - MIN_VOICE
                }
                accValue >= MIN_VOICE -> {
                    it.volume = accValue - MIN_VOICE
                }
                else -> {
                    it.volume = 0
                }
            }
        }
        sync()
    }

    /**
     * Clamps tone into -12..12, for example 20 becomes 12 and -20 becomes -12.
     */
    fun updateToneVolume(toneValue: Int) {
        toneVolume.value?.let {
            when {
                toneValue > MAX_TONE -> {
                    it.volume = MAX_TONE
                }
                toneValue >= MIN_TONE -> {
                    it.volume = toneValue
                }
                else -> {
                    it.volume = MIN_TONE
                }
            }
        }
        sync()
    }
}
