/*
 * Opens AVM cameras for the Di5.1_5.0UI platform through four open overloads. Each calls the
 * matching static AVMCamera.open and wraps a non-null camera in ZenviVikAVMCamera. A null camera
 * is logged as an error and returned as null, not thrown, so callers must check the result. The
 * two overloads that take a watermark render validate it before the camera is opened and pass the
 * handle it holds to the framework.
 */
package zenvivik.compat;

import android.hardware.AVMCamera;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik51_main.hardware.camera.ZenviVikAVMCamera;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class ZenviVikAVMCameraManager implements IZenviVikAVMCameraManager {

    private static final String TAG = "ZenviVikAVMCameraManager";

    @Override
    public IZenviVikAVMCamera open(int cameraId) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        AVMCamera camera = AVMCamera.open(cameraId);
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        } else {
            Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
        }
        // Reached only after the error log, so a null result always means the framework open
        // returned null.
        return null;
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, int flag) {
        // The flag is passed to the framework unchanged and does not appear in the log line.
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        AVMCamera camera = AVMCamera.open(cameraId, flag);
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        } else {
            Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
        }
        return null;
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // A null render throws instead of falling back to the overloads without a render.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        // Only this implementation is accepted, because the native render handle is read from it.
        // Any other IZenviVikWatermarkRender is rejected before the camera is touched.
        if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        WatermarkRenderWrapper render1 = (WatermarkRenderWrapper) render;
        AVMCamera camera = AVMCamera.open(cameraId, render1.getRender());
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        }else{
            Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
        }
        return null;
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render, int flag) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        // Same checks in the same order as the three-argument overload; the flag only reaches the
        // framework after both pass.
        if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        WatermarkRenderWrapper render1 = (WatermarkRenderWrapper) render;
        AVMCamera camera = AVMCamera.open(cameraId, render1.getRender(), flag);
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        }else{
            Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
        }
        return null;
    }
}
