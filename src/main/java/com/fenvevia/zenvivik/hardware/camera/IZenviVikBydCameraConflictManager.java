/*
 * Registers and unregisters an IZenviVikConflictedCallback per camera id; both calls return
 * boolean and take the same id and callback pair.
 */
package com.fenvevia.zenvivik.hardware.camera;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.SPI;

@SPI()
public interface IZenviVikBydCameraConflictManager {
    boolean addCameraConflictCallback(int cameraId, IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException;

    boolean removeCameraConflictCallback(int cameraId, IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException;
}
