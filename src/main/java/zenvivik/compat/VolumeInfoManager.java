/*
 * Produces ZenviVikVolumeInfoAdapter2 wrappers around the platform VolumeInfo. One method copies
 * the VolumeInfo inside an existing adapter. The other constructs a new one from an id, a type, an
 * optional disk and a partition GUID.
 */
package zenvivik.compat;

import android.os.storage.VolumeInfo;
import android.util.Log;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikVolumeInfoManager;

/**
 * Builds ZenviVikVolumeInfoAdapter2 volumes on the FSE platforms.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class VolumeInfoManager implements IZenviVikVolumeInfoManager {
    @Override
    public IZenviVikVolumeInfo create(IZenviVikVolumeInfo volumeInfo) {
        VolumeInfo res = null;
        // Only a ZenviVikVolumeInfoAdapter2 or null is accepted; other types throw
        // ClassCastException. The result wraps a fresh copy of the VolumeInfo.
        ZenviVikVolumeInfoAdapter2 zenviVikVolumeInfo = (ZenviVikVolumeInfoAdapter2) volumeInfo;
        // A null input logs a warning and returns null rather than throwing.
        if (null == zenviVikVolumeInfo) {
            Log.w("ZenviVikVolumeInfoManager", "IZenviVikVolumeInfo is null");
            return null;
        }
        res = new VolumeInfo(zenviVikVolumeInfo.getVolumeInfo());
        return new ZenviVikVolumeInfoAdapter2(res);
    }

    @Override
    public IZenviVikVolumeInfo create(String id, int type, IZenviVikDiskInfo mDiInkDisk, String partGuid) {
        VolumeInfo mVolumeInfo = null;
        // A null disk builds a volume with no disk. Any other disk must be a DiskInfoWrapper, else
        // the cast throws ClassCastException, and its wrapped DiskInfo is passed on.
        if (null == mDiInkDisk) {
            mVolumeInfo = new VolumeInfo(id, type, null, partGuid);
        } else {
            DiskInfoWrapper mDiskInfo = (DiskInfoWrapper) mDiInkDisk;
            mVolumeInfo = new VolumeInfo(id, type, mDiskInfo.getDiskInfo(), partGuid);
        }
        return new ZenviVikVolumeInfoAdapter2(mVolumeInfo);
    }
}
