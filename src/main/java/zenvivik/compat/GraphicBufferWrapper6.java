/*
 * Adapts a platform GraphicBuffer to IZenviVikGraphicBuffer, forwarding each call to the wrapped
 * buffer. The constructor rejects a null buffer unless the self-check test flag allows it.
 * Locking, drawing and unlocking all act on that one buffer.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.GraphicBuffer;
import android.graphics.Rect;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@SuppressLint("ParcelCreator")
public class GraphicBufferWrapper6 implements IZenviVikGraphicBuffer {
    // The field is public and not final, so code outside this class can replace the buffer that
    // every method forwards to.
    public GraphicBuffer buffer;

    public GraphicBufferWrapper6(GraphicBuffer buffer) {
        // A null buffer passes this check only when isNotSelfCheckInnerTest() returns false.
        if (buffer == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("snapshot is null");
        }
        this.buffer = buffer;
    }

    // If the buffer was allowed in as null, this getter returns null and every forwarding method
    // below throws NullPointerException.
    public GraphicBuffer getBuffer() {
        return buffer;
    }

    @Override
    public void destroy() {
        // After destroy, isDestroyed reports the state, and the remaining getters still forward to
        // the destroyed buffer.
        this.buffer.destroy();
    }

    @Override
    public int getFormat() {
        return this.buffer.getFormat();
    }

    @Override
    public int getHeight() {
        return this.buffer.getHeight();
    }

    @Override
    public int getUsage() {
        return this.buffer.getUsage();
    }

    @Override
    public int getWidth() {
        return this.buffer.getWidth();
    }

    @Override
    public boolean isDestroyed() {
        return this.buffer.isDestroyed();
    }

    // A canvas from either lockCanvas call is handed back through unlockCanvasAndPost on the same
    // buffer.
    @Override
    public Canvas lockCanvas() {
        return this.buffer.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect rect) {
        // The rect limits the locked region; the canvas it returns still goes back through
        // unlockCanvasAndPost.
        return this.buffer.lockCanvas(rect);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        this.buffer.unlockCanvasAndPost(canvas);
    }
}
