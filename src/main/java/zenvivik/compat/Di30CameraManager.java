/*
 * Implements the normal-camera manager interface for the versions listed in its Platform
 * annotation by refusing every request. Each of the four open overloads throws
 * UnsupportedTargetPlatformException, with or without a width or a watermark render, and never
 * returns a camera. Callers therefore get the exception and never a null camera.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

/**
 * Normal camera manager for ZenviVik 3.0; opening a camera is unsupported.
 */
@Platform(versions = {"Di3.0_3.5UI","Di3.0_3.0UI"})
@Singleton(singleton = true)
public class Di30CameraManager implements IZenviVikNormalCameraManager{

    @Override
    public IZenviVikNormalCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, int width)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender render)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 NormalCamera！");
    }

    // No argument is read or validated, so an invalid cameraId or a null render gets the same
    // exception as a valid one.
    @Override
    public IZenviVikNormalCamera open(int cameraId,
                                    IZenviVikWatermarkRender render,
                                    int width)
            throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 NormalCamera！");
    }
}
