/*
 * Callback contract for surface creation, resizing and teardown; each call also passes the host
 * layout view and the render view that produced the Surface.
 */
package privinix.support.video.renderscreen.offscreen.views;

import android.view.Surface;
import android.view.View;

import androidx.annotation.Keep;

/**
 * 视频渲染的Surface 回调
 */
@Keep
public interface MirrorSurfaceConnectionListener {
    void onSurfaceCreated(View attach, IMirrorView renderView, Surface surface, int width, int height);

    void onSurfaceChanged(View attach, IMirrorView gltJZVideoSurface, Surface surface, int width, int height);

    void onSurfaceDestroyed(View attach, IMirrorView gltJZVideoSurface, Surface surface);
}
