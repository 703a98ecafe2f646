/*
 * Adapts a platform GraphicBuffer to the IZenviVikGraphicBuffer interface. Each method passes
 * straight through to the wrapped buffer.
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
@Platform(versions = "DiR_RUI")
public class GraphicBufferWrapper5 implements IZenviVikGraphicBuffer
{
    public GraphicBuffer buffer;

    /**
     * A null buffer throws IllegalArgumentException only while isNotSelfCheckInnerTest returns
     * true. Otherwise null is stored as given.
     */
    public GraphicBufferWrapper5(GraphicBuffer buffer)
    {
        if (buffer == null && ZenviVikPlatformImpl.isNotSelfCheckInnerTest())
        {
            throw new IllegalArgumentException("snapshot is null");
        }
        this.buffer = buffer;
    }

    /**
     * No method checks for null, so a wrapper holding null throws NullPointerException on any
     * call.
     */
    @Override
    public void destroy()
    {
        buffer.destroy();
    }

    @Override
    public int getFormat()
    {
        return buffer.getFormat();
    }

    @Override
    public int getHeight()
    {
        return buffer.getHeight();
    }

    @Override
    public int getUsage()
    {
        return buffer.getUsage();
    }

    @Override
    public int getWidth()
    {
        return buffer.getWidth();
    }

    @Override
    public boolean isDestroyed()
    {
        return buffer.isDestroyed();
    }

    @Override
    public Canvas lockCanvas()
    {
        return buffer.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty)
    {
        return buffer.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas)
    {
        buffer.unlockCanvasAndPost(canvas);
    }

}
