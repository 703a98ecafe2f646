/*
 * On RCS_RUI, IZenviVikVolumeInfo objects can only be built with the four-argument create, which
 * wraps a new platform VolumeInfo in VolumeInfoWrapper5. The copy-style create throws
 * UnsupportedTargetPlatformException, and its message points to the four-argument form.
 */
package zenvivik.compat;

import android.os.storage.VolumeInfo;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;

/**
 * RCS implementation of IZenviVikVolumeInfoManager, built like VolumeInfoManagerRies.
 */
@Platform(versions = {"RCS_RUI"})
@Singleton(singleton = true)
public class VolumeInfoManagerAdapter implements IZenviVikVolumeInfoManager {
    @Override
    public IZenviVikVolumeInfo create(IZenviVikVolumeInfo info) {
        throw new UnsupportedTargetPlatformException("RCS 不支持此方法构建，请替换为create(String id, int type, IZenviVikDiskInfo disk, String partGuid)");
    }

    @Override
    public IZenviVikVolumeInfo create(String id, int type, IZenviVikDiskInfo disk, String partGuid) {
        VolumeInfo volumeInfo;
        // A null disk yields a VolumeInfo with no DiskInfo.
        if (null == disk) {
            volumeInfo = new VolumeInfo(id, type, null, partGuid);
        } else {
            // The cast requires disk to be a ZenviVikDiskInfo. Any other IZenviVikDiskInfo
            // implementation makes this line throw ClassCastException.
            ZenviVikDiskInfo diskInfoWrapper = (ZenviVikDiskInfo) disk;
            volumeInfo = new VolumeInfo(id, type, diskInfoWrapper.getDiskInfo(), partGuid);
        }

        return new VolumeInfoWrapper5(volumeInfo);
    }
}
