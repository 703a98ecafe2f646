/*
 * Detects that the app's own recording is being silenced and notifies a callback on the main
 * thread. Three signals feed one state machine: recording-configuration changes (pushed by the
 * system and pulled by RecordingConfigChecker probes), call-state changes, and audio-mode polling
 * through AudioModeHelper. A suspicious configuration moves state from IDLE to
 * SILENCE_CFG_DETECTED, and onAudioBuffer then asks MuteEvaluator to confirm from real audio. A
 * confirmed mute, a ringing or off-hook call, or a ringtone or in-call mode moves state to
 * ON_SILENCED and posts the callback. The usual order is initDetect, then setSessionId or
 * startProbeSessionId, then startDetect, with stopDetect unregistering everything; state is
 * written from the main thread and from the mode-polling thread.
 */
package com.tencent.karaoke.recordsdk.media.util

import android.Manifest
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import com.tencent.karaoke.recordsdk.base.AppContextProvider
import com.tencent.karaoke.recordsdk.common.RecordingManagerProvider
import com.tencent.karaoke.recordsdk.media.audio.UiThreadTask
import zenvivik.compat.Logger

class RecordSilenceConfigDetector {
    companion object {
        private var DEFAULT_DELAY = 130L
        fun getDefaultDelay(): Long = DEFAULT_DELAY
    }

    /**
     * Counts restarts after a not-mute verdict; it is capped at 5 in onAudioBuffer and reset to 0
     * only when mute is confirmed.
     */
    private var retryCount: Int = 0
    private var silenceCallback: UiThreadTask? = null
    /**
     * Recording-config callbacks are delivered on this main-looper handler, and phone-listener
     * registration and the silence notification are posted to it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The app's own recording session, -1 until set; configs with this id are checked for client
     * silencing, while configs with other ids count as competing clients.
     */
    private var sessionId: Int = -1

    private var state = State.IDLE

    private val silenceDetector: MuteEvaluator = MuteEvaluator()
    // 通话相关的音源, 出现时优先判定为静默配置
    private val allowedSources = arrayOf(
        MediaRecorder.AudioSource.VOICE_UPLINK,
        MediaRecorder.AudioSource.VOICE_DOWNLINK,
        MediaRecorder.AudioSource.VOICE_CALL,
        MediaRecorder.AudioSource.VOICE_COMMUNICATION,
    )

