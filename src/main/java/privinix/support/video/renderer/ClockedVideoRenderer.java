/*
 * An FFmpeg video renderer that hands an injected KtvMediaClock to ExoPlayer as its media clock.
 * It keeps that clock in step with its own lifecycle by passing on position resets, start and stop
 * after the parent has handled each one.
 */
package privinix.support.video.renderer;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegVideoRenderer;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import privinix.support.video.exo.KtvMediaClock;

/**
 * 使用共享时钟的渲染器
 */
public class ClockedVideoRenderer extends FfmpegVideoRenderer {
    private KtvMediaClock clock;

    public ClockedVideoRenderer(
            long allowedJoiningTimeMs,
            @Nullable Handler eventHandler,
            @Nullable VideoRendererEventListener eventListener,
            int maxDroppedFramesToNotify)
    {
        super(allowedJoiningTimeMs, eventHandler, eventListener, maxDroppedFramesToNotify);
    }

    public void setClock(KtvMediaClock clock) {
        this.clock = clock;
    }

    /**
     * Returns null until setClock is called; in that case the renderer gives the player no clock
     * of its own.
     */
    @Override
    public MediaClock getMediaClock() {
        return clock;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
        super.onPositionReset(positionUs, joining);
        // Each forward is skipped while no clock is set, so the renderer still works without one.
        if (clock != null) {
            clock.resetPosition(positionUs);
        }
    }

    @Override
    public void onStarted() {
        super.onStarted();
        if (clock != null) {
            clock.start();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        if (clock != null) {
            clock.stop();
        }
    }
}
