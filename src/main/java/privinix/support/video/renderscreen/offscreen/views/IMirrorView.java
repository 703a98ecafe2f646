package privinix.support.video.renderscreen.offscreen.views;

import android.view.View;

/**
 * A view a mirror layout shows the video in, reporting its surface to a listener.
 */
public interface IMirrorView {
    View getView();

    void setSurfaceListener(MirrorSurfaceListener surfaceListener);
}
