/*
 * Adapts player events to a callback with a different shape. Each override drops the request
 * argument and forwards the remaining values, or a value read from the request, to the wrapped
 * callback. The adapter holds no state besides that callback and adds no logic beyond reshaping
 * arguments. Equality and hashing follow the identity of the wrapped callback, so two adapters
 * around one callback instance compare equal.
 */
package privinix.support.video.ktv.player;

import com.lordaren.ktv.player.api.KaraokePlayRequest;
import com.lordaren.ktv.player.api.KaraokePlayerCallbackV2;
import com.lordaren.ktv.player.api.KaraokePlayerListener;
import com.lordaren.ktv.player.api.PlayEndInfo;

public class KaraokePlayerCallbackAdapter extends KaraokePlayerListener {
    /**
     * Set once in the constructor without a null check; every override dereferences it, so a null
     * callback makes the first event throw NullPointerException.
     */
    private KaraokePlayerCallbackV2 callback;

    public KaraokePlayerCallbackAdapter(KaraokePlayerCallbackV2 callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepareResourceBufferingChange(KaraokePlayRequest song, int percent) {
        callback.onPrepareResourceBufferingChange(percent);
    }

    @Override
    public void onPlayPositionChange(KaraokePlayRequest song, long position, long duration) {
        // The narrowing casts keep only the low 32 bits, so a position or duration above
        // Integer.MAX_VALUE reaches the callback as a different, possibly negative, value.
        callback.onPlayPositionChange((int) position, (int) duration);
    }

    @Override
    public void onPlayError(KaraokePlayRequest song, Throwable te) {
        callback.onError(te);
    }

    @Override
    public void onPlayEnd(KaraokePlayRequest song, PlayEndInfo endInfo) {
        // Unpacks the end info into three separate arguments; a null endInfo throws here before
        // the callback runs.
        callback.onPlayEnd(endInfo.accomPath, endInfo.micPath, endInfo.isPlayFinish);
    }

    @Override
    public void onBufferingStart(KaraokePlayRequest song) {
        callback.onBufferingStart();
    }

    @Override
    public void onBufferingEnd(KaraokePlayRequest song) {
        callback.onBufferingEnd();
    }

    @Override
    public void onLyricResourceChanged(KaraokePlayRequest song) {
        callback.onLyricResourceChanged(song.getSongInfoObject());
    }

    @Override
    public void onVideoBufferPercentChange(KaraokePlayRequest song, int percent) {
        callback.onVideoBufferPercentChange(percent);
    }

    @Override
    public void onShowPicture(KaraokePlayRequest song, String picUrl, boolean isError) {
        callback.onShowPicture(picUrl, isError);
    }

    @Override
    public void onVideoSizeChanged(KaraokePlayRequest song, int width, int height) {
        // The callback's first parameter always gets null; only the width and height are passed
        // on.
        callback.onVideoSizeChanged(null, width, height);
    }

    @Override
    public void onPlayPrepare(KaraokePlayRequest song) {
        callback.onPlayPrepare(song.getSongInfoObject());
    }

    @Override
    public void onPlayStart(KaraokePlayRequest song) {
        callback.onPlayStart(song.getSongInfoObject());
        // One start event produces two callback calls, first with the song info object and then
        // with the mid, in that order.
        callback.onPlayStart(song.getMid());
    }

    @Override
    public void onPause(KaraokePlayRequest song) {
        callback.onPause();
    }

    @Override
    public void onResume(KaraokePlayRequest song) {
        callback.onResume();
    }

    @Override
    public void onSeekComplete(KaraokePlayRequest song, long position) {
        callback.onSeekComplete(position);
    }

    /** Equal to the callback it wraps, so the player finds the adapter of a callback. */
    @Override
    public boolean equals(Object o) {
        if (o instanceof KaraokePlayerCallbackAdapter) {
            // Compares the wrapped callbacks by reference, not with equals, which keeps it
            // consistent with the identity hash below.
            return ((KaraokePlayerCallbackAdapter) o).callback == callback;
        }
        return o != null && o == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }
}
