/*
 * Implements IZenviVikBmmCameraInfo by forwarding each call, with its arguments unchanged, to the
 * matching static method of the platform BmmCameraInfo and returning that result. getSensorModule
 * is the exception: it does not forward and always throws UnsupportedTargetPlatformException. The
 * class is tagged for the DiR_RUI platform version and carries the runtime Singleton annotation
 * with its flag set.
 */
package zenvivik.compat;

import android.hardware.BmmCameraInfo;

import androidx.annotation.NonNull;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.hardware.camera.IZenviVikBmmCameraInfo;

import java.util.ArrayList;

@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class BmmCameraInfoAdapter implements IZenviVikBmmCameraInfo {

    @Override
    public ArrayList<String> getAvailableCameraTypeList() {
        return BmmCameraInfo.getAvailableCameraTypeList();
    }

    @Override
    public int getCameraId(String str) {
        return BmmCameraInfo.getCameraId(str);
    }

    @Override
    public int getCameraNumbers() {
        return BmmCameraInfo.getCameraNumbers();
    }

    @Override
    public String getCameraTag(int i) {
        return BmmCameraInfo.getCameraTag(i);
    }

    @Override
    public float getDefaultFps(int i) {
        return BmmCameraInfo.getDefaultFps(i);
    }

    @Override
    public int getDefaultPreviewHeight(int i) {
        return BmmCameraInfo.getDefaultPreviewHeight(i);
    }

    @Override
    public int getDefaultPreviewWidth(int i) {
        return BmmCameraInfo.getDefaultPreviewWidth(i);
    }

    // This throws on every call whatever the index, so callers on this platform must catch
    // UnsupportedTargetPlatformException.
    @Override
    public String getSensorModule(int i) throws UnsupportedTargetPlatformException {
        throw new UnsupportedTargetPlatformException("DiR不存在此接口！");
    }

    @Override
    public String getSupplier(int i) {
        return BmmCameraInfo.getSupplier(i);
    }

    @Override
    public ArrayList<String> getValidCameraTag() {
        return BmmCameraInfo.getValidCameraTag();
    }

    @Override
    public boolean isValidCamera(int i) {
        return BmmCameraInfo.isValidCamera(i);
    }

    // This overload looks a camera up by string instead of by index.
    @Override
    public boolean isValidCamera(@NonNull String str) {
        return BmmCameraInfo.isValidCamera(str);
    }
}
