/*
 * Creates disk info objects by constructing a platform DiskInfo from the id and flags and wrapping
 * it in DiskInfoWrapper3.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

/**
 * The compat implementation of {@link com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager}
 */
@Singleton(singleton = true)
@Platform(versions = {"RIES_RUI", "RIES_5.0UI"})
public class ZenviVikDiskInfoManagerImpl2 implements IZenviVikDiskInfoManager {

    @Override
    public IZenviVikDiskInfo create(String id, int flags) {
        // A new DiskInfo and wrapper are built on every call; nothing is cached.
        DiskInfo diskInfo = new DiskInfo(id, flags);
        return new DiskInfoWrapper3(diskInfo);
    }
}
