/*
 * Provides a Surface backed by an off-screen EGL SurfaceTexture, with all GL work on one dedicated
 * HandlerThread that owns an EglOffscreenCore. create starts that thread and blocks in
 * awaitSurface until the MSG_INIT handler has either built the surface or recorded an error, which
 * is then rethrown on the caller's thread. After that, the public methods post messages, so
 * renderer calls run in posting order on the GL thread. When the renderer reports a frame, the
 * thread renders it and, if a FrameListener is set, copies the pixels into a pooled native buffer
 * for the listener. release posts MSG_RELEASE at most once, which frees GL state and stops the
 * thread.
 */
package privinix.support.video.renderscreen.offscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.GlUtil;

import java.nio.ByteBuffer;

import privinix.support.buffer.NativeBuffer;
import privinix.support.buffer.NativeBufferPool;
import privinix.support.video.renderscreen.offscreen.util.BufferUtil;
import privinix.support.video.renderscreen.offscreen.util.FrameListener;

public final class GLESOffScreenSurface extends Surface implements OffscreenSurface {

    /**
     * True when the surface was built with a nonzero context mode, because createSurface passes
     * eglContextMode != 0.
     */
    public final boolean secure;
    private final GlSurfaceThread thread;
    private boolean released;
    /**
     * Cached result of detectContextMode: 0 means no protected-content extension, 1 protected with
     * a surfaceless context, 2 protected without it.
     */
    private static int contextMode;
    /**
     * Guards contextMode so detection runs once per process, under the class lock held by
     * isSupported.
     */
    private static boolean contextChecked;

    private GLESOffScreenSurface(GlSurfaceThread glSurfaceThread, SurfaceTexture surfaceTexture, boolean secure) {
        super(surfaceTexture);
        this.thread = glSurfaceThread;
        this.secure = secure;
    }

    public static GLESOffScreenSurface create(Context context, int defWidth, int defHeight, boolean enableProtected, boolean forceClear) {
        // With enableProtected true, this isSupported call is also what fills contextMode before
        // it is read below; with enableProtected false it is skipped, and mode 0 is used
        // regardless.
        Assertions.checkState(!enableProtected || isSupported(context));
        GLESOffScreenSurface.GlSurfaceThread glSurfaceThread = new GLESOffScreenSurface.GlSurfaceThread(context);
        // A forced clear builds with mode 0 even when protected output was requested; the
        // detected contextMode stays, so later isSupported calls still report it.
        int mode = forceClear ? 0 : contextMode;
        // For example, enableProtected true, forceClear false and contextMode 2 pass 2; the value
        // travels through awaitSurface's third parameter into msg.arg1, where MSG_INIT uses it as
        // the EGL context mode.
        return glSurfaceThread.awaitSurface(defWidth, defHeight, enableProtected ? mode : 0);
    }

    public static synchronized boolean isSupported(Context context) {
        if (!contextChecked) {
            contextMode = detectContextMode(context);
            contextChecked = true;
        }
        return contextMode != 0;
    }

    private static int detectContextMode(Context context) {
        if (!GlUtil.isProtectedContentExtensionSupported(context)) {
            return 0;
        }
        if (GlUtil.isSurfacelessContextExtensionSupported()) {
            return 1;
        }
        return 2;
    }


    @Override
    public void clear() {
        this.thread.swapBuffers();
    }

    @Override
    public void resize(int defWidth, int defHeight) {
        // Initialization re-runs only when the renderer is missing or not yet initialized; on a
        // live renderer this method does nothing, so new sizes are not applied here.
        if (this.thread != null &&
                (GlSurfaceThread.getRenderer(this.thread) == null || !GlSurfaceThread.getRenderer(this.thread).isInitialized())) {
            // The secure flag picks the mode again: a secure surface reuses the cached
            // contextMode, and any other surface uses 0.
            this.thread.awaitSurface(defWidth, defHeight, this.secure ? GLESOffScreenSurface.contextMode : 0);
        }
    }

