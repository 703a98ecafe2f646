/*
 * Factory contract that creates a watermark node group for an int type, throwing
 * UnsupportedTargetPlatformException where unsupported.
 */
package com.fenvevia.zenvivik.hardware.watermark;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

@SPI
public interface IZenviVikWatermarkNodeGroupManager {
    IZenviVikWatermarkNodeGroup create(int type) throws UnsupportedTargetPlatformException;
}
