package zenvivik.compat;

import com.tencent.qqmusicsdk.player.AudioVideoPlayerException;

import privinix.support.audio.event.AudioEvent;

/**
 * Events of an AudioVideoPlayer, on its worker thread.
 */
public interface PlayerEventListener {
    /** Both sources are known; either may be null. */
    void onSourcesReady(String videoUrl, String audioUrl);

    void onAudioReady();

    void onVideoPrepared();

    /** Playback began; videoStartFailed when it went on without video. */
    void onStartPlay(boolean videoStartFailed);

    void onStart();

    void onVideoStart();

    void onVideoFailed();

    void onSizeChanged(int width, int height);

    void onSeekComplete(long position);

    void onSeekFailed();

    /** The audio data ran out before the end of the song. */
    void onLackResource();

    void onAudioEvent(AudioVideoPlayer player, AudioEvent event);

    void onProgress(AudioVideoPlayer player, long position, int bufferPercent, int videoPosition);

    void onStateChanged(AudioVideoPlayer player, int oldState, int newState);

    /**
     * The video at urlIndex cannot go on; return true when another source takes over.
     */
    boolean onStateTransition(AudioVideoPlayer player, int urlIndex, int value, SongPlayerBase source);

    void onError(AudioVideoPlayer player, AudioVideoPlayerException error);

    void onComplete(SongPlayerBase source, boolean finished);
}
