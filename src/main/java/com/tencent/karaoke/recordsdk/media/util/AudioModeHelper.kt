/*
 * Polls the audio manager's mode on a background thread every 500 ms and passes each mode to a
 * callback whose Boolean result decides whether polling goes on. The thread ends when the callback
 * returns false, throws, or is absent, or when stopCheck interrupts it. ensureStarted starts
 * polling only after setModeCallback has supplied a callback.
 */
package com.tencent.karaoke.recordsdk.media.util

import com.tencent.karaoke.recordsdk.common.RecordingManagerProvider
import zenvivik.compat.Logger
import kotlin.concurrent.thread

class AudioModeHelper {
    companion object {
    }

    private var checkThread: Thread? = null

    // true 表示继续执行
    private var modeCallback: ((Int) -> Boolean)? = null

    fun startCheck() {
        // A second call while the poller is alive keeps the existing thread instead of starting
        // another.
        if (checkThread?.isAlive == true) {
            return
        }
        checkThread = thread(name = "AudioModeCheckThread") {
            while (!Thread.currentThread().isInterrupted) {
                try {
                    Thread.sleep(500)
                    val audioMode = RecordingManagerProvider.getAudioManager().mode
                    // A missing callback counts as false, so a thread without one exits after its
                    // first sleep.
                    val cont = modeCallback?.invoke(audioMode) ?: false
                    if (!cont) {
                        break
                    }
                } catch (t: InterruptedException) {
                    Logger.debug("AudioModeHelper", "check mode stop")
                    break
                } catch (t: Throwable) {
                    Logger.warnWithThrowable("AudioModeHelper", "check mode stop", t)
                    break
                }
            }
        }
    }

    fun setModeCallback(c: ((Int) -> Boolean)?) {
        modeCallback = c
    }

    fun ensureStarted() {
        if (modeCallback == null) {
            return
        }
        startCheck()
    }

    fun stopCheck() {
        checkThread?.interrupt()
        checkThread = null
    }

}
