/*
 * Reports that the Di3.0 platform versions named in its @Platform annotation have no AVM camera.
 * Each of the four open overloads throws UnsupportedTargetPlatformException, whatever camera id,
 * watermark renderer or open mode it receives. Callers must therefore catch that exception rather
 * than expect a camera.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

/**
 * Di3.0 implementation of IZenviVikAVMCameraManager, built like AvmCameraManagerUnsupported.
 */
@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class AvmCameraManagerAdapter implements IZenviVikAVMCameraManager {
    @Override
    public IZenviVikAVMCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        // The message says Di3.0 has no AVM camera; no argument is read or checked.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, int openMode) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("Di3.0 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender render, int openMode) throws UnsupportedTargetPlatformException {
        // Passing both a renderer and a mode gives the same outcome.
        throw new UnsupportedTargetPlatformException("Di3.0 没有 AVMCamera！");
    }
}
