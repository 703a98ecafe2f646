/*
 * Callback base for AudioPlayer events. Every method is an empty or default-returning hook, so a
 * subclass overrides only the events it needs. Several hooks declare Throwable, so code that
 * invokes them must be ready to catch any exception a subclass raises.
 */
package privinix.support.audio;

import android.os.Message;

import com.tencent.karaoketv.audiochannel.AudioOutput;
import com.tencent.karaoketv.audiochannel.AudioParams;
import com.tencent.karaoketv.audiochannel.AudioReceiver;

import privinix.support.audio.exceptions.AudioPlayException;

public class AudioPlayerListener {
    public AudioPlayerListener() {
    }

    public void onPrepared(AudioPlayer player) throws Throwable {
    }

    public void onStateChanged(AudioPlayer player, int state) {
    }

    public void onBufferUpdate(AudioPlayer player, int percent, int totalSec) {
    }

    public void onPositionChanged(AudioPlayer player, long positionMs) throws Throwable {
    }

    public void onSeek(AudioPlayer player, long seek, boolean finished) {
    }

    public void onError(AudioPlayer player, AudioPlayException e) {
    }

    public void onPlayStateChanged(AudioPlayer player, boolean wasPlaying, boolean bySystem) throws Throwable {
    }

    public void onStart(AudioPlayer player) throws Throwable {
    }

    public void onStop(AudioPlayer player) throws Throwable {
    }

    /**
     * Returns -1 when the subclass supplies no start delay of its own.
     */
    public long getStartDelay(AudioPlayer player) {
        return -1L;
    }

    public void onOutputAttached(AudioPlayer player, AudioOutput output, AudioReceiver receiver, AudioParams format) throws Throwable {
    }

    /**
     * Returns false by default, reporting the message as not handled.
     */
    public boolean handleMessage2(Message msg) {
        return false;
    }

    public void onOutputDetached(AudioPlayer player, AudioOutput output, AudioReceiver receiver, AudioParams params) throws Throwable {
    }

    public void onStatusChanged(AudioPlayer player, boolean isPlaying, boolean isLoading) throws Throwable {
    }

    /**
     * By default the player is reported as not interruptible.
     */
    public boolean isInterruptible(AudioPlayer player) {
        return false;
    }
}
