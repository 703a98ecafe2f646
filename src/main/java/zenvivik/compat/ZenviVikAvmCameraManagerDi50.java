/*
 * Opens AVM cameras through the platform AVMCamera class and wraps each opened camera in
 * ZenviVikAVMCamera. The four open overloads differ by whether they pass an avcType and a
 * watermark render. All of them log the call and return null after logging an error when the
 * platform open returns null. The render variants throw IllegalArgumentException unless render is
 * a WatermarkRenderWrapper, and only its getRender result reaches the platform.
 */
package zenvivik.compat;

import android.hardware.AVMCamera;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik50.hardware.camera.ZenviVikAVMCamera;

/**
 * <pre>
 * 用途：Di5.0_5.0UI 版本适配 AVMCamera
 * </pre>
 **/
@Platform(versions = "Di5.0_5.0UI")
@Singleton(singleton = true)
public class ZenviVikAvmCameraManagerDi50 implements IZenviVikAVMCameraManager {

    /**
     * Log tag shared by every open overload.
     */
    private static final String TAG = "ZenviVikAVMCameraManager";

    @Override
    public IZenviVikAVMCamera open(int cameraId) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        AVMCamera c = AVMCamera.open(cameraId);
        // A null from the platform is passed on as null rather than as an exception, so callers
        // must check the result.
        if (c != null) {
            return new ZenviVikAVMCamera(c);
        }
        Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
        return null;
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, int avcType) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        AVMCamera c = AVMCamera.open(cameraId, avcType);
        if (c != null) {
            return new ZenviVikAVMCamera(c);
        }
        Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
        return null;
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // The null check comes before the type check so that a null render gets its own message.
        // Both checks run before any camera is opened.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        // Only the unwrapped render reaches the platform, and the wrapper itself is not kept.
        AVMCamera c = AVMCamera.open(cameraId, ((WatermarkRenderWrapper) render).getRender());
        if (c != null) {
            return new ZenviVikAVMCamera(c);
        }
        Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");

        return null;
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render, int avcType) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // Same checks as the two-argument render overload, with avcType passed through as the last
        // platform argument.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        AVMCamera c = AVMCamera.open(cameraId, ((WatermarkRenderWrapper) render).getRender(), avcType);
        if (c != null) {
            return new ZenviVikAVMCamera(c);
        }
        Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
        return null;
    }
}
