/*
 * Factory contract that builds a watermark renderer from an Android Context, throwing
 * UnsupportedTargetPlatformException when the platform lacks support.
 */
package com.fenvevia.zenvivik.hardware.watermark;

import android.content.Context;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

@SPI
public interface IZenviVikWatermarkRenderManager {

    IZenviVikWatermarkRender create(Context context) throws UnsupportedTargetPlatformException;
}
