/*
 * Wraps a platform GraphicBuffer behind the shared graphic buffer interface for one platform
 * build, forwarding size, format, usage, canvas locking and destruction straight to it. A null
 * buffer is rejected at construction except while the self-check inner test runs.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.GraphicBuffer;
import android.graphics.Rect;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;

/**
 * Di 5.0
 */
@Platform(versions = "Di5.0_5.0UI")
@SuppressLint("ParcelCreator")
public class GraphicBufferWrapper3 implements IZenviVikGraphicBuffer {
    /**
     * Holds the caller's buffer object itself, so destroy here destroys the buffer for every other
     * holder of that reference too.
     */
    public GraphicBuffer buffer;

    public GraphicBufferWrapper3(GraphicBuffer snapshot) {
        // If the self-check inner test admits a null, every forwarding method on this wrapper
        // throws NullPointerException.
        if (snapshot == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("snapshot is null");
        }
        buffer = snapshot;
    }

    @Override
    public void destroy() {
        buffer.destroy();
    }

    @Override
    public int getFormat() {
        return buffer.getFormat();
    }

    @Override
    public int getHeight() {
        return buffer.getHeight();
    }

    @Override
    public int getUsage() {
        return buffer.getUsage();
    }

    @Override
    public int getWidth() {
        return buffer.getWidth();
    }

    @Override
    public boolean isDestroyed() {
        return buffer.isDestroyed();
    }

    @Override
    public Canvas lockCanvas() {
        return buffer.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect rect) {
        // The rectangle is handed to the platform unchanged; the canvas returned by either lock
        // method goes back through unlockCanvasAndPost.
        return buffer.lockCanvas(rect);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        buffer.unlockCanvasAndPost(canvas);
    }
}
