/*
 * Pairs an output surface with the size it is drawn at; the width and height can change in place
 * while the surface stays fixed.
 */
package privinix.support.video.renderscreen.offscreen;

import android.view.Surface;

public class SurfaceTarget {
    public SurfaceTarget(Surface surface, int width, int height) {
        this.surface = surface;
        this.height = height;
        this.width = width;
    }
    public int height;
    public int width;
    private final Surface surface;

    public Surface getSurface() {
        return surface;
    }

}
