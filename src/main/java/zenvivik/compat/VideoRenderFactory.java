package zenvivik.compat;

import android.os.Looper;

import privinix.support.video.renders.MediaPlayerRender;
import privinix.support.video.renders.VideoCallback;
import privinix.support.video.renders.VideoExoRender;
import privinix.support.video.renders.VideoRender;

/**
 * Makes the video render for the engine PlayerEnv names.
 */
public final class VideoRenderFactory {
    private VideoRenderFactory() {
    }

    /** Nothing to load ahead: both engines are plain Java on the class path. */
    public static void prepare() {
    }

    public static VideoRender create(VideoCallback callback, Looper looper) {
        return PlayerEnv.isExoPlayerEnabled() ? new VideoExoRender(callback, looper) : new MediaPlayerRender(callback, looper);
    }
}
