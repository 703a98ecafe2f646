/*
 * Builds IZenviVikVolumeInfo objects by constructing an android VolumeInfo and wrapping it in
 * VolumeInfoWrapper8. Only the overload taking id, type, disk and description builds anything; the
 * copy overload always throws UnsupportedTargetPlatformException.
 */
package zenvivik.compat;

import android.os.storage.VolumeInfo;

import com.fenvevia.zenvivik.UnsupportedTargetPlatformException;
import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class VolumeInfoManagerImpl implements IZenviVikVolumeInfoManager {

    @Override
    public IZenviVikVolumeInfo create(String id, int type, IZenviVikDiskInfo disk, String descrip) {
        VolumeInfo volumeInfo;
        if (disk == null) {
            volumeInfo = new VolumeInfo(id, type, null, descrip);
        } else {
            // A non-null disk must be a DiskInfoAdapter, otherwise the cast throws
            // ClassCastException. VolumeInfo receives the adapter's wrapped disk info, and a null
            // disk is passed on as null.
            DiskInfoAdapter diskInfoAdapter = (DiskInfoAdapter) disk;
            volumeInfo = new VolumeInfo(id, type, diskInfoAdapter.getDiskInfo(), descrip);
        }
        return new VolumeInfoWrapper8(volumeInfo);
    }

    @Override
    public IZenviVikVolumeInfo create(IZenviVikVolumeInfo newVolume) {
        throw new UnsupportedTargetPlatformException("Di4.0 不支持此方法构建，请替换为create(String id, int type, IZenviVikDiskInfo disk, String partGuid)");
    }
}
