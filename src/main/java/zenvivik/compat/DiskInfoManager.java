/*
 * Builds disk descriptions for the listed platforms: create constructs an android DiskInfo from an
 * id and flags and returns it wrapped as a DiskInfoWrapper4.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

@Platform(versions = {"RSE_5.0UI", "RSE_RUI"})
@Singleton(singleton = true)
public class DiskInfoManager implements IZenviVikDiskInfoManager {
    @Override
    public IZenviVikDiskInfo create(String id, int flags) {
        DiskInfo diskInfo = new DiskInfo(id, flags);
        return new DiskInfoWrapper4(diskInfo);
    }
}
