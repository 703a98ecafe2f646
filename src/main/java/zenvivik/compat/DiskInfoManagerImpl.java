package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

/**
 * Each call wraps a new platform DiskInfo, so callers only ever see the IZenviVikDiskInfo interface.
 */
@Singleton(singleton = true)
@Platform(isDecoupled = true, versions = {"Di5.1_5.0UI"})
public class DiskInfoManagerImpl implements IZenviVikDiskInfoManager {
    @Override
    public IZenviVikDiskInfo create(String id, int flags) {
        DiskInfo diskInfo = new DiskInfo(id, flags);
        return new DiskInfoWrapper2(diskInfo);
    }
}
