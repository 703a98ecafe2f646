/*
 * Adapts a platform GraphicBuffer to the IZenviVikGraphicBuffer interface for the Di4.0_3.5UI
 * platform, delegating each call to the wrapped buffer. Drawing goes through lockCanvas, with or
 * without a dirty Rect, followed by unlockCanvasAndPost with the same Canvas.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.GraphicBuffer;
import android.graphics.Rect;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;

@Platform(versions = {"Di4.0_3.5UI"})
@SuppressLint("ParcelCreator")
public class GraphicBufferWrapper4 implements IZenviVikGraphicBuffer {
    public GraphicBuffer buffer;

    public GraphicBufferWrapper4 (GraphicBuffer buffer) {

        // A null buffer is rejected only when isNotSelfCheckInnerTest() returns true. Otherwise
        // null is stored, and any later delegating call then throws NullPointerException.
        if(buffer == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("snapshot is null");
        }
        this.buffer = buffer;
    }

    // Gives out the wrapped buffer to code that needs the platform type rather than the interface.
    public GraphicBuffer getBuffer() {
        return buffer;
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
    public void unlockCanvasAndPost(Canvas canvas) {
        buffer.unlockCanvasAndPost(canvas);
    }

    @Override
    public int getWidth() {
        return buffer.getWidth();
    }

    @Override
    public int getHeight() {
        return buffer.getHeight();
    }

    @Override
    public int getFormat() {
        return buffer.getFormat();//Di4.0_3.5UI
    }

    @Override
    public int getUsage() {
        return buffer.getUsage();//Di4.0_3.5UI
    }

    @Override
    public void destroy() {
        buffer.destroy();
    }

    @Override
    public Canvas lockCanvas(Rect rect) {
        return buffer.lockCanvas(rect);
    }
}
