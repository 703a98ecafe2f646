/*
 * Plain mutable holder pairing a Surface with its EGLSurface, its size and a free-form tag.
 */
package privinix.support.video.renderscreen.offscreen;

import android.opengl.EGLSurface;
import android.view.Surface;

public class EglSurfaceInfo {
    public Surface surface;
    public EGLSurface eglSurface;
    public int height;
    public int width;
    public Object tag;
}
