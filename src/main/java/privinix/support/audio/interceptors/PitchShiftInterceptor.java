/*
 * Applies pitch shifting in place to each intercepted PCM frame. The shift amount is read on every
 * frame from the observable setting returned by AudioSettings.getDelay(). It is pushed to the
 * PitchShift processor only when it changes. The processor is initialised with the input sample
 * rate and channel count when devices are prepared, and released with the speaker; the setting is
 * refreshed at both points.
 */
package privinix.support.audio.interceptors;

import com.tencent.karaoke.audiobasesdk.audiofx.PitchShift;
import com.tencent.karaoketv.audiochannel.AudioOutput;

import quavolix.common.observable.ObservableValue;

import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSettings;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.source.AudioSource;
import privinix.support.buffer.PooledByteBlock;

public class PitchShiftInterceptor extends AudioInterceptor {
    private PitchShift pitchShift;
    /**
     * Last value passed to setPitchShift; it starts at 0, so a setting of 0 never triggers a call.
     */
    private int offset;
    private ObservableValue<Integer> property;

    public PitchShiftInterceptor() {
        pitchShift = new PitchShift();
        offset = 0;
        property = AudioSettings.getDelay();
    }

    @Override
    public PooledByteBlock onIntercept(AudioSpeaker speaker, AudioSource source, PooledByteBlock pooledFrame) throws Throwable {
        int current = property.get();
        if (current != offset) {
            offset = current;
            pitchShift.setPitchShift(current);
        }

        // Level 0 skips processing. Otherwise the output goes to a pooled scratch block of the
        // same capacity and is copied back, capped at the frame's effective size, and the caller
        // always gets the same frame object.
        if (pitchShift.getPitchLevel() != 0) {
            PooledByteBlock pooledByteBlock = PooledByteBlock.obtainCleared(pooledFrame.getCapacity());
            int byteSize = pitchShift.process(pooledFrame.getData(), pooledFrame.getEffectiveSize(), pooledByteBlock.getData(), pooledByteBlock.getCapacity());
            // A negative result leaves the frame's original samples untouched.
            if (byteSize < 0) {
                pooledByteBlock.setEffectiveSize(0);
            }else {
                pooledByteBlock.setEffectiveSize(byteSize);
                pooledFrame.fillBytes(pooledByteBlock.getData(), Math.min(pooledByteBlock.getEffectiveSize(), pooledFrame.getEffectiveSize()));
            }
            pooledByteBlock.release();
        }
        return pooledFrame;
    }

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker speaker, AudioFormatInfo inputFormat, AudioFormatInfo outputFormat, AudioOutput audioOutput) throws Throwable {
        property.refresh();
        pitchShift.init((int) inputFormat.sampleRate, inputFormat.channels);
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker speaker, boolean isStopSaved, boolean isInputFinished) throws Throwable {
        pitchShift.release();
        property.refresh();
    }
}
