/*
 * Builds volume info objects on the RIES platform versions by creating an
 * android.os.storage.VolumeInfo and wrapping it in ZenviVikVolumeInfoAdapter. The overload that
 * takes an existing IZenviVikVolumeInfo always throws, so callers must use the four-argument form.
 */
package zenvivik.compat;

import android.os.storage.VolumeInfo;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;

@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
@Singleton(singleton = true)
public class VolumeInfoManagerRies implements IZenviVikVolumeInfoManager {

    @Override
    public IZenviVikVolumeInfo create(IZenviVikVolumeInfo info) {
        // The message says Di4.0 doesn't support building this way and points to create(String id,
        // int type, IZenviVikDiskInfo disk, String partGuid).
        throw new UnsupportedTargetPlatformException("Di4.0 不支持此方法构建，请替换为create(String id, int type, IZenviVikDiskInfo disk, String partGuid)");
    }

    @Override
    public IZenviVikVolumeInfo create(String id, int type, IZenviVikDiskInfo disk, String partGuid) {
        VolumeInfo volumeInfo;
        // A missing disk is allowed and becomes a null DiskInfo in the VolumeInfo.
        if (null == disk) {
            volumeInfo = new VolumeInfo(id, type, null, partGuid);
        } else {
            // Any non-null disk must be a DiskInfoWrapper3, since its platform DiskInfo is
            // unwrapped here; other implementations throw ClassCastException.
            DiskInfoWrapper3 diskInfoWrapper = (DiskInfoWrapper3) disk;
            volumeInfo = new VolumeInfo(id, type, diskInfoWrapper.getDiskInfo(), partGuid);
        }

        return new ZenviVikVolumeInfoAdapter(volumeInfo);
    }
}
