/*
 * Gives the listed FSE platform versions a singleton camera-conflict manager whose two methods
 * only refuse. Adding and removing a conflict callback both throw
 * UnsupportedTargetPlatformException, so callers must catch it and never receive a boolean.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBydCameraConflictManager;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikConflictedCallback;

@Platform(versions = {"FSE_RUI","FSE_5.0UI" , "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class CameraConflictManagerStub3 implements IZenviVikBydCameraConflictManager {
    @Override
    public boolean addCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        // The message says RSE has no such function. Nothing is registered, and the callback is
        // never touched.
        throw new UnsupportedTargetPlatformException("RSE 没有 addCameraConflictCallback 这个函数！");
    }

    @Override
    public boolean removeCameraConflictCallback(int cameraId, @NonNull IZenviVikConflictedCallback callback) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 removeCameraConflictCallback 这个函数！");
    }
}
