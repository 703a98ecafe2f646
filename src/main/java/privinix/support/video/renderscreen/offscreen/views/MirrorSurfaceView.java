/*
 * Passes a SurfaceView's holder Surface to a MirrorSurfaceListener, forwarding the holder's
 * created, changed and destroyed events. The Surface belongs to the holder, so it is stored but
 * never released here; only the reference is cleared on destroy. A listener set after creation
 * sees only later changed and destroyed events.
 */
package privinix.support.video.renderscreen.offscreen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class MirrorSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IMirrorView {

    private MirrorSurfaceListener surfaceListener;
    private Surface surface;

    public MirrorSurfaceView(Context context) {
        this(context, null);
    }

    public MirrorSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MirrorSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSurfaceListener(MirrorSurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Sends the Surface stored in surfaceCreated with the holder's new size; the pixel format
        // is not passed on.
        if (surfaceListener != null) {
            surfaceListener.onSurfaceChanged(surface, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder.getSurface();
        if (surfaceListener != null) {
            // The starting size is read from the holder's surface frame at creation time.
            surfaceListener.onSurfaceCreated(surface, holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceDestroyed(surface);
        }
        // Cleared after the listener call, so the listener still receives the Surface that is
        // going away.
        surface = null;
    }
}
