/*
 * Keeps mutable playing and buffering flags behind plain accessors; the start and end times and
 * the ready flag start at zero and false.
 */
package privinix.support.video.watchdog;

/**
 * 播放状态.
 */
public final class PlaybackState2 {

    private long startTime = 0;
    private long endTime = 0;
    private boolean playing = false;
    private boolean ready = false;
    private boolean buffering = false;

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    public boolean isPlaying() {
        return playing;
    }
}
