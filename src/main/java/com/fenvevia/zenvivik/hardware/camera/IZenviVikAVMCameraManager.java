/*
 * Opens IZenviVikAVMCamera handles, optionally with an IZenviVikWatermarkRender and a trailing
 * int, and each overload declares UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

/**
 * Every overload takes cameraId first and returns an IZenviVikAVMCamera, which has its own close().
 */
@SPI()
public interface IZenviVikAVMCameraManager {
    IZenviVikAVMCamera open(int cameraId) throws UnsupportedTargetPlatformException;

    IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender bmmWmRender) throws UnsupportedTargetPlatformException;

    IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender bmmWmRender, int id) throws UnsupportedTargetPlatformException;

    /**
     * A call to open(cameraId, null) resolves to the watermark overload, since null can't convert
     * to int; an int second argument picks this one.
     */
    IZenviVikAVMCamera open(int cameraId, int algId) throws UnsupportedTargetPlatformException;
}
