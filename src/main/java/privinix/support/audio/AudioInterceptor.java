/*
 * Base class for hooks into the audio pipeline. Subclasses override the on* methods, which by
 * default do nothing or pass the buffer through unchanged. Callers use only the final intercept*
 * wrappers, and these swallow any Throwable so a failing hook cannot interrupt playback. It also
 * provides a shared disk-IO looper, whose thread is replaced when it has died or is blocked.
 */
package privinix.support.audio;

import android.os.Looper;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.lordaren.ktv.log.KLog;

import java.io.Serializable;

import quavolix.common.utils.WorkerThread2;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.source.AudioSource;
import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.buffer.PooledByteBlock;

/**
 * Audio interceptor. Intercepts the audio data stream and speaker state.
 */
public abstract class AudioInterceptor implements Serializable {

    /**
     * volatile because restartSimpleMediaThread can replace the thread under the class lock while
     * other threads read it.
     */
    private static volatile WorkerThread2 PCM_IO_THREAD = new WorkerThread2("PCM_ACC_IO");

    /**
     * If the hook throws, the input buffer is returned so the pipeline carries on with it.
     */
    public final PooledByteBlock intercept(AudioSpeaker speaker, AudioSource source, PooledByteBlock buffer) {
        try {
            return onIntercept(speaker, source, buffer);
        } catch (Throwable e) {
            return buffer;
        }
    }


    public final void interceptAudioSpeakerRelease(AudioSpeaker speaker, boolean evercreated, boolean playerSpeaker) {
        try {
            onInterceptAudioSpeakerRelease(speaker, evercreated, playerSpeaker);
        } catch (Throwable e) {
        }
    }

    public final void interceptAudioDevicesPrepared(AudioSpeaker speaker, AudioFormatInfo sourceFormat,
                                                    AudioFormatInfo outputFormat, AudioOutput output) {
        try {
            onInterceptAudioDevicesPrepared(speaker, sourceFormat, outputFormat, output);
        } catch (Throwable e) {
        }
    }

    public final void interceptPermanentAudioFrame(AudioSpeaker speaker, AudioSource source, PooledByteBlock buffer) {
        try {
            onInterceptPermanentAudioFrame(speaker, source, buffer);
        } catch (Throwable e) {
        }
    }

    /**
     * The default passes the buffer through, so a subclass that overrides nothing leaves the audio
     * as it is.
     */
    public PooledByteBlock onIntercept(AudioSpeaker speaker, AudioSource source, PooledByteBlock buffer) throws Throwable {
        return buffer;
    }

    public void onInterceptAudioDevicesPrepared(AudioSpeaker speaker, AudioFormatInfo sourceFormat,
                                                AudioFormatInfo outputFormat, AudioOutput output) throws Throwable {
    }

    public void onInterceptAudioSpeakerRelease(AudioSpeaker AudioSpeaker, boolean evercreated,
                                               boolean playerSpeaker) throws Throwable {
    }

    public void onInterceptPermanentAudioFrame(AudioSpeaker speaker, AudioSource source, PooledByteBlock buffer) throws Throwable {
    }

    public final AudioDeviceDriverManager getDevicesManager() {
        return AudioDeviceDriverManager.getInstance();
    }

    public static Looper getDiskIoLooper() {
        // The check runs first, so callers normally receive the looper of a live thread.
        restartSimpleMediaThread();
        return PCM_IO_THREAD.getLooper();
    }

    /**
     * Returns true when a new thread was created because the field was null, had no looper, or its
     * thread was dead or BLOCKED, and false when the existing thread was kept.
     */
    private static boolean restartSimpleMediaThread() {
        synchronized (AudioInterceptor.class) {
            if (PCM_IO_THREAD != null) {
                Looper looper = PCM_IO_THREAD.getLooper();
                if (looper != null) {
                    Thread thread = looper.getThread();
                    // BLOCKED means the thread is waiting on a monitor lock; this is treated as
                    // stuck, and a fresh thread replaces it.
                    if (thread != null && thread.isAlive() && thread.getState() != Thread.State.BLOCKED) {
                        KLog.info("AudioInterceptor", "restartHandlerThread PCM_ACC_IO false");
                        return false;
                    }
                }
            }

            PCM_IO_THREAD = new WorkerThread2("PCM_ACC_IO");
            KLog.info("AudioInterceptor", "restartHandlerThread PCM_ACC_IO true");
            return true;
        }

    }
}
