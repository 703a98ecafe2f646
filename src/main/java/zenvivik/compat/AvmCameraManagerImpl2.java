/*
 * Opens an AVM camera through the platform AVMCamera class and returns it wrapped as an
 * IZenviVikAVMCamera. Each open overload forwards its arguments to the matching AVMCamera.open
 * call and wraps a non-null result in a new ZenviVikAVMCamera. On a null result it logs an error
 * and returns null, so callers must check for null. The overloads taking a render check it before
 * anything is opened.
 */
package zenvivik.compat;

import android.hardware.AVMCamera;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik51.hardware.camera.ZenviVikAVMCamera;

@Platform(versions = "Di5.1_5.0UI", isDecoupled = true)
@Singleton(singleton = true)
public class AvmCameraManagerImpl2 implements IZenviVikAVMCameraManager {
    private static final String TAG = "ZenviVikAVMCameraManager";

    @Override
    public IZenviVikAVMCamera open(int cameraId) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // A null from AVMCamera.open is the only failure handled here; nothing is caught, so any
        // exception thrown by the platform call reaches the caller.
        AVMCamera camera = AVMCamera.open(cameraId);
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        } else {
            Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
            return null;
        }
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, int alignMode) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // alignMode is passed through unchanged and is neither checked nor logged here.
        AVMCamera camera = AVMCamera.open(cameraId, alignMode);
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        } else {
            Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
            return null;
        }
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // Both checks run before AVMCamera.open, so a null or wrongly typed render fails with
        // IllegalArgumentException and no camera is opened.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        // Only WatermarkRenderWrapper is accepted, because its wrapped render is what gets passed
        // to AVMCamera.open. Any other IZenviVikWatermarkRender implementation throws
        // IllegalArgumentException.
        if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        AVMCamera camera = AVMCamera.open(cameraId, ((WatermarkRenderWrapper) render).getRender());
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        } else {
            Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
            return null;
        }
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render, int alignMode) {
        Log.d(TAG, "IZenviVikAVMCameraManager.open cameraId=" + cameraId);
        // These are the same two checks as the overload without alignMode: the render must be
        // non-null and a WatermarkRenderWrapper. AVMCamera.open receives its getRender() result
        // together with alignMode.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        AVMCamera camera = AVMCamera.open(cameraId, ((WatermarkRenderWrapper) render).getRender(), alignMode);
        if (camera != null) {
            return new ZenviVikAVMCamera(camera);
        } else {
            Log.e(TAG, "IZenviVikAVMCameraManager.open return null!");
            return null;
        }
    }
}
