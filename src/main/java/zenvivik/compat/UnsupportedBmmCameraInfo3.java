/*
 * Implements the BMM camera info interface for the Di4.0_3.5UI platform by refusing every request:
 * each of its twelve methods throws UnsupportedTargetPlatformException with the same message and
 * never returns a value. It holds no state, so one instance behaves the same for any caller.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;

import java.util.ArrayList;

@Platform(
        versions = {
                "Di4.0_3.5UI"
        }
)
@Singleton(singleton = true)
public class UnsupportedBmmCameraInfo3 implements IZenviVikBmmCameraInfo {
    @Override
    public ArrayList<String> getAvailableCameraTypeList() throws UnsupportedTargetPlatformException {
        // No empty list is returned as a fallback, so callers that list camera types must catch
        // this exception.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public int getCameraId(String cameraTag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public int getCameraNumbers() throws UnsupportedTargetPlatformException {
        // A camera count of zero is never reported; the count query throws like every other
        // method.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public String getCameraTag(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public float getDefaultFps(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public int getDefaultPreviewHeight(int cameraId) throws UnsupportedTargetPlatformException {
        // Preview sizes and frame rate have no defaults here, so callers cannot fall back on them
        // for this platform.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public int getDefaultPreviewWidth(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public String getSensorModule(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public String getSupplier(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public ArrayList<String> getValidCameraTag() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public boolean isValidCamera(int cameraId) throws UnsupportedTargetPlatformException {
        // Both validity overloads throw instead of returning false, so a failed check cannot be
        // read as an invalid camera id or tag.
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }

    @Override
    public boolean isValidCamera(@NonNull String cameraTag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 BmmCameraInfo！");
    }
}
