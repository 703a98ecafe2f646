/*
 * Base class for receivers of player events; every hook is an empty method, so a subclass
 * overrides only the events it needs, while getRenderer must be implemented. CallbackDispatcher
 * calls these hooks on its handler thread.
 */
package privinix.support.video.renders;

import privinix.support.video.PlaybackState2;
import privinix.support.video.queue.RequestQueue;

public abstract class VideoCallback {
    public abstract PlaybackState2 getRenderer();

    public void onVolumeChanged(int channel, float volume) {

    }

    public void onPrepared(VideoRender video) {
    }

    public void onBufferProgress(VideoRender video, int percentComplete) {
    }

    public void onSizeChanged(VideoRender video, int width, int height) {
    }

    /**
     * position arrives from the dispatcher as an int message argument widened to long.
     */
    public void onSeekTo(VideoRender video, long position) {

    }

    public void onFailed(VideoRender video, Throwable e) {

    }

    /**
     * queue is the value of getCurrentDataSource and renderInfo the value of getPlayInfo from the
     * render, both read when the message is handled.
     */
    public void onMediaChanged(VideoRender video, RequestQueue queue, RenderInfo renderInfo) {

    }

    /**
     * modeReady and modeEmpty are the render's isBufferReady and isBufferEmpty values, read on the
     * handler thread.
     */
    public void onConfigChanged(VideoRender video, boolean modeReady, boolean modeEmpty) {
    }

    public void onResumed(VideoRender video) {

    }

    public void onProgress(VideoRender video, int percentComplete) {

    }

    public void onStarted(VideoRender video) {

    }

    public void onPaused(VideoRender video) {

    }

    public void onStopped(VideoRender video) {

    }

    public void onBuffering(VideoRender video) {

    }

    public void onCompleted(VideoRender video) {

    }

    public void onRelease(VideoRender video) {

    }

    public void onRendered(VideoRender video) {
    }
}
