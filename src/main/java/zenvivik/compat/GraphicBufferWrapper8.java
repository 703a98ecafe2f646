/*
 * Exposes an android.graphics.GraphicBuffer through IZenviVikGraphicBuffer for the Di3.0_3.5UI
 * platform version. Every interface method forwards straight to the held buffer and returns its
 * result unchanged. The raw buffer is also reachable through the public field and getGraphicBuffer
 * for code that needs the platform type.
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
@Platform(versions = {
        "Di3.0_3.5UI"
})
public class GraphicBufferWrapper8 implements IZenviVikGraphicBuffer {
    public GraphicBuffer graphicBuffer;

    // A null buffer is rejected only when ZenviVikPlatformImpl.isNotSelfCheckInnerTest() is true;
    // otherwise null is stored as given.
    public GraphicBufferWrapper8(GraphicBuffer buffer) {
        if (buffer == null &&ZenviVikPlatformImpl.isNotSelfCheckInnerTest() ) {
            throw new IllegalArgumentException("snapshot is null");
        }
        graphicBuffer = buffer;
    }

    public GraphicBuffer getGraphicBuffer() {
        return graphicBuffer;
    }

    @Override
    public void destroy() {
        graphicBuffer.destroy();
    }

    @Override
    public int getFormat() {
        return graphicBuffer.getFormat();
    }

    @Override
    public int getHeight() {
        return graphicBuffer.getHeight();
    }

    @Override
    public int getUsage() {
        return graphicBuffer.getUsage();
    }

    @Override
    public int getWidth() {
        return graphicBuffer.getWidth();
    }

    @Override
    public boolean isDestroyed() {
        return graphicBuffer.isDestroyed();
    }

    @Override
    public Canvas lockCanvas() {
        // A canvas obtained here is handed back through unlockCanvasAndPost below, which forwards
        // to the same buffer.
        return graphicBuffer.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return graphicBuffer.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        graphicBuffer.unlockCanvasAndPost(canvas);
    }
    

}
