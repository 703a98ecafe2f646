/*
 * Answers camera requests on the listed platform versions, which have no AVM camera. Each of the
 * four open overloads throws UnsupportedTargetPlatformException with the same message, so no
 * camera object is returned.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

@Platform(versions = {"RSE_5.0UI","RSE_RUI"})
@Singleton(singleton = true)
public class AvmCameraManagerStub implements IZenviVikAVMCameraManager {
    // No argument is read or checked, so any camera id or mode, including invalid ones, gets the
    // same exception; callers must handle the exception rather than test for null.
    @Override
    public IZenviVikAVMCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int i, int mode) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender iZenviVikWatermakeRender) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int i, IZenviVikWatermarkRender iZenviVikWatermakeRender, int mode) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RSE 没有 AVMCamera！");
    }
}
