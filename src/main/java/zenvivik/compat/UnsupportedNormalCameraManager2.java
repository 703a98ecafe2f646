/*
 * Implements the normal-camera manager interface without providing any camera. Each of the four
 * open overloads ignores its arguments and throws UnsupportedTargetPlatformException, so none of
 * them ever returns an instance. Callers must handle the checked exception rather than test for
 * null. The class keeps no state.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikNormalCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

/***
 *
 *
 * Di4.0 没有 NormalCamera，所有 open 方法都抛出异常
 */
@Singleton(singleton = true)
@Platform(versions = {"Di4.0_3.5UI"})
public class UnsupportedNormalCameraManager2 implements IZenviVikNormalCameraManager {
    // The camera id is never read, so every value, including invalid ones, gets the same
    // exception.
    @Override
    public IZenviVikNormalCamera open(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int i, int i2) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 NormalCamera！");
    }

    // The watermark renderer is never touched. A null renderer fails in the same way as a real
    // one.
    @Override
    public IZenviVikNormalCamera open(int i, IZenviVikWatermarkRender iZenviVikWatermarkRender) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 NormalCamera！");
    }

    @Override
    public IZenviVikNormalCamera open(int i, IZenviVikWatermarkRender iZenviVikWatermarkRender, int i2) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 NormalCamera！");
    }
}
