/*
 * Mixes extra audio queued in the shared AudioAdditionThread singleton into each outgoing frame.
 * The thread is paused when the speaker's devices are prepared and reset on speaker release. In
 * between, onIntercept pulls up to one frame's worth of pending bytes and mixes them into the
 * frame in place, using the speaker's audio filter and mix config.
 */
package privinix.support.audio.interceptors;

import com.tencent.karaoketv.audiochannel.AudioOutput;

import privinix.support.audio.AudioAdditionThread;
import privinix.support.audio.AudioInterceptor;
import privinix.support.audio.AudioSpeaker;
import privinix.support.audio.source.AudioFormatInfo;
import privinix.support.audio.source.AudioSource;
import com.tencent.karaoke.audiobasesdk.KaraMixer;
import privinix.support.buffer.PooledByteBlock;

public class AudioAdditionalInterceptor extends AudioInterceptor {

    @Override
    public void onInterceptAudioDevicesPrepared(AudioSpeaker speaker, AudioFormatInfo sourceFormat, AudioFormatInfo finalAudioFormat, AudioOutput finalOutput) throws Throwable {
        super.onInterceptAudioDevicesPrepared(speaker, sourceFormat, finalAudioFormat, finalOutput);
        AudioAdditionThread.getInstance().pause();
    }

    @Override
    public void onInterceptAudioSpeakerRelease(AudioSpeaker speaker, boolean releaseOutput, boolean closeSource) throws Throwable {
        super.onInterceptAudioSpeakerRelease(speaker, releaseOutput, closeSource);
        AudioAdditionThread.getInstance().reset();
    }

    @Override
    public PooledByteBlock onIntercept(AudioSpeaker speaker, AudioSource audioSource, PooledByteBlock audioData) throws Throwable {
        if(AudioAdditionThread.getInstance().hasPending()){
            KaraMixer filter = speaker.getAudioFilter();
            if(filter != null){
                // The scratch block is sized to the frame's effective size, which caps the extra
                // bytes read per frame. It is released whether or not anything was read.
                PooledByteBlock addMusicBuf = PooledByteBlock.obtainCleared(audioData.getEffectiveSize());
                int addLength = AudioAdditionThread.getInstance().readInto(addMusicBuf);
                if (addLength > 0) {
                    addMusicBuf.setEffectiveSize(addLength);
                    // The mix writes back into audioData's own array, limited by its full
                    // capacity. The returned length becomes the new effective size, and a negative
                    // result is clamped to 0, which leaves the frame empty.
                    int mixHead = filter.mix(audioData.getData(), audioData.getEffectiveSize(),
                            addMusicBuf.getData(), addMusicBuf.getEffectiveSize(),
                            audioData.getData(), audioData.getCapacity(),
                            speaker.getMixConfig());
                    audioData.setEffectiveSize(mixHead > 0 ? mixHead : 0);
                }
                addMusicBuf.release();
            }
        }else{
            // Only the no-pending case defers to the base class. With pending audio the frame is
            // returned directly, unmixed if the speaker has no filter.
            return super.onIntercept(speaker, audioSource, audioData);
        }
        return audioData;
    }
}
