/*
 * Reports that camera-info queries are unavailable on the platform versions in the annotation.
 * Each of the twelve query methods throws UnsupportedTargetPlatformException with one shared
 * message and reads none of its arguments. The class holds no state, so sharing one instance
 * changes nothing. Code that lists cameras, looks up ids or tags, or reads preview defaults must
 * handle the exception; it will never get an empty list, zero or null.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;

import java.util.ArrayList;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class BmmCameraInfoImpl implements IZenviVikBmmCameraInfo {
    @Override
    public ArrayList<String> getAvailableCameraTypeList() throws UnsupportedTargetPlatformException {
        // No empty list comes back here, so callers cannot mistake this platform for one with zero
        // cameras.
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public int getCameraId(String cameraTag) throws UnsupportedTargetPlatformException {
        // Even a null or unknown tag gets this exception rather than an invalid-id value.
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public int getCameraNumbers() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public String getCameraTag(int CameraType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public float getDefaultFps(int CameraType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public int getDefaultPreviewHeight(int CameraType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public int getDefaultPreviewWidth(int CameraType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public String getSensorModule(int CameraType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public String getSupplier(int CameraType) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public ArrayList<String> getValidCameraTag() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public boolean isValidCamera(int cameraId) throws UnsupportedTargetPlatformException {
        // isValidCamera does not answer false on this platform. It throws like the rest, for both
        // the id and the tag overloads.
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }

    @Override
    public boolean isValidCamera(String cameraTag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 BmmCameraInfo！");
    }
}
