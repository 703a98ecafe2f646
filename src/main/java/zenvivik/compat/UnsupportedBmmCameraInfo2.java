/*
 * Placeholder for the FSE_RUI, FSE_5.0UI and FSE5.1_5.0UI platforms. Every method of the BMM
 * camera-info interface throws UnsupportedTargetPlatformException saying FSE has no BmmCameraInfo,
 * and nothing is read or changed. Even simple queries such as getCameraNumbers or isValidCamera
 * never return a default like 0 or false, so callers must catch the exception or check the
 * platform first.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;

import java.util.ArrayList;

@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class UnsupportedBmmCameraInfo2 implements IZenviVikBmmCameraInfo {
    // Throws before any list is built, so callers never get an empty list to iterate.
    @Override
    public ArrayList<String> getAvailableCameraTypeList() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    // The camera type argument is ignored, and no id, not even -1, is returned.
    @Override
    public int getCameraId(String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    @Override
    public int getCameraNumbers() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    @Override
    public String getCameraTag(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    // The fps and preview size getters have no fallback values and always throw for any camera
    // index.
    @Override
    public float getDefaultFps(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    @Override
    public int getDefaultPreviewHeight(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    @Override
    public int getDefaultPreviewWidth(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    // The sensor module and supplier lookups also throw, whatever index is passed.
    @Override
    public String getSensorModule(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    @Override
    public String getSupplier(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    // Like getAvailableCameraTypeList, this throws instead of returning an empty list.
    @Override
    public ArrayList<String> getValidCameraTag() throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    @Override
    public boolean isValidCamera(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }

    // The String overload behaves the same as the int one: both throw, whatever the argument.
    @Override
    public boolean isValidCamera(@NonNull String s) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("FSE 没有 BmmCameraInfo！");
    }
}
