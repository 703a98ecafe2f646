/*
 * Reports that no normal camera is available. Each of the four open overloads throws
 * UnsupportedTargetPlatformException with the same message and never returns a camera, whatever
 * id, flag, watermark renderer or type is passed. Callers on these platforms must therefore catch
 * the exception rather than test for a null camera.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

/**
 * FSE implementation of IZenviVikNormalCameraManager, built like UnsupportedNormalCameraManager.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class NormalCameraManagerImpl2 implements IZenviVikNormalCameraManager {
    // The class has no fields, so every instance behaves the same.
    @Override
    public IZenviVikNormalCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, int flag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 NormalCamera！");
    }

    // The watermark renderer is never used or checked before the throw.
    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender wr) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender wr, int type) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 NormalCamera！");
    }
}
