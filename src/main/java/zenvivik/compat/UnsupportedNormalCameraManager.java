/*
 * Stub camera manager for platforms without a normal camera. All four open overloads ignore their
 * arguments and throw UnsupportedTargetPlatformException, so no IZenviVikNormalCamera is ever
 * returned.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class UnsupportedNormalCameraManager implements IZenviVikNormalCameraManager {
    // Callers must handle the exception rather than check for a null camera. The flag, watermark
    // and type variants below behave the same way, so switching to another overload gives the same
    // result.
    @Override
    public IZenviVikNormalCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, int flag) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender wr) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender wr, int type) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 NormalCamera！");
    }
}
