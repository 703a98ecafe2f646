/*
 * Opens platform AVMCamera devices through four open overloads that differ only in what they pass
 * on: an id alone, an id with a mode, an id with a watermark render, or all three. The overloads
 * share no state. Each one logs the camera id, calls the matching AVMCamera.open and wraps a
 * non-null result in ZenviVikAVMCamera. A caller gets either a usable IZenviVikAVMCamera or null,
 * and must check which. The render overloads pass the platform render held by
 * WatermarkRenderWrapper, not the wrapper itself.
 */
package zenvivik.compat;

import android.hardware.AVMCamera;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik_DiR.hardware.camera.ZenviVikAVMCamera;

/**
 * Adapts AVMCamera to the ZenviVik camera interface for DiR_RUI. Every open variant logs and returns
 * null when AVMCamera.open returns null.
 */
@Platform(
        versions = {"DiR_RUI"}
)
@Singleton(
        singleton = true
)
public class AvmCameraManager implements IZenviVikAVMCameraManager {

    @Override
    public IZenviVikAVMCamera open(int cameraId) {
        Log.d("ZenviVikAVMCameraManager", "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // The adapter is built only after a successful open, so a ZenviVikAVMCamera never wraps a
        // null camera.
        AVMCamera camera = AVMCamera.open(cameraId);
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        } else {
            Log.e("ZenviVikAVMCameraManager", "IZenviVikAVMCameraManager.open return null!");
            return null;
        }
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, int mode) {
        // Only the id goes into the log line; mode is passed through without being logged.
        Log.d("ZenviVikAVMCameraManager", "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // mode reaches AVMCamera.open unchanged; this class does not check its range.
        AVMCamera camera = AVMCamera.open(cameraId, mode);
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        } else {
            Log.e("ZenviVikAVMCameraManager", "IZenviVikAVMCameraManager.open return null!");
            return null;
        }
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render) {
        Log.d("ZenviVikAVMCameraManager", "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // Only WatermarkRenderWrapper is accepted, because the platform render is taken from its
        // getRender(). Null or any other implementation throws IllegalArgumentException before a
        // camera is opened.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        } else if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        } else {
            AVMCamera camera = AVMCamera.open(cameraId, ((WatermarkRenderWrapper) render).getRender());
            if (camera != null) {
                return new ZenviVikAVMCamera(camera);
            } else {
                Log.e("ZenviVikAVMCameraManager", "IZenviVikAVMCameraManager.open return null!");
                return null;
            }
        }
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render, int mode) {
        Log.d("ZenviVikAVMCameraManager", "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // The same argument check as the render-only overload; it runs before any camera is
        // opened, so a bad render never leaves a camera open.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        } else if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        } else {
            // The unwrapped platform render and the mode go to AVMCamera.open in this order.
            AVMCamera camera = AVMCamera.open(cameraId, ((WatermarkRenderWrapper) render).getRender(), mode);
            if (camera != null) {
                return new ZenviVikAVMCamera(camera);
            } else {
                Log.e("ZenviVikAVMCameraManager", "IZenviVikAVMCameraManager.open return null!");
                return null;
            }
        }
    }
}
