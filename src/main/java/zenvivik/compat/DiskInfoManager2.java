/*
 * Factory that builds a platform DiskInfo from an id and a flag and returns it wrapped in
 * DiskInfoAdapterDi40, so callers see only the IZenviVikDiskInfo interface.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

@Platform(versions = "Di4.0_3.5UI")
@Singleton(singleton = true)
public class DiskInfoManager2 implements IZenviVikDiskInfoManager {
    @Override
    public IZenviVikDiskInfo create(String id, int flag) {
        DiskInfo diskInfo = new DiskInfo(id, flag);
        return new DiskInfoAdapterDi40(diskInfo);
    }
}
