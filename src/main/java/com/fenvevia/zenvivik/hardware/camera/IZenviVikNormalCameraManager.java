/*
 * Opens IZenviVikNormalCamera handles for a camera id, optionally with an IZenviVikWatermarkRender
 * and a preview mode; every overload declares UnsupportedTargetPlatformException.
 */
package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

/**
 * The open shapes match IZenviVikAVMCameraManager, but the trailing int is preview_mode rather than
 * id or algId.
 */
@SPI()
public interface IZenviVikNormalCameraManager {
    IZenviVikNormalCamera open(int camera_id) throws UnsupportedTargetPlatformException;

    IZenviVikNormalCamera open(int camera_id, IZenviVikWatermarkRender bmmWmRender) throws UnsupportedTargetPlatformException;

    IZenviVikNormalCamera open(int camera_id, IZenviVikWatermarkRender bmmWmRender,
                             int preview_mode) throws UnsupportedTargetPlatformException;

    /**
     * A call to open(camera_id, null) binds to the watermark overload because null can't be an
     * int, so a preview mode without a watermark goes through this overload.
     */
    IZenviVikNormalCamera open(int camera_id, int preview_mode) throws UnsupportedTargetPlatformException;
}
