/*
 * Defines a playable audio source that also owns output resources, which close() releases. Setters
 * that return AudioPlayer can be chained before prepare or start. The other calls drive playback,
 * seeking, track and channel selection, and position and duration queries. Helper objects are
 * attached with addComponent, and getComponent looks them up by class, so the caller gets a typed
 * result without a cast.
 */
package privinix.support.audio;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.IOException;

public interface AudioPlayer extends Closeable {
    <T> T getComponent(Class<T> type);

    AudioPlayer setVolumes(float left, float right);

    boolean isPlaying();

    void prepare();

    float getSpeed();

    void resume2();

    void start();

    AudioPlayer setMicVolume(float micVolume);

    void finish();

    long getCurrentPosition();

    long getBufferedPosition();

    AudioPlayer setDataSource(String path);

    AudioPlayer setTracks(@NonNull String[] trackPaths, @NonNull int[] fileSizes, @NonNull float[] loudness);

    void prepare2();

    int getState();

    /** The session of the output, or 0 when the player has none. */
    default int getAudioSessionId() {
        return 0;
    }

    void setChannelMode(int mode);

    void setTrackEnabled(int track, boolean enabled);

    AudioPlayer setStreamType(int streamType);

    void pause2();

    void seekTo(long positionMs);

    long getDuration();

    AudioPlayer setDefaults();

    void addComponent(Object component);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    @Override
    void close() throws IOException;

    void start4();

    void resumePlayback(String cause);

    void pausePlayback(String reason);
}
