/*
 * Normalizes playback loudness frame by frame with a UgcAudioLoudness instance. It is initialized
 * from the source sample rate and channel count when devices are prepared and cleared on speaker
 * release. It is reconfigured whenever the source's reported loudness changes, using target and
 * floor values that AudioSettings supplies once, when the interceptor is built.
 */
package privinix.support.audio.interceptors;

import com.tencent.karaoke.audiobasesdk.UgcAudioLoudness;
import com.tencent.karaoketv.audiochannel.AudioOutput;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSettings;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.source.AudioSource;
import privinix.support.audio.utils.TagLogger;
import privinix.support.buffer.PooledByteBlock;

public class AudioLoudnessBalanceInterceptor extends AudioInterceptor {
    private static final TagLogger LOG = new TagLogger("AudioLoudnessBalanceInterceptor");
    private UgcAudioLoudness mAudioLoudness = new UgcAudioLoudness();
    /**
     * These are snapshots taken at construction, so later AudioSettings changes are not seen by
     * this instance.
     */
    private float targetLoudnessProperty = AudioSettings.getThreshold().get();
    private float loudnessThresholdProperty = AudioSettings.getFloor().get();
    private volatile boolean isInitReady = false;
    private volatile boolean isConfigureDone = false;
    private volatile boolean isConfigureSuccess = false;
    private volatile float lastLoudness = 0;

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker speaker,
                                                AudioFormatInfo sourceFormat,
                                                AudioFormatInfo finalAudioFormat,
                                                AudioOutput finalOutput) throws Throwable {
        LOG.log("onInterceptAudioDevicesPrepared");
        isInitReady = mAudioLoudness.init((int) sourceFormat.sampleRate, sourceFormat.channels);
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker speaker,
                                               boolean releaseOutput,
                                               boolean closeSource) throws Throwable {
        mAudioLoudness.clearLoudness();
        LOG.log("#####onInterceptAudioRelease");
    }

    @Override
    public PooledByteBlock onIntercept(AudioSpeaker speaker,
                                       AudioSource audioSource,
                                       PooledByteBlock audioData) throws Throwable {
        // Until init succeeds, or while the source has no format info, frames pass through
        // untouched.
        if (!isInitReady || audioSource.getFormatInfo() == null) {
            return audioData;
        }
        // A change in the reported loudness, e.g. from 0 to -14, clears isConfigureDone so
        // configure runs again on this frame. A first source reporting 0 is still configured,
        // because isConfigureDone starts false.
        if (lastLoudness != audioSource.getFormatInfo().loudness){
            LOG.log("loudness changed "+audioSource.getFormatInfo().loudness);
            isConfigureDone = false;
            lastLoudness = audioSource.getFormatInfo().loudness;
        }
        if (!isConfigureDone) {
            isConfigureDone = true;
            isConfigureSuccess = mAudioLoudness.configure(audioSource.getFormatInfo().loudness, targetLoudnessProperty, loudnessThresholdProperty);
        }
        // A failed configure is not retried until the reported loudness changes again, and frames
        // pass through meanwhile.
        if (!isConfigureSuccess) {
            return audioData;
        }
        // Processing applies only when the reported loudness is below zero. A value of 0 or above
        // leaves the frame untouched even after a successful configure. The frame is processed in
        // place, and a failure is only logged.
        if (Float.compare(audioSource.getFormatInfo().loudness, 0.0f) < 0) {
            boolean result = mAudioLoudness.process(audioData.getData(), audioData.getEffectiveSize());
            if (!result) {
                LOG.log("#####onIntercept: process failed!");
            }
        }

        return audioData;
    }



}
