/*
 * Implements IZenviVikAVMCameraManager for the Di4.0_3.5UI platform version without ever returning
 * a camera. Each of the four open overloads throws UnsupportedTargetPlatformException with the
 * same message, whatever cameraId, render or openMode it receives. Callers must therefore catch
 * that checked exception on this platform rather than expect an IZenviVikAVMCamera.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class AvmCameraManagerUnsupported implements IZenviVikAVMCameraManager {
    /**
     * The arguments are neither checked nor used; the message says Di4.0 has no AVMCamera, and the
     * other overloads repeat it word for word.
     */
    @Override
    public IZenviVikAVMCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, int openMode) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render, int openMode) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di4.0 没有 AVMCamera！");
    }
}
