/*
 * Plays PCM frames through a streaming Android AudioTrack and reports the playback position. The
 * constructor sizes the buffer from AudioSettings and the params, creates the track with the
 * static stream type and attributes, and hands it to an AudioPositionTracker. start, pause, resume
 * and stop move an int play state through the synchronized updatePlayState, and release goes
 * through updateReleaseState; after stop or release, later start, pause, resume and stop calls are
 * refused. write counts accepted bytes, which cap the reported position and feed the tracker, and
 * getPlaybackHeadPosition reads either the tracker or the raw track head depending on
 * AudioSettings.isEnabled().
 */
package privinix.support.audio.devices.output;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.tencent.karaoketv.audiochannel.AudioFrame;
import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioPlayState;
import com.lordaren.ktv.log.KLog;

import quavolix.common.utils.ResourceReleaser;

import java.io.IOException;

import privinix.support.audio.AudioSettings;

@Keep
public class AudioTrackDevice extends AudioOutput implements AudioPlayState, AudioPositionTracker.Listener {

    private static final String TAG = "AudioTrackDevice";
    /**
     * Raw native status checked alongside AudioTrack.ERROR_DEAD_OBJECT by isAudioTrackDeadObject.
     */
    private static final int ERROR_NATIVE_DEAD_OBJECT = -32;

    /**
     * Distinct from 0 (initial), 1 (stop), 2 (pause) and 3 (start and resume), so the released
     * state can be told apart from every other one.
     */
    private static int PLAYSTATE_RELEASED = 1024;

    private AudioTrack mAudioTrack;
    /**
     * AudioTrack缓冲区大小
     */
    private int mPlaybackBufferSize;
    /**
     * Read without locking by getPlayState and the position code, hence volatile; all writes go
     * through the synchronized update methods.
     */
    private volatile int mPlayState = 0;
    /**
     * Bytes the track actually accepted; getWrittenFrames divides this by the frame size.
     */
    private long allFinalWriteBytesSize = 0;
    /**
     * Bytes offered to the track, counted only for writes that accepted something.
     */
    private long allWriteBytesSize = 0;
    /**
     * Stays true when the track failed to initialize, which turns every play state change into a
     * no-op and makes the position queries return 0.
     */
    private volatile boolean trackIsNotInitialized = true;
    /**
     * Bytes per frame across all channels; the default 4 matches 16-bit stereo until init replaces
     * it.
     */
    private int outputPcmFrameSize = 4;
    private long outputPcmSampleRate = 44100;

    private long lastPlaybackHeadPosition;
    private long rawPlaybackHeadWrapCount;
    private int underRunCount = 0;


    /**
     * sAudioAttributes and sStreamType are shared by every instance and read only when init
     * creates a track, so changes apply to tracks created later.
     */
    private static AudioAttributes sAudioAttributes;
    private static int sStreamType = AudioManager.STREAM_MUSIC;

    public static int getStreamType() {
        return sStreamType;
    }

    public static void setStreamType(int streamType) {
        KLog.info(TAG, "setStreamType " + streamType);
        AudioTrackDevice.sStreamType = streamType;
    }

    /**
     * Also derives the stream type from the attributes' volume control stream; if that throws, the
     * exception is printed and the previous stream type is kept.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    public static void setAudioAttributes(AudioAttributes audioAttributes) {
        KLog.info(TAG, "setAudioAttributes " + audioAttributes);
        sAudioAttributes = audioAttributes;
        try {
            AudioTrackDevice.setStreamType(audioAttributes.getVolumeControlStream());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Object writeBlocking = new Object();

    /**
     * Number of buffers of mPlaybackBufferSize bytes the track is created with; init takes it from
     * AudioSettings.getChannels().
     */
    private int bufferSizeMultipler = 2;

    public AudioTrackDevice(AudioParams audioParams) {
        init(audioParams);
    }


    @Override
    public void onUnderrun(int bufferSize, long bufferSizeMs) {
        // Logs only the first five underruns, then keeps counting up to 128; once there, every
        // call logs the threshold message instead.
        if (underRunCount < 5) {
            KLog.error(TAG, "onUnderrun bufferSize=" + bufferSize + ",bufferSizeMs=" + bufferSizeMs);
        }
        if (underRunCount > 127) {
            KLog.error(TAG, "onUnderrun is more than threshold");
        } else {
            underRunCount++;
        }
    }

