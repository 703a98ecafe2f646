/*
 * Wraps a platform GraphicBuffer as an IZenviVikGraphicBuffer and forwards size, format, usage,
 * lifecycle and canvas locking calls to the held buffer.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.GraphicBuffer;
import android.graphics.Rect;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;

@SuppressLint("ParcelCreator")
@Platform(versions = "RCS_RUI")
public class GraphicBufferWrapper2 implements IZenviVikGraphicBuffer {
    public GraphicBuffer buffer;

    /**
     * A null snapshot is rejected only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() returns
     * true. Otherwise null is stored, and any later forwarding call throws NullPointerException.
     */
    public GraphicBufferWrapper2(GraphicBuffer snapshot){
        if (snapshot == null){
            if (ZenviVikPlatformImpl.isNotSelfCheckInnerTest())
                throw new IllegalArgumentException("snapshot is null");
        }
        buffer = snapshot;
    }

    public GraphicBuffer getBuffer() {
        return buffer;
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
        // Pairs with unlockCanvasAndPost below. Both reach the same held buffer, so a canvas
        // locked through this wrapper is posted through it as well.
        return buffer.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return buffer.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        buffer.unlockCanvasAndPost(canvas);
    }
}
