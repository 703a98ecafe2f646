/*
 * Wraps a TextureView's SurfaceTexture in a Surface for a MirrorSurfaceListener and forwards the
 * available, size-changed and destroyed events. The Surface is created here, so it is released
 * here on destroy, after the listener has been told. The SurfaceTexture itself is left to the
 * TextureView to release. A listener set after the texture becomes available gets no created call
 * for it.
 */
package privinix.support.video.renderscreen.offscreen.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

public class MirrorTextureView extends TextureView implements TextureView.SurfaceTextureListener, IMirrorView {

    private Surface surface;
    private MirrorSurfaceListener surfaceListener;

    private final boolean opaque = false;

    public MirrorTextureView(Context context) {
        this(context, null);
    }

    public MirrorTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final String tag = "MirrorTextureView";

    public MirrorTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface wrapper is made each time a texture becomes available; the size comes from
        // the callback.
        surface = new Surface(surfaceTexture);
        if (surfaceListener != null) {
            surfaceListener.onSurfaceCreated(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surfaceListener != null) {
            // The listener is told first, while the Surface is still unreleased.
            surfaceListener.onSurfaceDestroyed(surface);
        }
        if (surface != null) {
            surface.release();
        }
        surface = null;
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (surfaceListener != null) {
            // Forwards the Surface made in onSurfaceTextureAvailable with the new size.
            surfaceListener.onSurfaceChanged(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void setSurfaceListener(MirrorSurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }
}
