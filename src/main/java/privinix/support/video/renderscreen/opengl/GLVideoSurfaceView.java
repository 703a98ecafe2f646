/*
 * Shows player video through OpenGL on a GL surface that renders only when asked. When the GL
 * context is made, onSurfaceCreated builds an external texture via GlTextureRenderer, wraps it in
 * a GLVideoSurface and publishes it to RenderScreenCenter on the main thread. Each decoded frame
 * calls onFrameAvailable, which asks for one render; onDrawFrame then latches the frame and draws
 * it. The drawing flag, switched by the surface's attach and detach, decides whether latched
 * frames appear, and a pending capture is answered from the next drawn frame. Detaching from the
 * window withdraws the surface again.
 */
package privinix.support.video.renderscreen.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import privinix.support.video.VideoLogger;
import privinix.support.video.renderscreen.CaptureListener;
import privinix.support.video.renderscreen.RenderScreen;
import privinix.support.video.renderscreen.RenderScreenCenter;
import privinix.support.video.renderscreen.TextureType;
import privinix.support.video.renderscreen.normal.NormalSurfacePool;
import privinix.support.video.renderscreen.offscreen.GlTextureRenderer;

/**
 * Shows video through OpenGL: the players decode into a GLVideoSurface (an external texture) and
 * each new frame is drawn onto this view with GlTextureRenderer.
 */
public class GLVideoSurfaceView extends GLSurfaceView implements RenderScreen, GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "GLVideoSurfaceView";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GlTextureRenderer renderer = new GlTextureRenderer();
    /**
     * Call setRenderScreen before the GL context is created, because onSurfaceCreated publishes
     * the surface under whatever type this holds at that moment.
     */
    private volatile TextureType textureType;
    /**
     * Written on the main thread and read on the GL thread. Frames are still latched while it is
     * false, so the texture keeps taking new frames.
     */
    private volatile boolean drawing = true;
    /**
     * Only one capture can wait. A second call before the next frame replaces the first, and the
     * replaced listener is then never called.
     */
    private volatile CaptureListener pendingCapture;
    private GLVideoSurface surface;
    private String logPrefix = "";
    private int width;
    private int height;

    public GLVideoSurfaceView(Context context) {
        super(context);
        // Points RenderScreenCenter at the normal surface pool before this view puts any surface
        // there.
        RenderScreenCenter.getInstance().setSurfaceProvider(NormalSurfacePool.getInstance());
        setEGLContextClientVersion(2);
        // setRenderer starts the GL thread, so GLSurfaceView needs the client version set before
        // this call and the render mode set after it.
        setRenderer(this);
        // Frames are drawn only on requestRender, which onFrameAvailable, setDrawing and capture
        // call.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public RenderScreen setRenderScreen(TextureType type) {
        this.textureType = type;
        return this;
    }

    @Override
    public void setLogPrefix(String prefix) {
        this.logPrefix = prefix;
    }

    void setDrawing(boolean drawing) {
        this.drawing = drawing;
        // Redraws at once, so the latest latched frame appears without waiting for the next
        // decode.
        if (drawing) {
            requestRender();
        }
    }

    /** Hands the next drawn frame to the listener as a bitmap (null when nothing is drawn). */
    public void capture(CaptureListener listener) {
        if (listener == null) {
            return;
        }
        // With no surface, no frame has been drawn or can be, so the listener gets null at once.
        if (surface == null) {
            listener.onFinished(null);
            return;
        }
        pendingCapture = listener;
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread each time the EGL context is created, so a new texture and surface
        // replace any earlier ones.
        renderer.initialize(getContext(), getWidth(), getHeight());
        SurfaceTexture texture = renderer.getSurfaceTexture();
        if (texture == null) {
            VideoLogger.info(TAG, logPrefix + " no texture, nothing will be shown");
            return;
        }
        renderer.setFrameListener(this);
        final GLVideoSurface created = new GLVideoSurface(texture, this);
        surface = created;
        // The surface is published on the main thread. The final local makes the runnable publish
        // the surface from this call even if a later context has replaced the field.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RenderScreenCenter.getInstance().putSurface(textureType, created);
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (surface == null) {
            return;
        }
        try {
            // Latches the newest frame even when it is not drawn, so the texture is not left
            // waiting on an old frame.
            renderer.updateTexture();
            if (drawing) {
                renderer.draw(width, height, null);
            }
        } catch (Exception e) {
            VideoLogger.info(TAG, logPrefix + " draw failed: " + e);
        }
        // The capture is served after drawing, so the pixels read back belong to this frame.
        CaptureListener listener = pendingCapture;
        if (listener != null) {
            pendingCapture = null;
            final Bitmap bitmap = readBitmap();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinished(bitmap);
                }
            });
        }
    }

    private Bitmap readBitmap() {
        // Before onSurfaceChanged the size is still 0, so a capture then gets null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Four bytes per RGBA pixel; for example, 1280x720 needs 1280*720*4 = 3,686,400 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        pixels.rewind();
        Bitmap upsideDown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        upsideDown.copyPixelsFromBuffer(pixels);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        // GL reads rows from the bottom up while a Bitmap stores them from the top down, so the
        // copy is flipped vertically.
        flip.preScale(1f, -1f);
        return Bitmap.createBitmap(upsideDown, 0, 0, width, height, flip, false);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May be called on any thread; requestRender only marks the view dirty for the GL thread.
        requestRender();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Withdraws the surface under the type it was published with, before super's detach stops
        // the GL thread.
        final GLVideoSurface old = surface;
        if (old != null) {
            RenderScreenCenter.getInstance().removeSurface(textureType, old);
        }
        super.onDetachedFromWindow();
    }
}
