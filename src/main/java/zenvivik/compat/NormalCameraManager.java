/*
 * Turns ZenviVik camera open requests into the matching NormalCamera.open call and wraps a
 * non-null result in ZenviVikNormalCamera. The four overloads differ only in which extra arguments
 * they forward: none, an original camera id, a watermark render, or both. The two render overloads
 * check the render before opening anything and throw IllegalArgumentException if it is null or not
 * a WatermarkRenderWrapper, then pass the NormalCamera-level render obtained from getRender.
 */
package zenvivik.compat;

import android.hardware.NormalCamera;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;
import com.fenvevia.zenvivik_DiR.hardware.camera.ZenviVikNormalCamera;

/**
 * Adapts NormalCamera to the ZenviVik camera interface on DiR_RUI. Every open overload logs the id
 * and returns null, rather than throwing, when NormalCamera.open returns null.
 */
@Platform(versions = "DiR_RUI")
@Singleton(singleton = true)
public class NormalCameraManager implements IZenviVikNormalCameraManager {
    @Override
    public IZenviVikNormalCamera open(int cameraId) {
        Log.d("ZenviVikNormalCameraManager",
                "IZenviVikNormalCameraManager.open cameraId=" + cameraId);

        NormalCamera cameraImpl = NormalCamera.open(cameraId);
        if (cameraImpl != null) {
            return new ZenviVikNormalCamera(cameraImpl);
        } else {
            Log.e("ZenviVikNormalCameraManager",
                    "IZenviVikNormalCameraManager.open return null!");
        }

        return null;
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId,
                                    IZenviVikWatermarkRender watermarkRender,
                                    int originalCameraID) {
        Log.d("ZenviVikNormalCameraManager",
                "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        // Tested before the type check so a null render gets its own message rather than the
        // wrapper-type message.
        if (watermarkRender == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        // Only the WatermarkRenderWrapper can be unwrapped with getRender(). Any other
        // implementation is rejected here, before the camera is opened.
        if (!(watermarkRender instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        NormalCamera cameraImpl = NormalCamera.open(cameraId,
                ((WatermarkRenderWrapper) watermarkRender).getRender(), originalCameraID);
        if (cameraImpl != null) {
            return new ZenviVikNormalCamera(cameraImpl);
        } else {
            Log.e("ZenviVikNormalCameraManager",
                    "IZenviVikNormalCameraManager.open return null!");
        }

        return null;
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId,
                                    IZenviVikWatermarkRender watermarkRender) {
        Log.d("ZenviVikNormalCameraManager",
                "IZenviVikNormalCameraManager.open cameraId=" + cameraId);
        if (watermarkRender == null) {
            throw new IllegalArgumentException("render can't be null");
        }
        if (!(watermarkRender instanceof WatermarkRenderWrapper)) {
            throw new IllegalArgumentException("render must be instanceof ZenviVikWatermarkRender");
        }
        NormalCamera cameraImpl = NormalCamera.open(cameraId,
                ((WatermarkRenderWrapper) watermarkRender).getRender());
        if (cameraImpl != null) {
            return new ZenviVikNormalCamera(cameraImpl);
        } else {
            Log.e("ZenviVikNormalCameraManager",
                    "IZenviVikNormalCameraManager.open return null!");
        }

        return null;
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, int originalCameraID) {
        Log.d("ZenviVikNormalCameraManager",
                "IZenviVikNormalCameraManager.open cameraId=" + cameraId);

        NormalCamera cameraImpl = NormalCamera.open(cameraId, originalCameraID);
        if (cameraImpl != null) {
            return new ZenviVikNormalCamera(cameraImpl);
        } else {
            Log.e("ZenviVikNormalCameraManager",
                    "IZenviVikNormalCameraManager.open return null!");
        }

        return null;
    }
}
