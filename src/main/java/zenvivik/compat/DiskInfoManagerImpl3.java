/*
 * Builds disk info for the FSE platforms: create makes a DiskInfo from the id and flags and
 * returns it in DiskInfoWrapper4, the same wrapper the DiR manager uses.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

/**
 * FSE implementation of IZenviVikDiskInfoManager, built like DiskInfoManager.
 */
@Platform(versions = {"FSE_RUI", "FSE_5.0UI", "FSE5.1_5.0UI"})
@Singleton(singleton = true)
public class DiskInfoManagerImpl3 implements IZenviVikDiskInfoManager {
    @Override
    public IZenviVikDiskInfo create(String id, int flags) {
        // A new object is made per call; the id and flags are passed on unchanged.
        DiskInfo diskInfo = new DiskInfo(id, flags);
        return new DiskInfoWrapper4(diskInfo);
    }
}
