/*
 * Off-screen video target for the multi-screen GL surface type. It must be built with the
 * application Context, throws if attached to a window or inflated from XML, and reports surface
 * type 4 only. Every mirror-surface call, color matrix and frame listener is passed to the
 * OffscreenSurfaceHolder singleton, so all instances share one set of surfaces and one EGL state.
 * reset() releases the holder's EGL surface, and clearMirrorSurfaces() drops all surfaces,
 * including those added through another instance.
 */
package privinix.support.video.ktv;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.player.api.IMirrorSurface;
import com.lordaren.ktv.player.api.IVideoView;

import privinix.support.video.MediaProperties;
import privinix.support.video.renderscreen.offscreen.OffscreenSurfaceHolder;
import privinix.support.video.renderscreen.offscreen.util.FrameListener;

@Keep
public final class KtvVideoMirrorLayout extends FrameLayout implements IMirrorSurface, IVideoView {

    private static final String TAG = "KtvVideoMirrorLayout";

    public KtvVideoMirrorLayout(Context context) {
        // The check runs while the super constructor arguments are evaluated, so passing an
        // Activity or any other non-application Context throws before the view is built.
        super(checkApplicationContext(context, context.getApplicationContext()));
    }

    private static Context checkApplicationContext(Context context, Context app) {
        // Compared by identity: the given Context must be exactly the object its
        // getApplicationContext returns.
        if (context != app) {
            throw new IllegalArgumentException("ApplicationContext is needed by " + TAG);
        }
        return context;
    }

    @Override
    public void attachMirrorSurface(Surface surface, int width, int height) {
        // Registers the surface and its size with the shared holder; changeMirrorSurface and
        // detachMirrorSurface find it there by the same Surface object.
        OffscreenSurfaceHolder.getInstance().addSurface(surface, width, height);
    }

    @Override
    public void changeMirrorSurface(Surface surface, int width, int height) {
        OffscreenSurfaceHolder.getInstance().updateSurface(surface, width, height);
    }

    @Override
    public void clearMirrorSurfaces() {
        OffscreenSurfaceHolder.getInstance().clear();
    }

    @Override
    public void detachMirrorSurface(Surface surface) {
        OffscreenSurfaceHolder.getInstance().removeSurface(surface);
    }

    @Override
    public void finalize() throws Throwable {
        // Logged at error level whenever an instance is collected.
        Log.e(TAG, TAG + " finalize");
        super.finalize();
    }

    /**
     * see {@link IVideoView#getSurfaceContainer()}
     *
     * @return layout
     */
    @Override
    public ViewGroup getSurfaceContainer() {
        return this;
    }

    /**
     * see {@link IVideoView#getSurfaceType()}
     *
     * @return surface type
     */
    @Override
    public int getSurfaceType() {
        // The reverse of KtvVideoLayout: any configured type other than 4 throws here.
        int surfaceType = MediaProperties.getInstance().getSurfaceType();
        // 4: VIEW_TYPE_GL_MULTI_SCREEN
        if (surfaceType == 4) {
            return 4;
        }
        throw new IllegalStateException("the surface type is not VIEW_TYPE_GL_MULTI_SCREEN, it can be not supported for VirtualView");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.info(TAG, "onAttachedToWindow " + this.hashCode());
        // Throws after the normal attach has run, so putting this view into a window's view tree
        // fails.
        throw new IllegalStateException(TAG + " is not allowed to attach to window");
    }

    @Override
    public void onDetachedFromWindow() {
        KLog.info(TAG, "onDetachedFromWindow " + this.hashCode());
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Throws after the normal inflate callback, so declaring this view in an XML layout fails.
        throw new IllegalStateException(TAG + " is not used for the layout xmlFile");
    }

    @Override
    public void reset() {
        OffscreenSurfaceHolder.getInstance().releaseEglSurface();
    }

    public void setColorMatrix(ColorMatrix colorMatrix) {
        // Not part of the implemented interfaces; the matrix goes to the shared holder and so
        // applies to every mirror surface.
        OffscreenSurfaceHolder.getInstance().setColorMatrix(colorMatrix);
    }

    @Override
    public void setFrameListener(FrameListener frameListener) {
        OffscreenSurfaceHolder.getInstance().setFrameListener(frameListener);
    }

}
