/*
 * Provides the camera conflict manager for the Di4.0 version named in @Platform, where both
 * callback methods are absent. Each method throws UnsupportedTargetPlatformException at once and
 * never returns true or false.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

/**
 * Di4.0 implementation of IZenviVikBydCameraConflictManager, built like LegacyCameraConflictManager.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class BydCameraConflictManagerImpl implements IZenviVikBydCameraConflictManager {
    @Override
    public boolean addCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        // Neither the camera id nor the callback is read, so no callback is held and a later
        // remove has nothing to undo.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 addCameraConflictCallback 这个函数！");
    }

    @Override
    public boolean removeCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 removeCameraConflictCallback 这个函数！");
    }
}
