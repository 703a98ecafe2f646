package privinix.support.audio.devices.output;

import android.media.AudioTrack;
import android.os.SystemClock;

/**
 * Follows how far an AudioTrack has played: its playback head (32-bit, wrap counted), checked
 * against the frames written, so running dry (underrun) and writing too far ahead (overrun) can
 * be told.
 */
final class AudioPositionTracker {

    interface Listener {
        void onUnderrun(int bufferSize, long bufferSizeMs);

        void onSystemTimeUsMismatch(long timestampPositionFrames, long timestampSystemTimeUs, long systemTimeUs,
                                    long playbackPositionUs);

        void onPositionFramesMismatch(long timestampPositionFrames, long timestampSystemTimeUs, long systemTimeUs,
                                      long playbackPositionUs);

        void onInvalidLatency(long latencyUs);

        void onPositionAdvancing(long startTimeMs);
    }

    private final Listener listener;
    private AudioTrack track;
    private int frameSize = 4;
    private int bufferSize;
    private int sampleRate = 44100;
    private float playbackRate = 1f;
    private long lastRawHead;
    private long wraps;
    private long writtenFrames;
    private long stopFrames = -1;
    private boolean playing;
    private boolean advancing;
    private boolean underrun;

    AudioPositionTracker(Listener listener) {
        this.listener = listener;
    }

    void setPlaybackRate(float rate) {
        this.playbackRate = rate > 0 ? rate : 1f;
    }

    void setAudioTrack(AudioTrack track, boolean passthrough, int encoding, int frameSize, int bufferSize) {
        this.track = track;
        this.frameSize = frameSize > 0 ? frameSize : 4;
        this.bufferSize = bufferSize;
        this.sampleRate = track.getSampleRate() > 0 ? track.getSampleRate() : 44100;
        reset();
    }

    void start() {
        playing = true;
        stopFrames = -1;
    }

    void pause() {
        playing = false;
    }

    /**
     * After stop the head runs on to the frames written, and no further.
     */
    void stop(long writtenFrames) {
        playing = false;
        stopFrames = writtenFrames;
    }

    void reset() {
        lastRawHead = 0;
        wraps = 0;
        writtenFrames = 0;
        stopFrames = -1;
        advancing = false;
        underrun = false;
    }

    private long headFrames() {
        AudioTrack t = track;
        if (t == null) {
            return 0;
        }
        long raw = 0xFFFFFFFFL & t.getPlaybackHeadPosition();
        if (raw < lastRawHead && lastRawHead - raw > 0x80000000L) {
            wraps++;
        }
        lastRawHead = raw;
        long frames = raw + (wraps << 32);
        if (stopFrames >= 0) {
            frames = Math.min(frames, stopFrames);
        }
        return frames;
    }

    private long framesToUs(long frames) {
        return frames * 1_000_000L / sampleRate;
    }

    long getPositionUs(boolean sourceEnded) {
        long frames = headFrames();
        if (!advancing && frames > 0) {
            advancing = true;
            listener.onPositionAdvancing(SystemClock.uptimeMillis());
        }
        return framesToUs(frames);
    }

    /**
     * A playback position turned into song time at the current playback rate.
     */
    long getAdjustedPosition(long positionUs) {
        return (long) (positionUs * playbackRate);
    }

    /**
     * Tells the tracker how much has been written; an output that has played everything while
     * playing has run dry.
     */
    void updateWrittenFrames(long frames) {
        this.writtenFrames = frames;
        if (!playing || frames == 0) {
            return;
        }
        boolean dry = headFrames() >= frames;
        if (dry && !underrun) {
            listener.onUnderrun(bufferSize, framesToUs(bufferSize / frameSize) / 1000);
        }
        underrun = dry;
    }

    /**
     * @return -1 when more than the track's buffer is written ahead of the head, else 0
     */
    int checkOverrun(long writtenBytes) {
        long pending = writtenBytes - headFrames() * frameSize;
        return bufferSize > 0 && pending > bufferSize ? -1 : 0;
    }
}
