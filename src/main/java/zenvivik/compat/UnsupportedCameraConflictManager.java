/*
 * Implements the camera-conflict manager for the RIES platforms named in the annotation: both add
 * and remove throw UnsupportedTargetPlatformException on every call, before looking at the camera
 * id or callback. No boolean result is ever returned, so callers must catch the exception rather
 * than test a return value.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class UnsupportedCameraConflictManager implements IZenviVikBydCameraConflictManager {
    @Override
    public boolean addCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 addCameraConflictCallback 这个函数！");
    }

    @Override
    public boolean removeCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 removeCameraConflictCallback 这个函数！");
    }
}
