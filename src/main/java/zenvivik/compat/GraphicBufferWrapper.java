/*
 * Wraps a platform GraphicBuffer for Di5.1 5.0UI behind the project's buffer interface. It
 * forwards size, format, usage, canvas locking and destruction calls unchanged.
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
@Platform(versions = {"Di5.1_5.0UI"})
public class GraphicBufferWrapper implements IZenviVikGraphicBuffer {
    public GraphicBuffer buffer;

    public GraphicBufferWrapper(GraphicBuffer buffer) {
        // Null is rejected only when isNotSelfCheckInnerTest returns true; otherwise it is stored,
        // and each forwarding method would then throw NullPointerException.
        if (buffer == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest()) {
            throw new IllegalArgumentException("snapshot is null");
        }
        this.buffer = buffer;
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
        // Each canvas obtained here is meant to be handed back through unlockCanvasAndPost.
        return buffer.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect rect) {
        return buffer.lockCanvas(rect);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        buffer.unlockCanvasAndPost(canvas);
    }
}
