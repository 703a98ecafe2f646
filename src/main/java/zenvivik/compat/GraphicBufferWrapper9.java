/*
 * Wraps an android.graphics.GraphicBuffer behind IZenviVikGraphicBuffer for the FSE versions in
 * @Platform, forwarding each method to the held buffer unchanged. Canvas drawing follows the
 * buffer's own order: lockCanvas, draw, then unlockCanvasAndPost with the same canvas.
 */
package zenvivik.compat;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.GraphicBuffer;
import android.graphics.Rect;

import com.fenvevia.zenvivik.ZenviVikPlatformImpl;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;

@Platform(
        versions = {"FSE_5.0UI", "FSE5.1_5.0UI", "FSE_RUI"}
)
@SuppressLint("ParcelCreator")
public class GraphicBufferWrapper9 implements IZenviVikGraphicBuffer {

    public GraphicBuffer buffer;

    public GraphicBufferWrapper9(GraphicBuffer buffer) {
        // A null buffer is rejected only when isNotSelfCheckInnerTest returns true; otherwise null
        // is stored and every later forwarding call throws NullPointerException.
        if (buffer == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("snapshot is null");
        }
        this.buffer = buffer;
    }


    @Override
    public void destroy() {
        // Releases the wrapped buffer, but the field still refers to it, so isDestroyed can still
        // be asked afterwards.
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
    public Canvas lockCanvas(Rect dirty) {
        // dirty limits the locked region; the no-argument form above locks without one.
        return buffer.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        buffer.unlockCanvasAndPost(canvas);
    }
}
