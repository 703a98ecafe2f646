/*
 * Draws video frames from an external OES texture on the GL thread and hands a Surface for that
 * texture to a MirrorSurfaceListener on the handler's thread. The renderer creates the texture and
 * its SurfaceTexture on the GL thread, then posts them to the handler, which wraps them in a
 * Surface and notifies the listener; size changes take the same posted path. Frame-available
 * events set an atomic flag and request a render. Each draw latches the newest image and passes
 * the texture id and transform matrix to the render callback. Detaching from the window posts the
 * notification and release of the Surface and SurfaceTexture.
 */
package privinix.support.video.renderscreen.offscreen.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.GlUtil;
import com.google.android.exoplayer2.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class MirrorGLSurfaceView extends GLSurfaceView implements IMirrorView {

    /**
     * Attribute key for protected content; it is added with value 1 to both the context and
     * window-surface attribute lists only when useExtraAttribs is true.
     */
    private static final int EGL_PROTECTED_CONTENT_EXT = 0x32C0;

    /**
     * The only renderer this view uses; its GL-thread callbacks reach the view's Surface state
     * only through the dispatch methods, which post to the handler.
     */
    private final SurfaceRenderer renderer;
    private MirrorSurfaceListener surfaceListener;
    /**
     * This field and the surface field are changed only from handler-posted code, are set together
     * in handleSurfaceCreated and are released together.
     */
    @Nullable
    private SurfaceTexture surfaceTexture;

    @Nullable
    private Surface surface;
    /**
     * Handler() binds to the looper of the thread running the constructor, so every
     * MirrorSurfaceListener call from this view arrives on that thread.
     */
    private final Handler handler;


    /**
     * Implemented by the frame renderer; each method is called from onDrawFrame on the GL thread.
     */
    public interface RenderCallback {
        void onRendererReady();

        void onViewportChanged(int width, int height);

        void onFrameDraw(int textureId, float[] matrix);
    }

    /**
     * Creates a new instance.
     *
     * @param context The context.
     */
    public MirrorGLSurfaceView(Context context,boolean useExtraAttribs) {
        super(context);

        renderer = new SurfaceRenderer(new MirrorFrameRenderer(context) );
        handler = new Handler();
        // Requests an OpenGL ES 2 context with an RGBA8888 config and no depth or stencil buffer.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);


        setEGLContextFactory(new EGLContextFactory() {
            @Override
            public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
                int[] attribs;
                if (useExtraAttribs) {
                    attribs =
                            new int[]{
                                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                                    EGL_PROTECTED_CONTENT_EXT, 1,
                                    EGL14.EGL_NONE
                            };
                } else {
                    attribs =
                            new int[]{
                                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                                    EGL14.EGL_NONE
                            };
                }
                // Both attribute lists end with EGL_NONE, and the context shares objects with no
                // other context.
                return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribs);
            }

            @Override
            public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
                egl.eglDestroyContext(display, context);
            }
        });

        setEGLWindowSurfaceFactory(new EGLWindowSurfaceFactory() {
            @Override
            public EGLSurface createWindowSurface(
                    EGL10 egl, EGLDisplay display, EGLConfig eglConfig, Object nativeWindow) {
                int[] attribs;
                if (useExtraAttribs) {
                    attribs = new int[] {EGL_PROTECTED_CONTENT_EXT, 1, EGL14.EGL_NONE};
                } else {
                    attribs = new int[] {EGL14.EGL_NONE};
                }
                return egl.eglCreateWindowSurface(display, eglConfig, nativeWindow, attribs);
            }

            @Override
            public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
                egl.eglDestroySurface(display, surface);
            }
        });

        // GLSurfaceView rejects the EGL factory and config setters once a renderer is set, and
        // setRenderMode needs the GL thread that setRenderer starts, so this order is required.
        setRenderer(renderer);
        // In this mode frames are drawn only on request, mainly the requestRender in
        // markFrameAvailable.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Teardown is posted rather than run inline, so it is handled after any created or changed
        // events already queued on the handler.
        handler.post(this::handleSurfaceDestroyed);
    }

    /**
     * The listener is told before the release so it can stop using a Surface that is still valid;
     * if no Surface exists, nothing happens.
     */
    private void handleSurfaceDestroyed() {
        if (surface != null) {
            if (surfaceListener != null) {
                surfaceListener.onSurfaceDestroyed(surface);
            }
            releaseSurfaces(surfaceTexture, surface);
            surfaceTexture = null;
            surface = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setSurfaceListener(MirrorSurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
    }

    private void postSurfaceCreated(SurfaceTexture surfaceTexture) {
        handler.post(() -> handleSurfaceCreated(surfaceTexture));
    }

    private void postSurfaceChanged(SurfaceTexture surfaceTexture, int width, int height) {
        handler.post(() -> handleSurfaceChanged(surfaceTexture, width, height));
    }

    /**
     * The new pair is installed and sized to the view's current width and height before the old
     * pair is released, so the fields never hold a released object; the listener then gets the new
     * Surface.
     */
    private void handleSurfaceCreated(SurfaceTexture surfaceTexture) {
        SurfaceTexture oldSurfaceTexture = this.surfaceTexture;
        Surface oldSurface = surface;
        this.surfaceTexture = surfaceTexture;
        this.surfaceTexture.setDefaultBufferSize(getWidth(), getHeight());
        surface = new Surface(this.surfaceTexture);
        releaseSurfaces(oldSurfaceTexture, oldSurface);
        if (surfaceListener != null) {
            surfaceListener.onSurfaceCreated(surface, getWidth(), getHeight());
        }
    }

    /**
     * Uses the SurfaceTexture captured when the event was posted, which is null if external
     * texture creation failed; the listener then gets the current surface field, which may also be
     * null.
     */
    private void handleSurfaceChanged(
            @Nullable SurfaceTexture surfaceTexture, int width, int height) {
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
        if (surfaceListener != null) {
            surfaceListener.onSurfaceChanged(surface, width, height);
        }
    }

    /**
     * Releases the SurfaceTexture first and then the Surface, skipping either one if it is null.
     */
    private static void releaseSurfaces(
            @Nullable SurfaceTexture oldSurfaceTexture, @Nullable Surface oldSurface) {
        if (oldSurfaceTexture != null) {
            oldSurfaceTexture.release();
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }

    /**
     * Called from the GL thread; the work is posted to the view's handler.
     */
    public static void dispatchSurfaceCreated(
            MirrorGLSurfaceView videoSurfaceView, SurfaceTexture surfaceTexture) {
        videoSurfaceView.postSurfaceCreated(surfaceTexture);
    }

    public static void dispatchSurfaceChanged(
            MirrorGLSurfaceView videoSurfaceView, SurfaceTexture surfaceTexture, int width, int height) {
        videoSurfaceView.postSurfaceChanged(surfaceTexture, width, height);
    }

    public final class SurfaceRenderer implements GLSurfaceView.Renderer {

        /**
         * Set by the frame-available listener on whatever thread delivers it and cleared in
         * onDrawFrame on the GL thread, which is why it is atomic.
         */
        private final AtomicBoolean frameAvailable;
        private final RenderCallback callback;

        @Nullable
        private SurfaceTexture surfaceTexture;
        private int textureId;
        /**
         * Size waiting to be reported on the next draw; C.LENGTH_UNSET in either field means no
         * size is pending.
         */
        private int viewportWidth;
        private int viewportHeight;
        /**
         * Reused 4x4 matrix, so a draw without a new frame passes the last frame's transform.
         */
        private final float[] transformMatrix;
        private boolean initialized;

        public SurfaceRenderer(RenderCallback callback) {
            this.callback = callback;
            frameAvailable = new AtomicBoolean();
            viewportWidth = C.LENGTH_UNSET;
            viewportHeight = C.LENGTH_UNSET;
            transformMatrix = new float[16];
        }

        @Override
        public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
            initialized = false;
            try {
                textureId = GlUtil.createExternalTexture();
            } catch (GlUtil.GlException e) {
                Log.e("VPGlSurfaceView", "Failed to create an external texture", e);
                return;
            }
            surfaceTexture = new SurfaceTexture(textureId);
            // The listener may fire off the GL thread, so it only flags the frame and requests a
            // render; updateTexImage runs later in onDrawFrame, on the thread that owns the
            // context.
            surfaceTexture.setOnFrameAvailableListener(frameAvailable -> markFrameAvailable(frameAvailable));
            dispatchSurfaceCreated(MirrorGLSurfaceView.this, surfaceTexture);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // The size is stored for the next draw to report to the callback, and it is also
            // forwarded to the handler to resize the buffers.
            GLES20.glViewport(0, 0, width, height);
            viewportWidth = width;
            viewportHeight = height;
            dispatchSurfaceChanged(MirrorGLSurfaceView.this, surfaceTexture, width, height);
        }

        private void markFrameAvailable(SurfaceTexture surfaceTexture) {
            frameAvailable.set(true);
            MirrorGLSurfaceView.this.requestRender();
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            if (callback == null) {
                return;
            }
            // onRendererReady fires once per GL context, on its first draw, before any viewport or frame
            // callback.
            if (!initialized) {
                callback.onRendererReady();
                initialized = true;
            }
            if (viewportWidth != C.LENGTH_UNSET && viewportHeight != C.LENGTH_UNSET) {
                callback.onViewportChanged(viewportWidth, viewportHeight);
                viewportWidth = C.LENGTH_UNSET;
                viewportHeight = C.LENGTH_UNSET;
            }

            // compareAndSet uses up the flag, so several frames that arrive before one draw lead
            // to a single updateTexImage, which latches the newest.
            if (frameAvailable.compareAndSet(true, false)) {

                SurfaceTexture mSurfaceTexture = Assertions.checkNotNull(this.surfaceTexture);
                mSurfaceTexture.updateTexImage();
                mSurfaceTexture.getTransformMatrix(transformMatrix);
            }
            // Called on every draw, even without a new frame, so the texture that was last latched
            // is drawn again.
            callback.onFrameDraw(textureId, transformMatrix);
        }
    }
}
