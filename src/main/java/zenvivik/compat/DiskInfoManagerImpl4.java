/*
 * For the Di5.1_5.0UI platform, builds a system DiskInfo from an id and flags and returns it
 * inside a DiskInfoWrapper, so callers see only IZenviVikDiskInfo.
 */
package zenvivik.compat;

import android.os.storage.DiskInfo;

import com.fenvevia.zenvivik.anotation.Platform;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfo;
import com.fenvevia.zenvivik.os.storage.IZenviVikDiskInfoManager;

@Platform(versions = "Di5.1_5.0UI")
@Singleton(singleton = true)
public class DiskInfoManagerImpl4 implements IZenviVikDiskInfoManager {

    @Override
    public IZenviVikDiskInfo create(String id, int flags) {
        return new DiskInfoWrapper(new DiskInfo(id, flags));
    }
}
