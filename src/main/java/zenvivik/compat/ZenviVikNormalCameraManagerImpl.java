/*
 * Opens NormalCamera instances on the Di5.1_5.0UI platform and wraps each one in a
 * ZenviVikNormalCamera. The four open overloads differ only in whether they pass a watermark
 * render and an encoder type on to NormalCamera.open. Each one logs an error and returns null when
 * the platform returns no camera.
 */
package zenvivik.compat;

import android.hardware.NormalCamera;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik51_main.hardware.camera.ZenviVikNormalCamera;

@Singleton(singleton = true)
@Platform(versions = "Di5.1_5.0UI")
public class ZenviVikNormalCameraManagerImpl implements IZenviVikNormalCameraManager {
    private static final String TAG = "ZenviVikNormalCameraManager";

    @Override
    public IZenviVikNormalCamera open(int cameraId) {
        Log.d(TAG, "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        // A null from NormalCamera.open reaches the caller as null rather than as an exception, so
        // callers must check the result.
        NormalCamera normalCamera = NormalCamera.open(cameraId);
        if (normalCamera != null) {
            return new ZenviVikNormalCamera(normalCamera);
        }
        Log.e(TAG, "IZenviVikNormalCameraManager.open return null!");
        return null;
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, int encoderType) {
        Log.d(TAG, "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        // encoderType is passed to the platform unchanged.
        NormalCamera normalCamera = NormalCamera.open(cameraId, encoderType);
        if (normalCamera != null) {
            return new ZenviVikNormalCamera(normalCamera);
        }
        Log.e(TAG, "IZenviVikNormalCameraManager.open return null!");
        return null;
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender render) {
        Log.d(TAG, "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        // The render is checked before any camera is opened. A null render, or any render that is
        // not a WatermarkRenderWrapper, throws IllegalArgumentException, because only the wrapper
        // can supply the platform render object.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        NormalCamera normalCamera = NormalCamera.open(cameraId, ((WatermarkRenderWrapper)render).getRender());
        if (normalCamera != null) {
            return new ZenviVikNormalCamera(normalCamera);
        }
        Log.e(TAG, "IZenviVikNormalCameraManager.open return null!");
        return null;
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender render, int encoderType) {
        Log.d(TAG, "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        // Runs the same render checks as the two-argument render overload, then adds the encoder
        // type to the platform call.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        if (!(render instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        NormalCamera normalCamera = NormalCamera.open(cameraId, ((WatermarkRenderWrapper)render).getRender(), encoderType);
        if (normalCamera != null) {
            return new ZenviVikNormalCamera(normalCamera);
        }
        Log.e(TAG, "IZenviVikNormalCameraManager.open return null!");
        return null;
    }
}
