/*
 * Implements the camera-conflict callback interface for the platform versions named in its
 * annotation by refusing both operations. Adding or removing a callback always throws
 * UnsupportedTargetPlatformException, so no boolean result is ever returned and callers must catch
 * the exception.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class CameraConflictManagerStub2 implements IZenviVikBydCameraConflictManager {
    @Override
    public boolean addCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 addCameraConflictCallback 这个函数！");
    }

    @Override
    public boolean removeCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 removeCameraConflictCallback 这个函数！");
    }
}
