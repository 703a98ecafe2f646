/*
 * Stands in for the AVM camera manager on the platform versions in the annotation. All four open
 * overloads throw UnsupportedTargetPlatformException before using any argument, so no camera
 * object is ever returned. Callers must catch the exception or check the platform before calling
 * open.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class AvmCameraManagerImpl implements IZenviVikAVMCameraManager {
    @Override
    public IZenviVikAVMCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        // Thrown for every cameraId. The other overloads use the same message, so the stack trace,
        // not the text, tells which overload was called.
        throw new UnsupportedTargetPlatformException("ries 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, int bufferSize) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render, int bufferSize) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("ries 没有 AVMCamera！");
    }
}
