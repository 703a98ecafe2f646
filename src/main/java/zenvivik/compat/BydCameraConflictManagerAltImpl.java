/*
 * Stands in for the camera conflict manager on the one platform version listed in @Platform, where
 * neither callback method exists. Adding and removing a conflict callback each throw
 * UnsupportedTargetPlatformException instead of returning a boolean, so callers on this version
 * must catch it.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

/**
 * Di5.0 implementation of IZenviVikBydCameraConflictManager, built like CameraConflictManagerImpl.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class BydCameraConflictManagerAltImpl implements IZenviVikBydCameraConflictManager {
    @Override
    public boolean addCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        // The exception is thrown before either argument is read, so nothing is registered and a
        // null callback changes nothing.
        throw new UnsupportedTargetPlatformException("5.1主干不存在该方法!");
    }

    @Override
    public boolean removeCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("5.1主干不存在该方法!");
    }
}
