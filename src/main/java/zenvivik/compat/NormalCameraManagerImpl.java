/*
 * Opens platform NormalCamera instances through four open overloads, which differ by an optional
 * dock type and an optional watermark render, and hands them back behind IZenviVikNormalCamera.
 * The render overloads do not use the render object itself: they unwrap it to reach the platform
 * render inside.
 */
package zenvivik.compat;

import android.hardware.NormalCamera;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik50.hardware.camera.ZenviVikNormalCamera;

/**
 * Bound for Di5.0_5.0UI as a singleton. Every open variant logs, returns null when
 * NormalCamera.open gives null, and otherwise wraps the camera in a new ZenviVikNormalCamera.
 */
@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class NormalCameraManagerImpl implements IZenviVikNormalCameraManager {
    @Override // com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager
    public IZenviVikNormalCamera open(int cameraId) {
        // Only cameraId is logged, so log lines from the different overloads look the same.
        Log.d("ZenviVikNormalCameraManager", "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        NormalCamera camera = NormalCamera.open(cameraId);
        if (camera != null) {
            // Each successful open makes a new wrapper, and this singleton keeps no reference to
            // the camera, so two opens give two separate objects.
            return new ZenviVikNormalCamera(camera);
        }
        Log.e("ZenviVikNormalCameraManager", "IZenviVikNormalCameraManager.open return null!");
        return null;
    }

    @Override // com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager
    public IZenviVikNormalCamera open(int cameraId, int dockType) {
        Log.d("ZenviVikNormalCameraManager", "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        // dockType is passed straight through; no range check is made here.
        NormalCamera camera = NormalCamera.open(cameraId, dockType);
        if (camera != null) {
            return new ZenviVikNormalCamera(camera);
        }
        Log.e("ZenviVikNormalCameraManager", "IZenviVikNormalCameraManager.open return null!");
        return null;
    }

    @Override // com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender render) {
        Log.d("ZenviVikNormalCameraManager", "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        // The render must be non-null and a WatermarkRenderWrapper, because NormalCamera.open
        // receives the inner render from getRender. Any other IZenviVikWatermarkRender
        // implementation throws IllegalArgumentException before a camera is opened.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        if (render instanceof WatermarkRenderWrapper) {
            WatermarkRenderWrapper render_wrapper = (WatermarkRenderWrapper) render;
            // The camera is opened with the platform render from getRender, not with the wrapper
            // passed in.
            NormalCamera camera = NormalCamera.open(cameraId, render_wrapper.getRender());
            if (camera != null) {
                return new ZenviVikNormalCamera(camera);
            }
            Log.e("ZenviVikNormalCameraManager", "IZenviVikNormalCameraManager.open return null!");
            return null;
        }
        throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
    }

    @Override // com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender render, int dockType) {
        Log.d("ZenviVikNormalCameraManager", "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        // The same checks as the three-argument render overload, in the same order: null first,
        // then type. No camera is opened unless both pass.
        if (render == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        if (render instanceof WatermarkRenderWrapper) {
            WatermarkRenderWrapper render_wrapper = (WatermarkRenderWrapper) render;
            // NormalCamera takes the render before the dock type here, in the same order as this
            // method's own parameters.
            NormalCamera camera = NormalCamera.open(cameraId, render_wrapper.getRender(), dockType);
            if (camera != null) {
                return new ZenviVikNormalCamera(camera);
            }
            Log.e("ZenviVikNormalCameraManager", "IZenviVikNormalCameraManager.open return null!");
            return null;
        }
        throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
    }
}
