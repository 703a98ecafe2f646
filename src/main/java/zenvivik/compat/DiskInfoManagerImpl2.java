/*
 * Creates disk-info objects for the platform builds named in its annotation. It builds a framework
 * DiskInfo from an id and type and wraps it in DiskInfoAdapter.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

@Platform(versions = {"Di3.0_3.5UI", "Di3.0_3.0UI"})
@Singleton(singleton = true)
public class DiskInfoManagerImpl2 implements IZenviVikDiskInfoManager {

    @Override
    public IZenviVikDiskInfo create(String id, int type) {
        // Wraps the framework DiskInfo so callers only see IZenviVikDiskInfo.
        DiskInfo diskInfo = new DiskInfo(id, type);
        return new DiskInfoAdapter(diskInfo);
    }
}
