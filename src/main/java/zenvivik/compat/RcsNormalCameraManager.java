/*
 * Gives RCS_RUI builds a normal camera manager in which all four open overloads throw
 * UnsupportedTargetPlatformException, whatever camera id, watermark render or format is passed. No
 * camera object is ever returned, so callers must catch the exception.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

@Singleton(singleton = true)
@Platform(versions = "RCS_RUI")
public class RcsNormalCameraManager implements IZenviVikNormalCameraManager {

    /**
     * The camera id is ignored. Each overload throws before any camera lookup.
     */
    @Override
    public IZenviVikNormalCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender render) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, int format) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int cameraId, IZenviVikWatermarkRender render, int format) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("rcs 没有 NormalCamera！");
    }
}
