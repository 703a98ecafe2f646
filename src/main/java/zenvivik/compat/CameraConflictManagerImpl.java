/*
 * Stands in for the camera conflict callback API on a platform line that lacks it, so both methods
 * always throw UnsupportedTargetPlatformException instead of registering or removing a callback.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class CameraConflictManagerImpl implements IZenviVikBydCameraConflictManager {
    @Override
    public boolean addCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        // Nothing is stored, so callers must catch this exception rather than expect a false
        // return.
        throw new UnsupportedTargetPlatformException("5.1主干不存在该方法!");
    }

    @Override
    public boolean removeCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("5.1主干不存在该方法!");
    }
}
