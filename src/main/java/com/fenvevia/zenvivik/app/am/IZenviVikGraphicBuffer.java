package com.fenvevia.zenvivik.app.am;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.ValueObject)
public interface IZenviVikGraphicBuffer {
    /**
     * Returns the width of this buffer in pixels.
     */
    int getWidth();

    /**
     * Returns the height of this buffer in pixels.
     */
    int getHeight();

    /**
     * Returns the pixel format of this buffer.
     */
    int getFormat();

    /**
     * Returns the usage flags of this buffer.
     */
    int getUsage();

    /**
     * Returns whether this buffer is destroyed.
     */
    boolean isDestroyed();

    /**
     * Destroy this buffer and release the backing storage.
     */
    void destroy();

    /**
     * Check isDestroyed() before locking. Pass each canvas from lockCanvas back to
     * unlockCanvasAndPost.
     */
    Canvas lockCanvas();
    Canvas lockCanvas(Rect rect);
    void unlockCanvasAndPost(Canvas canvas);

}
