package privinix.support.video.renderscreen.opengl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * The surface a GLVideoSurfaceView hands to the players: frames decoded into it are drawn by the
 * view while it is attached, and skipped while it is detached.
 */
public class GLVideoSurface extends Surface {
    private final GLVideoSurfaceView view;

    public GLVideoSurface(SurfaceTexture texture, GLVideoSurfaceView view) {
        super(texture);
        this.view = view;
    }

    public void attach() {
        view.setDrawing(true);
    }

    public void detach() {
        view.setDrawing(false);
    }
}
