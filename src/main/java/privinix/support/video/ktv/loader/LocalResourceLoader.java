/*
 * Stands in for a downloader when the song is already on the device. On chain start it takes over
 * the request's source info, marks the download done, and posts the whole success sequence to a
 * handler, unless cancel comes first.
 */
package privinix.support.video.ktv.loader;

import android.os.Handler;
import android.os.Looper;

import com.tencent.karaoke.download.group.SongResourcePreparer;

import privinix.support.video.ktv.KtvPlayRequestBuilder;
import privinix.support.video.ktv.playback.ExecutableLoader;
import privinix.support.video.ktv.playback.KtvChainListener;

/**
 * Loader for songs whose resources are already on the device: there is nothing to download, so
 * it reports start, full progress and completion at once.
 */
public class LocalResourceLoader extends ExecutableLoader {
    private volatile boolean cancelled;

    public LocalResourceLoader(KtvChainListener listener) {
        super(listener);
    }

    @Override
    public void onChainStart(KtvPlayRequestBuilder builder) {
        ExecutableLoader previous = builder.getSourceInfo();
        // Cancels a different loader already attached to this request; if this same loader is
        // registered again, it is left alone.
        if (previous != null && previous != this) {
            previous.cancel();
        }
        builder.setSourceInfo(this);
        builder.setDownloadDone(true);
        Looper looper = Looper.myLooper();
        // Uses the calling thread's looper, or the main looper when the caller has none, so the
        // callbacks arrive after onChainStart has returned.
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.post(() -> {
            KtvChainListener listener = getListener();
            // A cancel between posting and running suppresses every success callback.
            if (cancelled || listener == null) {
                return;
            }
            listener.onExecuteStart(this);
            listener.onExecuteProgress(this, 100);
            listener.onExecuteStartPlay(this);
            listener.onExecuteAudioFinish(this);
            listener.onExecuteFinish(this);
        });
    }

    @Override
    public void cancel() {
        // Only the first cancel call sends onExecuteCancel.
        if (!cancelled) {
            cancelled = true;
            KtvChainListener listener = getListener();
            if (listener != null) {
                listener.onExecuteCancel(this);
            }
        }
    }

    @Override
    public SongResourcePreparer getLoader() {
        return null;
    }
}
