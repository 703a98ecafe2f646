/*
 * Builds platform VolumeInfo objects for Di4.0 and returns them wrapped in VolumeInfoWrapper2. The
 * four-argument create reaches the underlying disk by unwrapping a DiskInfoAdapterDi40. The
 * copy-style create throws UnsupportedTargetPlatformException on every call.
 */
package zenvivik.compat;

import android.os.storage.VolumeInfo;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;

/**
 * Di4.0 implementation of IZenviVikVolumeInfoManager, built like VolumeInfoManagerImpl.
 */
@Platform(versions = {"Di4.0_3.5UI"})
@Singleton(singleton = true)
public class VolumeInfoManagerImpl2 implements IZenviVikVolumeInfoManager {
    @Override
    public IZenviVikVolumeInfo create(String id, int type, IZenviVikDiskInfo disk, String descrip) {
        VolumeInfo volumeInfo;
        // A null disk is allowed and yields a volume with no disk attached.
        if (disk == null) {
            volumeInfo = new VolumeInfo(id, type, null, descrip);
        } else {
            // The cast throws ClassCastException for any disk that is not a DiskInfoAdapterDi40,
            // so the disk must come from this platform's adapters.
            DiskInfoAdapterDi40 diskInfoAdapterDi40 = (DiskInfoAdapterDi40) disk;
            volumeInfo = new VolumeInfo(id, type, diskInfoAdapterDi40.getDiskInfo(), descrip);
        }
        return new VolumeInfoWrapper2(volumeInfo);
    }

    @Override
    public IZenviVikVolumeInfo create(IZenviVikVolumeInfo newVolume) {
        // Callers must use the four-argument create instead; nothing is ever returned here.
        throw new UnsupportedTargetPlatformException("Di4.0 不支持此方法构建，请替换为create(String id, int type, IZenviVikDiskInfo disk, String partGuid)");
    }
}
