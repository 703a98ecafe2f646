/*
 * Implements the camera-info interface by forwarding each call, with its argument unchanged, to
 * the static method of the same name on the platform class BmmCameraInfo. No state is kept, so
 * every result comes straight from the platform. The annotations tie the class to one platform
 * version and mark it as a singleton.
 */
package zenvivik.compat;

import android.hardware.BmmCameraInfo;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;

import java.util.ArrayList;

@Platform(versions = "Di5.1_5.0UI", isDecoupled = true)
@Singleton(singleton = true)
public class CameraInfoImpl2 implements IZenviVikBmmCameraInfo {
    @Override
    public ArrayList<String> getAvailableCameraTypeList() {
        return BmmCameraInfo.getAvailableCameraTypeList();
    }

    /**
     * Unknown tags or ids are not checked here; whatever BmmCameraInfo returns for them, value or
     * exception, reaches the caller.
     */
    @Override
    public int getCameraId(String tag) {
        return BmmCameraInfo.getCameraId(tag);
    }

    @Override
    public int getCameraNumbers() {
        return BmmCameraInfo.getCameraNumbers();
    }

    @Override
    public String getCameraTag(int cameraId) {
        return BmmCameraInfo.getCameraTag(cameraId);
    }

    /**
     * The default fps, preview width and preview height are read per camera id, so a caller
     * usually passes an id obtained from getCameraId or checked with isValidCamera.
     */
    @Override
    public float getDefaultFps(int cameraId) {
        return BmmCameraInfo.getDefaultFps(cameraId);
    }

    @Override
    public int getDefaultPreviewHeight(int cameraId) {
        return BmmCameraInfo.getDefaultPreviewHeight(cameraId);
    }

    @Override
    public int getDefaultPreviewWidth(int cameraId) {
        return BmmCameraInfo.getDefaultPreviewWidth(cameraId);
    }

    @Override
    public String getSensorModule(int cameraId) {
        return BmmCameraInfo.getSensorModule(cameraId);
    }

    @Override
    public String getSupplier(int cameraId) {
        return BmmCameraInfo.getSupplier(cameraId);
    }

    @Override
    public ArrayList<String> getValidCameraTag() {
        return BmmCameraInfo.getValidCameraTag();
    }

    @Override
    public boolean isValidCamera(int cameraId) {
        return BmmCameraInfo.isValidCamera(cameraId);
    }

    /**
     * Overload of the id check that takes a tag instead, which must be non-null.
     */
    @Override
    public boolean isValidCamera(@NonNull String cameraTag) {
        return BmmCameraInfo.isValidCamera(cameraTag);
    }
}
