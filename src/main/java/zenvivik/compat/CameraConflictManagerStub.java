/*
 * Stands in for the camera conflict manager on the DiR version named in @Platform. Both
 * registering and unregistering a conflict callback throw UnsupportedTargetPlatformException
 * before reading their arguments, so no callback is ever stored and no boolean result is returned.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

/**
 * DiR implementation of IZenviVikBydCameraConflictManager, built like CameraConflictManagerStub2.
 */
@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class CameraConflictManagerStub implements IZenviVikBydCameraConflictManager {
    @Override
    public boolean addCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        // Called with any camera id, including an invalid one, this throws the same exception.
        throw new UnsupportedTargetPlatformException("DiR 没有 addCameraConflictCallback 这个函数！");
    }

    @Override
    public boolean removeCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("DiR 没有 removeCameraConflictCallback 这个函数！");
    }
}