    @Override
    public void setColorMatrix(ColorMatrix colorMatrix) {
        this.thread.setColorMatrix(colorMatrix);
    }

    @Override
    public void removeSurface(@NonNull Surface surface) {
        this.thread.setSurface(surface);
    }

    @Override
    public void addSurface(@NonNull Surface surface, int w, int h) {
        this.thread.setSurfaceSized(surface, w, h);
    }


    @Override
    public void setFrameListener(FrameListener videoFrameListener) {
        this.thread.setFrameListener(videoFrameListener);
    }

    @Override
    public void releaseEgl() {
        // Posts MSG_REQUEST_RENDER to the GL thread.
        this.thread.requestRender();
    }

    @Override
    public void updateSurface(@NonNull Surface surface, int w, int h) {
        this.thread.setSurfaceViewport(surface, w, h);
    }

    @Override
    public Surface getSurface() {
        return this;
    }

    @Override
    public void release() {
        super.release();
        // Locks the same monitor that awaitSurface and MSG_INIT use; the released flag ensures
        // MSG_RELEASE is posted once, although super.release runs on every call.
        synchronized (this.thread) {
            if (!this.released) {
                this.thread.release();
                this.released = true;
            }

        }

    }

    /**
     * Single GL thread: every renderer call happens in handleMessage, and awaitSurface is the only
     * method that waits for a reply.
     */
    public static class GlSurfaceThread extends HandlerThread
            implements Handler.Callback, EglOffscreenCore.FrameCallback {
        private static final int MSG_INIT = 1;
        private static final int MSG_RELEASE = 2;
        private static final int MSG_UPDATE_SURFACE = 3;
        private static final int MSG_SURFACE_REMOVE = 4;
        private static final int MSG_SURFACE_ADD = 5;
        private static final int MSG_SWAP_BUFFER = 6;
        private static final int MSG_SURFACE_UPDATE = 7;
        private static final int MSG_SET_FRAME_LISTENER = 8;
        private static final int MSG_REQUEST_RENDER = 9;
        private static final int MSG_SET_COLOR_MATRIX = 10;
        private final Context context;
        private ColorMatrix colorMatrix = null;
        @Nullable
        private GLESOffScreenSurface surfaceResult;
        @Nullable
        private RuntimeException initRuntimeError;
        @Nullable
        private Error initError;
        private EglOffscreenCore renderer;
        private Handler handler;
        private FrameListener frameListener;
        private NativeBufferPool bufferPool;
        public GlSurfaceThread(Context context) {
            super("GLSurfaceThread");
            // Keeps only the application context, not the one passed in.
            this.context = context.getApplicationContext();
            bufferPool = new NativeBufferPool("GLSurfaceThread", 2, true);
            // The thread must be started before getLooper, which waits until the looper of a
            // started HandlerThread exists.
            this.start();
            this.handler = new Handler(this.getLooper(), this);
        }
        public static EglOffscreenCore getRenderer(GLESOffScreenSurface.GlSurfaceThread thread){
            return thread.renderer;
        }
        private void createSurface(int eglContextMode, @Nullable Rect defViewportRect)
                throws GlUtil.GlException {
            Assertions.checkNotNull(this.renderer);
            if (defViewportRect == null) {
                // Without a rectangle, the renderer is initialized at 1x1.
                defViewportRect = new Rect(0, 0, 1, 1);
            }
            this.renderer.initialize(this.context, defViewportRect.width(), defViewportRect.height(), eglContextMode);
            // Set on the GL thread and read by awaitSurface after the notify in MSG_INIT's finally
            // block.
            this.surfaceResult = new GLESOffScreenSurface(this, this.renderer.getSurfaceTexture(), eglContextMode != 0);
        }

        private void notifyFrame(FrameListener videoFrameListener, ByteBuffer byteBuffer, int width, int height, Bitmap.Config config) {
            if (videoFrameListener == null) return;
            videoFrameListener.onFrame(byteBuffer, width, height, config);
        }

        private void releaseGl() {
            // Message 3 is MSG_UPDATE_SURFACE: pending frame renders are discarded before the
            // renderer they would use is released.
            this.handler.removeMessages(3);
            Assertions.checkNotNull(this.renderer);
            this.renderer.release();
        }

        public GLESOffScreenSurface awaitSurface(int width, int height, int defViewportRectWidth)
        {
            // Created on the calling thread before MSG_INIT is posted, because createSurface
            // asserts the renderer is non-null.
            renderer = new EglOffscreenCore(this);
            boolean wasInterrupted = false;
            synchronized (this) {
                handler
                        .obtainMessage(MSG_INIT, defViewportRectWidth, 0, new Rect(0, 0, width, height))
                        .sendToTarget();
                // Ends when the surface or one of the two errors is set; MSG_INIT notifies in
                // every outcome, and interrupts are only remembered, never used to abort the wait.
                while (surfaceResult == null && initRuntimeError == null && initError == null) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        wasInterrupted = true;
                    }
                }
            }
            if (wasInterrupted) {
                // Restore the interrupted status.
                Thread.currentThread().interrupt();
            }
            // Initialization failures surface on the caller's thread, runtime errors before
            // Errors.
            if (initRuntimeError != null) {
                throw initRuntimeError;
            } else if (initError != null) {
                throw initError;
            } else {
                return Assertions.checkNotNull(surfaceResult);
            }
        }

        @Override
        public void onRendered() {
            // Called by the renderer when a frame is ready; message 3 (MSG_UPDATE_SURFACE) moves
            // the render and readback onto the GL thread.
            this.handler.sendEmptyMessage(3);
        }
        public void setColorMatrix(ColorMatrix colorMatrix) {
            Message.obtain(
                    handler, MSG_SET_COLOR_MATRIX, colorMatrix
            )
                    .sendToTarget();
        }
        public void setSurface(Surface surface) {
            Assertions.checkNotNull(handler);
            // Despite its name, setSurface posts a removal of the given output surface;
            // GLESOffScreenSurface.removeSurface calls it.
            Message.obtain(handler, MSG_SURFACE_REMOVE, surface).sendToTarget();
        }

        public void setSurfaceSized(Surface surface, int width, int height) {
            Assertions.checkNotNull(handler);
            Message.obtain(handler, MSG_SURFACE_ADD, width, height, surface).sendToTarget();
        }

        public void setFrameListener(FrameListener frameListener) {
            Message.obtain(handler, MSG_SET_FRAME_LISTENER, frameListener).sendToTarget();
        }

        public void release() {
            Assertions.checkNotNull(handler);
            handler.sendEmptyMessage(MSG_RELEASE);
        }

        public void setSurfaceViewport(Surface surface, int viewportWidth, int viewportHeight) {
            Assertions.checkNotNull(handler);
            Message.obtain(handler, MSG_SURFACE_UPDATE, viewportWidth, viewportHeight, surface).sendToTarget();
        }

        public void swapBuffers() {
            Assertions.checkNotNull(handler);
            Message.obtain(handler, MSG_SWAP_BUFFER).sendToTarget();
        }

        public void requestRender() {
            Message.obtain(handler, MSG_REQUEST_RENDER).sendToTarget();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT:
                    try {
                        createSurface(msg.arg1, (Rect) msg.obj);
                    } catch (RuntimeException e) {
                        Log.e("PlaceholderSurface", "Failed to initialize placeholder surface", e);
                        initRuntimeError = e;
                    } catch (GlUtil.GlException e) {
                        Log.e("PlaceholderSurface", "Failed to initialize placeholder surface", e);
                        // The checked GlException is wrapped so awaitSurface can rethrow it as an
                        // unchecked exception.
                        initRuntimeError = new IllegalStateException(e);
                    } catch (Error e) {
                        Log.e("PlaceholderSurface", "Failed to initialize placeholder surface", e);
                        // Errors are kept apart so awaitSurface rethrows them as Errors rather
                        // than wrapping them.
                        initError = e;
                    } finally {
                        synchronized (this) {
                            notify();
                        }
                    }
                    return true;
                case MSG_UPDATE_SURFACE: {
                    if (renderer != null) {
                        renderer.renderFrame();
                        FrameListener videoFrameListener = frameListener;
                        if (videoFrameListener != null) {
                            // The size is queried from the EGL surface on every frame, so the
                            // readback follows the renderer's current size instead of a cached
                            // one.
                            int videoWidth = renderer.querySurface(renderer.getEglSurface(), EGL14.EGL_WIDTH);
                            int videoHeight = renderer.querySurface(renderer.getEglSurface(), EGL14.EGL_HEIGHT);

                            // Four bytes per RGBA pixel: a 1280x720 surface needs 1280 * 720 * 4 =
                            // 3,686,400 bytes.
                            int defSize = videoWidth * videoHeight * 4;

                            NativeBuffer nativeBuffer = bufferPool.obtain(defSize);
                            ByteBuffer byteBuffer = BufferUtil.readPixels(nativeBuffer.getBuffer(), videoWidth, videoHeight);
                            // A failed readback skips the listener, but the buffer is still
                            // recycled below.
                            if (byteBuffer != null) {
                                notifyFrame(videoFrameListener, byteBuffer, videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
                            }
                            // The buffer returns to the pool as soon as onFrame returns, so a
                            // listener has to consume or copy the ByteBuffer before returning.
                            bufferPool.recycle(nativeBuffer);
                        }
                    }
                    return true;
                }
                case MSG_SURFACE_REMOVE: {
                    if (renderer != null) {
                        renderer.removeSurface((Surface) msg.obj);
                    }
                    return true;
                }
                case MSG_SURFACE_ADD: {
                    if (renderer != null) {
                        renderer.addSurface((Surface) msg.obj, msg.arg1, msg.arg2);
                    }
                    return true;
                }
                case MSG_SWAP_BUFFER: {
                    if (renderer != null) {
                        // clear() arrives here through swapBuffers and asks the renderer to
                        // release its surfaces.
                        renderer.releaseSurfaces();
                    }
                    return true;
                }
                case MSG_SURFACE_UPDATE: {
                    if (renderer != null) {
                        renderer.updateSurfaceSize((Surface) msg.obj, msg.arg1, msg.arg2);
                    }
                    return true;
                }
                case MSG_SET_FRAME_LISTENER: {
                    this.frameListener = (FrameListener) msg.obj;
                    return true;
                }
                case MSG_SET_COLOR_MATRIX:{
                    // Set color matrix.
                    ColorMatrix colorMatrix = (ColorMatrix) msg.obj;
                    // The comparison is by identity: posting the same ColorMatrix object again is
                    // ignored even if its values were changed in the meantime.
                    if (colorMatrix != this.colorMatrix) {
                        this.colorMatrix = colorMatrix;
                        if (renderer != null) {
                            if (colorMatrix != null) {
                                renderer.setTransform(colorMatrix.getArray());
                            } else {
                                // A null matrix clears the transform on the renderer.
                                renderer.setTransform((float[]) null);
                            }
                        }
                    }
                    return true;
                }
                case MSG_RELEASE: {
                    try {
                        releaseGl();
                    } catch (Throwable e) {
                        Log.e("PlaceholderSurface", "Failed to release placeholder surface", e);
                    } finally {
                        // The thread quits even when releasing GL throws, so the looper never
                        // outlives a release request.
                        quit();
                    }
                    return true;
                }
                default:
                    return false;
            }
        }
    }
}
