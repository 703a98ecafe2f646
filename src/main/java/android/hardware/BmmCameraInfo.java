/*
 * Lists the string tags that name camera positions and declares static lookups between a camera
 * tag and an integer id, plus per-id defaults for preview size, frame rate, supplier and sensor
 * module. The constructor and every method body throw RuntimeException, so only the constants are
 * usable at run time. The signatures fix the shape that callers compile against.
 */
package android.hardware;

import java.util.ArrayList;

public class BmmCameraInfo {
    public static final String CAMERA_CAR_DMS = "dms";
    public static final String CAMERA_CAR_FACE = "faceid";
    public static final String CAMERA_CAR_FRONT = "ims";
    public static final String CAMERA_CAR_OMS = "oms";
    public static final String CAMERA_CAR_PANO_APA = "apa";
    public static final String CAMERA_CAR_PANO_H = "pano_h";
    public static final String CAMERA_CAR_PANO_L = "pano_l";
    public static final String CAMERA_CAR_REAR = "rear";
    public static final String CAMERA_CAR_RF = "rf";
    public static final String CAMERA_CAR_RVS = "rvs";

    public BmmCameraInfo() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Returns a float, while NormalCamera.setCameraFps takes an int, so callers passing this value
     * on must convert it.
     */
    public static float getDefaultFps(int cameraId) {
        throw new RuntimeException("Stub!");
    }

    public static int getDefaultPreviewHeight(int cameraId) {
        throw new RuntimeException("Stub!");
    }

    public static int getDefaultPreviewWidth(int cameraId) {
        throw new RuntimeException("Stub!");
    }

    public static int getCameraId(String cameraTag) {
        throw new RuntimeException("Stub!");
    }

    public static int getCameraNumbers() {
        throw new RuntimeException("Stub!");
    }

    public static ArrayList<String> getValidCameraTag() {
        throw new RuntimeException("Stub!");
    }

    public static String getSupplier(int cameraId) {
        throw new RuntimeException("Stub!");
    }

    public static ArrayList<String> getAvailableCameraTypeList() {
        throw new RuntimeException("Stub!");
    }

    public static String getCameraTag(int cameraId) {
        throw new RuntimeException("Stub!");
    }

    public static String getSensorModule(int cameraId) {
        throw new RuntimeException("Stub!");
    }

    public static boolean isValidCamera(int cameraId) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Overload taking a tag string instead of an integer id.
     */
    public static boolean isValidCamera(String cameraTag) {
        throw new RuntimeException("Stub!");
    }
}
