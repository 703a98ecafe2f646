/*
 * Implements the camera conflict manager for RCS_RUI by throwing
 * UnsupportedTargetPlatformException from both callback methods, so callers get an exception
 * rather than a boolean. Its Singleton annotation lets ServiceRegistry cache the object it
 * creates.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class RcsCameraConflictManager implements IZenviVikBydCameraConflictManager {

    @Override
    public boolean addCameraConflictCallback(int module, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        // The Chinese message says RCS has no addCameraConflictCallback function.
        throw new UnsupportedTargetPlatformException("rcs 没有 addCameraConflictCallback 这个函数！");
    }

    @Override
    public boolean removeCameraConflictCallback(int module, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 removeCameraConflictCallback 这个函数！");
    }
}
