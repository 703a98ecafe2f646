/*
 * Reports that the FSE platform versions named in its @Platform annotation have no AVM camera. All
 * four open overloads throw UnsupportedTargetPlatformException with the same message and never
 * return a camera. Callers written against IZenviVikAVMCameraManager must handle that exception on
 * these builds.
 */
package zenvivik.compat;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCamera;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikAVMCameraManager;
import com.fenvevia.zenvivik.hardware.watermark.IZenviVikWatermarkRender;

/**
 * FSE implementation of IZenviVikAVMCameraManager, built like AvmCameraManagerStub.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class AvmCameraManagerImpl3 implements IZenviVikAVMCameraManager {
    @Override
    public IZenviVikAVMCamera open(int cameraId) throws UnsupportedTargetPlatformException {
        // The message says FSE has no AVM camera; the camera id is not checked.
        throw new UnsupportedTargetPlatformException("FSE 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int i, int mode) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int cameraId, IZenviVikWatermarkRender iZenviVikWatermakeRender) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 AVMCamera！");
    }

    @Override
    public IZenviVikAVMCamera open(int i, IZenviVikWatermarkRender iZenviVikWatermakeRender, int mode) throws UnsupportedTargetPlatformException {
        // Passing a renderer and a mode together changes nothing; the call still throws.
        throw new UnsupportedTargetPlatformException("FSE 没有 AVMCamera！");
    }
}
