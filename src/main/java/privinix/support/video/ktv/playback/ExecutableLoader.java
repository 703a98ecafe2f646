package privinix.support.video.ktv.playback;

import com.tencent.karaoke.download.group.SongResourcePreparer;

import privinix.support.video.ktv.KtvPlayRequestBuilder;

/**
 * Gets a song's resources ready for one play request and reports to its listener.
 */
public abstract class ExecutableLoader {
    private final KtvChainListener listener;

    protected ExecutableLoader(KtvChainListener listener) {
        this.listener = listener;
    }

    public KtvChainListener getListener() {
        return listener;
    }

    /** Starts loading for the request; the loader registers itself as the request's source info. */
    public abstract void onChainStart(KtvPlayRequestBuilder builder);

    public abstract void cancel();

    /** The download of the song's resources, or null when nothing is downloaded. */
    public abstract SongResourcePreparer getLoader();
}
