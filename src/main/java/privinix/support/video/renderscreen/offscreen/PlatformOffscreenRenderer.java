/*
 * Turns frames drawn into an ImageReader surface into ARGB bitmaps and copies them onto any number
 * of output surfaces, and can also pass the raw pixels to a frame listener. SurfaceThread owns the
 * reader, the target list, the colour filter and the reusable bitmaps, and changes them only
 * inside handleMessage, so every public call just posts a numbered message and takes effect later,
 * in posting order. createOffscreen is the one call that blocks: it waits on the thread's monitor
 * until the reader's surface or an error has been set. The outer renderer is a thin wrapper that
 * forwards each call to its thread.
 */
package privinix.support.video.renderscreen.offscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.GlUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import privinix.support.buffer.NativeBuffer;
import privinix.support.buffer.NativeBufferPool;
import privinix.support.video.renderscreen.offscreen.util.FrameListener;

/**
 * Each public method returns quietly when no thread is attached; otherwise it forwards to the
 * thread, and most of them only post a message.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class PlatformOffscreenRenderer implements OffscreenSurface {

    /**
     * Guarded by the thread's monitor in release, so quitThread is posted at most once per
     * renderer.
     */
    private boolean released = false;

    /**
     * Message codes handled here: 1 create the reader, 2 release and quit, 3 process a frame, 4
     * remove a target, 5 add a target, 6 clear targets, 7 resize a target, 8 set the listener, 9
     * release the reader, 10 set the colour matrix.
     */
    public static class SurfaceThread extends HandlerThread implements ImageReader.OnImageAvailableListener, Handler.Callback {
        private final String threadName = "PlatformSurfaceThread";

        /**
         * A new wrapper is made each time message 1 succeeds, and createOffscreen returns it.
         */
        @Nullable
        private PlatformOffscreenRenderer offscreen;
        /**
         * Written on the handler thread and read by callers in createOffscreen and getSurface. It
         * is null until a reader exists and again after releaseResources.
         */
        @Nullable
        private Surface surface;
        /**
         * Set when message 1 fails so createOffscreen can rethrow the failure on the caller's
         * thread. Only releaseResources clears it.
         */
        @Nullable
        private RuntimeException runtimeError;
        @Nullable
        private Error error;
        private Handler handler;

        /**
         * Touched only inside handleMessage, so it needs no locking.
         */
        private final List<SurfaceTarget> targets = new ArrayList<>();
        /**
         * Holds at most one bitmap, because each frame polls one and offers one back. A bitmap of
         * the wrong size is dropped and a new one is made.
         */
        private final LinkedList<Bitmap> bitmapPool = new LinkedList<>();
        /**
         * The matrix and both rectangles are reset and reused for every draw, so drawing allocates
         * nothing.
         */
        private final Matrix matrix = new Matrix();
        private final RectF srcRect = new RectF();
        private final RectF dstRect = new RectF();
        private YuvConverter yuvConverter = new YuvConverter();
        /**
         * ARGB output from the converter. It is passed back in each frame so the same array is
         * reused while the frame size stays the same.
         */
        private int[] pixels = null;
        private ImageReader imageReader;
        /**
         * Set by releasePlaceholder so onImageAvailable stops queuing frames once shutdown has
         * started.
         */
        private boolean closed = false;
        private FrameListener frameListener;
        private ColorMatrix colorMatrix = new ColorMatrix();
        /**
         * Its colour filter, set by message 10, is applied to every bitmap drawn onto a target.
         */
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        private NativeBufferPool bufferPool = new NativeBufferPool(threadName,2,true);

        public static Surface getSurface(SurfaceThread thread) {
            return thread.surface;
        }

        /**
         * start() has to come first, because getLooper only returns the looper of a thread that
         * has been started.
         */
        public SurfaceThread() {
            super("PlatformSurfaceThread");
            start();
            handler = new Handler(getLooper(), this);
        }

        /**
         * Stretches the bitmap to width by height with FILL, so the aspect ratio is not kept; for
         * example, 1280x720 drawn at 640x480 is scaled by 0.5 across and by about 0.67 down. An
         * invalid surface is skipped. Errors are printed, and a canvas that was locked is always
         * posted.
         */
        private void drawBitmap(Bitmap bitmap, Surface suf, int width, int height) {
            if (suf == null)
                return;
            synchronized (suf) {
                if (!suf.isValid())
                    return;
                Canvas canvas = null;
                try {
                    matrix.reset();
                    srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    dstRect.set(0, 0, width, height);
                    matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL);
                    // A null dirty rect locks the whole surface, so the full area is redrawn every
                    // frame.
                    canvas = suf.lockCanvas(null);
                    canvas.drawBitmap(bitmap, matrix, paint);
                } catch (Throwable tr) {
                    tr.printStackTrace();
                } finally {
                    if (canvas != null)
                        suf.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * A null rect gives a 1x1 reader.
         */
        private void initPlaceholder(Rect rect) throws GlUtil.GlException {
            if (rect == null) {
                rect = new Rect(0, 0, 1, 1);
            }
            createReader(rect);
            offscreen = new PlatformOffscreenRenderer(this);
        }

        /**
         * Matches by identity against msg.obj. It also drops any target whose surface is null.
         */
        private void removeTarget(Message msg) {
            Iterator<SurfaceTarget> iterator = targets.iterator();
            while (iterator.hasNext()) {
                SurfaceTarget next = iterator.next();
                if (next.getSurface() == null
                        || next.getSurface() == msg.obj) {
                    iterator.remove();
                }
            }
        }

        private void notifyFrame(FrameListener mFrameListener, ByteBuffer buffer, int width, int height, Bitmap.Config config) {
            if (mFrameListener == null) return;
            mFrameListener.onFrame(buffer, width, height, config);
        }

        /**
         * An old reader is closed before the new one replaces it, so a producer still holding the
         * old surface has to switch to the new one. Availability callbacks are delivered on
         * handler, which keeps them on this thread.
         */
        private void createReader(Rect rect) {
            if (imageReader != null) {
                imageReader.close();
            }
            imageReader = ImageReader.newInstance(rect.width(), rect.height(), ImageFormat.YUV_420_888, 3);
            imageReader.setOnImageAvailableListener(this, handler);
            surface = imageReader.getSurface();
        }

        /**
         * After this, isValid returns false and the error fields are clear, but the thread keeps
         * running.
         */
        private void releaseResources() {
            error = null;
            runtimeError = null;
            surface = null;
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
        }

        /**
         * closed is set and queued frame messages are removed before the reader is closed. If
         * message 9 already released the reader, checkNotNull throws; the caller logs that and
         * still quits.
         */
        private void releasePlaceholder() {
            closed = true;
            handler.removeMessages(3);
            Assertions.checkNotNull(imageReader);
            imageReader.close();
        }

        /**
         * Must not be called on the handler thread itself, because it waits for that thread to
         * handle message 1. notify in handleMessage wakes this wait even when setup fails.
         */
        public PlatformOffscreenRenderer createOffscreen(int width, int height) {
            boolean shouldWait = false;

            synchronized (this) {
                handler.obtainMessage(1, new Rect(0, 0, width, height)).sendToTarget();
                while (surface == null && runtimeError == null && error == null) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        // An interrupt does not end the wait. It is remembered and restored
                        // afterwards, so the caller still sees its interrupt flag.
                        shouldWait = true;
                    }
                }
            }

            if (shouldWait) {
                Thread.currentThread().interrupt();
            }
            // Errors caught on the handler thread are rethrown here on the caller's thread.
            if (runtimeError != null) {
                throw runtimeError;
            } else if (error != null) {
                throw error;
            } else {
                return Assertions.checkNotNull(offscreen);
            }
        }

        /**
         * Messages already queued still run before the release and quit.
         */
        public void quitThread() {
            Assertions.checkNotNull(handler);
            handler.sendEmptyMessage(2);
        }

        public void setColorMatrix(ColorMatrix colorMatrix) {
            Message.obtain(handler, 10, colorMatrix).sendToTarget();
        }

        public void removeTarget(Surface surface) {
            Assertions.checkNotNull(handler);
            Message.obtain(handler, 4, surface).sendToTarget();
        }

        public void addTarget(Surface surface, int width, int height) {
            Assertions.checkNotNull(handler);
            Message.obtain(handler, 5, width, height, surface).sendToTarget();
        }

        public void setFrameListener(FrameListener listener) {
            Message.obtain(handler, 8, listener).sendToTarget();
        }

        public void clearTargets() {
            Assertions.checkNotNull(handler);
            Message.obtain(handler, 6).sendToTarget();
        }

        public void updateTarget(Surface surface, int width, int height) {
            Message.obtain(handler, 7, width, height, surface).sendToTarget();
        }

        public void releaseReader() {
            Message.obtain(handler, 9).sendToTarget();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Errors are stored in the shared fields, and notify in finally runs on every
                // path, so the waiting caller always wakes.
                case 1:
                    try {
                        initPlaceholder((Rect) msg.obj);
                    } catch (RuntimeException e) {
                        Log.e(threadName, "Failed to initialize placeholder surface", e);
                        runtimeError = e;
                    } catch (GlUtil.GlException e) {
                        Log.e(threadName, "Failed to initialize placeholder surface", e);
                        runtimeError = new IllegalStateException(e);
                    } catch (Error e) {
                        Log.e(threadName, "Failed to initialize placeholder surface", e);
                        error = e;
                    } finally {
                        synchronized (this) {
                            notify();
                        }
                    }
                    return true;
                case 2:
                    try {
                        releasePlaceholder();
                    } catch (Throwable throwable) {
                        Log.e(threadName, "Failed to release placeholder surface", throwable);
                    } finally {
                        // quit is in finally, so the looper stops even if releasing the reader
                        // throws.
                        quit();
                    }
                    return true;
                case 3:
                    Image image = (Image) msg.obj;
                    if (image == null) return true;
                    try {
                        // With no targets and no listener, the frame is closed at once and not
                        // converted.
                        if (targets.isEmpty() && this.frameListener == null) {
                            image.close();
                            return true;
                        }
                        // Strategy 2 produces interleaved V,U chroma, which is the layout
                        // yuvToArgb reads.
                        pixels = yuvConverter.convert(image, 2, pixels);
                        Bitmap b = bitmapPool.poll();
                        if (b == null || b.getWidth() != image.getWidth() || b.getHeight() != image.getHeight()) {
                            b = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                        }
                        b.setPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
                        // The image is closed as soon as its pixels are copied, which frees the
                        // reader slot before any drawing starts.
                        image.close();
                        for (SurfaceTarget surface : targets) {
                            Surface suf = surface.getSurface();
                            if (suf == null) continue;
                            drawBitmap(b, suf, surface.width, surface.height);
                        }
                        FrameListener listener = this.frameListener;
                        if (listener != null) {

                            // ARGB_8888 takes 4 bytes per pixel, so a 640x480 frame needs
                            // 1,228,800 bytes.
                            NativeBuffer output = bufferPool.obtain(b.getWidth() * b.getHeight() * 4);
                            b.copyPixelsToBuffer(output.getBuffer());
                            notifyFrame(listener, output.getBuffer(), b.getWidth(), b.getHeight(), b.getConfig());
                            // The buffer goes back to the pool as soon as onFrame returns, so a
                            // listener has to copy any data it wants to keep.
                            bufferPool.recycle(output);
                        }
                        // The bitmap is cleared before it goes back to the pool for the next
                        // frame.
                        b.eraseColor(0);
                        bitmapPool.offer(b);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        image.close();
                    }
                    return true;
                case 4:
                    removeTarget(msg);
                    return true;
                case 5:
                    // Removing first means that adding a surface that is already present replaces
                    // its size instead of adding a second entry.
                    removeTarget(msg);
                    targets.add(new SurfaceTarget((Surface) msg.obj, msg.arg1, msg.arg2));
                    return true;
                case 6:
                    targets.clear();
                    return true;
                // Changes the size of every target holding this surface; a surface that is not
                // registered is ignored.
                case 7:
                    for (int i = 0; i < targets.size(); i++) {
                        SurfaceTarget target = targets.get(i);
                        if (target.getSurface() == msg.obj) {
                            target.width = msg.arg1;
                            target.height = msg.arg2;
                        }
                    }
                    return true;
                case 8:
                    this.frameListener = (FrameListener) msg.obj;
                    return true;
                case 9:
                    releaseResources();
                    return true;
                case 10:
                    ColorMatrix colorMatrix = (ColorMatrix) msg.obj;
                    // The identity check skips rebuilding the filter when the same object is
                    // posted again; null removes the filter.
                    if (colorMatrix != this.colorMatrix) {
                        this.colorMatrix = colorMatrix;
                        if (colorMatrix != null) {
                            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                        } else {
                            paint.setColorFilter(null);
                        }
                    }
                    return true;
            }
            return false;
        }

        @Override
        public void onImageAvailable(ImageReader imageReader) {

            if (closed) return;
            try {
                Image image = imageReader.acquireLatestImage();
                Message.obtain(handler, 3, image).sendToTarget();
            } catch (Throwable t) {
                Log.e(threadName, "Failed to acquire image", t);
            }
        }
    }

    private final SurfaceThread thread;

    public PlatformOffscreenRenderer(SurfaceThread thread) {
        this.thread = thread;
    }

    /**
     * Each renderer gets its own thread. If setup fails, that thread is told to quit before the
     * error is rethrown.
     */
    public static PlatformOffscreenRenderer create(int width, int height) {
        SurfaceThread thread = new SurfaceThread();
        try {
            return thread.createOffscreen(width, height);
        } catch (RuntimeException | Error e) {
            thread.quitThread();
            throw e;
        }
    }

    @Override
    public void clear() {
        if (thread == null) {
            return;
        }
        thread.clearTargets();
    }

    /**
     * Rebuilds the reader only when the current surface is missing or invalid. With a valid
     * surface the call does nothing.
     */
    @Override
    public void resize(int width, int height) {
        if (thread == null) {
            return;
        }
        if (isValid()) {
            return;
        }
        thread.createOffscreen(width, height);
    }

    @Override
    public void setColorMatrix(ColorMatrix matrix) {
        if (thread == null) {
            return;
        }
        if (!isValid()) {
            return;
        }
        thread.setColorMatrix(matrix);
    }

    @Override
    public void removeSurface(Surface surface) {
        if (thread == null) {
            return;
        }
        // Null surfaces are ignored here, while updateSurface passes null through.
        if (surface != null) {
            thread.removeTarget(surface);
        }
    }

    @Override
    public void addSurface(Surface surface, int width, int height) {
        if (thread == null) {
            return;
        }
        if (surface != null) {
            thread.addTarget(surface, width, height);
        }
    }

    @Override
    public void setFrameListener(FrameListener listener) {
        if (thread == null) {
            return;
        }
        thread.setFrameListener(listener);
    }

    /**
     * Only the reader is released; the thread stays alive until release is called.
     */
    @Override
    public void releaseEgl() {
        if (thread == null) {
            return;
        }
        thread.releaseReader();
    }

    @Override
    public void updateSurface(Surface surface, int width, int height) {
        if (thread == null) {
            return;
        }
        thread.updateTarget(surface, width, height);
    }

    @Override
    public Surface getSurface() {
        if (thread == null) {
            return null;
        }
        return SurfaceThread.getSurface(thread);
    }

    /**
     * True only while the reader's surface exists and reports itself as valid.
     */
    @Override
    public boolean isValid() {
        if (thread == null) {
            return false;
        }
        Surface surface = SurfaceThread.getSurface(thread);
        if (surface == null) {
            return false;
        }
        return surface.isValid();
    }

    @Override
    public void release() {
        if (thread == null) {
            return;
        }
        // This is the same monitor that createOffscreen waits on.
        synchronized (thread) {
            if (!released) {
                thread.quitThread();
                released = true;
            }
        }
    }
}