    public void onOverrun(int bufferSize, long bufferSizeMs) {
        KLog.error(TAG, "onOverrun bufferSize=" + bufferSize + ",bufferSizeMs=" + bufferSizeMs);
    }

    @Override
    public void onSystemTimeUsMismatch(long timestampPositionFrames, long timestampSystemTimeUs, long systemTimeUs, long playbackPositionUs) {

    }

    @Override
    public void onPositionFramesMismatch(long timestampPositionFrames, long timestampSystemTimeUs, long systemTimeUs, long playbackPositionUs) {

    }

    @Override
    public void onInvalidLatency(long latencyUs) {
    }

    @Override
    public void onPositionAdvancing(long startTimeMs) {

    }


    /**
     * Derives format and buffer size from the params, creates the streaming track and connects it
     * to the position tracker. A null params leaves the object with no track, so writes return 0
     * and play state changes do nothing.
     */
    private void init(AudioParams audioParams) {
        if (audioParams == null) {
            return;
        }


        // A positive buffer size means a track was already set up here; stop and release reset it
        // to 0.
        if (mPlaybackBufferSize > 0) {
            return;
        }

        long outSampleRate = audioParams.sampleRate;
        int channels = audioParams.channelCount;
        int bitDepth = audioParams.bitDepth; //位深

        // bitDepth is used as bytes per sample, as the format switch below shows: 2 bytes × 2
        // channels gives a frame size of 4.
        outputPcmFrameSize = bitDepth * channels;
        this.outputPcmSampleRate = outSampleRate;

        int channelConfiguration = AudioFormat.CHANNEL_IN_STEREO;
        // Channel counts other than 1, 2, 6 and 8 keep the default set above.
        switch (channels) {
            case 1:
                channelConfiguration = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                channelConfiguration = AudioFormat.CHANNEL_IN_STEREO;
                break;

            case 6:
                channelConfiguration = 252; //AudioFormat.CHANNEL_OUT_5POINT1
                break;

            case 8:
                channelConfiguration = 1020;//AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
                break;
        }

        //采样位数 存储位数
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // Any depth other than 1 or 2 keeps 16-bit.
        switch (bitDepth) {
            case 1:
                //AudioFormat.ENCODING_PCM_8BIT
                audioFormat = AudioFormat.ENCODING_PCM_8BIT;
                break;
            case 2:
                //AudioFormat.ENCODING_PCM_16BIT
                audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                break;
        }

        KLog.error(TAG, "create track sampleRate = " + outSampleRate + ", channelConfiguration = "
                + channelConfiguration + ",audioFormat = " + audioFormat);

        mPlaybackBufferSize = AudioTrack.getMinBufferSize((int) outSampleRate, channelConfiguration, audioFormat);
        KLog.error(TAG, "create track buffersize = " + mPlaybackBufferSize);


        // A configured size of zero or less falls back to 4096, which then acts as the floor for
        // the platform minimum.
        Integer defaultBufferSize = (Integer) AudioSettings.getBufferSize().getValue();
        if (defaultBufferSize <= 0) {
            defaultBufferSize = 4096;
        }
        if (mPlaybackBufferSize < defaultBufferSize) {
            mPlaybackBufferSize = defaultBufferSize;
            KLog.error(TAG, "use min track buffersize = " + mPlaybackBufferSize);
        }

        // Rounded up to even, then to a multiple of 4: for example 5001 becomes 5002 and then
        // 5004.
        if (mPlaybackBufferSize % 2 != 0) {
            mPlaybackBufferSize = mPlaybackBufferSize + 1;
        }

        while (mPlaybackBufferSize % 4 != 0) {
            mPlaybackBufferSize = mPlaybackBufferSize + 2;
        }
        // The setting is used as a buffer count: null gives 2, and zero or negative gives 1.
        Integer multipler = (Integer) AudioSettings.getChannels().getValue();
        if (multipler == null) {
            multipler = 2;
        }
        if (multipler <= 0) {
            multipler = 1;
        }
        bufferSizeMultipler = multipler;
        // With vocal cancel on, ExoPlayer's default buffer size provider recomputes the size from
        // the current one and the format, and the track gets a single buffer.
        if (AudioSettings.isVocalCancel()) {
            mPlaybackBufferSize = DefaultAudioSink.AudioTrackBufferSizeProvider.DEFAULT.getBufferSizeInBytes(mPlaybackBufferSize, audioFormat, 0,
                    outputPcmFrameSize, (int) outputPcmSampleRate, 127200, 1.0);

            bufferSizeMultipler = 1;
        }

        // MODE_STREAM: creating a streaming AudioTrack
        mAudioTrack = AudioTrackFactory.createAudioTrack((int) outSampleRate,
                channelConfiguration,
                audioFormat,
                mPlaybackBufferSize * bufferSizeMultipler,
                AudioTrack.MODE_STREAM,
                false,
                AudioManager.AUDIO_SESSION_ID_GENERATE,
                sAudioAttributes,
                sStreamType
        );

        // Requests routing to the preferred device held by the base output, if one is set.
        if(getPreferredDevice()!=null){
            mAudioTrack.setPreferredDevice(getPreferredDevice());
        }

        // The tracker is created even when the track fails, so its presence does not imply a
        // usable track.
        this.audioTrackPositionTracker = new AudioPositionTracker(this);
        this.audioTrackPositionTracker.setPlaybackRate(1f);
        KLog.error(TAG, "create audio track state=" + mAudioTrack.getState()
                + ",mPlaybackBufferSize=" + mPlaybackBufferSize + " x " + bufferSizeMultipler
                + " attributes=" + sAudioAttributes + ", streamType= " + sStreamType + ", preferredDevice= " + getPreferredDevice());
        // An uninitialized track is released and dropped at once, and the flag then blocks all
        // later state changes.
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            KLog.error(TAG, "create audio track error!!");
            ResourceReleaser.releaseTrack(mAudioTrack);
            mAudioTrack = null;
            trackIsNotInitialized = true;
        } else {
            trackIsNotInitialized = false;
            // The tracker is given the full track buffer, size times multiplier, e.g. 4096 × 2 =
            // 8192 bytes.
            audioTrackPositionTracker.setAudioTrack(mAudioTrack, false,
                    bitDepth == 1 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT,
                    outputPcmFrameSize,
                    mPlaybackBufferSize * bufferSizeMultipler
            );
        }
    }

    /**
     * Refuses the change when there is no usable track, after stop or release, or when the state
     * is unchanged; the return value tells callers whether to act on the track and notify
     * listeners.
     */
    private synchronized boolean updatePlayState(int playState) {
        if (trackIsNotInitialized) {
            return false;
        }
        if (isEnd()) {
            return false;
        }
        if (this.mPlayState != playState) {
            this.mPlayState = playState;
            return true;
        }
        return false;
    }

    /**
     * Unlike updatePlayState, this works whether or not the track initialized or was stopped, and
     * it succeeds at most once.
     */
    private synchronized boolean updateReleaseState() {
        if (this.mPlayState != PLAYSTATE_RELEASED) {
            this.mPlayState = PLAYSTATE_RELEASED;
            return true;
        }
        return false;
    }

    @Override
    public void start() throws IOException {

        // Starts the tracker and then the track, and notifies listeners only when the state
        // actually changed.
        if (updatePlayState(3)) {
            AudioTrack audioTrack = mAudioTrack;
            if (audioTrack == null) {
                throw new IOException("start AudioTrack failed");
            }
            audioTrackPositionTracker.start();
            audioTrack.play();

            notifyPlayStateChanged(mPlayState);
        }
    }

    @Override
    public void stop() throws IOException {
        AudioTrack audioTrack = mAudioTrack;
        if (updatePlayState(1)) {
            if (audioTrack != null) {
                try {
                    // The tracker receives the written frame count before the track stops; errors
                    // from either are printed and the state still counts as stopped.
                    audioTrackPositionTracker.stop(getWrittenFrames());
                    audioTrack.stop();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                // Zeroing the size turns off the overrun check in write and makes
                // getPlaybackBufferSize report 0.
                mPlaybackBufferSize = 0;
                notifyPlayStateChanged(mPlayState);
            }
        }
    }

    @Override
    public void release() throws IOException {
        // flush does anything only after stop, since canFlush requires state 1.
        flush();

        long startTime = SystemClock.uptimeMillis();
        KLog.error(TAG, "call release start " + mPlayState);
        AudioTrack audioTrack = mAudioTrack;

        if (audioTrack != null) {
            if (updateReleaseState()) {
                audioTrack.release();

                notifyPlayStateChanged(mPlayState);
            }
        }
        long totalTime = SystemClock.uptimeMillis() - startTime;
        KLog.error(TAG, "call release end  " + totalTime);
        // Cleared even when the release state was already set, so later calls see no track.
        mAudioTrack = null;
        this.mPlaybackBufferSize = 0;
    }

    @Override
    public void pause() throws IOException {

        AudioTrack audioTrack = mAudioTrack;
        // Pauses the tracker before the track; an unchanged or ended state skips both.
        if (updatePlayState(2)) {
            if (audioTrack != null) {
                audioTrackPositionTracker.pause();
                audioTrack.pause();
                notifyPlayStateChanged(mPlayState);
            }
        }
    }

    @Override
    public void resume() throws IOException {

        AudioTrack audioTrack = mAudioTrack;
        // Only the track is restarted here; unlike start, this does not call the tracker.
        if (updatePlayState(3)) {
            if (audioTrack != null) {
                audioTrack.play();
                notifyPlayStateChanged(mPlayState);
            }
        }
    }

    /**
     * Stopped (1) and released both count as ended, and updatePlayState accepts no change after
     * either.
     */
    private synchronized boolean isEnd() {
        return mPlayState == 1 || mPlayState == PLAYSTATE_RELEASED;
    }

    public boolean canFlush() {
        return mPlayState == 1;
    }

    @Override
    public void flush() throws IOException {
        boolean canFlush = canFlush();
        KLog.error(TAG, "call flush()  canFlush=" + canFlush);
        if (!canFlush) {
            return;
        }
        AudioTrack audioTrack = mAudioTrack;
        if (audioTrack != null) {
            try {
                // The tracker is reset before the track's queued data is dropped; exceptions are
                // printed and swallowed.
                audioTrackPositionTracker.reset();
                audioTrack.flush();
            } catch (Exception exe) {
                exe.printStackTrace();
            }
        }
    }

    @Override
    public void setVolume(float leftVolume) throws IOException {
        AudioTrack audioTrack = mAudioTrack;
        if (audioTrack == null) {
            return;
        }
        // Applies one gain to all channels through AudioTrack.setVolume; with no track the call
        // does nothing.
        setVolumeInternalV21(audioTrack, leftVolume);
    }

    @Override
    public void setMicVolume(float volume) throws IOException {

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private static void setVolumeInternalV21(AudioTrack audioTrack, float leftVolume) {
        audioTrack.setVolume(leftVolume);
    }

    @SuppressWarnings("deprecation")
    private static void setVolumeInternalV3(AudioTrack audioTrack, float leftVolume) {
        audioTrack.setStereoVolume(leftVolume, leftVolume);
    }

    /**
     * Returns the head in frames, extended past 32 bits by a wrap counter, or 0 when there is no
     * initialized track.
     */
    private long getAudioTrackPlayPosition() {
        try {
            AudioTrack audioTrack = mAudioTrack;
            if (audioTrack == null) {
                return 0;
            }
            if (trackIsNotInitialized) {
                return 0;
            }
            long currentFramePosition;

            // While paused, a zero or negative head falls back to the smaller of the last head and
            // the written frame count.
            if (mPlayState == 2) {
                currentFramePosition = audioTrack.getPlaybackHeadPosition();
                if (currentFramePosition <= 0) {
                    KLog.error(TAG, "getPlaybackHeadPosition is Zero");
                    // For example, a last head of 9000 with 8000 frames written gives 8000.
                    currentFramePosition = Math.min(lastPlaybackHeadPosition, getWrittenFrames());
                }
            } else {
                currentFramePosition = audioTrack.getPlaybackHeadPosition();
            }
            // A positive head smaller than the previous one counts as one wrap; zero does not.
            if (currentFramePosition > 0 && currentFramePosition < lastPlaybackHeadPosition) {
                rawPlaybackHeadWrapCount++;
            }

            lastPlaybackHeadPosition = currentFramePosition;

            // After one wrap, a head of 100 becomes 100 + 4,294,967,296.
            return currentFramePosition + (rawPlaybackHeadWrapCount << 32);

        } catch (Exception ex) {
            ex.printStackTrace();
            // On any exception, returns the written frame count.
            return getWrittenFrames();
        }
    }

    /**
     * Converts frames to microseconds at the output rate: 44100 frames at 44100 Hz give 1,000,000
     * µs.
     */
    public long framesToDurationUs(long frameCount) {
        return (frameCount * 1000000L) / this.outputPcmSampleRate;
    }

    /**
     * Divides accepted bytes by the frame size: 8820 bytes at 4 bytes per frame give 2205 frames,
     * which is 50,000 µs at 44100 Hz.
     */
    private long getWrittenFrames() {
        return allFinalWriteBytesSize / this.outputPcmFrameSize;
    }

    public long getCurrentPositionUs() {
        if (audioTrackPositionTracker == null || trackIsNotInitialized) {
            return 0;
        }
        // Caps the tracker's estimate at the duration actually written, so the reported position
        // never runs ahead of the data, and tells the tracker whether stop or release has
        // happened.
        return Math.min(audioTrackPositionTracker.getPositionUs(isEnd()),
                framesToDurationUs(getWrittenFrames()));
    }

    @Override
    public int getPlaybackHeadPosition() throws IOException {
        // The two branches return different units: here a value the tracker derives from
        // microseconds, below a frame count. In both, the int cast keeps only the low 32 bits.
        if (AudioSettings.isEnabled()) {
            long positionUs = getCurrentPositionUs();
            long currentPositionUs = this.audioTrackPositionTracker.getAdjustedPosition(positionUs);
            return (int) currentPositionUs;
        }
        long currentPosition = getAudioTrackPlayPosition();
        return (int) currentPosition;
    }

    @Override
    public int getAudioSessionId() {
        AudioTrack audioTrack = mAudioTrack;
        if (audioTrack != null)
            return audioTrack.getAudioSessionId();
        else
            return 0;
    }

    @Override
    public final int getPlaybackBufferSize() throws IOException {
        return mPlaybackBufferSize;
    }

    @Override
    public int getPlayState() {
        return this.mPlayState;
    }

    private void waitingForBlocking() {
        try {
            synchronized (writeBlocking) {
                writeBlocking.wait(10);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private AudioPositionTracker audioTrackPositionTracker;

    @Override
    public int write(AudioFrame audioFrame) throws IOException {
        int writeResult = 0;
        // A null or empty frame, or a missing track, writes nothing and returns 0.
        if (audioFrame != null && audioFrame.size > 0) {
            AudioTrack audioTrack = mAudioTrack;
            if (audioTrack != null) {
                // The tracker sees the frame count from before this write.
                audioTrackPositionTracker.updateWrittenFrames(getWrittenFrames());

                if (audioFrame.isByteData()) {
                    writeResult = audioTrack.write(audioFrame.byteBuffer, 0, audioFrame.size);
                } else {
                    writeResult = audioTrack.write(audioFrame.buffer, 0, audioFrame.size);
                }


                if (writeResult > 0) {
                    // Non-byte buffers count two bytes per unit written: 1024 units accepted add
                    // 2048 bytes, which is 512 frames at frame size 4.
                    int m = audioFrame.isByteData() ? 1 : 2;
                    if (writeResult > 0) {
                        allWriteBytesSize += (audioFrame.size * m);
                        allFinalWriteBytesSize += (long) writeResult * m;
                    }

                } else {
                    /**
                     * {@link AudioTrack#ERROR}
                     * {@link AudioTrack#ERROR_BAD_VALUE}
                     * {@link AudioTrack#ERROR_INVALID_OPERATION}
                     */
                    if (isAudioTrackDeadObject(writeResult) && allFinalWriteBytesSize > 0) {
                        // A dead track with data already written is only logged; nothing is
                        // recreated here, and the negative result goes back to the caller.
                        KLog.error(TAG, "AudioTrack Object die , but is isRecoverable");

                    } else {
                        KLog.error(TAG, "AudioTrack Object die , but is not isRecoverable");
                    }
                }

                // Overrun is checked only while playing and only until stop zeroes the buffer
                // size.
                if (mPlaybackBufferSize > 0 && mPlayState == 3){
                    int bufferSize = mPlaybackBufferSize* bufferSizeMultipler;
                    if (audioTrackPositionTracker.checkOverrun(allFinalWriteBytesSize)<0) {
                        // Duration in ms: 8192 bytes / 4 = 2048 frames, about 46,439 µs at 44100
                        // Hz, so 46 ms.
                        onOverrun(bufferSize, 1000 * framesToDurationUs(bufferSize / outputPcmFrameSize) / 1000000);
                    }

                }
            }
        }
        return writeResult;
    }

    @Override
    public AudioDeviceInfo getDeviceInfo() {
        AudioTrack audioTrack = mAudioTrack;
        if (audioTrack != null) {
            try {
                // A routing query that throws yields null, as does a missing track.
                return audioTrack.getRoutedDevice();
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private static boolean isAudioTrackDeadObject(int status) {
        return (status == AudioTrack.ERROR_DEAD_OBJECT || status == ERROR_NATIVE_DEAD_OBJECT);
    }
}
