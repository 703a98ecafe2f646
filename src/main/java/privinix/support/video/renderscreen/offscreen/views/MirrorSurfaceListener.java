package privinix.support.video.renderscreen.offscreen.views;

import android.view.Surface;

/**
 * Told when the surface of a mirror view is created, resized or destroyed.
 */
public interface MirrorSurfaceListener {
    void onSurfaceCreated(Surface surface, int width, int height);

    void onSurfaceChanged(Surface surface, int width, int height);

    void onSurfaceDestroyed(Surface surface);
}
