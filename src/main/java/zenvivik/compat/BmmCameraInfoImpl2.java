/*
 * Answers camera queries for one platform by passing each IZenviVikBmmCameraInfo call straight to
 * the same-named static method of BmmCameraInfo, with arguments and results unchanged. It holds no
 * fields, so every call reaches BmmCameraInfo afresh. The class is marked for platform version
 * Di5.1_5.0UI and as a singleton.
 */
package zenvivik.compat;

import android.hardware.BmmCameraInfo;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;

import java.util.ArrayList;

/**
 * Di5.1 implementation of IZenviVikBmmCameraInfo, built like CameraInfoImpl2.
 */
@Platform(versions = {"Di5.1_5.0UI"})
@Singleton(singleton = true)
public class BmmCameraInfoImpl2 implements IZenviVikBmmCameraInfo {
    // The list comes back exactly as BmmCameraInfo returns it; nothing here copies or filters it.
    @Override
    public ArrayList<String> getAvailableCameraTypeList() {
        return BmmCameraInfo.getAvailableCameraTypeList();
    }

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

    // This overload takes a tag instead of a numeric id. @NonNull only documents the contract,
    // because this method does not check the argument itself.
    @Override
    public boolean isValidCamera(@NonNull String cameraTag) {
        return BmmCameraInfo.isValidCamera(cameraTag);
    }
}
