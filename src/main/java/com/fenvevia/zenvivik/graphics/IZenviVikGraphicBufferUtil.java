/*
 * Turns an IZenviVikGraphicBuffer into an Android Bitmap under a ColorSpace the caller chooses;
 * its single method declares UnsupportedTargetPlatformException, which callers must handle.
 */
package com.fenvevia.zenvivik.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;
import com.fenvevia.zenvivik.app.am.IZenviVikGraphicBuffer;

@SPI()
public interface IZenviVikGraphicBufferUtil {
    Bitmap wrapHardwareBuffer(IZenviVikGraphicBuffer IZenviVikGraphicBuffer,
                              ColorSpace colorSpace) throws UnsupportedTargetPlatformException;
}
