/*
 * Fills the camera info interface for the RCS platform, where no such camera class exists, so
 * every method, including both isValidCamera overloads, throws UnsupportedTargetPlatformException
 * with the same message. No method returns a value or touches any state. Callers must catch the
 * exception, or check the platform before calling, to fall back on their own behaviour. The class
 * holds no fields, which makes its singleton marking harmless.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;

import java.util.ArrayList;

@Platform(versions = "RCS_RUI")
@Singleton(singleton = true)
public class UnsupportedBmmCameraInfo implements IZenviVikBmmCameraInfo {
    @Override
    public ArrayList<String> getAvailableCameraTypeList() throws UnsupportedTargetPlatformException {
        // The message says that RCS has no BmmCameraInfo class.
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public int getCameraId(String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public int getCameraNumbers() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public String getCameraTag(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public float getDefaultFps(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public int getDefaultPreviewHeight(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public int getDefaultPreviewWidth(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public String getSensorModule(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public String getSupplier(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public ArrayList<String> getValidCameraTag() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    @Override
    public boolean isValidCamera(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }

    /**
     * The String overload behaves like the int one and throws before s is ever read.
     */
    @Override
    public boolean isValidCamera(@NonNull String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("RCS 没有 BmmCameraInfo 这个类！");
    }
}
