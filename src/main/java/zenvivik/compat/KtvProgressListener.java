/*
 * Player listener that reports the current lyric time every 100 ms on the main thread while
 * karaoke plays. Playback start, resume and buffering end begin the periodic report. Pause,
 * buffering start, play end and errors schedule a stop 100 ms later, and any start cancels a stop
 * that is still pending. player must be set before reports send anything; while it is null,
 * reports do nothing.
 */
package zenvivik.compat;

import android.os.Handler;
import android.os.Looper;

import com.lordaren.ktv.player.api.KaraokePlayRequest;
import com.lordaren.ktv.player.api.KaraokePlayerListener;
import com.lordaren.ktv.player.api.PlayEndInfo;

import privinix.support.video.ktv.KtvPlayerImpl;

public abstract class KtvProgressListener extends KaraokePlayerListener {

    /**
     * All tasks run on the main looper, so the flag and callbacks are only changed on that thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps a second start from posting a second copy of the periodic task.
     */
    public boolean progressRunning = false;
    public KtvPlayerImpl player;

    public final void startProgress() {
        // Cancels a pending stop so that a short pause or buffering gap does not end the reports.
        handler.removeCallbacks(stopTask);
        if (!progressRunning) {
            progressRunning = true;
            handler.postDelayed(progressTask, 100);
        }
    }

    public final void scheduleStop() {
        // The stop is delayed 100 ms rather than done at once, so a start that follows quickly can
        // cancel it.
        handler.postDelayed(stopTask, 100);
    }

    private final Runnable stopTask = this::stopProgress;

    private void stopProgress() {
        // Sends one last report so listeners get the final position before the ticks end.
        reportProgress();
        progressRunning = false;
        handler.removeCallbacks(progressTask);
    }

    public final void reportProgress() {
        if (player != null) {
            CrossDeviceUtil.notifyCurrentLyricTime(player.getTimeLineTime());
        }
    }

    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            // Reposts itself, so it runs every 100 ms until stopProgress removes it.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onBufferingEnd(KaraokePlayRequest request) {
        super.onBufferingEnd(request);
        startProgress();
    }

    @Override
    public void onBufferingStart(KaraokePlayRequest request) {
        super.onBufferingStart(request);
        scheduleStop();
    }

    @Override
    public void onPause(KaraokePlayRequest request) {
        super.onPause(request);
        scheduleStop();
    }

    @Override
    public void onPlayEnd(KaraokePlayRequest request, PlayEndInfo info) {
        super.onPlayEnd(request, info);
        scheduleStop();
    }

    @Override
    public void onPlayError(KaraokePlayRequest request, Throwable error) {
        super.onPlayError(request, error);
        scheduleStop();
    }

    @Override
    public void onPlayStart(KaraokePlayRequest request) {
        super.onPlayStart(request);
        startProgress();
    }

    @Override
    public void onResume(KaraokePlayRequest request) {
        super.onResume(request);
        startProgress();
    }

}
