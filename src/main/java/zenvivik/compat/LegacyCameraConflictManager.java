/*
 * Rejects camera conflict callbacks on the platforms named in its annotation: both methods throw
 * UnsupportedTargetPlatformException at once and ignore the camera id and callback, so neither
 * ever returns a boolean.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class LegacyCameraConflictManager implements IZenviVikBydCameraConflictManager {
    // No callback is ever stored, so removeCameraConflictCallback never has anything to undo and
    // fails in the same way.
    @Override
    public boolean addCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 addCameraConflictCallback 这个函数！");
    }

    @Override
    public boolean removeCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 removeCameraConflictCallback 这个函数！");
    }
}
