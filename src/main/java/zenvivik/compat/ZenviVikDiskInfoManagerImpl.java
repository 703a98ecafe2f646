/*
 * Builds a platform DiskInfo from an id and flags, then wraps it in DiskInfoWrapper3 so callers
 * see only IZenviVikDiskInfo.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

@Platform(versions = {"Di5.0_5.0UI"})
@Singleton(singleton = true)
public class ZenviVikDiskInfoManagerImpl implements IZenviVikDiskInfoManager {

    @Override
    public IZenviVikDiskInfo create(String id, int flags) {
        // A new DiskInfo and a new wrapper are created on every call; nothing is cached.
        final DiskInfo diskInfo = new DiskInfo(id, flags);
        return new DiskInfoWrapper3(diskInfo);
    }


}
