/*
 * Factory contract for building IZenviVikTaskSnapShot values from raw parts, in two forms. One
 * takes a snapshot id, a HardwareBuffer, rotation, task size and letterbox state. The other takes
 * an IZenviVikGraphicBuffer plus a scale. Both declare UnsupportedTargetPlatformException, so
 * callers must handle the case where a form is not supported on the running platform.
 */
package com.fenvevia.zenvivik.app.am;

import android.content.ComponentName;
import android.graphics.ColorSpace;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

@SPI
public interface IZenviVikTaskSnapShotManager {


    public static final String  TAG = "IZenviVikTaskSnapShotMana";



    /**
     * This form carries both rotation and orientation, the task size, and flags for low
     * resolution, letterboxing and whether the snapshot was initialized. The other form replaces
     * these with a scale and a reduced-resolution flag.
     */
    IZenviVikTaskSnapShot create( long id,  ComponentName topActivity,
                                 HardwareBuffer snapshot, ColorSpace colorSpace,
                                 int rotation ,
                                 int mOrientation, Point mTaskSize, Rect contentInsets, Rect letterboxInsets,
                                 boolean mIsLowResolution , boolean isTranslucent  , int windowingMode , int systemUiVisibility ,
                                 boolean isImeWindowVisible ,boolean mIsLetterboxed ,boolean mSnapshotInitialized ) throws UnsupportedTargetPlatformException ;

    /**
     * This overload takes an IZenviVikGraphicBuffer and a scale instead of an id, rotation and task
     * size. It can also throw UnsupportedTargetPlatformException.
     */
    IZenviVikTaskSnapShot create( ComponentName topActivity,
                                 IZenviVikGraphicBuffer snapshot, ColorSpace colorSpace,
                                 int orientation,
                                 Rect contentInsets, boolean reducedResolution, float scale,  boolean isTranslucent
            ,int windowingMode , int systemUiVisibility ,
                                 boolean isImeWindowVisible
    ) throws UnsupportedTargetPlatformException ;



}