    /**
     * Lazy, so the API N callback object is built only when registerRecordingCallback first uses
     * it.
     */
    private val recordingCallback by lazy {
        @RequiresApi(Build.VERSION_CODES.N)
        object : AudioManager.AudioRecordingCallback() {
            override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>?) {
                if (configs == null) {
                    return
                }
                Logger.info(
                    "RecordSilenceConfigDetector",
                    "detect recording config: " +
                        "sessionId = $sessionId, size = ${configs.size}\r\n${configs.describeConfigs()}"
                )
                handleConfigs(configs)
            }
        }
    }

    private val phoneStateListener by lazy {
        object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                super.onCallStateChanged(state, phoneNumber)
                // A ringing or off-hook call skips buffer confirmation and goes straight to
                // ON_SILENCED.
                if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    Logger.warn("RecordSilenceConfigDetector", "phone state changed: $state")
                    enterSilencedState()
                }
            }
        }

    }

    // 返回 true 表示继续检测
    private val audioModeCallback: (Int) -> Boolean = { audioMode ->
        when (audioMode) {
            // Returning false here and in the next branch stops the polling thread after the first
            // decisive mode.
            AudioManager.MODE_RINGTONE, AudioManager.MODE_IN_CALL -> {
                Logger.warn(
                    "RecordSilenceConfigDetector",
                    "audio mode changed: ${RecordingManagerProvider.modeToString(audioMode)}"
                )
                enterSilencedState()
                false
            }
            // Communication mode is only treated as a suspicious configuration, so onAudioBuffer
            // must still confirm the mute.
            AudioManager.MODE_IN_COMMUNICATION -> {
                Logger.warn(
                    "RecordSilenceConfigDetector",
                    "audio mode changed: ${RecordingManagerProvider.modeToString(audioMode)}"
                )
                markConfigDetected()
                false
            }
            else -> true
        }
    }

    /**
     * The lambdas given to its startCheck receive the current configuration list and return a
     * Boolean to the checker.
     */
    private val probeScheduler = RecordingConfigChecker()
    private val audioModeHelper: AudioModeHelper = AudioModeHelper()

    /**
     * This method only ever moves the state forward; a non-silent result never resets the state.
     */
    private fun handleConfigs(configs: List<AudioRecordingConfiguration>) {
        val isSilence = isExactSilenceConfig(configs)
        if (isSilence) {
            Logger.warn("RecordSilenceConfigDetector", "exactly silence config")
            markConfigDetected()
        }
    }

    /**
     * This runs only from IDLE, so a repeated detection does not reset the evaluator in the middle
     * of a check, and a silenced or stopped detector stays as it is.
     */
    private fun markConfigDetected() {
        if (state != State.IDLE) {
            return
        }
        silenceDetector.reset()
        state = State.SILENCE_CFG_DETECTED
    }

    /**
     * Only IDLE or SILENCE_CFG_DETECTED may advance, so the callback fires once per cycle until
     * startDetect or initDetect resets to IDLE. It is posted because this can run on the polling
     * thread.
     */
    private fun enterSilencedState() {
        if (state != State.IDLE && state != State.SILENCE_CFG_DETECTED) {
            return
        }
        state = State.ON_SILENCED
        handler.post {
            Logger.warn("RecordSilenceConfigDetector", "notify silenced")
            silenceCallback?.execute()
        }
    }

    private fun registerListeners() {
        registerRecordingCallback()
        schedulePhoneStateRegistration()
        startAudioModeCheck()
    }

    /**
     * Without READ_PHONE_STATE the call listener is skipped silently. The lazy listener is first
     * touched inside the posted block, so it is built and registered on the main thread.
     */
    private fun schedulePhoneStateRegistration() {
        val context = AppContextProvider.getContext()
        val permissionCheckResult =
            PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        if (permissionCheckResult != PermissionChecker.PERMISSION_GRANTED) {
            return
        }
        handler.post {
            val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                telephonyService.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            } catch (t: Throwable) {
                Logger.info("RecordSilenceConfigDetector", "register phone state listener fail. ${t.message}")
            }
        }
    }

    private fun registerRecordingCallback() {
        RecordingManagerProvider.getAudioManager().registerAudioRecordingCallback(recordingCallback, handler)
    }

    /**
     * Polling runs only when READ_PHONE_STATE is missing or the SDK is below Q. For example, API
     * 28 with permission granted still polls, while API 30 with permission granted relies on the
     * call listener and the config checks.
     */
    private fun startAudioModeCheck() {
        val context = AppContextProvider.getContext()
        val permissionNotGranted =
            PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PermissionChecker.PERMISSION_GRANTED
        if (permissionNotGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            audioModeHelper.setModeCallback(audioModeCallback)
            audioModeHelper.startCheck()
        }
    }

    private fun unregisterListeners() {
        unregisterRecordingCallback()
        unregisterPhoneStateListener()
        stopAudioModeCheck()
    }

    private fun unregisterPhoneStateListener() {
        val context = AppContextProvider.getContext()
        val permissionCheckResult =
            PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        // The permission is checked again so that listen is called only when registration could
        // have happened.
        if (permissionCheckResult == PermissionChecker.PERMISSION_GRANTED) {
            try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
                    phoneStateListener, PhoneStateListener.LISTEN_NONE
                )
            } catch (t: Throwable) {
                Logger.info(
                    "RecordSilenceConfigDetector",
                    "unregister phone state listener fail. ${t.message}"
                )
            }
        }
    }

    private fun unregisterRecordingCallback() {
        RecordingManagerProvider.getAudioManager().unregisterAudioRecordingCallback(recordingCallback)
    }

    private fun stopAudioModeCheck() {
        // Clearing the callback first means a later ensureStarted cannot restart polling until
        // startAudioModeCheck runs again.
        audioModeHelper.setModeCallback(null)
        audioModeHelper.stopCheck()
    }

    fun initDetect() {
        Logger.info("RecordSilenceConfigDetector", "init detect silence config")
        state = State.IDLE
        registerListeners()
    }

    fun setSessionId(sessionId: Int) {
        this.sessionId = sessionId
    }

    /**
     * The sessions already recording from targetSource are recorded first, and the probe then
     * looks for ids that are new. For example, with original {12} and probed {12, 37}, 37 becomes
     * sessionId, the configs are checked, and the lambda returns false. With no new id it returns
     * true, and with two or more new ids it returns false without choosing.
     */
    @JvmOverloads
    fun startProbeSessionId(targetSource: Int, checkDelay: Long = 3000) {
        // 先获取当前已有的配置 id
        val activeRecordingConfigurations = RecordingManagerProvider.getAudioManager().activeRecordingConfigurations
        val originSessionIds = activeRecordingConfigurations.filter { it.clientAudioSource == targetSource }
            .map { it.clientAudioSessionId }
            .toSet()
        probeScheduler.startCheck(checkDelay) {
            val newer = it.filter { it.clientAudioSource == targetSource }
                .map { it.clientAudioSessionId }
                .minus(originSessionIds)
            var result = false
            if (newer.size == 1) {
                val newSessionId = newer.first()
                setSessionId(newSessionId)
                Logger.info(
                    "RecordSilenceConfigDetector", "after probe sessionId: sessionId = $newSessionId, size = ${it.size}\r\n${it.describeConfigs()}"
                )
                handleConfigs(it)
            } else {
                result = newer.isEmpty()
            }
            result
        }
    }

    fun setSilenceCallback(m: UiThreadTask?) {
        silenceCallback = m
    }

    fun onAudioBuffer(buf: ByteArray, length: Int) {
        // Buffers are evaluated only while a suspicious configuration awaits confirmation.
        if (state != State.SILENCE_CFG_DETECTED) {
            return
        }
        val result = silenceDetector.evaluate(buf, length)
        when (result) {

            // 静音
            1 -> {
                retryCount = 0
                enterSilencedState()
            }

            // 非静音
            2 -> {
                Logger.info("RecordSilenceConfigDetector", "buf is not mute. change state from ${state.name} to idle")
                // The restart goes through startDetect, which resets state to IDLE and reschedules
                // the probe. Five restarts are allowed; on the sixth not-mute verdict, state drops
                // to IDLE with no new probe.
                if (retryCount < 5) {
                    retryCount++
                    startDetect()
                } else {
                    state = State.IDLE
                    Logger.warn("RecordSilenceConfigDetector", "ignore restart detect.")
                }
            }

            else -> {
            }
        }
    }

    /**
     * Returns true in two cases. The first works from API N: another session records from a
     * call-related source on a known device. The second needs API Q: this app's own session is
     * client-silenced on a known device. For example, a silenced own config on the built-in mic
     * gives true, while the same config with no device gives false.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun isExactSilenceConfig(configs: List<AudioRecordingConfiguration>): Boolean {
        val audioSourceMatchConfig = configs.find {
            // A config with a missing or unknown device never matches, whatever its source.
            if (it.audioDevice?.type ?: AudioDeviceInfo.TYPE_UNKNOWN == AudioDeviceInfo.TYPE_UNKNOWN) {
                return@find false
            }
            it.clientAudioSessionId != sessionId && allowedSources.contains(it.clientAudioSource)
        }
        if (audioSourceMatchConfig != null) {
            val describeConfig = audioSourceMatchConfig.describeConfig()
            Logger.warn("RecordSilenceConfigDetector", "exactly priority config: $describeConfig")
            return true
        }
        // isClientSilenced exists only from API Q, so older devices stop after the first rule.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        val targetConfig = configs.firstOrNull { it.clientAudioSessionId == sessionId } ?: return false
        val clientSilenced = targetConfig.isClientSilenced
        val type = targetConfig.audioDevice?.type ?: AudioDeviceInfo.TYPE_UNKNOWN
        if (!clientSilenced) {
            return false
        }
        // 有硬件信息
        return if (type != AudioDeviceInfo.TYPE_UNKNOWN) {
            val describeConfig = targetConfig.describeConfig()
            Logger.warn("RecordSilenceConfigDetector", "exactly silence config: $describeConfig")
            true
        } else {
            Logger.warn(
                "RecordSilenceConfigDetector",
                "${targetConfig.clientAudioSessionId} is client silenced. but type = $type"
            )
            false
        }
    }

    /**
     * The probe lambda keeps returning true only while state is still IDLE. ensureStarted restarts
     * mode polling only if startAudioModeCheck set a callback that has not been cleared, for
     * example after an earlier poll ended by returning false.
     */
    fun startDetect() {
        Logger.info("RecordSilenceConfigDetector", "start")
        state = State.IDLE
        probeScheduler.startCheck(2000) {
            handleConfigs(it)
            // 如果变更成了成功, 就不再检测了
            state == State.IDLE
        }
        audioModeHelper.ensureStarted()
    }

    fun stopDetect() {
        Logger.info("RecordSilenceConfigDetector", "stop detect silence config")
        // STOP is set first so that any signal arriving during teardown is ignored by
        // markConfigDetected and enterSilencedState. Removing the handler messages then drops a
        // queued silence notification or phone-listener registration.
        state = State.STOP
        unregisterListeners()
        probeScheduler.stopThread()
        handler.removeCallbacksAndMessages(null)
    }

    enum class State {
        IDLE, SILENCE_CFG_DETECTED, ON_SILENCED, STOP
    }

}
