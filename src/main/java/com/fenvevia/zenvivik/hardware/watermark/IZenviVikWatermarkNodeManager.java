/*
 * Factory contract that creates a single watermark node for an int type, throwing
 * UnsupportedTargetPlatformException where unsupported.
 */
package com.fenvevia.zenvivik.hardware.watermark;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

@SPI
public interface IZenviVikWatermarkNodeManager {
    IZenviVikWatermarkNode create(int type) throws UnsupportedTargetPlatformException;
}
