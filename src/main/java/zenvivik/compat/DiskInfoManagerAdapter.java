/*
 * Builds disk info for the DiR platform: create makes a DiskInfo from the given id and flags and
 * returns it inside DiskInfoWrapper4.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

/**
 * DiR implementation of IZenviVikDiskInfoManager, built like DiskInfoManager.
 */
@Platform(versions = {"DiR_RUI"})
@Singleton(singleton = true)
public class DiskInfoManagerAdapter implements IZenviVikDiskInfoManager {
    @Override
    public IZenviVikDiskInfo create(String id, int flags) {
        // Each call makes a new DiskInfo; nothing is cached or shared between calls.
        DiskInfo diskInfo = new DiskInfo(id, flags);
        return new DiskInfoWrapper4(diskInfo);
    }
}
