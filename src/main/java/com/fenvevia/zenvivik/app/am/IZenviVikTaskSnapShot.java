/*
 * Value object describing one task snapshot: the top activity, pixel data as a HardwareBuffer or
 * an IZenviVikGraphicBuffer, color space, rotation, insets and window state. Getters that declare
 * UnsupportedTargetPlatformException may not be available on every platform, so callers must
 * handle that exception for each of those properties.
 */
package com.fenvevia.zenvivik.app.am;

import android.content.ComponentName;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.ValueObject)
public  interface  IZenviVikTaskSnapShot {
    long getId() throws UnsupportedTargetPlatformException ;
    ComponentName getTopActivityComponent();
    HardwareBuffer getHardwareBuffer() throws UnsupportedTargetPlatformException ;
    ColorSpace getColorSpace();
    int getRotation() throws UnsupportedTargetPlatformException ;
    Rect getLetterboxInsets() throws UnsupportedTargetPlatformException ;

    IZenviVikGraphicBuffer getSnapshot();
    boolean isTranslucent();
    int getWindowingMode();
    int getAppearance() throws UnsupportedTargetPlatformException ;
    boolean hasImeSurface() throws UnsupportedTargetPlatformException ;
}
