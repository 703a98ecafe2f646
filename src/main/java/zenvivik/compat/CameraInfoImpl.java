/*
 * Exposes platform camera information through the IZenviVikBmmCameraInfo interface by forwarding
 * each call unchanged to the matching static method of BmmCameraInfo. The class keeps no state of
 * its own, so every result reflects whatever BmmCameraInfo returns at call time. The Platform and
 * Singleton annotations tie it to one platform version and mark it for single-instance use.
 */
package zenvivik.compat;

import android.hardware.BmmCameraInfo;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;

import java.util.ArrayList;

@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class CameraInfoImpl implements IZenviVikBmmCameraInfo {


    @Override
    public ArrayList<String> getAvailableCameraTypeList() {
        return BmmCameraInfo.getAvailableCameraTypeList();
    }


    @Override
    public int getCameraId(String cameraType) {
        return BmmCameraInfo.getCameraId(cameraType);
    }


    @Override
    public int getCameraNumbers() {
        return BmmCameraInfo.getCameraNumbers();
    }


    @Override
    public String getCameraTag(int cameraId) {
        return BmmCameraInfo.getCameraTag(cameraId);
    }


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


    /**
     * Checks validity by numeric camera id. The overload below takes a camera type string instead,
     * also forwards directly, and marks that type NonNull.
     */
    @Override
    public boolean isValidCamera(int cameraId) {
        return BmmCameraInfo.isValidCamera(cameraId);
    }


    @Override
    public boolean isValidCamera(@NonNull String cameraType) {
        return BmmCameraInfo.isValidCamera(cameraType);
    }

}
